// Not built: the kinds that left the merged class app.dialog.MessageDispatcher (they copy library internals, nothing in the
// app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app kinds stay in src/main/java.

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
