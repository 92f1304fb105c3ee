/*
 * Two one-shot events for the SOS rescue page, each a singleton object.
 */
package cn.solmeza.tanxian.app.data.model

sealed interface MainSosRescueEvent {
    data object OfflineSaved : MainSosRescueEvent
    data object FinishPage : MainSosRescueEvent
}
