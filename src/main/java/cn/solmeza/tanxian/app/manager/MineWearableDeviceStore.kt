/*
 * Persists the user's chosen wearable devices as one JSON array string in the device_config
 * preferences file and rebuilds them as MineWearableDeviceBean objects. Reading goes through
 * selectedDevices, which hands each array element to parseItem. Writing goes through
 * saveSelectedDevices, which starts from each bean's raw item JSON so keys it does not manage
 * survive a round trip. Gson converts Device and Sensor objects to and from the JSON strings kept
 * inside each bean. Malformed JSON is swallowed and turns into empty lists, empty strings or null.
 */
package cn.solmeza.tanxian.app.manager

import android.content.Context
import android.text.TextUtils

import cn.solmeza.tanxian.app.data.model.MineWearableDeviceBean

import com.google.gson.Gson
import com.huawei.wearengine.device.Device
import com.huawei.wearengine.sensor.Sensor

import dagger.hilt.android.qualifiers.ApplicationContext

import org.json.JSONArray
import org.json.JSONObject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MineWearableDeviceStore @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val gson = Gson()

    /**
     * A missing or blank value gives an empty list, and any parse error drops the whole list
     * rather than just the bad entry; non-object elements are skipped. Each access builds a fresh
     * list, so edits to it persist only when passed to saveSelectedDevices.
     */
    val selectedDevices: MutableList<MineWearableDeviceBean>
        get() {
            val json = context.getSharedPreferences(PREF_DEVICE_CONFIG, Context.MODE_PRIVATE)
                .getString(KEY_SELECT_DEVICE, null)
                .orEmpty()
            if (json.isBlank()) return mutableListOf()
            return runCatching {
                val array = JSONArray(json)
                val result = mutableListOf<MineWearableDeviceBean>()
                for (index in 0 until array.length()) {
                    array.optJSONObject(index)?.let { result += parseItem(it) }
                }
                result
            }.getOrElse { mutableListOf() }
        }

    // Blank top-level name or uuid falls back to the nested device object, including its legacy keys.
    fun parseItem(item: JSONObject): MineWearableDeviceBean {
        val deviceObject = item.optJSONObject(JSON_KEY_DEVICE)
        val sensorObject = item.optJSONObject(JSON_KEY_SENSOR)
        var name = item.optString(JSON_KEY_NAME)
        if (name.isBlank()) {
            name = deviceObject?.let {
                it.optString(JSON_KEY_NAME).ifBlank { it.optString(JSON_KEY_DEVICE_NAME_LEGACY) }
            } ?: ""
        }
        var uuid = item.optString(JSON_KEY_UUID)
        if (uuid.isBlank()) {
            uuid = deviceObject?.let {
                it.optString(JSON_KEY_UUID).ifBlank { it.optString(JSON_KEY_DEVICE_UUID_LEGACY) }
            } ?: ""
        }
        // The nested device and sensor objects are kept as JSON text, and the full item text is
        // kept so that saving can rebuild the item with its other keys.
        return MineWearableDeviceBean(
            name,
            item.optString(JSON_KEY_ADD_DEVICE_TIME),
            item.optBoolean(JSON_KEY_ENABLE, false),
            item.optBoolean(JSON_KEY_IS_START, false),
            uuid,
            deviceObject?.toString() ?: "",
            sensorObject?.toString() ?: "",
            item.toString()
        )
    }

    fun saveSelectedDevices(devices: List<MineWearableDeviceBean>) {
        val jsonArray = JSONArray()
        for (device in devices) {
            // An unparsable raw item starts from an empty object, so only the fields put below are
            // saved for that device.
            val item = runCatching { JSONObject(device.rawItemJson) }
                .getOrDefault(JSONObject())
            // A blank or unparsable device string leaves whatever device object the raw item
            // already held.
            device.deviceJson.takeIf { it.isNotBlank() }
                ?.let { runCatching { JSONObject(it) }.getOrNull() }
                ?.let { item.put(JSON_KEY_DEVICE, it) }
            // The sensor is handled more strictly than the device: a blank or unparsable sensor
            // string removes the sensor key instead of keeping the old one.
            if (device.sensorJson.isNotBlank()) {
                runCatching { JSONObject(device.sensorJson) }.getOrNull()
                    ?.let { item.put(JSON_KEY_SENSOR, it) }
                    ?: item.remove(JSON_KEY_SENSOR)
            } else {
                item.remove(JSON_KEY_SENSOR)
            }
            // The uuid is not written here; it carries over only through the raw item and the
            // device object that parseItem read it from.
            item.put(JSON_KEY_NAME, device.name)
            item.put(JSON_KEY_ADD_DEVICE_TIME, device.addDeviceTime)
            item.put(JSON_KEY_ENABLE, device.enable)
            item.put(JSON_KEY_IS_START, device.isStart)
            jsonArray.put(item)
        }
        // The whole array replaces the previous value, and apply writes it asynchronously.
        context.getSharedPreferences(PREF_DEVICE_CONFIG, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_SELECT_DEVICE, jsonArray.toString())
            .apply()
    }

    /**
     * Returns an empty string when Gson fails or its output is not a JSON object.
     */
    fun sensorToJson(sensor: Sensor): String {
        return runCatching { JSONObject(gson.toJson(sensor)).toString() }.getOrDefault("")
    }

    /**
     * This extension is callable only where this store is in scope; a blank or unparsable device
     * string gives null.
     */
    @Suppress("ReturnCount")
    fun MineWearableDeviceBean.parseDevice(): Device? {
        if (deviceJson.isBlank()) return null
        return runCatching { gson.fromJson(deviceJson, Device::class.java) }.getOrNull()
    }

    enum class AddDeviceResult {
        ADDED,
        DUPLICATE
    }

    /**
     * Starts from Gson's serialization of the device, or an empty object if that fails, then
     * writes the legacy m-prefixed keys that parseItem reads back when the top-level name or uuid
     * is blank.
     */
    @Suppress("ReturnCount")
    fun Device.toJson(): JSONObject {
        val json = runCatching { JSONObject(gson.toJson(this)) }.getOrElse { JSONObject() }
        json.put(JSON_KEY_DEVICE_NAME_LEGACY, a.orEmpty())
        json.put(JSON_KEY_DEVICE_UUID_LEGACY, b.orEmpty())
        json.put(JSON_KEY_DEVICE_MODEL_LEGACY, c.orEmpty())
        json.put(JSON_KEY_DEVICE_PRODUCT_TYPE_LEGACY, d)
        json.put(
            JSON_KEY_DEVICE_RESERVEDNESS_LEGACY,
            com.huawei.wearengine.common.a.e(f, "getReservedness", "device_reservedness")
                .takeUnless { TextUtils.isEmpty(it) } ?: f.orEmpty()
        )
        return json
    }

    /**
     * Mirrors parseDevice: a blank or unparsable sensor string gives null.
     */
    @Suppress("ReturnCount")
    fun MineWearableDeviceBean.parseSensor(): Sensor? {
        if (sensorJson.isBlank()) return null
        return runCatching { gson.fromJson(sensorJson, Sensor::class.java) }.getOrNull()
    }

    @Suppress("ReturnCount")
    companion object {
        /**
         * This is the same file name MineHealthMonitoringStore uses, so keys added to either class
         * must not clash.
         */
        private const val PREF_DEVICE_CONFIG = "device_config"
        private const val KEY_SELECT_DEVICE = "select_device"
        private const val JSON_KEY_DEVICE = "device"
        private const val JSON_KEY_SENSOR = "sensor"
        private const val JSON_KEY_UUID = "uuid"
        private const val JSON_KEY_NAME = "name"
        private const val JSON_KEY_ADD_DEVICE_TIME = "addDeviceTime"
        private const val JSON_KEY_ENABLE = "enable"
        private const val JSON_KEY_IS_START = "isStart"
        private const val JSON_KEY_DEVICE_NAME_LEGACY = "mName"
        private const val JSON_KEY_DEVICE_UUID_LEGACY = "mUuid"
        private const val JSON_KEY_DEVICE_MODEL_LEGACY = "mModel"
        private const val JSON_KEY_DEVICE_PRODUCT_TYPE_LEGACY = "mProductType"
        private const val JSON_KEY_DEVICE_RESERVEDNESS_LEGACY = "mReservedness"
        private const val DATE_FORMAT_TODAY = "yyyy-M-dd"
    }
}
