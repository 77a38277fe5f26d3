/*
 * Shows a short toast whenever a connectivity broadcast arrives while no network is connected. The
 * companion keeps a single receiver registered on the application context. Registering twice
 * therefore adds nothing, and unregistering removes exactly the instance that was registered.
 */
package cn.garberio.appcore.util.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import cn.garberio.appcore.util.toast.ToastUtil

/** Tells the user when the network is lost while a main screen is open. */
class NetworkStateReceiver : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null network info, as when there is no network at all, counts as disconnected; a
        // regained connection shows nothing.
        if (manager.activeNetworkInfo?.isConnected != true) {
            ToastUtil.showShort("网络连接已断开")
        }
    }

    companion object {
        private var receiver: NetworkStateReceiver? = null

        @Suppress("DEPRECATION")
        fun registerNetworkStateReceiver(context: Context) {
            if (receiver != null) return
            receiver = NetworkStateReceiver()
            context.applicationContext.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        fun unRegisterNetworkStateReceiver(context: Context) {
            receiver?.let { context.applicationContext.unregisterReceiver(it) }
            receiver = null
        }
    }
}
