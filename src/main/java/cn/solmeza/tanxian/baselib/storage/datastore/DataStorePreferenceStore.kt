/*
 * Implements PreferenceStore over a Jetpack DataStore of Preferences, blocking the calling thread
 * with runBlocking for every read and write. Reads take the first emitted snapshot of the data
 * flow. Single writes run their own dataStore.edit call. edit() instead buffers changes in a
 * DataStorePreferenceTransaction and applies them all in one DataStore edit once the caller's
 * lambda returns.
 */
package cn.solmeza.tanxian.baselib.storage.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceEditor
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class DataStorePreferenceStore(
    private val dataStore: DataStore<Preferences>,
) : PreferenceStore {
    /**
     * Writes the int 1 under the key "agreen", overwriting any earlier value.
     */
    override fun markAgreed() {
        runBlocking { dataStore.edit { it[intPreferencesKey("agreen")] = 1 } }
    }

    override fun getLong(key: String): Long {
        // A missing key yields 0L, so a stored zero and an absent entry look the same to callers;
        // getInt behaves the same way with 0.
        return runBlocking { dataStore.data.first()[longPreferencesKey(key)] ?: 0L }
    }

    override fun edit(then: (PreferenceEditor) -> Unit) {
        // The transaction only collects changes; nothing reaches DataStore until then() returns
        // and the single edit below runs.
        val transaction = DataStorePreferenceTransaction()
        then(transaction)
        runBlocking {
            // Buffered strings, ints, longs and booleans are written first and removals last. A
            // key still in removedKeys never has a pending value, because the transaction's put
            // methods take it out of that set and remove() clears its map entries.
            dataStore.edit { preferences ->
                transaction.strings.forEach { (key, value) ->
                    if (value == null) {
                        // A null string in the transaction means delete the entry, matching
                        // putString on the store.
                        preferences.remove(stringPreferencesKey(key))
                    } else {
                        preferences[stringPreferencesKey(key)] = value
                    }
                }
                transaction.ints.forEach { (key, value) ->
                    preferences[intPreferencesKey(key)] = value
                }
                transaction.longs.forEach { (key, value) ->
                    preferences[longPreferencesKey(key)] = value
                }
                transaction.booleans.forEach { (key, value) ->
                    preferences[booleanPreferencesKey(key)] = value
                }
                // Each removed name is cleared as a string, int, long and boolean key, so the
                // entry goes whatever type it was stored under.
                transaction.removedKeys.forEach { key ->
                    preferences.remove(stringPreferencesKey(key))
                    preferences.remove(intPreferencesKey(key))
                    preferences.remove(longPreferencesKey(key))
                    preferences.remove(booleanPreferencesKey(key))
                }
            }
        }
    }

    override fun clear() {
        runBlocking { dataStore.edit { it.clear() } }
    }

    override fun getInt(key: String): Int {
        return runBlocking { dataStore.data.first()[intPreferencesKey(key)] ?: 0 }
    }

    override fun getBoolean(key: String, def: Boolean): Boolean {
        return runBlocking { dataStore.data.first()[booleanPreferencesKey(key)] ?: def }
    }

    override fun getString(key: String, def: String?): String? {
        return runBlocking { dataStore.data.first()[stringPreferencesKey(key)] ?: def }
    }

    override fun putBoolean(key: String, value: Boolean) {
        runBlocking { dataStore.edit { it[booleanPreferencesKey(key)] = value } }
    }

    override fun putString(key: String, value: String?) {
        runBlocking {
            dataStore.edit {
                if (value == null) {
                    it.remove(stringPreferencesKey(key))
                } else {
                    it[stringPreferencesKey(key)] = value
                }
            }
        }
    }

    override fun remove(key: String) {
        runBlocking {
            dataStore.edit {
                it.remove(stringPreferencesKey(key))
                it.remove(intPreferencesKey(key))
                it.remove(longPreferencesKey(key))
                it.remove(booleanPreferencesKey(key))
            }
        }
    }

    /**
     * Mutable buffer filled by the edit() callback. The last call for a key decides the outcome:
     * putString("a", "x"), then remove("a"), then putInt(1, "a") leaves only ints["a"] = 1 and an
     * empty removedKeys.
     */
    class DataStorePreferenceTransaction : PreferenceEditor {
        val strings: MutableMap<String, String?> = mutableMapOf()

        val ints: MutableMap<String, Int> = mutableMapOf()

        val longs: MutableMap<String, Long> = mutableMapOf()

        val booleans: MutableMap<String, Boolean> = mutableMapOf()

        val removedKeys: MutableSet<String> = mutableSetOf()

        override fun putInt(value: Int, key: String) {
            // A put after a remove of the same key cancels that removal.
            removedKeys.remove(key)
            ints[key] = value
        }

        // This editor only writes the boolean login flag.
        override fun putBoolean(value: Boolean) {
            removedKeys.remove("logged_in")
            booleans["logged_in"] = value
        }

        override fun putLong(key: String, value: Long) {
            removedKeys.remove(key)
            longs[key] = value
        }

        override fun putString(key: String, value: String?) {
            removedKeys.remove(key)
            strings[key] = value
        }

        /**
         * Drops any pending value of every type for this key before marking it for deletion.
         */
        override fun remove(key: String) {
            strings.remove(key)
            ints.remove(key)
            longs.remove(key)
            booleans.remove(key)
            removedKeys.add(key)
        }
    }
}
