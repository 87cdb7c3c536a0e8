// Replacement for the Firebase Realtime Database client (com.google.firebase.database), which no
// registry here serves: only the members the app calls. The root document is the JSON text of the
// system property "firebase.database.root"; a listener gets it on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * The database root. A listener gets the root once, after addValueEventListener returns, or
 * onCancelled when the setting is missing or is not JSON.
 */
public class DatabaseReference {
    static final String ROOT_PROPERTY = "firebase.database.root";

    DatabaseReference() {
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final String root = System.getProperty(ROOT_PROPERTY);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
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
}
