/*
 * Defaults to LOCATING, source NONE, empty address and zero time; hasAddress rejects blank
 * addresses.
 */
package cn.solmeza.tanxian.app.data.model

data class HomeLocationUiState(
    val status: HomeLocationStatus = HomeLocationStatus.LOCATING,
    val source: HomeLocationSource = HomeLocationSource.NONE,
    val address: String = "",
    val updatedAtMillis: Long = 0L
) {
    val hasAddress: Boolean
        get() = address.isNotBlank()

    companion object
}
