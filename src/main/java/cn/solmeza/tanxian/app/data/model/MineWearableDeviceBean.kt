package cn.solmeza.tanxian.app.data.model

/**
 * 穿戴设备
 * @param deviceJson 设备的json
 * @param sensorJson 感应器的json
 * @param rawItemJson 原始item的json
 */
data class MineWearableDeviceBean(
    val name: String,
    val addDeviceTime: String,
    val enable: Boolean,
    val isStart: Boolean,
    val uuid: String,
    val deviceJson: String,
    val sensorJson: String,
    val rawItemJson: String
)
