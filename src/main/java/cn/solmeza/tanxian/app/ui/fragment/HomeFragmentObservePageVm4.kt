package cn.solmeza.tanxian.app.ui.fragment

/**
 * Suspends while each navigation event is handed to the article collector.
 */
internal suspend fun HomeFragment.observePageVm4() {
    viewModel.navigationEventFlow.collect(HomeSafetyArticleEventCollector(this))
}
