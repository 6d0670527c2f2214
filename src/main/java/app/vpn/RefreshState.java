/*
 * One static flag shared across the app; HomeFragment.StartnewServer sets it to true.
 */
package app.vpn;

/**
 * Set when the selected server changes outside the list; VpnListFragment.onResume redraws its
 * check marks and clears it.
 */
public class RefreshState {
    public static boolean refreshadapter = false;
}
