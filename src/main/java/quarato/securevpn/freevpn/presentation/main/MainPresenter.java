package quarato.securevpn.freevpn.presentation.main;

import quarato.securevpn.freevpn.common.base.BasePresenter;

/**
 * No behaviour of its own; everything comes from BasePresenter.
 */
public final class MainPresenter extends BasePresenter<Object> {
}
