/*
 * Routes callbacks from the discover-content screen either to navigation or to its view model. The
 * constructor's kind picks the branch and fixes what type the argument must be. Kind 0 opens a
 * post's detail, kind 1 forwards a page request, kind 2 changes the sort, and any other kind
 * changes the province. Every branch returns Unit.
 */
package unnamed

import cn.solmeza.tanxian.app.data.model.CommunityFilterOptionBean
import cn.solmeza.tanxian.app.data.model.CommunityPostBean
import cn.solmeza.tanxian.app.ui.activity.DiscoverContentActivity
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverContentViewModel
import cn.solmeza.tanxian.baselib.ui.list.PageRequest

class DiscoverContentHandler(
    private val activity: DiscoverContentActivity,
    private val kind: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                val post = value as CommunityPostBean
                activity.navigator.openCommunityDetail(activity, post.id)
                return Unit
            }

            1 -> {
                val request = value as PageRequest
                (activity.getViewModel() as DiscoverContentViewModel).requestCommunityPage(request)
                return Unit
            }

            2 -> {
                val option = value as CommunityFilterOptionBean
                // The option is compared with the one already in the UI state, so picking the
                // current sort again neither updates the view model nor refreshes.
                if (option !=
                    (activity.getViewModel() as DiscoverContentViewModel).uiState.value.currentSort
                ) {
                    (activity.getViewModel() as DiscoverContentViewModel).onSortOptionSelected(option)
                    // The refresh runs only after onSortOptionSelected has been called with the
                    // new option.
                    activity.refreshData()
                }
                return Unit
            }

            else -> {
                val option = value as CommunityFilterOptionBean
                // Province changes follow the same rule as sort changes: the same option is
                // ignored, and a new one is recorded before refreshData.
                if (option !=
                    (activity.getViewModel() as DiscoverContentViewModel).uiState.value.currentProvince
                ) {
                    (activity.getViewModel() as DiscoverContentViewModel).onProvinceOptionSelected(option)
                    activity.refreshData()
                }
                return Unit
            }
        }
    }
}
