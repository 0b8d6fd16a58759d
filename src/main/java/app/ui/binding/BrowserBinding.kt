package app.ui.binding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout

/** Binding of browser_layout, the homeBrowser part of fragment_home: address bar, buttons and the web view container. */
class BrowserBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val downloadButton: ImageView,
    @JvmField val header: ConstraintLayout,
    @JvmField val menu: ImageView,
    @JvmField val menuContainer: FrameLayout,
    @JvmField val pbPageLoading: ProgressBar,
    @JvmField val reload: ImageView,
    @JvmField val reloadContainer: FrameLayout,
    @JvmField val searchContainer: View,
    @JvmField val searchUrl: EditText,
    @JvmField val webViewContainer: FrameLayout,
)
