// Replacement for the Firebase Realtime Database client (com.google.firebase.database), which no
// registry here serves: only the members the app calls. The root document is the JSON text of the
// system property "firebase.database.root"; a listener gets it on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
