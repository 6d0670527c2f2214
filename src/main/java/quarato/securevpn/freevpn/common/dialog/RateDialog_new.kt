/*
 * Presents a five-star rating dialog that first plays a Lottie animation and then shows the star
 * row in its place. Tapping a star records a count, repaints the stars and relabels the submit
 * button, while stars four and five pulse until the chosen count reaches them. Submitting with
 * four or five stars opens the store page and marks the app as rated, and one to three stars open
 * the feedback screen instead. The later button finishes the activity or only dismisses, depending
 * on the exit flag.
 */
package quarato.securevpn.freevpn.common.dialog

import android.animation.Animator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.utils.setRated
import quarato.securevpn.freevpn.presentation.feedback.FeedbackActivity

class RateDialog_new(private val context: Activity, private val exit:Boolean) :
    Dialog(context, android.R.style.Theme_Material_Dialog), View.OnClickListener {
    private var tvSubmit: TextView? = null


    /**
     * Slots 0 to 4 hold stars one to five; initView fills them, and setStarBar and onClick use
     * them with !! afterwards.
     */
    private val imageViewStars = arrayOfNulls<ImageView>(5)
    /**
     * Current rating, 0 until a star is tapped; submit does nothing while it is 0.
     */
    private var star_number = 0

    private val sharedPreferences: SharedPreferences
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.rate_dailog_new)
        val params = WindowManager.LayoutParams()
        params.copyFrom(window!!.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.attributes = params
        initView()
        star_number = 0


        // Hidden until the Lottie animation ends, when the listener below swaps the two views.
        findViewById<View>(R.id.scaleRatingBar).visibility = View.GONE
        // Assigned after initView; setStarBar reads it only from click handlers, which run after
        // construction.
        sharedPreferences = context.getSharedPreferences("mypref3", Context.MODE_PRIVATE)

        val av = findViewById<LottieAnimationView>(R.id.lottie)

        av.addAnimatorListener(object: Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                this@RateDialog_new.findViewById<View>(R.id.scaleRatingBar).visibility = View.VISIBLE
                av.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * Pulse that shrinks the view to 80% about its centre and back, 300 ms each way, repeating
     * until cancelled.
     */
    private fun createDotAnimation(): Animation {
        val animation: Animation = ScaleAnimation(
            1f, 0.8f, 1f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        animation.duration = 300
        animation.interpolator = AccelerateInterpolator()
        return animation


    }

    private fun initView() {
        tvSubmit = this.findViewById<TextView>(R.id.tv_submit)
        val tvLater = this.findViewById<TextView>(R.id.tv_later)
        if (tvSubmit != null) {
            tvSubmit!!.setOnClickListener(this)
        }
        tvLater.setOnClickListener(this)
        val star_1 = this.findViewById<ImageView>(R.id.star_1)
        val star_2 = this.findViewById<ImageView>(R.id.star_2)
        val star_3 = this.findViewById<ImageView>(R.id.star_3)
        val star_4 = this.findViewById<ImageView>(R.id.star_4)
        val star_5 = this.findViewById<ImageView>(R.id.star_5)
        star_1.setOnClickListener(this)
        star_2.setOnClickListener(this)
        star_3.setOnClickListener(this)
        star_4.setOnClickListener(this)
        star_5.setOnClickListener(this)
        imageViewStars[0] = star_1
        imageViewStars[1] = star_2
        imageViewStars[2] = star_3
        imageViewStars[3] = star_4
        imageViewStars[4] = star_5
        // Stars four and five pulse from the start; onClick stops each pulse once the rating
        // includes that star.
        imageViewStars[3]!!.startAnimation(createDotAnimation())
        imageViewStars[4]!!.startAnimation(createDotAnimation())

    }


    private fun setStarBar() {
        for (i in imageViewStars.indices) {
            // Fills the first star_number stars: with 3, indices 0 to 2 get the pressed image and
            // 3 and 4 the unpressed one.
            if (i < star_number) {
                imageViewStars[i]!!.setImageResource(R.drawable.img_ratepress)
            } else {
                imageViewStars[i]!!.setImageResource(R.drawable.img_rateunpress)
            }
        }
        // Below four the button shows the suggestion text, matching submit's route to feedback
        // rather than the store.
        if (star_number < 4) {
            tvSubmit!!.text = context.getString(R.string.suggestion)
        } else {
            val editor = sharedPreferences.edit()

            // Writes true under "orientation" in mypref3 each time four or five is chosen; lower
            // ratings never clear it.
            editor.putBoolean("orientation", true)
            editor.apply()
            tvSubmit!!.text = context.getString(R.string.submit)
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.star_1 -> {
                star_number = 1
                setStarBar()
                // Restarts both pulses, since a previous rating of four or five may have cancelled
                // them.
                imageViewStars[3]!!.startAnimation(createDotAnimation())
                imageViewStars[4]!!.startAnimation(createDotAnimation())
            }

            R.id.star_2 -> {
                star_number = 2
                setStarBar()
                imageViewStars[3]!!.startAnimation(createDotAnimation())
                imageViewStars[4]!!.startAnimation(createDotAnimation())
            }

            R.id.star_3 -> {
                star_number = 3
                setStarBar()
                imageViewStars[3]!!.startAnimation(createDotAnimation())
                imageViewStars[4]!!.startAnimation(createDotAnimation())
            }

            R.id.star_4 -> {
                star_number = 4
                setStarBar()
                // Stops star four's pulse now that the rating includes it; star five keeps
                // pulsing.
                if (imageViewStars[3]!!.animation != null) {
                    imageViewStars[3]!!.animation.cancel()
                }
                imageViewStars[4]!!.startAnimation(createDotAnimation())
            }

            R.id.star_5 -> {
                star_number = 5
                setStarBar()
                // With all five chosen, both pulses stop.
                if (imageViewStars[3]!!.animation != null) {
                    imageViewStars[3]!!.animation.cancel()
                }
                if (imageViewStars[4]!!.animation != null) {
                    imageViewStars[4]!!.animation.cancel()
                }
            }

            R.id.tv_submit -> {
                run {
                    // Four or five stars open this package's store listing and record the app as
                    // rated through setRated.
                    if (star_number >= 4) {
                        val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        context.startActivity(goToMarket)
                        setRated(context, true)
                        dismiss()

                    }
                    else if (star_number > 0) {
                        // One to three stars open FeedbackActivity; with no star chosen the tap
                        // does nothing and the dialog stays open.
                        context.startActivity(Intent(context, FeedbackActivity::class.java))
                        dismiss()
                    }
                }
            }

            R.id.tv_later -> {
                // With exit set, the activity is finished rather than the dialog being dismissed
                // first.
                if (exit){
                    context.finish()
                } else {
                    dismiss()
                }
            }
        }
    }

}
