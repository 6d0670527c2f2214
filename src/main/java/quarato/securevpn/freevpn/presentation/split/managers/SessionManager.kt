/*
 * Keeps the application context rather than the caller's context, so passing in an activity does
 * not hold on to that activity.
 */
package quarato.securevpn.freevpn.presentation.split.managers

import android.content.Context

/**
 * Process-wide session state, set up once from the Application.
 */
object SessionManager {
    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }
}
