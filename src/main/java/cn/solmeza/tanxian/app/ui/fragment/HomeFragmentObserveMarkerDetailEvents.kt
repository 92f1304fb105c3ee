/*
 * Suspends while collecting the view model's marker detail events into a
 * HomeMapMarkerDetailCollector bound to this fragment.
 */
package cn.solmeza.tanxian.app.ui.fragment

/**
 * 观察 ViewModel 消息流。
 */
internal suspend fun HomeFragment.observeMarkerDetailEvents() {
    viewModel.markerDetailEventFlow.collect(HomeMapMarkerDetailCollector(this))
}
