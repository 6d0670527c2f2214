/*
 * Gives the base activity the fragment to host: injectFragment returns a new MainFragment on every
 * call.
 */
package quarato.securevpn.freevpn.presentation.main;

import home.MainFragment;

import quarato.securevpn.freevpn.common.base.BaseActivity;
import quarato.securevpn.freevpn.common.base.BaseFragment;

public final class MainActivity extends BaseActivity {
    @Override
    public final BaseFragment injectFragment() {
        return new MainFragment();
    }
}
