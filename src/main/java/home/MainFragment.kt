/*
 * changed returns whether the bottom bar should keep the tapped tab: true for home, split and
 * settings, and false for the offer. ChangeTabEvent posts move the bar's selection from elsewhere,
 * and onBackPressed returns true only when the bar is gone or the home tab is selected.
 */
package home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import org.greenrobot.eventbus.Subscribe

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.Myappliaction
import quarato.securevpn.freevpn.common.base.BaseFragment
import quarato.securevpn.freevpn.common.base.BaseView
import quarato.securevpn.freevpn.common.dialog.RateDialog_new
import quarato.securevpn.freevpn.common.dialog.SplitDialog
import quarato.securevpn.freevpn.common.eventbus.ChangeTabEvent
import quarato.securevpn.freevpn.common.utils.AdUtils
import quarato.securevpn.freevpn.common.utils.registerEventBus
import quarato.securevpn.freevpn.common.utils.unregisterEventBus
import quarato.securevpn.freevpn.common.widget.NonSwipeAbleViewPager
import quarato.securevpn.freevpn.common.widget.bottomnav.BottomNavBar
import quarato.securevpn.freevpn.presentation.main.MainPresenter
import quarato.securevpn.freevpn.presentation.offer.OfferActivity

/**
 * The main screen's content: the bottom tabs over the pager that holds the home tab. The split
 * and settings tabs have no page of their own: split asks through SplitDialog, settings shows the
 * rating dialog; the premium tab opens the offer screen.
 */
class MainFragment : BaseFragment<BaseView, MainPresenter>(), BottomNavBar.OnTabChangedListener {
    /**
     * Set by the application component inside injectPresenter; reading it before then throws.
     */
    lateinit var presenter: MainPresenter

    private var bottomNavBar: BottomNavBar? = null
    private var viewPager: NonSwipeAbleViewPager? = null

    override fun injectPresenter(): MainPresenter {
        Myappliaction.appComponent.inject(this)
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the interstitial the screens show is loaded once here
        AdUtils.interstitialLoadAds(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_main_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.main_view_pager)
        // The pages live in childFragmentManager. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
        // the page on screen reaches onResume, which is where HomeFragment rechecks the VPN state.
        viewPager!!.adapter = object : FragmentPagerAdapter(
            childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            // Any position builds a HomeFragment; with a count of 1, only position 0 is ever
            // requested.
            override fun getItem(position: Int): Fragment = HomeFragment()
            override fun getCount(): Int = 1
        }
        bottomNavBar = view.findViewById(R.id.main_bottom_nav)
        // This fragment's changed and reSelected now receive the bar's taps.
        bottomNavBar!!.listener = this
        // Event posts are received from here until onDestroyView.
        registerEventBus()
    }

    override fun onDestroyView() {
        unregisterEventBus()
        bottomNavBar = null
        viewPager = null
        super.onDestroyView()
    }

    override fun changed(tab: Int): Boolean {
        when (tab) {
            BottomNavBar.TAB_HOME -> viewPager?.currentItem = 0
            // A new dialog is built on every tap.
            BottomNavBar.TAB_SPLIT -> SplitDialog(requireActivity()).show()
            BottomNavBar.TAB_Setting -> RateDialog_new(requireActivity(), false).show()
            else -> {
                // the offer is a screen of its own; the tab bar stays where it was
                startActivity(Intent(requireContext(), OfferActivity::class.java))
                return false
            }
        }
        return true
    }

    /**
     * Tapping the current tab again does nothing.
     */
    override fun reSelected(tab: Int) {}

    @Subscribe
    fun onChangeTab(event: ChangeTabEvent) {
        // The tab index is applied as given, with no range check here.
        bottomNavBar?.currentTabSelected = event.tabIndex
    }

    override fun onBackPressed(): Boolean {
        // For example, after the view is destroyed the bar is null and this returns true; on any
        // tab other than home it returns false.
        return bottomNavBar == null || bottomNavBar!!.currentTabSelected == BottomNavBar.TAB_HOME
    }
}
