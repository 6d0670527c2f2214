/*
 * Finds a view by id by searching the subtree of each direct child in child order.
 */
package viewutil

import android.view.View
import android.view.ViewGroup

/**
 * Looks a view up among the descendants of rootView (rootView itself is not matched); null when
 * no descendant has the id.
 */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        // A plain view has no children, so it yields null.
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            // The child itself can match, and with duplicate ids the earliest child's subtree
            // wins.
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }
}
