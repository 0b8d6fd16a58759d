/*
 * Runs one of two jobs chosen by kind, each holding the lock of its target object so tasks sharing
 * a client or file run one at a time. Kind 0 gathers a client's fetch, activate and defaults
 * snapshots, passes a settings store built on its preferences to applySettings and returns the
 * bundle createBundle makes. Any other kind reads a config file from app storage, parses it as
 * UTF-8 JSON and returns the container, or null when the file is missing or not valid JSON.
 */
package remoteconfig;

import android.content.SharedPreferences;

import app.dialog.ListenerRegistration;

import analytics.AnalyticsConnector;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import firebasecore.FirebaseAppHandle;

import installations.InstallationsClient;

import configstore.ConfigContainer;
import configstore.ConfigFile;
import configstore.ConfigSnapshot;
import configstore.ResultTaskList;
import configstore.SettingsStore;

import org.json.JSONException;
import org.json.JSONObject;

import measurement.AnalyticsListener;

public final class ConfigFetchTask implements Callable {
    // 0: target is a RemoteConfigClient and a ConfigBundle is built; otherwise target is a ConfigFile to load.
    public final int kind;

    /**
     * Must match kind, or the cast in call or loadFromFile throws ClassCastException.
     */
    public final Object target;

    public ConfigFetchTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                RemoteConfigClient remoteConfigClient = (RemoteConfigClient) obj;
                synchronized (remoteConfigClient) {
                    ConfigSnapshot fetchedConfigs = remoteConfigClient.getSnapshot("fetch");
                    ConfigSnapshot activatedConfigs = remoteConfigClient.getSnapshot("activate");
                    ConfigSnapshot defaultConfigs = remoteConfigClient.getSnapshot("defaults");
                    // The preferences file name joins four parts with underscores: a settingsKey
                    // of "abc" gives "frc_abc_firebase_settings"; mode 0 keeps it private to the
                    // app.
                    SharedPreferences sharedPreferences = remoteConfigClient.context.getSharedPreferences(String.format("%s_%s_%s_%s", "frc", remoteConfigClient.settingsKey, "firebase", "settings"), 0);
                    SettingsStore settingsStore = new SettingsStore(sharedPreferences);
                    ResultTaskList resultTaskList = new ResultTaskList();
                    FirebaseAppHandle firebaseAppHandle = remoteConfigClient.firebaseApp;
                    AnalyticsConnector analyticsConnector = remoteConfigClient.analyticsConnector;
                    AnalyticsListener analyticsListener = null;
                    firebaseAppHandle.ensureValid();
                    // An analytics listener is registered only for the app named "[DEFAULT]";
                    // other apps leave the task list empty.
                    if (firebaseAppHandle.name.equals("[DEFAULT]")) {
                        analyticsListener = new AnalyticsListener(analyticsConnector);
                    }
                    if (analyticsListener != null) {
                        resultTaskList.add(new ListenerRegistration(9, analyticsListener));
                    }
                    FirebaseAppHandle app = remoteConfigClient.firebaseApp;
                    InstallationsClient installations = remoteConfigClient.installations;
                    // Settings are applied before the bundle is created, still under the client's
                    // lock.
                    remoteConfigClient.applySettings(settingsStore);
                    return remoteConfigClient.createBundle(app, installations, fetchedConfigs, activatedConfigs, defaultConfigs);
                }
            default:
                return loadFromFile();
        }
    }

    private final ConfigContainer loadFromFile() throws IOException {
        ConfigFile configFile = (ConfigFile) this.target;
        ConfigContainer container = null;
        synchronized (configFile) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = configFile.context.openFileInput(configFile.fileName);
                // The whole file is read in one call into a buffer sized by available(), e.g. a
                // 200-byte file gives a 200-byte buffer.
                int available = fileInputStream.available();
                byte[] bytes = new byte[available];
                fileInputStream.read(bytes, 0, available);
                container = ConfigContainer.fromJson(new JSONObject(new String(bytes, "UTF-8")));
            } catch (FileNotFoundException | JSONException ignored) {
                // A missing or malformed file yields no container.
            } finally {
                // Closed even when parsing fails; an IOException from reading or closing is not
                // caught and ends call with that exception.
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            }
        }
        return container;
    }
}
