/*
 * Submits a merchant's enterprise registration for audit and reports the outcome to its view.
 * applyAudit builds an ApplyAuditBody from its arguments and marks the view as posting, then
 * clears that state in both handlers. A response code of 200 calls applySuccess, any other code
 * shows the server message as a toast, and transport errors go to HttpErrorHelper.
 */
package cn.garberio.zcyj.ui.presenter

import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.zcyj.model.api.HttpApi
import cn.garberio.zcyj.pojo.ApplyAuditBody
import cn.garberio.zcyj.ui.mvpview.EnterpriseRegisterMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper

import javax.inject.Inject

class EnterpriseRegisterPresenter @Inject constructor(var api: HttpApi): BasePresenter<EnterpriseRegisterMvpView>() {

    /**
     * The registered capital, company and shop address parts, and coordinates default to null, so
     * callers may omit them. The merchant id, company name, legal representative, both licence
     * fields, merchant name, phone and contact, and bricksAndMortar must always be given.
     */
    fun applyAudit(merchantId: Int,
                   companyName: String,
                   legalRepresentative: String,
                   businessLicenseNumber: String,
                   businessLicenseLocation: String,
                   registeredCapital: String? = null,
                   companyProvince: String? = null,
                   companyCity: String? = null,
                   companyArea: String? = null,
                   companyAddress: String? = null,
                   merchantName: String,
                   merchantPhone: String,
                   merchantContact: String,
                   bricksAndMortar: Int,
                   shopProvince: String? = null,
                   shopCity: String? = null,
                   shopArea: String? = null,
                   shopAddress: String? = null,
                   lat: Double? = null,
                   lng: Double? = null){
        getMvpView()?.onPost("请稍等")
        // Arguments are passed by position in an order unlike the parameter list, so this order
        // must follow the ApplyAuditBody constructor. Swapping two String arguments would still
        // compile but would send values under the wrong fields.
        api.applyAudit(ApplyAuditBody(
            shopArea,
            companyCity,
            shopCity,
            businessLicenseLocation,
            companyArea,
            companyName,
            shopAddress,
            merchantName,
            legalRepresentative,
            merchantPhone,
            merchantContact,
            lat,
            lng,
            merchantId,
            registeredCapital,
            bricksAndMortar,
            companyAddress,
            businessLicenseNumber,
            shopProvince,
            companyProvince)).runOnMainThread()
            .subscribeX({
                getMvpView()?.onPostEnd()
                if (it.code != 200) {
                    ToastUtil.showShort(it.message!!)
                } else {
                    getMvpView()?.applySuccess()
                }
            }, {
                getMvpView()?.onPostEnd()
                HttpErrorHelper.ofMsg(it)
            })
    }
}
