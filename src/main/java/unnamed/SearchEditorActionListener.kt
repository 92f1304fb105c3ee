/*
 * Handles the editor action from a search field on one of six screens, chosen by `kind`, with
 * `target` cast to that screen's type. Every kind reacts only to action id 3 and returns true just
 * for that id. Other ids return false, so the field's default handling still applies. Most kinds
 * hand off to a search or refresh method on the target; kind 4 runs its refresh inline.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import cn.solmeza.tanxian.app.ui.activity.CommunitySearchActivity
import cn.solmeza.tanxian.app.ui.activity.HomeAddressSearchActivity
import cn.solmeza.tanxian.app.ui.activity.HomeAdventureListActivity
import cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiActivity
import cn.solmeza.tanxian.app.ui.activity.RoadBookSearchActivity
import cn.solmeza.tanxian.app.ui.fragment.RescueListFragment
import cn.solmeza.tanxian.baselib.ui.list.PageLoadTrigger
import cn.solmeza.tanxian.baselib.ui.list.PageRequest

class SearchEditorActionListener(
    val target: Any,
    val kind: Int,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val activity = target as CommunitySearchActivity
                if (actionId == 3) {
                    // Null text becomes an empty string, so `commitSearch` always receives a
                    // non-null query.
                    val text = activity.binding.etSearch.text?.toString().orEmpty()
                    activity.commitSearch(text)
                }
                return actionId == 3
            }
            1 -> {
                val activity = target as HomeAddressSearchActivity
                if (actionId == 3) {
                    activity.restartSearch()
                }
                return actionId == 3
            }
            2 -> {
                val activity = target as HomeAdventureListActivity
                if (actionId == 3) {
                    activity.refreshList()
                }
                return actionId == 3
            }
            3 -> {
                val activity = target as HomeSearchPoiActivity
                if (actionId == 3) {
                    activity.commitSearch()
                }
                return actionId == 3
            }
            4 -> {
                val fragment = target as RescueListFragment
                if (actionId == 3) {
                    val root = fragment.binding.root
                    // Hides the keyboard using the root view's window token. If the fragment has
                    // no context, this step is skipped.
                    val inputMethodManager = fragment.context?.getSystemService(InputMethodManager::class.java)
                    inputMethodManager?.hideSoftInputFromWindow(root.windowToken, 0)
                    // The refresh state is reset before page 1 is requested, so the list restarts
                    // from the first page.
                    fragment.refreshHost.reset()
                    fragment.loadPage(
                        PageRequest(
                            page = 1,
                            pageSize = if ((fragment.arguments?.getInt("arg_list_type", 0) ?: 0) == 1) 15 else 10,
                            trigger = PageLoadTrigger.REFRESH,
                        ),
                    )
                }
                return actionId == 3
            }
            else -> {
                val activity = target as RoadBookSearchActivity
                if (actionId == 3) {
                    // Same empty-string fallback as kind 0, here read from the field `binding.b`.
                    val text = activity.binding.b.text?.toString().orEmpty()
                    activity.commitSearch(text)
                }
                return actionId == 3
            }
        }
    }

}
