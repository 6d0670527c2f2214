/*
 * Shared animator callback whose behaviour depends on mode; only the end of the animation does
 * anything, and only in mode 2.
 */
package callbacks

import android.animation.Animator
import quarato.securevpn.freevpn.presentation.offer.OfferActivity

/**
 * Mode 2: when the premium_done animation of OfferActivity's premium dialog ends, the dialog closes
 * and the offer screen is left through its own back path.
 */
class AnimatorEndListener(private val owner: Any, private val mode: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            2 -> {
                // Mode 2 requires an OfferActivity as owner; any other owner makes this cast throw
                // ClassCastException.
                val activity = owner as OfferActivity
                // If premiumDialog is null, only the back step runs.
                activity.premiumDialog?.dismiss()
                activity.onBackPressed()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
