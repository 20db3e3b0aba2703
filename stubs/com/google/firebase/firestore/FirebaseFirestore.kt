// Stand-in for Cloud Firestore (a server that can't be had here): a collection is the folder
// <root>/firestore/<collection id>/ of the local Firebase folder (see FirebaseLocal); each JSON file
// in it is one document, its id the file name without .json, its data the file's fields.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseLocal
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import java.io.File

class QueryDocumentSnapshot internal constructor(val id: String, val data: Map<String, Any?>)

class QuerySnapshot internal constructor(val documents: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {
    override fun iterator() = documents.iterator()
}

class CollectionReference internal constructor(val id: String) {
    fun get(): Task<QuerySnapshot> = try {
        val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        val files = File(FirebaseLocal.root, "firestore/$id").listFiles { f -> f.name.endsWith(".json") }
        val documents = files.orEmpty().sortedBy { it.name }.map {
            QueryDocumentSnapshot(it.name.removeSuffix(".json"), gson.fromJson<Map<String, Any?>>(it.readText(), type) ?: emptyMap())
        }
        Tasks.forResult(QuerySnapshot(documents))
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}

class FirebaseFirestore private constructor() {
    fun collection(collectionPath: String) = CollectionReference(collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance() = instance
    }
}
