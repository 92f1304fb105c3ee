/*
 * Key-value storage over one named preferences file: typed reads, single writes, and edit for
 * grouping several writes into one save.
 */
package cn.solmeza.tanxian.baselib.storage.preference

interface PreferenceStore {
    fun getInt(key: String): Int

    fun getLong(key: String): Long

    fun getString(key: String, defaultValue: String?): String?

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun markAgreed()

    fun putString(key: String, value: String?)

    fun putBoolean(key: String, value: Boolean)

    fun edit(block: PreferenceEditor.() -> Unit)

    fun clear()

    fun remove(key: String)
}
