/*
 * Gets its TabPresenter from the app component and otherwise relies on BaseFragment's defaults.
 */
package tab

import quarato.securevpn.freevpn.common.Myappliaction
import quarato.securevpn.freevpn.common.base.BaseFragment
import quarato.securevpn.freevpn.common.base.BaseView
import quarato.securevpn.freevpn.presentation.servers.tab.TabPresenter

/**
 * A tab page of the servers screen; nothing in the app shows it yet.
 */
class TabFragment : BaseFragment<BaseView, TabPresenter>() {
    lateinit var presenter: TabPresenter

    override fun injectPresenter(): TabPresenter {
        Myappliaction.appComponent.inject(this)
        return presenter
    }
}
