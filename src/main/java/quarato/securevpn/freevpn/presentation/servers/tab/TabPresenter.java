/*
 * Declares no members; its behaviour is wholly that of BasePresenter over BaseView.
 */
package quarato.securevpn.freevpn.presentation.servers.tab;

import quarato.securevpn.freevpn.common.base.BasePresenter;
import quarato.securevpn.freevpn.common.base.BaseView;

public final class TabPresenter extends BasePresenter<BaseView> {
}
