/*
 * The body of an order card shown in chat. price is kept as a String, so it is displayed as given
 * and never parsed or summed here. id is an int that stays 0 until set, so an id of 0 looks the
 * same as one never set.
 */
package cn.garberio.zcyj.pojo;

/**
 * 商品订单消息: the order card's picture, title, sku and price as shown.
 */
public class OrderMsgBody extends MsgBody {
    private int id;
    private String orderImg;
    private String title;
    private String orderSku;
    private String price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderImg() {
        return orderImg;
    }

    public void setOrderImg(String orderImg) {
        this.orderImg = orderImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderSku() {
        return orderSku;
    }

    public void setOrderSku(String orderSku) {
        this.orderSku = orderSku;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
