package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

public class FirebaseAuthenticationThreadBridge {
    /*
    Reports the thread start for the Firebase Authentication sdk before starting it
     */
    public static void threadStart(Thread thread){
        Logger.d("FirebaseAuthenticationThread|SafeDK: Partial-Thread> Lcom/safedk/android/internal/partials/FirebaseAuthenticationThreadBridge;->threadStart(Ljava/lang/Thread;)V");

        // The report is sent before start(), so it goes out even if start() throws for a thread
        // that was already started.
        ThreadBridge.sendThreadReport("com.google.firebase.auth");
        thread.start();

    }
}
