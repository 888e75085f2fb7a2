/*
 * Reads and writes key-value settings in a private SharedPreferences file named after the package
 * name plus a suffix. In get, the type of the default picks the typed getter. In put, the runtime
 * type of the value picks the typed setter. Any other type is stored as a Gson JSON string and
 * read back into the default's class. INSTANCE exists only after init has run, and createWithSpace
 * builds separate stores with other suffixes.
 */
package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

@Suppress("UNCHECKED_CAST")
class PreferenceStore private constructor(context: Context, space: String) {

    private val preferences: SharedPreferences by lazy {
        // The file is opened on first use, so nothing is read until a key is first accessed.
        context.getSharedPreferences(context.packageName + space, Context.MODE_PRIVATE)
    }
    private val gson: Gson by lazy { Gson() }

    fun get(key: String, default: Any?): Any? {
        // The default must not be null, since the JSON branch takes its class. For example,
        // get("k", 0) returns an Int and get("k", "") returns a String.
        return when (default) {
            is String -> preferences.getString(
                key,
                default
            ) ?: default
            is Int -> preferences.getInt(key, default)
            is Float -> preferences.getFloat(key, default)
            is Long -> preferences.getLong(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            is Set<*> -> preferences.getStringSet(key, default as Set<String>)
            // other types are stored as JSON, the default value serves as fallback and type hint
            else -> gson.fromJson(preferences.getString(key, gson.toJson(default)), default!!.javaClass)
        }
    }

    fun put(key: String, value: Any?) {
        with(preferences.edit()) {
            when (value) {
                is String -> putString(
                    key,
                    value
                )
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                is Set<*> -> putStringSet(key, value as Set<String>)
                else -> putString(key, gson.toJson(value))
            }
            // apply returns before the value reaches disk, but later reads through the same
            // preferences object already see it.
            apply()
        }
    }


    companion object {
        fun init(context: Context) {
            // Each call replaces the earlier INSTANCE; reading the lateinit INSTANCE before any
            // call throws.
            INSTANCE = PreferenceStore(context, "_preferences")
        }

        lateinit var INSTANCE: PreferenceStore

        fun createWithSpace(context: Context, space: String): PreferenceStore {
            return PreferenceStore(context, space)
        }
    }

}
