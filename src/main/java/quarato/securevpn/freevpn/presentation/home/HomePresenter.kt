/*
 * Ties a ConnectivityReceiver to the home screen's lifecycle so it hears local "connectionState"
 * broadcasts only while the screen is resumed. contextApp must be assigned before the first
 * ON_RESUME, or the lateinit access throws.
 */
package quarato.securevpn.freevpn.presentation.home

import receivers.ConnectivityReceiver

import views.HomeView

import android.content.Context
import android.content.IntentFilter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import quarato.securevpn.freevpn.common.base.BasePresenter

class HomePresenter : BasePresenter<HomeView>() {

    lateinit var contextApp: Context
    private val connectivityReceiver = ConnectivityReceiver(this, 2)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Undoes the registration made in onResume, so each resume/pause cycle leaves the receiver
        // registered at most once.
        LocalBroadcastManager.getInstance(contextApp).unregisterReceiver(connectivityReceiver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        LocalBroadcastManager.getInstance(contextApp)
            .registerReceiver(
                connectivityReceiver, IntentFilter("connectionState")
            )
    }

}
