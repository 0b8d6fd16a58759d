// Stands in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served): the
// tree is kept as JSON in the app's files dir (firebase-database.json) and can be read back with read().
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final File file;

    private FirebaseDatabase(File file) {
        this.file = file;
    }

    public static synchronized FirebaseDatabase getInstance() {
        File file = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-database.json");
        if (instance == null || !instance.file.equals(file)) {
            instance = new FirebaseDatabase(file);
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The stored value at path (a JSONObject for a node, null when absent). */
    public static Object read(String path) throws IOException, JSONException {
        Object node = getInstance().load();
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (!(node instanceof JSONObject) || !((JSONObject) node).has(key)) {
                return null;
            }
            node = ((JSONObject) node).get(key);
        }
        return node;
    }

    synchronized void write(String path, Object value) throws IOException, JSONException {
        JSONObject root = load();
        String[] keys = path.split("/");
        JSONObject node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JSONObject next = node.optJSONObject(keys[i]);
            if (next == null) {
                next = new JSONObject();
                node.put(keys[i], next);
            }
            node = next;
        }
        String last = keys[keys.length - 1];
        if (value == null) {
            node.remove(last);
        } else {
            node.put(last, value);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(root.toString(2).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JSONObject load() throws IOException, JSONException {
        if (!file.exists()) {
            return new JSONObject();
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
