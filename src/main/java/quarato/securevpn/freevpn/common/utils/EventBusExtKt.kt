/*
 * Wraps the shared default EventBus so any object can subscribe, unsubscribe or publish events.
 */
package quarato.securevpn.freevpn.common.utils

import org.greenrobot.eventbus.EventBus

fun Any.registerEventBus() {
    // Checking first makes repeated calls do nothing instead of registering the same object twice.
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
}

fun Any.unregisterEventBus() {
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
}

fun postEvent(event: Any) {
    EventBus.getDefault().post(event)
}
