package app.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.view.OnApplyInsetsListener;
import app.view.ViewInsets;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import config.ExecutorConfig;
import connector.AnalyticsConnector;
import connector.AnalyticsListener;
import content.DefaultHolder;
import content.NoBackupDirProvider;
import dispatch.EventSink;
import listeners.EventListener;
import logging.AnalyticsLogger;
import padding.ViewPaddingState;
import pipeline.EventCollector;
import pipeline.EventProcessor;
import sheets.BottomSheetDialogHost;
import sheets.InsetsListener;
import store.ValueEntry;
import timing.ScheduledDelay;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

// Firebase bridge helper for push and analytics
public final class FirebaseHelper implements OnApplyInsetsListener, AnalyticsLogger, EventProcessor, EventListener {

      /**
       * Selects the onApplyWindowInsets branch: 1 treats target as a BottomSheetDialogHost, any
       * other value as a ViewPaddingState. The constructors also use 10 for a ScheduledDelay and 9
       * for SharedPreferences, so each method only works when target has the type it casts to.
       */
      public int kind;
      public final Object target;

      // Submits a handled copy of the first entry that is not handled yet
      @Override
      public final Object processEvents(EventCollector collector, Object args, Object unused) {
            // args must be a Map whose values are ValueEntry objects, or the casts below throw
            // ClassCastException.
            Map map = (Map) args;
            Void v = (Void) unused;
            Set<Map.Entry> nodes = (Set<Map.Entry>) map.entrySet();
            for (Map.Entry kv : nodes) {
                  ValueEntry node = (ValueEntry) kv.getValue();
                  // Only entries that are not handled yet
                  if (!node.handled) {
                        // The bound sink receives the entry
                        EventSink sink = (EventSink) target;
                        // Copy the entry with the handled flag set
                        ValueEntry copy = new ValueEntry(node.key, node.value, node.payload, true, node.metadata);
                        sink.submit(copy);
                        return null;
                  }
            }
            // Reached only when the map is empty or every entry is already handled.
            return null;
      }

      // Applies window insets to the bound target
      @Override
      public final ViewInsets onApplyWindowInsets(View v, ViewInsets windowInsets) {

            // Only kind 1 uses the bottom sheet branch; every other kind, including 9 and 10,
            // falls to the padding branch.
            switch (kind) {
                  case 1:
                        BottomSheetDialogHost dialog = (BottomSheetDialogHost) target;
                         // Detach insets listener if already set
                         if (dialog.insetsListener != null) dialog.behavior.callbacks.remove(dialog.insetsListener);
                         // Create new insets listener
                         dialog.insetsListener = new InsetsListener(dialog.bottomSheet, windowInsets);
                         // Attach the dialog window to the new insets listener
                         dialog.insetsListener.attachWindow(dialog.getWindow());
                         // Register the listener with the dialog behavior
                         BottomSheetBehavior behavior = dialog.behavior;
                         // The old listener was removed above, so after this call exactly one
                         // InsetsListener from this dialog is registered.
                         InsetsListener listener = dialog.insetsListener;
                         ArrayList callbacks = behavior.callbacks;
                         // Guards against adding the same listener twice if the callback list
                         // already holds it.
                         if (!callbacks.contains(listener)) {
                                callbacks.add(listener);
                         }
                         return windowInsets;
                  default:
                        // Get the target padding state pointed by this binding
                        ViewPaddingState state = (ViewPaddingState) target;
                        // Copy the inset values into this state
                        state.insetLeft = windowInsets.getInsetLeft();
                        state.insetTop = windowInsets.getInsetTop();
                        state.insetRight = windowInsets.getInsetRight();
                        // Apply the updated state
                        state.apply();
                        return windowInsets;
            }
      }

      // Tells if enough time has past since last event log
      public final boolean isTimeToRefresh() {
            // Get the app measurement
            AppMeasurementImpl measurement = (AppMeasurementImpl) target;
            // Check if any event was logged into the measurement
            boolean hasLogged = hasRecentEvent();
            // A missing timestamp means no refresh is due, not that one is overdue.
            if (!hasLogged) {
                  return false;
            }
            // Calculate time elapsed since last event was created
            measurement.clock.getClass();
            long now = System.currentTimeMillis();
            // Example: now 10,000 ms and last event 4,000 ms give elapsed 6,000, due only if
            // strictly greater than the configured interval.
            UserSettings settings = measurement.userSettings;
            AppMeasurementImpl.checkSettings(settings);
            // Retrieve the timestamp from the LAST EVENT
            long elapsed = now - settings.lastEventTimestamp.get();

            // Compare the elapsed time against the configured interval
            return elapsed > measurement.config.getLong(null, RemoteConfig.REFRESH_INTERVAL);
      }

      // Tells if an event timestamp has been recorded on this measurement
      public final boolean hasRecentEvent() {
            AppMeasurementImpl measurement = (AppMeasurementImpl) target;
            UserSettings settings = measurement.userSettings;
            AppMeasurementImpl.checkSettings(settings);
            long lastEventTime = settings.lastEventTimestamp.get();
            // A stored value of 0 or less counts as no event recorded.
            return lastEventTime > 0L;
      }

      // Stores the given bundle as a URI together with the current time
      public final void logEvent(Bundle bundle, String origin) {
            AppMeasurementImpl measurement = (AppMeasurementImpl) target;
            DownloadFragment worker = measurement.worker;
            AppMeasurementImpl.checkComponent(worker);
            // Runs before the disabled check, so it applies even when nothing is stored.
            worker.checkThread();
            if (measurement.isDisabled()) {
                  return;
            }

            String uri;
            // An empty bundle yields a null URI, so neither the URI nor the timestamp is updated.
            if (bundle.isEmpty()) {
                  uri = null;
            } else {
                  // Create a URI for this event (an empty origin is logged as auto)
                  String path = origin.isEmpty() ? "auto" : origin;
                  Uri.Builder uriBuilder = new Uri.Builder();
                  uriBuilder.path(path);
                  Set<String> strings = bundle.keySet();
                  for (String key : strings) {
                        // Bundle.getString returns null for values that are not strings.
                        String value = bundle.getString(key);
                        uriBuilder.appendQueryParameter(key, value);
                  }
                  Uri u = uriBuilder.build();
                  // Example: origin "app" and a bundle {a="1"} give the relative URI "app?a=1".
                  uri = u.toString();
            }

            // TextUtils.isEmpty also covers the null URI from an empty bundle.
            if (!TextUtils.isEmpty(uri)) {
                  UserSettings s1 = measurement.userSettings;
                  AppMeasurementImpl.checkSettings(s1);
                  s1.lastEventUri.set(uri);

                  // Register the date of this event
                  s1 = measurement.userSettings;
                  AppMeasurementImpl.checkSettings(s1);
                  measurement.clock.getClass();
                  long recorded_at = System.currentTimeMillis();
                  // Written after the URI, so a positive timestamp means a URI was stored;
                  // hasRecentEvent and isTimeToRefresh read this value.
                  s1.lastEventTimestamp.set(recorded_at);
            }
      }

      // Send this event bundle to the analytics connector
      @Override
      public final void logAnalyticsEvent(Bundle bundle) {
            // target must be an AnalyticsConnector that also implements AnalyticsListener.
            AnalyticsListener listener = (AnalyticsListener) (AnalyticsConnector) target;
            listener.logEvent("clx", "_ae", bundle);
      }

      // Clears the shared preferences
      public final synchronized void clearPrefs() {
            ((SharedPreferences)target).edit().clear().commit();
      }

      // Clears the stored state when the app was restored from a backup
      public final void clearIfRestored(Context context) {
            Object builder = DefaultHolder.DEFAULT;

            // If the marker is absent but preferences exist, the stored preferences are treated as
            // restored state and cleared.
            File noBackupFilesDir = NoBackupDirProvider.getNoBackupFilesDir(context);
            File restoredMarker = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");

            // Marker already present: nothing to do
            if (restoredMarker.exists()) {
                  return;
            }
            try {
                  // Returns false if the file appeared after the exists check, so only one caller
                  // goes on to clear.
                  boolean created = restoredMarker.createNewFile();
                  // Only go on when the marker was newly created
                  if (!created) {
                        return;
                  }
                  // Check whether any preferences are stored
                  boolean empty;
                  // Locks on this, like clearPrefs, so the read never overlaps a clear.
                  synchronized (this) {
                        empty = ((SharedPreferences)target).getAll().isEmpty();
                  }
                  // Clear the state left over from the restore
                  if (!empty) {
                        String logTag = "FirebaseMessaging";
                        String str = "App restored, clearing state";
                        Log.i(logTag, str);
                        clearPrefs();
                        return;
                  }

            } catch (IOException e) {
                  // 3 is Log.DEBUG. The marker was not created, so the next call tries again.
                  boolean loggable = Log.isLoggable("FirebaseMessaging", 3);
                  if (!loggable) {
                        return;
                  }

                  String message = e.getMessage();
                  StringBuilder messageBuilder = new StringBuilder("Error creating file in no backup dir: ");
                  messageBuilder.append(message);
                  message = messageBuilder.toString();
                  Log.d("FirebaseMessaging", message);
            }
      }

      // Wraps a ScheduledDelay for the given time unit
      public FirebaseHelper(TimeUnit timeUnit) {
            this(new ScheduledDelay(ExecutorConfig.DEFAULT, timeUnit));
      }

      // Kind 10 binds a ScheduledDelay in minutes, any other kind a main thread handler
      public FirebaseHelper(int kind) {
            this.kind = kind;
            // Every kind except 10 binds a Handler on the main looper.
            if (kind != 10) {
                  this.target = new Handler(Looper.getMainLooper());
                  return;
            }
            this.target = new ScheduledDelay(ExecutorConfig.DEFAULT, TimeUnit.MINUTES);
      }

      // Simple object initializing constructor
      public FirebaseHelper(int kind, Object target) {
            this.kind = kind;
            this.target = target;
       }

      // Binds a ScheduledDelay instance
      public FirebaseHelper(ScheduledDelay target) {
            this.kind = 10;
            this.target = target;
      }

      // Binds the app id preferences and clears them after a restore
      public FirebaseHelper(Context context) {
            // Mode 0 is Context.MODE_PRIVATE. clearIfRestored needs target set, so it runs after
            // this call.
            this(9, context.getSharedPreferences("com.google.android.gms.appid", 0));
            clearIfRestored(context);
      }
}
