// Not built: the kinds that left the merged class app.dialog.TaskRunner (they copy library internals, nothing in the
// app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app kinds stay in src/main/java.

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.Toolbar;
import adid.AdIdClient;
import analytics.EventCollector;
import analytics.EventEmitter;
import analytics.EventStamp;
import compat.RecreateCallbacks;
import compat.RecreateHelper;
import connectivity.ConnectivityMonitor;
import executor.SerialExecutor;
import flush.FlushTask;
import loading.LoadRequest;
import messaging.IntentRequest;
import panel.PanelView;
import playback.PlayerListener;
import player.PlayerControls;
import services.ServicesUnavailableException;
import session.ReleaseListener;
import session.ReleaseTask;
import session.ResultSink;
import storage.PreferenceQueue;
import surface.SurfaceHost;
import sync.CountdownTask;
import textfield.ClearIconDelegate;
import textfield.DropdownIconDelegate;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;
    /**
     * Wraps the request in an ActionRunner of kind 12 and posts it to the request's executor, so
     * the work runs there later rather than on the calling thread.
     */
    private static void dispatchLoad(LoadRequest loadRequest) {
        ActionRunner actionRunner = new ActionRunner(12, loadRequest);
        ((SerialExecutor) loadRequest.executor).post(actionRunner);
    }

    /**
     * Recreates the activity and does nothing if it is already finishing. API 28 and above use
     * plain recreate(). Older levels first try a relaunch through reflected activity-thread
     * members held by RecreateHelper.
     */
    private static void recreateActivity(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            activity.recreate();
            return;
        }
        boolean relaunched = false;
        // On API 26 and 27 the reflective path needs the requestRelaunch method; on other levels
        // below 28 it only needs one of the two stop methods, and then calls recreate() itself.
        boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
        Method requestRelaunch = RecreateHelper.requestRelaunchMethod;
        // Relaunch through the activity thread by reflection; falls back to recreate() on any failure.
        if ((!isApi26Or27 || requestRelaunch != null)
                && (RecreateHelper.performStopLegacyMethod != null || RecreateHelper.performStopMethod != null)) {
            // Any Throwable from the reflection, including one thrown by invoke, is swallowed
            // here. relaunched then stays false, and the plain recreate() below runs instead.
            try {
                // A null token or a null activity thread skips the reflective path without error,
                // so relaunched stays false.
                Object token = RecreateHelper.tokenField.get(activity);
                if (token != null) {
                    Object activityThread = RecreateHelper.mainThreadField.get(activity);
                    if (activityThread != null) {
                        Application application = activity.getApplication();
                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                        // The callbacks are registered before anything is posted or invoked, so
                        // they are in place when the relaunch starts.
                        application.registerActivityLifecycleCallbacks(callbacks);
                        Handler handler = RecreateHelper.mainHandler;
                        // The first runnable, given the callbacks and the token, is queued on
                        // RecreateHelper.mainHandler before the relaunch call.
                        handler.post(new androidx.appcompat.widget.j_2(callbacks, token, 2, 0));
                        try {
                            if (isApi26Or27) {
                                // Only API 26 and 27 reach this reflective call, which passes the
                                // token followed by fixed arguments. Other levels take the
                                // recreate() branch.
                                requestRelaunch.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                            } else {
                                activity.recreate();
                            }
                        } finally {
                            // Queued in finally, so this runnable, given the application and the
                            // callbacks, follows the first one even when invoke throws.
                            handler.post(new androidx.appcompat.widget.j_2(application, callbacks, 3, 0));
                        }
                        relaunched = true;
                    }
                }
            } catch (Throwable unused) {
            }
        }
        if (!relaunched) {
            activity.recreate();
        }
    }

    /**
     * Holds the task's own monitor while clearing pending and flushing, so other code synchronized
     * on the same task sees both steps as one.
     */
    private void resetFlush() {
        FlushTask flushTask = (FlushTask) this.target;
        synchronized (flushTask) {
            flushTask.pending = false;
            flushTask.sink.flush();
        }
    }

    /**
     * The released flag makes a second run a no-op. A null listener is skipped, but the task is
     * still removed from its owner's pendingTasks and marked released.
     */
    private void releasePending() {
        ReleaseTask releaseTask = (ReleaseTask) this.target;
        if (!releaseTask.released) {
            ReleaseListener listener = releaseTask.listener;
            if (listener != null) {
                listener.onReleased(releaseTask.value);
            }
            releaseTask.owner.pendingTasks.remove(releaseTask);
            releaseTask.released = true;
        }
    }

    /**
     * Every listener's player first has its video output cleared, and only then are the texture
     * and surface released. Both fields are nulled at the end, so a repeat call finds nothing to
     * release.
     */
    private void releaseSurface() {
        SurfaceHost surfaceHost = (SurfaceHost) this.target;
        Surface surface = surfaceHost.surface;
        if (surface != null) {
            for (PlayerListener listener : (CopyOnWriteArrayList<PlayerListener>) surfaceHost.listeners) {
                listener.player.setVideoOutput(null);
            }
        }
        SurfaceTexture surfaceTexture = surfaceHost.surfaceTexture;
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        if (surface != null) {
            surface.release();
        }
        surfaceHost.surfaceTexture = null;
        surfaceHost.surface = null;
    }

    private void hideControls() {
        ((PlayerControls) this.target).setControlsShown(false);
    }

    /**
     * If the call returns, throw null raises a NullPointerException, so this method never
     * completes normally.
     */
    private void throwUnreachable() {
        androidx.fragment.app.o_2.y(this.target);
        throw null;
    }

    private void runActivityAction() {
        androidx.activity.g_2.a((androidx.activity.g_2) this.target);
    }

    private static void animateClearIcon(ClearIconDelegate clearIconDelegate) {
        clearIconDelegate.animateIcon(true);
    }

    /**
     * isPopupShowing is read once and applied to both the icon and the stored flag, so the two
     * cannot disagree.
     */
    private static void syncDropdownState(DropdownIconDelegate dropdownIconDelegate) {
        boolean isPopupShowing = dropdownIconDelegate.textView.isPopupShowing();
        dropdownIconDelegate.setIconChecked(isPopupShowing);
        dropdownIconDelegate.popupShown = isPopupShowing;
    }

    private static void deactivateMonitor(ConnectivityMonitor connectivityMonitor) {
        connectivityMonitor.setActive(false);
    }

    /**
     * Logs a warning naming the intent's action, then completes the request's result with null.
     */
    private void releaseWakeLockRequest() {
        IntentRequest request = (IntentRequest) this.target;
        Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " Releasing WakeLock.");
        request.result.complete(null);
    }

    private void refreshPanel() {
        ((PanelView) this.target).refresh();
    }

    private void refreshToolbar() {
        ((Toolbar) this.target).k();
    }

    /**
     * "input_method" is Context.INPUT_METHOD_SERVICE. Flags 0 requests the keyboard with no extra
     * options.
     */
    private static void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
        inputMethodManager.showSoftInput(view, 0);
    }

    private static void refreshTimePicker(com.google.android.material.timepicker.e_2 timePickerView) {
        timePickerView.l();
    }

    /**
     * Sends event 1028, stamped with the current event time, before releasing the listener set, so
     * the event is sent while the listeners are still held.
     */
    private void releaseCollector() {
        EventCollector eventCollector = (EventCollector) this.target;
        EventStamp eventStamp = eventCollector.currentEventTime();
        eventCollector.sendEvent(eventStamp, 1028, new EventEmitter(eventStamp, 3));
        eventCollector.listeners.release();
    }

    private void invalidateMenu() {
        ((androidx.activity.f_2) this.target).invalidateOptionsMenu();
    }

    /**
     * Under the task's lock, each call lowers remaining by one unless the task is finished.
     * Reaching exactly 0 succeeds, while going below 0 fails with IllegalStateException. For
     * example, 1 becomes 0 and succeeds, and 0 becomes -1 and fails.
     */
    private void countDown() {
        CountdownTask countdownTask = (CountdownTask) this.target;
        synchronized (countdownTask.lock) {
            if (!countdownTask.finished) {
                long left = countdownTask.remaining -= 1L;
                if (left <= 0L) {
                    if (left < 0L) {
                        countdownTask.fail(new IllegalStateException());
                    } else {
                        countdownTask.succeed();
                    }
                }
            }
        }
    }

    /**
     * Locks the queue while joining its entries, each followed by the separator. Entries "a" and
     * "b" with "," give "a,b,", and an empty queue stores "". commit() writes synchronously on
     * this thread.
     */
    private void savePreferences() {
        PreferenceQueue preferenceQueue = (PreferenceQueue) this.target;
        synchronized ((ArrayDeque) preferenceQueue.queue) {
            SharedPreferences.Editor editor = ((SharedPreferences) preferenceQueue.preferences).edit();
            String key = (String) preferenceQueue.key;
            StringBuilder builder = new StringBuilder();
            for (String entry : (ArrayDeque<String>) preferenceQueue.queue) {
                builder.append(entry);
                builder.append((String) preferenceQueue.separator);
            }
            editor.putString(key, builder.toString()).commit();
        }
    }

            /**
             * Each kind dispatches to one helper or direct call and returns at once. The default
             * case handles the messaging request.
             */
            case 4:
                invalidateMenu();
                return;
            case 5:
                runActivityAction();
                return;
            case 6:
                refreshToolbar();
                return;
            case 7:
                recreateActivity((Activity) this.target);
                return;
            case 8:
                showKeyboard((View) this.target);
                return;
            case 9:
                resetFlush();
                return;
            case 10:
                /**
                 * Only posts the load work; it does not run it here.
                 */
                dispatchLoad((LoadRequest) this.target);
                return;
            case 11:
                throwUnreachable();
                return;
            case 12:
                releaseCollector();
                return;
            case 13:
                releasePending();
                return;
            case 14:
                ((ResultSink) this.target).deliver(null);
                return;
            case 15:
                countDown();
                return;
            case 16:
                ((HandlerThread) this.target).quit();
                return;
            case 17:
                refreshPanel();
                return;
            case 18:
                hideControls();
                return;
            case 19:
                releaseSurface();
                return;
            case 21:
                animateClearIcon((ClearIconDelegate) this.target);
                return;
            case 22:
                syncDropdownState((DropdownIconDelegate) this.target);
                return;
            case 23:
                refreshTimePicker((com.google.android.material.timepicker.e_2) this.target);
                return;
            case 24:
                deactivateMonitor((ConnectivityMonitor) this.target);
                return;
            case 25:
                savePreferences();
                return;
            default:
                releaseWakeLockRequest();
                return;
