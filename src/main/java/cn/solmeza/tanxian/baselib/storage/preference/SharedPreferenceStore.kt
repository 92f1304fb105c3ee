/*
 * Backs PreferenceStore with a private SharedPreferences file. Single writes each apply their own
 * editor, while edit exposes a PreferenceEditor bridge so several writes share one editor.
 */
package cn.solmeza.tanxian.baselib.storage.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPreferenceStore(
    context: Context,
    name: String,
) : PreferenceStore {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun markAgreed() {
        preferences.edit {
            // Stores the int 1 under the literal key "agreen".
            putInt("agreen", 1)
        }
    }

    /**
     * Absent keys read as 0, so a stored 0 looks the same as a missing key.
     */
    override fun getInt(key: String): Int = preferences.getInt(key, 0)

    override fun getLong(key: String): Long = preferences.getLong(key, 0)

    override fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    override fun putString(key: String, value: String?) {
        preferences.edit {
            putString(key, value)
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }

    override fun edit(block: PreferenceEditor.() -> Unit) {
        val editor = preferences.edit()
        // 将 SharedPreferences.Editor 适配为 PreferenceEditor
        val bridge = object : PreferenceEditor {
            override fun putString(key: String, value: String?) {
                editor.putString(key, value)
            }

            override fun putLong(key: String, value: Long) {
                editor.putLong(key, value)
            }

            override fun putInt(value: Int, key: String) {
                // Arguments arrive as (value, key) and are passed back in Android's (key, value)
                // order.
                editor.putInt(key, value)
            }

            override fun putBoolean(value: Boolean) {
                // Always writes under the fixed key "logged_in", as the interface gives no key.
                editor.putBoolean("logged_in", value)
            }

            override fun remove(key: String) {
                editor.remove(key)
            }
        }
        bridge.block()
        // One apply saves every bridge write, updating memory at once and disk in the background;
        // if block throws, this line is skipped and those writes are dropped.
        editor.apply()
    }

    override fun clear() {
        preferences.edit { clear() }
    }

    override fun remove(key: String) {
        preferences.edit { remove(key) }
    }
}
