/*
 * Routes clicks on the discover-content screen by action: 0 closes the activity, 1 opens community
 * search seeded with the view model's search words, and 2 and any higher action open the province
 * and sort filter popups. Each popup reads its options from the current UI state and sends the
 * picked option to a DiscoverContentHandler.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.CommunityFilterOptionBean
import cn.solmeza.tanxian.app.databinding.ActivityDiscoverContentBinding
import cn.solmeza.tanxian.app.router.AppNavigator
import cn.solmeza.tanxian.app.ui.activity.DiscoverContentActivity
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverContentViewModel

class DiscoverContentClickListener(
    val activity: DiscoverContentActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.navigator.openCommunitySearch(
                activity,
                recentSearches = (activity.getViewModel() as DiscoverContentViewModel).uiState.value.searchWords,
            )
            2 -> activity.binding.provinceFilterLayout.let { anchor ->
                val provinces = (activity.getViewModel() as DiscoverContentViewModel).uiState.value.provinceOptions.ifEmpty {
                    // An empty option list still yields a popup holding one "all" entry, so the
                    // popup is never empty.
                    listOf(CommunityFilterOptionBean(label = activity.getString(R.string.discover_content_all)))
                }
                // Province picks go to handler action 3, while sort picks below go to action 2.
                activity.showFilterPopup(anchor, provinces) { DiscoverContentHandler(activity, 3)(it) }
            }
            else -> activity.binding.sortFilterLayout.let { anchor ->
                val sortOptions = (activity.getViewModel() as DiscoverContentViewModel).uiState.value.sortOptions.ifEmpty {
                    listOf(CommunityFilterOptionBean(label = activity.getString(R.string.discover_content_sort)))
                }
                activity.showFilterPopup(anchor, sortOptions) { DiscoverContentHandler(activity, 2)(it) }
            }
        }
    }
}
