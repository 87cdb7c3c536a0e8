// Replacement for the Firebase Realtime Database client (com.google.firebase.database), which no
// registry here serves: only the members the app calls. The root document is the JSON text of the
// system property "firebase.database.root"; a listener gets it on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Set;

/**
 * The database root. A listener gets the root once, after addValueEventListener returns, or
 * onCancelled when the setting is missing or is not JSON; a listener removed before then gets
 * nothing.
 */
public class DatabaseReference {
    static final String ROOT_PROPERTY = "firebase.database.root";
    private static final Set<ValueEventListener> ATTACHED = new HashSet<>();

    DatabaseReference() {
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final String root = System.getProperty(ROOT_PROPERTY);
        ATTACHED.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!ATTACHED.contains(listener)) {
                    return;
                }
                JsonElement value;
                try {
                    value = JsonParser.parseString(root == null ? "" : root);
                } catch (RuntimeException e) {
                    listener.onCancelled(new DatabaseError("Unreadable root: " + e.getMessage()));
                    return;
                }
                if (value.isJsonNull()) {
                    listener.onCancelled(new DatabaseError("No root document: set " + ROOT_PROPERTY));
                } else {
                    listener.onDataChange(new DataSnapshot(value));
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        ATTACHED.remove(listener);
    }
}
