/*
 * Declares the Retrofit service contract for a merchant client covering account, products,
 * categories, brands, tags, orders and after-sale, reviews, wallet and points, stock, pickup
 * points and agent chat. Each method maps to one HTTP endpoint: @Body objects become the request
 * body, @Path values fill the braces in the URL, and @Query values are appended as parameters.
 * Every call returns an RxJava Flowable, and nothing is sent until it is subscribed. Paths that
 * start with "/" resolve from the host root, while the others resolve under the base URL's path.
 * Several ids default to values read from GenApp.
 */
package cn.garberio.zcyj.model.api

import cn.garberio.appcore.core.GenApp
import cn.garberio.zcyj.pojo.AddProductBody
import cn.garberio.zcyj.pojo.AliOssVo
import cn.garberio.zcyj.pojo.ApplyAuditBody
import cn.garberio.zcyj.pojo.ArticleVo
import cn.garberio.zcyj.pojo.AttrsBean
import cn.garberio.zcyj.pojo.AttrsForm
import cn.garberio.zcyj.pojo.AttrsItemVo
import cn.garberio.zcyj.pojo.BankVo
import cn.garberio.zcyj.pojo.BillHistoryVo
import cn.garberio.zcyj.pojo.BrandData
import cn.garberio.zcyj.pojo.BrandVo
import cn.garberio.zcyj.pojo.CateParamVo
import cn.garberio.zcyj.pojo.CatesVo
import cn.garberio.zcyj.pojo.ChangePhoneBody
import cn.garberio.zcyj.pojo.ChangePwdBody
import cn.garberio.zcyj.pojo.ChatHistoryResponseVo
import cn.garberio.zcyj.pojo.ChatListVo
import cn.garberio.zcyj.pojo.ChatVo
import cn.garberio.zcyj.pojo.CreateChatForm
import cn.garberio.zcyj.pojo.DeliverCodeBody
import cn.garberio.zcyj.pojo.DeliverExchangeBody
import cn.garberio.zcyj.pojo.DeliverProductBody
import cn.garberio.zcyj.pojo.EditParamsBody
import cn.garberio.zcyj.pojo.EditProductBaseInfoBody
import cn.garberio.zcyj.pojo.ExchangeListVo
import cn.garberio.zcyj.pojo.ForgetPwdBody
import cn.garberio.zcyj.pojo.GetRefundTableBody
import cn.garberio.zcyj.pojo.GetShopGuaranteeBody
import cn.garberio.zcyj.pojo.LMsgBodyForm
import cn.garberio.zcyj.pojo.LMsgResponseVo
import cn.garberio.zcyj.pojo.LoginBody
import cn.garberio.zcyj.pojo.MerchantPointBean
import cn.garberio.zcyj.pojo.MerchantWalletBean
import cn.garberio.zcyj.pojo.OrderDetailVo
import cn.garberio.zcyj.pojo.OrderListVo
import cn.garberio.zcyj.pojo.PackageVo
import cn.garberio.zcyj.pojo.PonitToSelfBody
import cn.garberio.zcyj.pojo.PostVo
import cn.garberio.zcyj.pojo.ProductDetailVo
import cn.garberio.zcyj.pojo.ProductListVo
import cn.garberio.zcyj.pojo.QueryBankBody
import cn.garberio.zcyj.pojo.QueryBillHistoryBody
import cn.garberio.zcyj.pojo.QueryBrandBody
import cn.garberio.zcyj.pojo.QueryOrderBody
import cn.garberio.zcyj.pojo.QueryProductsBody
import cn.garberio.zcyj.pojo.QueryReviewBody
import cn.garberio.zcyj.pojo.QueryTagsBody
import cn.garberio.zcyj.pojo.ReceiveBody
import cn.garberio.zcyj.pojo.RefundDetailVo
import cn.garberio.zcyj.pojo.RegisterBody
import cn.garberio.zcyj.pojo.RejectRefundBody
import cn.garberio.zcyj.pojo.ReplyReviewBody
import cn.garberio.zcyj.pojo.ResultVo
import cn.garberio.zcyj.pojo.ReviewListVo
import cn.garberio.zcyj.pojo.SendCodeBody
import cn.garberio.zcyj.pojo.ShopGuaranteeVo
import cn.garberio.zcyj.pojo.SinceLiftBean
import cn.garberio.zcyj.pojo.SinceLiftVo
import cn.garberio.zcyj.pojo.StatisticsVo
import cn.garberio.zcyj.pojo.StocksBody
import cn.garberio.zcyj.pojo.StocksInOutBody
import cn.garberio.zcyj.pojo.StocksVo
import cn.garberio.zcyj.pojo.TagsData
import cn.garberio.zcyj.pojo.TagsVo
import cn.garberio.zcyj.pojo.UpdateGuaranteeBody
import cn.garberio.zcyj.pojo.UpdateLogisticBody
import cn.garberio.zcyj.pojo.UpdatePackageBody
import cn.garberio.zcyj.pojo.UpdatePriceBody
import cn.garberio.zcyj.pojo.UpdateUserInfoBody
import cn.garberio.zcyj.pojo.UploadTokenBody
import cn.garberio.zcyj.pojo.UserVo
import cn.garberio.zcyj.pojo.WalletToSelfBody
import cn.garberio.zcyj.pojo.WeekNumBody
import cn.garberio.zcyj.pojo.WeekNumVo
import cn.garberio.zcyj.pojo.WithdrawalBody

import io.reactivex.Flowable
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, so every method needs exactly one HTTP verb
 * annotation and annotated parameters.
 */
interface HttpApi {
    @POST("api/mapp/merchant/apply-audit")
    fun applyAudit(@Body applyAuditBody: ApplyAuditBody): Flowable<PostVo>

    @POST("api/mapp/merchant/change-phone")
    fun changePhone(@Body changePhoneBody: ChangePhoneBody): Flowable<PostVo>

    @POST("api/mapp/system/merchant/admin/changepassword")
    fun changePwd(@Body changePwdBody: ChangePwdBody): Flowable<PostVo>

    /**
     * This overload and the next share the name deliverProduct; Kotlin picks one by argument type,
     * and the two hit different endpoints.
     */
    @POST("api/mapp/order/code")
    fun deliverProduct(@Body body: DeliverCodeBody): Flowable<PostVo>

    @POST("api/mapp/order/deliver")
    fun deliverProduct(@Body deliverProductBody: DeliverProductBody): Flowable<PostVo>

    @POST("api/mapp/products/{id}/down")
    fun downSale(@Path("id") productId: String?=null): Flowable<PostVo>

    /**
     * Mirrors downSale, with the same non-null id requirement.
     */
    @POST("api/mapp/products/{id}/onsale")
    fun onSale(@Path("id") productId: String?=null): Flowable<PostVo>

    @POST("api/mapp/merchant/forgetpassword")
    fun forgetPwd(@Body forgetPwdBody: ForgetPwdBody): Flowable<PostVo>

    /**
     * Kotlin evaluates the default on every call that omits the argument, so the current
     * GenApp.MID is used, not the value at startup.
     */
    @GET("api/mapp/merchant/{merchantAdmin}")
    fun getUserInfo(@Path("merchantAdmin") merchantAdmin: Int?=GenApp.MID): Flowable<UserVo>

    /**
     * Same URL pattern and return type as getUserInfo, but the leading slash makes it resolve from
     * the host root.
     */
    @GET("/api/mapp/merchant/{id}")
    fun getMerchant(@Path("id") id: Int = GenApp.MID): Flowable<UserVo>

    /**
     * Posts to the same endpoint as loginMerchant below, with the same body and result type.
     */
    @POST("api/mapp/merchant/login")
    fun login(@Body loginBody: LoginBody): Flowable<UserVo>

    /**
     * 商户后台的登录
     */
    @POST("api/mapp/merchant/login")
    fun loginMerchant(@Body loginBody: LoginBody): Flowable<UserVo>

    /**
     * The merchant id goes into the path, so the default GenApp.MID must be non-null when this is
     * called.
     */
    @POST("api/mapp/merchant/{id}/loginout")
    fun logout(@Path("id") merchantAdmin: Int?=GenApp.MID): Flowable<PostVo>

    /**
     * Returns UserVo, the same type as login.
     */
    @POST("api/mapp/merchant/register")
    fun register(@Body registerBody: RegisterBody): Flowable<UserVo>


    @POST("api/mapp/platformGuarantee/merchant")
    fun updateGuarantee(@Body updateGuaranteeBody: UpdateGuaranteeBody): Flowable<PostVo>

    @POST("api/mapp/merchant/update-logistics")
    fun updateLogistic(@Body updateLogisticBody: UpdateLogisticBody): Flowable<PostVo>

    @POST("api/mapp/order/updatePrice")
    fun updatePrice(@Body updatePriceBody: UpdatePriceBody): Flowable<PostVo>

    @POST("api/mapp/merchant/update-merchant")
    fun updateUserInfo(@Body updateUserInfoBody: UpdateUserInfoBody): Flowable<PostVo>

    /**
     * Returns an AliOssVo from the OSS upload-token endpoint.
     */
    @POST("api/mapp/v1/oss/uploadToken")
    fun uploadToken(@Body uploadTokenBody: UploadTokenBody): Flowable<AliOssVo>


    //--------------商品----------------
    @POST("api/mapp/attrs/{id}")
    fun editAttr(@Path("id") attrId: String, @Body form: AttrsForm): Flowable<AttrsItemVo>

    /**
     * Deletes are sent as POST to an id path ending in "/delete", the same pattern used for
     * packages, brands, tags and pickup points.
     */
    @POST("api/mapp/attrs/{id}/delete")
    fun deleteAttr(@Path("id") id: String): Flowable<AttrsItemVo>

    @GET("api/mapp/attrs/{id}")
    fun queryAttrById(@Path("id") id: String): Flowable<AttrsItemVo>

    /**
     * The query body reuses UpdateGuaranteeBody rather than a dedicated attribute type.
     */
    @POST("/api/mapp/attrs/query")
    fun queryAttrs(@Body form: UpdateGuaranteeBody): Flowable<AttrsBean>

    @POST("api/mapp/attrs")
    fun addAttr(@Body form: AttrsForm): Flowable<AttrsItemVo>


    /**
     * Posts to the same products/{id} route as editBaseInfo, but with an AddProductBody and an
     * absolute path.
     */
    @POST("/api/mapp/products/{id}")
    fun modifyProducts(@Path("id") productId: String?=null, @Body from: AddProductBody): Flowable<ProductDetailVo>

    /**
     * Creating a product uses the collection path with no id; the server answers with the
     * resulting ProductDetailVo.
     */
    @POST("/api/mapp/products")
    fun setProducts(@Body from: AddProductBody): Flowable<ProductDetailVo>


    @GET("api/mapp/products/{id}/packages")
    fun getPackages(@Path("id") productId: String?=null): Flowable<PackageVo>

    @POST("api/mapp/products/packages/{id}/delete")
    fun deletePackages(@Path("id") packageId: Int): Flowable<PostVo>

    /**
     * The whole list is one request body, so all package updates go out in a single call.
     */
    @POST("api/mapp/products/packages/update")
    fun updatePackages(@Body updatePackageBody: List<UpdatePackageBody>): Flowable<PostVo>

    /**
     * Needs a non-null product id, like the other product id paths.
     */
    @GET("api/mapp/products/{id}/all")
    fun getProductDetail(@Path("id") productId: String?=null): Flowable<ProductDetailVo>

    /**
     * Returns the full ProductDetailVo, so callers can refresh their view from the reply.
     */
    @POST("api/mapp/products/{id}/params")
    fun editParams(@Path("id") productId: String?=null, @Body editParamsBody: EditParamsBody): Flowable<ProductDetailVo>

    /**
     * Differs from modifyProducts only by body type and by resolving relative to the base URL
     * path.
     */
    @POST("api/mapp/products/{id}")
    fun editBaseInfo(@Path("id") productId: String?=null, @Body editProductBaseInfoBody :EditProductBaseInfoBody): Flowable<ProductDetailVo>

    //----------商品及分类的管理------------
    @POST("api/mapp/cates/query")
    fun queryCates(): Flowable<CatesVo>

    /**
     * Unlike the product routes, the category id is a non-null Int.
     */
    @GET("api/mapp/cates/{id}/params")
    fun queryCatesParams(@Path("id") cateId: Int): Flowable<CateParamVo>

    /**
     * Brand listing uses POST so that filters travel in QueryBrandBody.
     */
    @POST("api/mapp/brands/query")
    fun queryBrands(@Body queryBrandBody: QueryBrandBody): Flowable<BrandVo>

    /**
     * Brand create, edit and delete all return a ResultVo rather than the brand data.
     */
    @POST("/api/mapp/brands")
    fun addBrands(@Body form: BrandData): Flowable<ResultVo>

    @POST("/api/mapp/brands/{id}")
    fun editBrands(@Path("id") id: String, @Body form: BrandData): Flowable<ResultVo>

    @POST("/api/mapp/brands/{id}/delete")
    fun deleteBrands(@Path("id") id: String): Flowable<ResultVo>



    /**
     * Filters and paging, if any, travel in QueryProductsBody.
     */
    @POST("api/mapp/products/query")
    fun queryProducts(@Body queryProductsBody: QueryProductsBody): Flowable<ProductListVo>

    //-------------订单及售后----------------------

    @GET("api/mapp/refund/{refundId}/refund")
    fun refundDetail(@Path("refundId") reFundId: String?=null): Flowable<RefundDetailVo>

    /**
     * Returns RefundDetailVo, the same type as refundDetail; only the path suffix picks exchange
     * over refund.
     */
    @GET("api/mapp/refund/{exchangId}/exchange")
    fun exchangeDetail(@Path("exchangId") reFundId: String?=null): Flowable<RefundDetailVo>

    /**
     * Agreeing takes just the id in the path, while rejecting below needs a RejectRefundBody.
     */
    @POST("api/mapp/refund/{id}/exchange/agree")
    fun agressExchange(@Path("id") exchangedId: String?=null): Flowable<PostVo>

    @POST("api/mapp/refund/{id}/refund/agree")
    fun agreeRefund(@Path("id") refundId: String?=null): Flowable<PostVo>

    /**
     * Exchange and refund rejection share RejectRefundBody and differ only by the path segment.
     */
    @POST("api/mapp/refund/exchange/reject")
    fun rejectExchange(@Body rejectRefundBody: RejectRefundBody): Flowable<PostVo>

    @POST("api/mapp/refund/refund/reject")
    fun rejectRefund(@Body rejectRefundBody: RejectRefundBody): Flowable<PostVo>

    /**
     * Order listing is a POST query, and a single order is fetched with getOrderDetail.
     */
    @POST("api/mapp/order/query")
    fun queryOrder(@Body queryOrderBody: QueryOrderBody): Flowable<OrderListVo>

    /**
     * The id travels as a query string: orderId "A1" gives api/mapp/order/by-id?orderId=A1, and
     * Retrofit URL-encodes the value.
     */
    @GET("api/mapp/order/by-id")
    fun getOrderDetail(@Query("orderId") orderId: String): Flowable<OrderDetailVo>

    /**
     * Returns ExchangeListVo whatever the body selects.
     */
    @POST("api/mapp/refund/table")
    fun getRefundTable(@Body getRefundTableBody: GetRefundTableBody): Flowable<ExchangeListVo>

    /**
     * Pairs with agressExchange; the exchange is shipped with a DeliverExchangeBody.
     */
    @POST("api/mapp/refund/exchange/deliver")
    fun deliverExchange(@Body deliverExchangeBody: DeliverExchangeBody): Flowable<PostVo>



    /**
     * Sends SendCodeBody to the SMS code endpoint; the reply is only a PostVo.
     */
    @POST("api/mapp/v1/sms/send/code")
    fun sendCode(@Body sendCodeBody: SendCodeBody): Flowable<PostVo>

    //-----评价管理--------
    @POST("api/mapp/reviews/query")
    fun queryReview(@Body queryReviewBody: QueryReviewBody): Flowable<ReviewListVo>

    /**
     * The review id fills the path and must be non-null when called, even though its default is
     * null.
     */
    @POST("api/mapp/reviews/{id}/reply")
    fun replyReview(@Path("id") reviewId: Int?=null, @Body replyReviewBody: ReplyReviewBody): Flowable<PostVo>

    //----标签管理----------
    @POST("api/mapp/tags/query")
    fun queryTags(@Body queryTagsBody: QueryTagsBody): Flowable<TagsVo>

    /**
     * Tag create, edit and delete follow the same shape as the brand routes.
     */
    @POST("/api/mapp/tags")
    fun addTags(@Body form: TagsData): Flowable<ResultVo>

    @POST("/api/mapp/tags/{id}")
    fun editTags(@Path("id") id: String, @Body form: TagsData): Flowable<ResultVo>

    @POST("/api/mapp/tags/{id}/delete")
    fun deleteTags(@Path("id") id: String): Flowable<ResultVo>



    /**
     * A POST with a body despite the getAll path name.
     */
    @POST("api/mapp/platformGuarantee/merchant/getAll")
    fun getShopGuarantee(@Body getShopGuaranteeBody: GetShopGuaranteeBody): Flowable<ShopGuaranteeVo>



    /**
     * 查询账户历史账单
     */
    @POST("api/mapp/history/bill/query")
    fun queryBillHistory(@Body form: QueryBillHistoryBody): Flowable<BillHistoryVo>

    /**
     * 查询账户可提现账户详情
     */
    @POST("api/mapp/order/statistics")
    fun queryStatistics(@Body form: QueryBankBody): Flowable<StatisticsVo>

    /**
     * 提现
     */
    @POST("/api/mapp/merchant/withdraw")
    fun withdraw(@Body form: WithdrawalBody): Flowable<ResultVo>

    /**
     * 查询银行卡
     */
    @POST("/api/mapp/merchant/bank/query")
    fun queryBank(@Body form: QueryBankBody): Flowable<BankVo>

    /**
     * 添加银行卡
     */
    @POST("/api/mapp/merchant/bank")
    fun addBank(@Body form: QueryBankBody): Flowable<ResultVo>

    /**
     * 修改银行卡
     */
    @POST("/api/mapp/merchant/bank/update")
    fun editBank(@Body form: QueryBankBody): Flowable<ResultVo>

    /**
     * 查询商铺的钱包
     */
    @GET("/api/mapp/merchant/wallet/{merchantId}")
    fun getWallet(@Path("merchantId") merchantId: Int = GenApp.merchantId): Flowable<MerchantWalletBean>

    /**
     * Moves wallet funds; transferToSelf below targets the point endpoint, and both return
     * MerchantWalletBean.
     */
    @POST("/api/mapp/merchant/wallet/transferToSelf")
    fun walletTransferToSelf(@Body form: WalletToSelfBody): Flowable<MerchantWalletBean>

    /**
     * Posts PonitToSelfBody to the point transfer path.
     */
    @POST("/api/mapp/merchant/point/transferToSelf")
    fun transferToSelf(@Body form: PonitToSelfBody): Flowable<MerchantWalletBean>

    /**
     * 查询积分钱包
     */
    @POST("/api/mapp/merchant/point/wallet")
    fun getWalletPoint(@Body form: QueryBankBody): Flowable<MerchantPointBean>

    /**
     * Receipt rejection reuses RejectRefundBody, while the agree and complete calls below take
     * ReceiveBody.
     */
    @POST("api/mapp/refund/exchange/reject/receive")
    fun rejectReceiveExchange(@Body rejectRefundBody: RejectRefundBody): Flowable<PostVo>

    @POST("api/mapp/refund/refund/reject/receive")
    fun rejectReceiveRefund(@Body rejectRefundBody: RejectRefundBody): Flowable<PostVo>

    /**
     * Exchange and refund receipt approval differ only in the path segment.
     */
    @POST("api/mapp/refund/exchange/agree/receive")
    fun agreeReceiveExchange(@Body receiveBody: ReceiveBody): Flowable<PostVo>

    @POST("api/mapp/refund/refund/agree/receive")
    fun agreeReceiveRefund(@Body receiveBody: ReceiveBody): Flowable<PostVo>

    /**
     * Completes a refund with the same ReceiveBody used for agreeing to receipt.
     */
    @POST("api/mapp/refund/refund/complete")
    fun completeRefund(@Body receiveBody: ReceiveBody): Flowable<PostVo>

    /**
     * queryArticle and queryArticle2 share body and result types and differ only by endpoint.
     */
    @POST("/api/mapp/article/query")
    fun queryArticle(@Body form: QueryTagsBody): Flowable<ArticleVo>

    @POST("/api/mapp/article/mColleges")
    fun queryArticle2(@Body form: QueryTagsBody): Flowable<ArticleVo>


    /****-库存管理----*/

    @POST("/api/mapp/stocks/query")
    fun queryStocks(@Body form: StocksBody): Flowable<StocksVo>

    /**
     * stocksIn and stocksOut share StocksInOutBody; only the path picks the direction.
     */
    @POST("/api/mapp/stocks/in")
    fun stocksIn(@Body form: StocksInOutBody): Flowable<StocksVo>

    @POST("/api/mapp/stocks/out")
    fun stocksOut(@Body form: StocksInOutBody): Flowable<StocksVo>

    /*** 配置自提点***/

    @POST("/api/mapp/pickupPoint/{id}/update")
    fun updatePickupPoint(@Path("id") id: Int, @Body form: SinceLiftBean): Flowable<ResultVo>

    /**
     * Needs the numeric pickup point id, unlike addPickupPoint, which gets its data from the body.
     */
    @POST("/api/mapp/pickupPoint/{id}/delete")
    fun deletePickupPoint(@Path("id") id: Int): Flowable<ResultVo>

    /**
     * Creates a pickup point; updatePickupPoint sends the same SinceLiftBean with an id in the
     * path.
     */
    @POST("/api/mapp/pickupPoint")
    fun addPickupPoint(@Body form: SinceLiftBean): Flowable<ResultVo>

    /**
     * 本周的销售情况
     */
    @POST("/api/mapp/order/weekNum")
    fun getWeekNum(@Body form: WeekNumBody): Flowable<WeekNumVo>

    /**
     * 提交在线留言
     */
    @POST("/capp/v1/chats/leaveAMessage")
    fun leaveAMessage(@Body lMsgForm: LMsgBodyForm): Flowable<LMsgResponseVo>

    /**
     * 查询商户自提点
     */
    @GET("/api/mapp/pickupPoint/getByMerchantId/{merchantId}")
    fun getPickupPoint(@Path("merchantId") merchantId: Int = GenApp.merchantId): Flowable<SinceLiftVo>

    /**
     * This endpoint is called only for its side effect. The response is typed ResponseBody, so no
     * body data is used.
     */
    @POST("/api/pweb/agentChats/{chatId}/clearAgentUnread")
    fun clearMsg(@Path("chatId") chatId: Int): Flowable<ResponseBody>

    /**
     * Chat creation lives under /capp/v1, a different root from the /api/pweb agent routes.
     */
    @POST("/capp/v1/chats")
    fun createFirstChat(@Body createChatForm: CreateChatForm): Flowable<ChatVo>

    /**
     * A GET that returns the chat's current ChatVo by id.
     */
    @GET("/capp/v1/chats/{chatId}/refresh")
    fun updateChat(@Path("chatId") chatId: Int): Flowable<ChatVo>

    /**
     * Unlike the other agent chat routes, this path has no leading slash or "api/" prefix, so it
     * resolves under the base URL path; agentId defaults to GenApp.AGENT_ID, read on each call.
     */
    @GET("pweb/agentChats/all")
    fun fetchChatsOnline(@Query("agentId") agetId: Int = GenApp.AGENT_ID): Flowable<ChatListVo>

    @GET("/api/pweb/agentChats/{chatId}/messages")
    fun fetchChatHistory(@Path("chatId") chatId: Int, @Query("time") time: Long,@Query("limit") limit:Int?=20): Flowable<ChatHistoryResponseVo>
}
