/*
 * Handles four click actions for CommunitySearchActivity, chosen by the constructor's type: 0
 * leaves the results for the search home or finishes, 1 finishes, 2 clears the query and shows the
 * search home, and any other value wipes the search history.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.ui.activity.CommunitySearchActivity

class CommunitySearchClickListener(
    private val activity: CommunitySearchActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> if (activity.binding.searchResultLayout.visibility == View.VISIBLE) activity.showSearchHome() else activity.finish()
            1 -> activity.finish()
            2 -> {
                activity.binding.etSearch.setText("")
                activity.showSearchHome()
            }
            else -> {
                activity.searchHistory.clear()
                // The emptied list is saved as JSON under "search_history" before the adapter is
                // refreshed.
                activity.appStore.putString("search_history", activity.gson.toJson(activity.searchHistory))
                activity.searchHistoryAdapter.replaceItems(activity.searchHistory)
            }
        }
    }
}
