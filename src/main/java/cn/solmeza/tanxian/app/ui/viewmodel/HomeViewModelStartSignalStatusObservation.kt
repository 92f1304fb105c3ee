/*
 * Copies each signal snapshot's text and level into the UI state, and collect suspends until
 * cancelled.
 */
package cn.solmeza.tanxian.app.ui.viewmodel

internal suspend fun HomeViewModel.startSignalStatusObservation() {
    signalStatusObserver.signalFlow.collect { snapshot ->
        uiStateFlow.value = uiStateFlow.value.copy(
            signalStatus = snapshot.displayText,
            signalLevel = snapshot.level
        )
    }
}
