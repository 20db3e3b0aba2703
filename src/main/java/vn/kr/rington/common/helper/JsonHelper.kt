package vn.kr.rington.common.helper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Gson for the JSON kept in preferences and files. Reads never throw: blank or malformed JSON
 * gives null (getObject) or an empty list (getList).
 */
object JsonHelper {
    val gson: Gson = Gson()

    fun saveObject(any: Any?): String = gson.toJson(any)

    fun <T> getObject(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return runCatching { gson.fromJson(json, clazz) }.getOrNull()
    }

    /**
     * Reads a JSON array of clazz, as written by gson.toJson of an array or list.
     */
    fun <T> getList(json: String?, clazz: Class<T>): MutableList<T> {
        if (json.isNullOrBlank()) return mutableListOf()
        return runCatching {
            gson.fromJson<Array<T>>(json, TypeToken.getArray(clazz).type)?.toMutableList()
        }.getOrNull() ?: mutableListOf()
    }
}
