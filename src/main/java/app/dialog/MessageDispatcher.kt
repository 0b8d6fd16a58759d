/*
 * Handles splash-screen messages that start ad setup, optionally after a consent-information
 * update. Only tag 0 is recognised, and it expects payload to be a Splash; any other tag leaves
 * every message unhandled.
 */
package app.dialog

import all.video.downloader.hdfreevideodownloader.Activities.Splash
import android.os.Handler
import android.os.Message
import app.core.AppConfig
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Handler callback whose behaviour depends on tag: 0 treats payload as a Splash.
 */
class MessageDispatcher(
    val tag: Int,
    val payload: Any
) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean = when (tag) {

        0 -> {
            val activity = payload as Splash
            // When what differs from the splash's requestCode, ads and the banner start
            // immediately, but the method returns false so the message counts as unhandled.
            if (message.what != activity.requestCode) {
                activity.initAds()
                activity.loadBannerAd()
                false  // NOT handled
            } else {
                // The message object must be a String and is stored as the last saved path. An
                // empty string skips consent and starts ads directly.
                AppConfig.lastSavedPath = message.obj as String
                if (AppConfig.lastSavedPath.isNotEmpty()) {
                    // Request a consent information update
                    activity.scopeHolder =
                        UserMessagingPlatform.getConsentInformation(activity)
                    // Two separate SplashConsentListener instances serve as the success and
                    // failure listeners.
                    activity.scopeHolder?.requestConsentInfoUpdate(
                        activity,
                        ConsentRequestParameters.Builder().build(),
                        SplashConsentListener(activity),
                        SplashConsentListener(activity),
                    )

                    val ad = activity.scopeHolder!!
                    // getAndSet(true) lets initAds run only for the first check that finds ads
                    // allowed. The check reads the consent state as it is now, because the update
                    // requested above completes asynchronously.
                    if (ad.canRequestAds() && !activity.navigated.getAndSet(true))
                        activity.initAds()
                } else {
                    activity.initAds()
                    activity.loadBannerAd()
                }
                true  // handled
            }
        }

        else -> false
    }
}
