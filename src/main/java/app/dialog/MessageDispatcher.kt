package app.dialog

import all.video.downloader.hdfreevideodownloader.Activities.Splash
import android.os.Handler
import android.os.Message
import app.core.AppConfig
import consent.ConsentRequest
import consentservice.ConsentForm
import consentservice.ConsentFormProvider
import consentservice.ConsentServices
import events.Registry
import java.util.concurrent.CopyOnWriteArraySet
import listeners.Notifier
import listeners.Pending
import listeners.Scheduler
import listeners.Subscription

/**
 * Handler callback whose behaviour depends on tag: 0 treats payload as a Splash, any other value
 * as a Registry.
 */
class MessageDispatcher(
    val tag: Int,
    val payload: Any
) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean = when (tag) {

        0 -> {
            val activity = payload as Splash
            // Messages other than the splash-delay one still start ads, but return false so the
            // Handler also runs its own handleMessage.
            if (message.what != activity.splashDelebayMethod) {
                activity.initAds()
                activity.loadBannerAd()
                false  // NOT handled
            } else {
                AppConfig.lastSavedPath = message.obj as String
                if (AppConfig.lastSavedPath.isNotEmpty()) {
                    // Request a consent information update
                    activity.scopeHolder =
                        (ConsentServices.getInstance(activity).formProvider as ConsentFormProvider).get() as ConsentForm?
                    activity.scopeHolder?.requestUpdate(
                        activity,
                        ConsentRequest(ConsentRequest()),
                        SplashConsentListener(activity),
                        SplashConsentListener(activity),
                    )

                    val ad = activity.scopeHolder!!
                    // getAndSet lets only the call that finds navigated false through; later calls
                    // see true and skip initAds.
                    if (ad.canRequestAds() && !activity.navigated.getAndSet(true))
                        activity.initAds()
                } else {
                    activity.initAds()
                    activity.loadBannerAd()
                }
                true  // handled
            }
        }

        else -> {
            val registry = payload as Registry
            // Iterating a CopyOnWriteArraySet walks a snapshot, so subscriptions added or removed
            // meanwhile do not break the loop.
            val subscriptions = registry.subscriptions as CopyOnWriteArraySet<Subscription>
            for (subscription in subscriptions) {
                val listener = registry.notifier as Notifier
                if (subscription.released || !subscription.hasChanges) { /* inactive/unchanged */ } else {
                    val newState = subscription.pending.build()
                    // Pending and hasChanges are cleared before dispatch, so changes recorded
                    // while dispatching go into the fresh Pending and are not wiped afterwards.
                    subscription.pending = Pending(0)
                    subscription.hasChanges = false
                    listener.dispatch(subscription.target, newState)
                }
                val scheduler = registry.scheduler as Scheduler
                // Stop early once a message 0 is already queued on the scheduler's handler.
                if (scheduler.handler.hasMessages(0)) break
            }
            true  // always handled
        }
    }
}
