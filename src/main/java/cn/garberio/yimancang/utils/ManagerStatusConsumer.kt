/*
 * Handles the response of the manager-status request made in RouterUtil.getManagerStatus. It shows
 * the server message as a toast on failure and otherwise opens the screen that matches the user's
 * manager status, started from the activity given to the constructor.
 */
package cn.garberio.yimancang.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.garberio.appcore.util.toast.ToastUtil
import cn.garberio.yimancang.pojo.ManagerStatusPostVo
import cn.garberio.yimancang.ui.activity.ApplyForManagerActivity
import cn.garberio.yimancang.ui.activity.BecomeManagerActivity
import cn.garberio.yimancang.ui.activity.ManagerWalletActivity

import io.reactivex.functions.Consumer

internal class ManagerStatusConsumer(private val activity: Activity) :
    Consumer<ManagerStatusPostVo> {

    override fun accept(vo: ManagerStatusPostVo) {
        // Only code 200 counts as success; any other code shows the message and navigates nowhere.
        if (vo.code != 200) {
            ToastUtil.showShort(vo.message!!)
        } else {
            val status = vo.data!!.userInformationDTO!!.managerStatus

            // Status 0 opens ApplyForManagerActivity, 1 and 2 both open BecomeManagerActivity, and
            // 3 and 4 open ManagerWalletActivity with the status under "status" so that screen can
            // tell them apart; any other value, including null, starts nothing.
            when (status) {
                0 -> {
                    val intent = Intent(activity, ApplyForManagerActivity::class.java)
                    val bundle = Bundle()
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
                1 -> {
                    activity.startActivity(Intent(activity, BecomeManagerActivity::class.java))
                }
                2 -> {
                    activity.startActivity(Intent(activity, BecomeManagerActivity::class.java))
                }
                3 -> {
                    val intent = Intent(activity, ManagerWalletActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("status", status!!)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
                4 -> {
                    val intent = Intent(activity, ManagerWalletActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("status", status!!)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }
            }
        }
    }

}
