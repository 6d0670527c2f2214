/*
 * Wraps ViewPager so that, while the lock flag is set, it reports no horizontal scroll and handles
 * no touches, so users cannot swipe between pages. All three overrides check the same flag and
 * defer to ViewPager when it is false.
 */
package quarato.securevpn.freevpn.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NonSwipeAbleViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    ViewPager(context, attrs) {
    // while true, swiping and touch scrolling are disabled
    private var swipeLocked = true

    override fun canScrollHorizontally(direction: Int): Boolean {
        return if (swipeLocked) false else super.canScrollHorizontally(direction)
    }


    /**
     * Returning false here never intercepts, so child views inside the pages still get their touch
     * events.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (swipeLocked)
            false
        else
            super.onInterceptTouchEvent(event)
    }

    /**
     * Returning false leaves the event unconsumed, so it passes back up to the parent views.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (swipeLocked)
            false
        else
            super.onTouchEvent(event)
    }
}
