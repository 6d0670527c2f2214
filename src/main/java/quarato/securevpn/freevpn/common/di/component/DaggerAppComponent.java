/*
 * Implements AppComponent by wiring each fragment to a newly built presenter. The static builder()
 * returns a Builder that must receive an Application before build(). build() then pairs that
 * Application with a new AppModule inside AppComponentImpl. Each inject overload hands off to a
 * private method that assigns the fragment's presenter field. A new presenter is created on every
 * call, so no presenter is shared between fragments or between repeated injections of the same
 * fragment.
 */
package quarato.securevpn.freevpn.common.di.component;

import adapter.ServerListAdapter;

import dagger.internal.Preconditions;

import home.HomeFragment;

import home.MainFragment;

import android.app.Application;
import android.content.Context;

import servers.ServerListFragment;

import tab.TabFragment;

import injectable.InjectableFragment;

import quarato.securevpn.freevpn.common.di.module.AppModule;
import quarato.securevpn.freevpn.common.di.module.AppModule_ProvideContextAppFactory;
import quarato.securevpn.freevpn.presentation.home.HomePresenter;
import quarato.securevpn.freevpn.presentation.main.MainPresenter;
import quarato.securevpn.freevpn.presentation.servers.ServerListPresenter;
import quarato.securevpn.freevpn.presentation.servers.tab.TabPresenter;

public final class DaggerAppComponent {
  private DaggerAppComponent() {}

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements AppComponent.Builder {
    private Application application;

    private Builder() {}

    @Override
    public Builder application(Application application) {
      // Rejecting null here means a stored application is never null, because Preconditions throws
      // NullPointerException on null input.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Stops build() from running before application(...) has been called, so the failure comes
      // at build time rather than when presenters are wired without an Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Each component gets its own AppModule, which is used here only to provide the Context.
      return new AppComponentImpl(new AppModule(), application);
    }
  }

  public static final class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    private final Application application;

    private final AppComponentImpl appComponentImpl = this;

    private AppComponentImpl(AppModule appModuleParam, Application applicationParam) {
      this.appModule = appModuleParam;
      this.application = applicationParam;
    }

    /**
     * Obtains a Context from the Application through AppModule's provider each time it is called;
     * injectHomePresenter is its only caller.
     */
    private Context context() {
        return AppModule_ProvideContextAppFactory.provideContextApp(
                appModule, application);
    }

    private ServerListPresenter injectServerListPresenter(
            ServerListPresenter instance) {
        // Each ServerListPresenter receives its own new ServerListAdapter as its serverRepository.
        instance.serverRepository = new ServerListAdapter();
        return instance;
    }

    private ServerListPresenter serverListPresenter() {
        return injectServerListPresenter(
                new ServerListPresenter()
        );
    }

    @Override
    public void inject(HomeFragment instance) {
        injectHomeFragment(instance);
    }

    @Override
    public void inject(MainFragment instance) {
        injectMainFragment(instance);
    }

    @Override
    public void inject(ServerListFragment instance) {
        injectServerListFragment(instance);
    }

    @Override
    public void inject(TabFragment instance) {
        injectTabFragment(instance);
    }

    @Override
    public void inject(InjectableFragment fragment) {

    }

    /**
     * Builds a HomePresenter and fills its contextApp before the presenter is handed to a
     * HomeFragment.
     */
    private HomePresenter homePresenter() {
        return injectHomePresenter(
                new HomePresenter()
        );
    }

    private HomePresenter injectHomePresenter(
            HomePresenter instance) {
        instance.contextApp = context();
        return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
        instance.presenter = homePresenter();
        return instance;
    }

    private MainFragment injectMainFragment(
            MainFragment instance) {
        // MainPresenter, like TabPresenter below, has no fields filled here and is only
        // constructed.
        instance.presenter = new MainPresenter();
        return instance;
    }

    private ServerListFragment injectServerListFragment(
            ServerListFragment instance) {
        instance.presenter = serverListPresenter();
        return instance;
    }

    private TabFragment injectTabFragment(
            TabFragment instance) {
        instance.presenter = new TabPresenter();
        return instance;
    }
  }
}
