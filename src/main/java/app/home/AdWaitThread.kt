package app.home

import app.ads.AdHolder
import android.app.ProgressDialog
import android.os.CountDownTimer
import app.model.DownloadItem
import kotlinx.coroutines.launch

/**
 * Keeps the "Ad is loading" dialog up for 1.5 s, then shows the interstitial (when loaded and the
 * dialog's fragment is attached) and starts the download of the chosen row.
 */
class AdWaitThread(
    private val owner: DownloadFragment,
    private val dialog: ProgressDialog,
    private val item: DownloadItem,
    private val kind: Int,
) : CountDownTimer(1500, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        dialog.dismiss()
        if (owner.isAdded) {
            AdHolder.interstitialAd?.show(owner.requireActivity())
        }
        owner.scope.launch {
            owner.resetHomeStateAlt(item)
        }
    }
}
