/*
 * Suspends while each navigation event goes to a collector bound to this fragment.
 */
package cn.solmeza.tanxian.app.ui.fragment

internal suspend fun HomeFragment.observeSafetyArticleEvents() {
    viewModel.navigationEventFlow.collect(HomeSafetyArticleEventCollector(this))
}
