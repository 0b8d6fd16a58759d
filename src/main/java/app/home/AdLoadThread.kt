package app.home

import android.app.ProgressDialog
import android.os.CountDownTimer
import app.ads.AdHolder
import app.model.DownloadItem
import kotlinx.coroutines.launch

/**
 * Keeps the "Ad is loading" dialog up for 1.5 s, then closes it, shows the loaded interstitial and
 * starts the chosen download of the size dialog.
 */
class AdLoadThread(
    private val fragment: HomeFragment,
    private val dialog: ProgressDialog,
    private val item: DownloadItem,
    private val kind: Int
) : CountDownTimer(1500L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        dialog.dismiss()
        if (fragment.isAdded) {
            AdHolder.interstitialAd?.show(fragment.requireActivity())
        }
        fragment.scope.launch { showDownloadResult(fragment, item) }
    }
}
