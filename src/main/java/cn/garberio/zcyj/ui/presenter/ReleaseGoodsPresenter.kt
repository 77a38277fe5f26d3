/*
 * Drives a product create-or-edit screen by sending HttpApi requests and passing their results to
 * ReleaseGoodsMvpView. Each request method builds its call, wraps it with runOnMainThread and
 * hands it to subscribeX together with a success Consumer and an error Consumer. Success results
 * reach the view through the nullable mvpView, so they are dropped if no view is attached. Every
 * error Consumer passes the throwable to HttpErrorHelper.ofMsg. Merchant-scoped requests read
 * GenApp.merchantId when each call is made, not when the presenter is built.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.core.ext.uploadImage
import cn.garberio.zcyj.core.ext.uploadImages
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.AddProductBody
import cn.garberio.zcyj.pojo.EditParamsBody
import cn.garberio.zcyj.pojo.QueryBrandBody
import cn.garberio.zcyj.pojo.QueryTagsBody
import cn.garberio.zcyj.pojo.SkuItems
import cn.garberio.zcyj.pojo.UpdateGuaranteeBody
import cn.garberio.zcyj.ui.mvpview.ReleaseGoodsMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The injected HttpApi is the only data source, and every request method in the class calls it.
 */
class ReleaseGoodsPresenter @Inject constructor(var api: HttpApi) :
    BasePresenter<ReleaseGoodsMvpView>() {

    /**
     * Fetches one product by its string id and hands the detail object to the view unchanged.
     */
    fun getDetail(id: String) {
        subscribeX(api.getProductDetail(id).runOnMainThread(),
            Consumer {
                mvpView?.getDetail(it)
            },
            Consumer {
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    /**
     * An empty list shows a toast and returns before any upload starts. The type argument is not
     * used here and is only passed back with the results, so the view can tell which request they
     * answer.
     */
    fun uploadImgs(paths: ArrayList<String>, type: Int) {
        if (paths.isEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }
        uploadImages(paths, {

            mvpView?.onUploadImgsSucceed(it, type)

        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    /**
     * The guard rejects only an empty string, so a blank path still goes to uploadImage.
     */
    fun uploadImg(path: String, type: Int) {
        if (path.isEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }
        uploadImage(path, {
            mvpView?.onUploadImgSucceed(it, type)
        }, {
            HttpErrorHelper.ofMsg(it)
        })
    }

    //查品牌
    fun queryBrands() {
        // The brand query is always scoped to the current merchant with status 2.
        subscribeX(
            api.queryBrands(QueryBrandBody(merchantId = GenApp.merchantId, status = 2))
                .runOnMainThread(),
            Consumer {
                mvpView?.getBrands(it)
            },
            Consumer {
                HttpErrorHelper.ofMsg(it)

            }

        )
    }

    //查标签
    fun queryTags() {
        // The tag query is always scoped to the current merchant with type 2.
        subscribeX(
            api.queryTags(QueryTagsBody(merchantId = GenApp.merchantId, type = 2))
                .runOnMainThread(),
            Consumer {
                mvpView?.getTags(it)
            },
            Consumer {
                HttpErrorHelper.ofMsg(it)

            }
        )
    }

    //查询种类
    fun getCates() {
        subscribeX(
            api.queryCates()
                .runOnMainThread(),
            Consumer {
                mvpView?.getCates(it)
            },
            Consumer {
                HttpErrorHelper.ofMsg(it)
            }

        )
    }

    /**
     * The category id comes from the caller, and the returned parameters go to the view as they
     * are.
     */
    fun queryCatesParams(id: Int) {
        subscribeX(
            api.queryCatesParams(id)
                .runOnMainThread(),
            Consumer {
                mvpView?.getCateParam(it)
            },
            Consumer {
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    /**
     * All arguments go into AddProductBody by position after the merchant id, so their order must
     * match that constructor's parameter order.
     */
    fun setProducts(
        alias: String? = null,
        name: String,
        brandId: Int? = null,
        tagIds: String,
        cover: String,
        videoUrl: String,
        imgUrl: String,
        desc: String,
        isLimit: Int,
        limitNum: Int,
        payRatio: BigDecimal? = null,
        shouNumber: Int? = null,
        logisticsId: Int? = null,
        showPrice: String? = null

    ) {
        subscribeX(api.setProducts(
            AddProductBody(
                GenApp.merchantId,
                alias,
                name,
                brandId,
                tagIds,
                cover,
                videoUrl,
                imgUrl,
                desc,
                isLimit,
                limitNum,
                payRatio, shouNumber, logisticsId, showPrice
            )
        ).runOnMainThread(), Consumer {
            // The view callback runs only when the response code is 200. Any other code produces
            // no view call and no error handling.
            if (it.code == 200) {
                mvpView?.getProdeuctSucceed(it.data!!)
            }
        },
            Consumer {
                HttpErrorHelper.ofMsg(it)
            })

    }

    /**
     * This builds the same AddProductBody as setProducts, with the product id sent as a separate
     * argument, and it reports success through a different view callback.
     */
    fun modifyProducts(
        id: String? = null,
        alias: String? = null,
        name: String,
        brandId: Int? = null,
        tagIds: String,
        cover: String,
        videoUrl: String,
        imgUrl: String,
        desc: String,
        isLimit: Int,
        limitNum: Int,
        payRatio: BigDecimal? = null,
        shouNumber: Int? = null,
        logisticsId: Int? = null,
        showPrice: String? = null
    ) {
        subscribeX(api.modifyProducts(
            id,
            AddProductBody(
                GenApp.merchantId,
                alias,
                name,
                brandId,
                tagIds,
                cover,
                videoUrl,
                imgUrl,
                desc,
                isLimit,
                limitNum, payRatio, shouNumber, logisticsId, showPrice
            )
        ).runOnMainThread(), Consumer {
            if (it.code == 200) {
                mvpView?.modifyProdeuctSucceed(it.data!!)
            }
        },
            Consumer {
                HttpErrorHelper.ofMsg(it)
            })

    }

    /**
     * The numeric product id is turned into a string for the API. The parameter map arrives as a
     * string that is already serialized and goes into EditParamsBody unchanged.
     */
    fun editParams(id: Int, categoryId: Int, paramterMap: String, skus: List<SkuItems>) {
        subscribeX(
            api.editParams(
                id.toString(),
                EditParamsBody(paramterMap, skus, categoryId)
            )
                .runOnMainThread(),
            Consumer {
                if (it.code == 200) {
                    mvpView?.getProdeuctFinish(it.data!!)
                }
            },
            Consumer {
                HttpErrorHelper.ofMsg(it)
            }
        )
    }

    fun queryAttrs() {
        subscribeX(
            api.queryAttrs(UpdateGuaranteeBody(merchantId = GenApp.merchantId))
                .runOnMainThread(),
            Consumer {
                if (it.code == 200) {
                    // Null data becomes an empty list, so the view always gets a list when the
                    // code is 200.
                    mvpView?.getAttrsSucceed(it.data ?: arrayListOf())
                }
            }, Consumer {
                HttpErrorHelper.ofMsg(it)
            })
    }
}
