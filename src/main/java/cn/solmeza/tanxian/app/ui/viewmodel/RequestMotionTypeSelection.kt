package cn.solmeza.tanxian.app.ui.viewmodel

internal suspend fun RoadBookUnpublishedRouteEditViewModel.requestMotionTypeSelection(
    motionTypes: List<String>,
) {
    // Only emits the event and changes no state here.
    eventChannel.send(RoadBookUnpublishedRouteEditEvent.ShowMotionTypes(motionTypes))
}
