// Stand-in for Firebase Remote Config (not resolvable here): defaults come from the app's XML
// resource (<defaultsMap><entry><key/><value/></entry>); fetchAndActivate reads no server but
// activates the values of <filesDir>/remote_config.json ({"key": value, ...}) when that file exists.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseLocal
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        /**
         * Both setters ignore their value, unlike Firebase, which keeps the fetch timeout and
         * minimum fetch interval.
         */
        fun setFetchTimeoutInSeconds(duration: Long) = this
        fun setMinimumFetchIntervalInSeconds(duration: Long) = this
        fun build() = FirebaseRemoteConfigSettings()
    }
}

class FirebaseRemoteConfig private constructor() {
    private val defaults = ConcurrentHashMap<String, String>()
    private val active = ConcurrentHashMap<String, String>()

    /**
     * The settings are dropped here; Firebase applies them to later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> = try {
        val parser = FirebaseLocal.context.resources.getXml(resourceId)
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "key") key = parser.nextText()
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "value") value = parser.nextText()
            if (parser.eventType == XmlPullParser.END_TAG && parser.name == "entry") {
                if (key != null) defaults[key] = value.orEmpty()
                key = null
                value = null
            }
        }
        parser.close()
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** Completes with true when the override file changed any active value. */
    fun fetchAndActivate(): Task<Boolean> = try {
        val file = File(FirebaseLocal.context.filesDir, "remote_config.json")
        val fetched = if (!file.isFile) emptyMap() else
            JsonParser.parseString(file.readText()).asJsonObject.entrySet().associate { (k, v) ->
                k to if (v.isJsonPrimitive) v.asString else v.toString()
            }
        val changed = fetched != active
        // A missing file clears every active value, so getters fall back to the defaults; a failed
        // Firebase fetch leaves activated values in place.
        active.clear()
        active.putAll(fetched)
        Tasks.forResult(changed)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    private fun value(key: String): String? = active[key] ?: defaults[key]

    fun getString(key: String): String = value(key) ?: ""

    fun getLong(key: String): Long = value(key)?.trim()?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = value(key)?.trim()?.toDoubleOrNull() ?: 0.0

    fun getBoolean(key: String): Boolean =
        value(key)?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
