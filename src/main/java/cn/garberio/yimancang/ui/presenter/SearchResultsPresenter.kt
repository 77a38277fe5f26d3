/*
 * Runs product searches and brand lookups against HttpApi and reports the results to the attached
 * SearchResultsMvpView. queryProducts turns a page index into a record offset, shows a loading
 * state, and then switches the view to a success, empty or error state depending on the outcome.
 * getBrands passes the brand list straight to the view and shows no loading state. Every view call
 * uses a safe call, so nothing is called on the view while mvpView is null.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.zcyj.pojo.BrandVo
import cn.garberio.yimancang.pojo.ProductsRecommendVo
import cn.garberio.yimancang.ui.mvpview.SearchResultsMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import javax.inject.Inject

class SearchResultsPresenter @Inject constructor(var api: HttpApi) : BasePresenter<SearchResultsMvpView>() {
    /**
     * 查询产品
     */
    fun queryProducts(
        name: String?,
        merchantId: Int?,
        sort: Int?,
        brandIds: List<Int?>?,
        max: BigDecimal?,
        min: BigDecimal?,
        offset: Int?,
        categoryId: Int?
    ) {
        mvpView?.onLoading()
        // The offset argument is a page index and each page holds 20 items, so page 2 asks for
        // records from 40 and a null offset starts at 0; the trailing 20 is the page size.
        api.queryProducts(name, merchantId, sort, brandIds, max, min, (offset ?: 0) * 20, 20, categoryId)
            .runOnMainThread()
            .subscribeX(Consumer<ProductsRecommendVo> {
                // A response whose success flag is false shows the empty state, not the error
                // state, which is kept for thrown errors.
                if (it.success!!) {
                    // The view leaves its loading state before it receives the data.
                    mvpView?.onPageSuccess()
                    mvpView?.queryProductsSuccess(it)
                } else {
                    mvpView?.onPageEmpty()
                }
            }, Consumer<Throwable> {
                // The view is switched to its error state before the error is passed to
                // HttpErrorHelper.
                mvpView?.onDataError()
                HttpErrorHelper.ofMsg(it)
            })
    }

    /**
     * 获取品牌列表
     */
    fun getBrands(categoryId: Int? = null) {
        api.getBrands(categoryId)
            .runOnMainThread()
            .subscribeX(Consumer<BrandVo> { mvpView?.getBrandsSuccess(it) }, Consumer<Throwable> { HttpErrorHelper.ofMsg(it) })
    }
}
