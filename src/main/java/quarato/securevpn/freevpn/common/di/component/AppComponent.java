/*
 * Declares the entry points of the dependency graph. A Builder must receive the Application before
 * build(), and each inject overload fills the fields of one supported fragment type.
 */
package quarato.securevpn.freevpn.common.di.component;

import home.HomeFragment;

import home.MainFragment;

import android.app.Application;

import servers.ServerListFragment;

import tab.TabFragment;

import injectable.InjectableFragment;

public interface AppComponent {
    interface Builder {

        Builder application(Application application);

        AppComponent build();
    }

    void inject(InjectableFragment fragment);
    void inject(MainFragment fragment);
    void inject(TabFragment fragment);
    void inject(ServerListFragment fragment);
    void inject(HomeFragment homeFragment);

}
