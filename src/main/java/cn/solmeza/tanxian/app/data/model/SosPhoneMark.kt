package cn.solmeza.tanxian.app.data.model

/**
 * Serializes as {"phone":{"cellular":…,"battery":…}}, always writing both values as JSON strings.
 */
data class SosPhoneMark(
    private val cellular: String,
    private val battery: String
) {
    // Backslashes are escaped before quotes so the added escapes are not doubled.
    fun toJson(): String {
        return "{\"phone\":{\"cellular\":\"" +
            cellular.replace("\\", "\\\\").replace("\"", "\\\"") +
            "\",\"battery\":\"" +
            battery.replace("\\", "\\\\").replace("\"", "\\\"") +
            "\"}}"
    }
}
