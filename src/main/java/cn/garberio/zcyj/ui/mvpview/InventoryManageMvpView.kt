/*
 * Callbacks deliver a list of StocksBean and signal successful stock-in and stock-out operations.
 */
package cn.garberio.zcyj.ui.mvpview

import cn.garberio.appcore.ui.base.MvpView
import cn.garberio.zcyj.pojo.StocksBean

interface InventoryManageMvpView : MvpView{

    fun initList(it: List<StocksBean>)
    fun stockInSuccess()
    fun stockOutSuccess()

}
