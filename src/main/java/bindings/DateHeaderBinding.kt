package bindings

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BrowserBinding
import app.ui.binding.HomePageBinding

/** Binding of fragment_home: the browser part and the home page part over one root. */
class DateHeaderBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val homeBrowser: BrowserBinding,
    @JvmField val homePage: HomePageBinding,
    @JvmField val parentView: ConstraintLayout,
)
