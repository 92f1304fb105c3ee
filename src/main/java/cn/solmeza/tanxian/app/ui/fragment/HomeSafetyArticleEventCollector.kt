/*
 * Opens the destination carried by each safety article navigation event. A web destination opens a
 * constrained web view for its URL, and an article destination opens article detail by id and
 * cate. Each emit reads the fragment's navigator and context at that moment.
 */
package cn.solmeza.tanxian.app.ui.fragment

import cn.solmeza.tanxian.app.data.model.HomeSafetyArticleDestination
import cn.solmeza.tanxian.app.ui.viewmodel.HomeSafetyArticleEvent

import kotlinx.coroutines.flow.FlowCollector

internal class HomeSafetyArticleEventCollector(
        private val fragment: HomeFragment
    ) : FlowCollector<HomeSafetyArticleEvent> {
        /**
         * Runs on the collecting coroutine, so destinations open one at a time in event order.
         */
        override suspend fun emit(value: HomeSafetyArticleEvent) {
            when (value) {
                is HomeSafetyArticleEvent.Navigate -> {
                    val d = value.destination
                    when (d) {
                        is HomeSafetyArticleDestination.Web -> {
                            val nav = fragment.appNavigator
                            // requireContext throws if the fragment has no context when the event
                            // arrives.
                            val ctx = fragment.requireContext()
                            nav.openConstrainedMasterWebView(
                                ctx,
                                d.url,
                            )
                        }
                        is HomeSafetyArticleDestination.Article -> {
                            val nav = fragment.appNavigator
                            val ctx = fragment.requireContext()
                            nav.openArticleDetail(
                                d.articleId,
                                d.cate,
                                ctx,
                                "",
                            )
                        }
                    }
                }
            }
        }
    }
