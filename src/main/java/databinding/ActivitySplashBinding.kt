package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of activity_splash. */
class ActivitySplashBinding(
    val root: ConstraintLayout,
    val adloadingtext: TextView,
    val bannerParent: FrameLayout,
    val logo: ImageView,
)
