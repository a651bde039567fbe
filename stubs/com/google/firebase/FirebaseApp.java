// Stand-in for the Firebase default app: keeps the application context for the remote config.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    public static FirebaseApp instance;

    public final Context a;

    public FirebaseApp(Context context) {
        a = context;
    }

    public static synchronized FirebaseApp d(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }
}
