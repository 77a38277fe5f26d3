/*
 * Sends a merchant's entry requests and reports the results to the attached view. It uploads
 * images, submits personal or enterprise audit applications, and looks up merchants by region.
 * Each request shows a progress state through onPost, switches its result to the main thread, and
 * ends the progress state on both success and error. A reply code of 200 counts as success. Other
 * codes show the server message as a toast, and thrown errors go to HttpErrorHelper. Because every
 * view call uses mvpView?., results that arrive while no view is attached are dropped.
 */
package cn.garberio.yimancang.ui.presenter

import cn.garberio.appcore.core.GenApp
import cn.garberio.appcore.extention.runOnMainThread
import cn.garberio.appcore.extention.subscribeX
import cn.garberio.appcore.ui.base.BasePresenter
import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.model.api.HttpApi
import cn.garberio.yimancang.pojo.ApplyAuditVo
import cn.garberio.yimancang.pojo.MerchantAddressVo
import cn.garberio.yimancang.ui.mvpview.ApplyEntryMvpView
import cn.garberio.yimancang.utils.net.HttpErrorHelper
import cn.garberio.zcyj.core.ext.uploadImage

import java.util.ArrayList

import javax.inject.Inject

class ApplyEntryPresenter @Inject constructor(var api: HttpApi) : BasePresenter<ApplyEntryMvpView>() {

    /**
     * Starts one separate upload per path with no progress state, so replies can arrive in any
     * order. The index tells the view which slot each result fills, and type is passed through
     * unchanged. For example, three paths produce up to three onUploadImgSucceed calls, with
     * indices 0, 1 and 2.
     */
    fun uploadImg(paths: ArrayList<String>, type: Int) {
        // An empty list shows a toast and uploads nothing.
        if (paths.isEmpty()) {
            ToastUtil.showShort("文件路径错误")
            return
        }

        paths.forEachIndexed { index, path ->

            uploadImage(path = path,
                    onSuccess = {
                        mvpView?.onUploadImgSucceed(index, it, type)
                    },
                    onError = {
                        HttpErrorHelper.ofMsg(it)
                    })
        }

    }


    fun applyPersonAudit(merchantType: Int, merchantContact: String, merchantPhone: String, companyProvince: String, companyCity: String, companyArea: String, allianceId: Int, companyName: String, idCard: String, isDebt: Int, isKnown: Int, merchantName: String, shopProvince: String, shopCity: String, shopArea: String, shopAddress: String, moneyPicture: String, others: String, remarks: String) {
        mvpView?.onPost("请稍等")

        // The arguments after the two GenApp values are positional, so their order must match the
        // ApplyAuditVo constructor exactly. The credential fields are named.
        val vo = ApplyAuditVo(
                GenApp.UID, GenApp.phone, merchantType, merchantContact, merchantPhone, companyProvince, companyCity, companyArea, allianceId, companyName, idCard, isDebt, isKnown, merchantName, shopProvince, shopCity, shopArea, shopAddress, moneyPicture, others, remarks,
                passFlag = true, passMd = GenApp.password, passSalt = GenApp.salt
        )

        api.applyAudit(vo).runOnMainThread().subscribeX(
                {
                    mvpView?.onPostEnd()
                    // Only code 200 triggers applySuccess. Any other code leaves the view in its
                    // current state after showing the message.
                    if (it.code == 200) {
                        mvpView?.applySuccess()
                    } else {
                        ToastUtil.showShort(it.message!!)
                    }
                }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        }
        )
    }

    fun applyEnterpriseAudit(merchantType: Int, companyName: String, legalRepresentative: String, merchantPhone: String, idCard: String, businessLicenseNumber: String, businessLicenseLocation: String, isDebt: Int, isKnown: Int, merchantName: String, shopProvince: String, shopCity: String, shopArea: String, allianceId: Int, shopAddress: String, remarks: String) {
        mvpView?.onPost("请稍等")

        // Uses named arguments, so any ApplyAuditVo fields not given here, such as the contact and
        // company region, keep their constructor defaults.
        api.applyAudit(ApplyAuditVo(GenApp.UID, GenApp.phone, merchantType, companyName=companyName,idCard=idCard, shopProvince = shopProvince, shopCity = shopCity, shopArea = shopArea, shopAddress = shopAddress,
                remarks = remarks, merchantPhone = merchantPhone, allianceId = allianceId, isDebt = isDebt, isKnown = isKnown, merchantName = merchantName, legalRepresentative = legalRepresentative, businessLicenseNumber = businessLicenseNumber, businessLicenseLocation = businessLicenseLocation, passFlag = true,
                passMd = GenApp.password, passSalt = GenApp.salt)).runOnMainThread().subscribeX(
                {
                    mvpView?.onPostEnd()
                    if (it.code == 200) {
                        mvpView?.applySuccess()
                    } else {
                        ToastUtil.showShort(it.message!!)
                    }

                }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        }
        )
    }


    /**
     * role and the three region strings are passed to the server unchanged inside a
     * MerchantAddressVo.
     */
    fun getMerchantsByAddress(role: Int, province: String, city: String, area: String) {
        mvpView?.onPost("请稍等")
        api.getMerchantsByAddress(MerchantAddressVo(role, province, city, area)).runOnMainThread().subscribeX(
                {
                    mvpView?.onPostEnd()
                    if (it.code == 200) {
                        // A null data field becomes an empty list, so the view always receives a
                        // list.
                        mvpView?.getGeneration(it.data?: ArrayList())
                    } else {
                        ToastUtil.showShort(it.message!!)
                    }
                }, {
            mvpView?.onPostEnd()
            HttpErrorHelper.ofMsg(it)
        }
        )


    }


}
