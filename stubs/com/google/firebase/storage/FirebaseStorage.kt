// Stand-in for Cloud Storage for Firebase (a server that can't be had here): an object at <path> is
// the file <root>/storage/<path> of the local Firebase folder (see FirebaseLocal).
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseLocal
import java.io.File
import java.io.FileNotFoundException

class StorageReference internal constructor(val path: String) {
    fun child(pathString: String) = StorageReference("$path/$pathString".trim('/'))

    /** Copies the object to destinationFile; completes with the number of bytes copied. */
    fun getFile(destinationFile: File): Task<Long> = try {
        val source = File(FirebaseLocal.root, "storage/$path")
        if (!source.isFile) throw FileNotFoundException("Object does not exist at location: $path")
        Tasks.forResult(source.copyTo(destinationFile, overwrite = true).length())
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}

class FirebaseStorage private constructor() {
    val reference = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}
