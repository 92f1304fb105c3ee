/*
 * Handles four clicks on RoadBookSearchActivity, chosen by type: 0 leaves the results or finishes,
 * 1 finishes, 2 clears the query, and any other value clears the search history.
 */
package unnamed

import android.view.View
import cn.solmeza.tanxian.app.ui.activity.RoadBookSearchActivity

class RoadBookSearchClickListener(
    private val activity: RoadBookSearchActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Whether binding.c is visible decides if back returns to the search home or
                // closes the screen.
                if (activity.binding.c.visibility == View.VISIBLE) {
                    activity.showSearchHome()
                } else {
                    activity.finish()
                }
            }
            1 -> activity.finish()
            2 -> {
                activity.binding.b.setText("")
                activity.showSearchHome()
            }
            else -> {
                // The saved history is overwritten with the emptied list as JSON, and then the
                // adapter is refreshed.
                activity.searchHistory.clear()
                activity.appStore.putString("search_history", activity.gson.toJson(activity.searchHistory))
                activity.historyAdapter.replaceItems(activity.searchHistory)
            }
        }
    }
}
