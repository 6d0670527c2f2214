/*
 * Turns clicks on four child BottomNavItem views into tab indices and marks only the chosen item
 * as selected. A click goes through onClick to the currentTabSelected setter, which calls toggle.
 * Toggle first asks the optional listener's changed and, unless it returns false, sets isSelected
 * on every item. The child fields are filled in onFinishInflate, so no tab may be selected before
 * inflation finishes. The premium tab is shown only when getIsPremium(context) returns false.
 */
package quarato.securevpn.freevpn.common.widget.bottomnav

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.utils.getIsPremium

class BottomNavBar(context: Context, set: AttributeSet) : LinearLayout(context, set),
    View.OnClickListener {

    companion object {
        const val TAB_HOME = 0
        const val TAB_SPLIT = 1
        const val TAB_Setting = 2
        const val TAB_PREMIUM = 3
    }

    private lateinit var tabHome: BottomNavItem
    private lateinit var tabSplit: BottomNavItem
    private lateinit var tabPremium: BottomNavItem
    private lateinit var tabSetting: BottomNavItem


    interface OnTabChangedListener {
        fun changed(tab: Int): Boolean
        fun reSelected(tab: Int)
    }

    var listener: OnTabChangedListener? = null

    /**
     * Starts at -1 so the first assignment always differs from it and runs toggle. Setting the
     * current tab again calls reSelected instead of toggle. If toggle is vetoed, the old value
     * stays: with current 0, setting 2 while changed(2) returns false leaves it at 0.
     */
    var currentTabSelected: Int = -1
        set(value) {
            if (field == value) {
                listener?.reSelected(field)
                return
            }
            if (toggle(value)) {
                field = value
            }
        }


    override fun onClick(view: View?) {
        val id = view?.id
        // Any other id, including a null view, falls through to TAB_PREMIUM.
        val tab: Int = if (id == R.id.tab_home) {
            TAB_HOME
        } else if (id == R.id.tab_split) {
            TAB_SPLIT
        } else if (id == R.id.tab_setting) {
            TAB_Setting
        } else {
            TAB_PREMIUM
        }
        currentTabSelected = tab
    }

    private fun toggle(tab: Int): Boolean {
        // With no listener the comparison is null == false, which is false, so the change
        // proceeds.
        if (listener?.changed(tab) == false) {
            return false
        }
        tabHome.isSelected = tab == TAB_HOME
        tabPremium.isSelected = tab == TAB_PREMIUM
        tabSetting.isSelected = tab == TAB_Setting
        tabSplit.isSelected = tab == TAB_SPLIT
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        tabHome = findViewById(R.id.tab_home)
        tabPremium = findViewById(R.id.tab_premium)
        tabSplit = findViewById(R.id.tab_split)
        tabSetting = findViewById(R.id.tab_setting)
        when {
            !getIsPremium(context) -> {
                tabPremium.visibility = View.VISIBLE
            }
            else -> {
                tabPremium.visibility = View.GONE
            }
        }
        tabHome.setOnClickListener(this)
        tabSplit.setOnClickListener(this)
        tabPremium.setOnClickListener(this)
        tabSetting.setOnClickListener(this)
        // Because the field is still -1, this goes through toggle; if no listener has been set
        // yet, the veto check passes and Home is selected.
        currentTabSelected = TAB_HOME
    }
}
