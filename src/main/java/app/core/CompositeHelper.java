/*
 * Holds either a Context or the default SharedPreferences, chosen once by kind in the constructor;
 * the string and boolean accessors all go through the stored preferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class CompositeHelper {

    // What first and second hold depends on kind.
    public Object first;
    public Object second;
    public int kind;

    /**
     * Kind 19 keeps the context and leaves second null. Any other
     * kind reads default SharedPreferences.
     */
    public CompositeHelper(Context context, int kind) {
        this.kind = kind;
        // The pref accessors cast first to SharedPreferences, so they work only for kinds other
        // than 19.
        if (kind != 19) {
            this.second = "";
            this.first = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            this.second = null;
            this.first = context;
        }
    }

    public final String getStringPref(String key) {
        // A key with no stored value reads as the empty string.
        return ((SharedPreferences) this.first).getString(key, "");
    }

    public final void putBooleanPref(String key, boolean b) {
        // A null key throws NullPointerException here, before any edit starts; apply queues the
        // write without blocking.
        key.getClass();
        ((SharedPreferences) this.first).edit().putBoolean(key, b).apply();
    }

    public final void putStringPref(String key, String value) {
        value.getClass();
        ((SharedPreferences) this.first).edit().putString(key, value).apply();
    }

    public final boolean getBooleanPref(String key) {
        return ((SharedPreferences) this.first).getBoolean(key, false);
    }
}
