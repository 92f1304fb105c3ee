/*
 * Writes that PreferenceStore.edit batches into one save; putInt takes value before key, and
 * putBoolean takes no key.
 */
package cn.solmeza.tanxian.baselib.storage.preference

interface PreferenceEditor {
    fun putString(key: String, value: String?)

    fun putLong(key: String, value: Long)

    fun putInt(value: Int, key: String)

    fun putBoolean(value: Boolean)

    fun remove(key: String)
}
