// Stand-in for jp.takuji31.koreference (not served by any registry here): a model over a
// SharedPreferences and property delegates that store each value under the property's name.
package jp.takuji31.koreference

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class KoreferenceModel(val sharedPreferences: SharedPreferences)

private fun <T> preference(
    read: SharedPreferences.(String) -> T,
    write: SharedPreferences.Editor.(String, T) -> Unit
) = object : ReadWriteProperty<KoreferenceModel, T> {
    override fun getValue(thisRef: KoreferenceModel, property: KProperty<*>): T =
        thisRef.sharedPreferences.read(property.name)

    override fun setValue(thisRef: KoreferenceModel, property: KProperty<*>, value: T) =
        thisRef.sharedPreferences.edit().apply { write(property.name, value) }.apply()
}

fun stringPreference(default: String = ""): ReadWriteProperty<KoreferenceModel, String> =
    preference({ getString(it, default) ?: default }, { k, v -> putString(k, v) })

fun intPreference(default: Int = 0): ReadWriteProperty<KoreferenceModel, Int> =
    preference({ getInt(it, default) }, { k, v -> putInt(k, v) })

fun longPreference(default: Long = 0L): ReadWriteProperty<KoreferenceModel, Long> =
    preference({ getLong(it, default) }, { k, v -> putLong(k, v) })

fun booleanPreference(default: Boolean = false): ReadWriteProperty<KoreferenceModel, Boolean> =
    preference({ getBoolean(it, default) }, { k, v -> putBoolean(k, v) })
