// Stands in for com.google.firebase.database.DatabaseReference (firebase-database is not served):
// setValue writes the value, as JSON, into FirebaseDatabase's file at once and returns a finished Task.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

public final class DatabaseReference {
    private static long lastPushTime;
    private static int pushSequence;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A child under a new key; keys made later sort after keys made earlier. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        int sequence;
        synchronized (DatabaseReference.class) {
            if (now <= lastPushTime) {
                now = lastPushTime;
                pushSequence++;
            } else {
                lastPushTime = now;
                pushSequence = 0;
            }
            sequence = pushSequence;
        }
        // Unlike the SDK's 20-character keys with random characters, these are a dash, 13 digits
        // of milliseconds and a 5-digit counter for pushes in the same millisecond.
        return child(String.format(Locale.US, "-%013d%05d", now, sequence));
    }

    public String getKey() {
        if (path.isEmpty()) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        try {
            database.write(path, toJson(value));
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Strings, numbers, booleans, maps and lists as they are; any other object by its public fields. */
    private static Object toJson(Object value) throws Exception {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                json.putOpt(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return json;
        }
        if (value instanceof Collection) {
            JSONArray json = new JSONArray();
            for (Object item : (Collection<?>) value) {
                json.put(toJson(item));
            }
            return json;
        }
        JSONObject json = new JSONObject();
        // Only public fields are read, unlike the SDK, which also maps public getters.
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                json.putOpt(field.getName(), toJson(field.get(value)));
            }
        }
        return json;
    }
}
