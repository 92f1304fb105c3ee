/*
 * Immutable state for the SOS rescue screen, where most values, including battery and signal, are
 * already formatted strings rather than raw numbers.
 */
package cn.solmeza.tanxian.app.data.model

data class MainSosRescueUiState(
    val situations: List<SosInitialBean>,
    val displayState: SosRescueDisplayState,
    val sid: Int,
    val eau: String,
    val recordLabel: String,
    val platform: String,
    val team: String,
    val latitudeText: String,
    val address: String,
    val batteryPercent: String,
    val signalText: String,
    val hasPendingRequest: Boolean
)
