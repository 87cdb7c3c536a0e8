// Replacement for the Firebase Realtime Database client (com.google.firebase.database), which no
// registry here serves: only the members the app calls. The root document is the JSON text of the
// system property "firebase.database.root"; a listener gets it on the main thread.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * Maps the document onto the given class with Gson, field by field.
     */
    public <T> T getValue(Class<T> valueType) {
        return new Gson().fromJson(value, valueType);
    }
}
