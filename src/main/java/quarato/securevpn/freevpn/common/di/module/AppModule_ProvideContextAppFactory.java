/*
 * Supplies the app Context on request: get() pulls the Application from the injected provider,
 * hands it to the module's provideContextApp and rejects a null result. The static create only
 * wraps the constructor, and the static provideContextApp can be called without an instance.
 */
package quarato.securevpn.freevpn.common.di.module;

import javax.inject.Provider;

import android.app.Application;
import android.content.Context;

public final class AppModule_ProvideContextAppFactory implements Provider {
    private final Provider applicationProvider;
    private final AppModule module;

    public AppModule_ProvideContextAppFactory(AppModule appModule, Provider applicationProvider) {
        this.module = appModule;
        this.applicationProvider = applicationProvider;
    }

    public static AppModule_ProvideContextAppFactory create(AppModule appModule, Provider applicationProvider) {
        return new AppModule_ProvideContextAppFactory(appModule, applicationProvider);
    }

    public static Context provideContextApp(AppModule appModule, Application application) {
        Context context = appModule.provideContextApp(application);
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }

    @Override
    public Context get() {
        // The provider's value is cast to Application, so a provider that yields any other type
        // fails here with ClassCastException.
        return provideContextApp(this.module, (Application) this.applicationProvider.get());
    }
}
