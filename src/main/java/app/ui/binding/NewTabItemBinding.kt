package app.ui.binding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of new_tab_item: one row of the open-tabs grid. */
class NewTabItemBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val body: ConstraintLayout,
    @JvmField val cancel: ImageView,
    @JvmField val cancelContainer: FrameLayout,
    @JvmField val card: CardView,
    @JvmField val container: ConstraintLayout,
    @JvmField val header: ConstraintLayout,
    @JvmField val imageView: ImageView,
    @JvmField val title: TextView,
    @JvmField val titleContainer: FrameLayout,
)
