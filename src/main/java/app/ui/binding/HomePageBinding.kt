package app.ui.binding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** Binding of home_page, the homePage part of fragment_home: search box, site grid, buttons and the ad slot. */
class HomePageBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val HowToDownload: View,
    @JvmField val ProgBar: ProgressBar,
    @JvmField val RecyclerHomeTabs: RecyclerView,
    @JvmField val SVAdmob: View,
    @JvmField val body: View,
    @JvmField val fladplaceholder: FrameLayout,
    @JvmField val gicon: View,
    @JvmField val header: View,
    @JvmField val moreTab2: View,
    @JvmField val openVault: View,
    @JvmField val searchArea: View,
    @JvmField val searchUrl: EditText,
    @JvmField val sideMenu: View,
    @JvmField val tabNumber: TextView,
)
