/*
 * A presenter with no members of its own; all its behaviour comes from BasePresenter.
 */
package quarato.securevpn.freevpn.presentation.main;

import quarato.securevpn.freevpn.common.base.BasePresenter;
import quarato.securevpn.freevpn.common.base.BaseView;

public final class MainPresenter extends BasePresenter<BaseView> {
}
