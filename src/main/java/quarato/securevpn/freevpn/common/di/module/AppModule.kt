/*
 * Supplies the application-wide Context from the Application, not an activity context.
 */
package quarato.securevpn.freevpn.common.di.module

import android.app.Application
import android.content.Context

class AppModule {
    fun provideContextApp(application: Application): Context {
        return application.applicationContext
    }
}
