// Part of the Firebase stand-ins (com.google.firebase; not served here): the application context
// they work in, and the local folder that stands in for the Firestore and Storage servers:
// the system property firebase.local.root, else <filesDir>/firebase_local.
package com.google.firebase

import android.app.ActivityThread
import android.content.Context
import java.io.File

internal object FirebaseLocal {
    val context: Context
        get() = ActivityThread.currentApplication()
            ?: throw IllegalStateException("Firebase stand-ins need a running application")

    val root: File
        get() = System.getProperty("firebase.local.root")?.let(::File)
            ?: File(context.filesDir, "firebase_local")
}
