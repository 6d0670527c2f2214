package binding

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView

/**
 * Views of activity_connection_report; ConnectionReportActivity looks them up and passes them in.
 */
class ConnectionReportBinding(
    val root: ConstraintLayout,
    val connectionTime: TextView,
    val countryIp: TextView,
    val countryName: TextView,
    val countryState: TextView,
    val dataUsed: TextView,
    val frameNative: FrameLayout,
    val imgBack: AppCompatImageView,
    val llStar: LinearLayout,
    val lottie: LottieAnimationView,
    val scaleRatingBar: LinearLayout,
    val star1: AppCompatImageView,
    val star2: AppCompatImageView,
    val star3: AppCompatImageView,
    val star4: AppCompatImageView,
    val star5: AppCompatImageView
)
