/*
 * Switches the road-book screen's fragment when a tab is checked, and reverts the check for tabs
 * that must not stay selected. `defaultTabId` on the activity records the last accepted tab so
 * that rejected choices can fall back to it.
 */
package unnamed

import android.widget.RadioGroup

import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.ui.activity.RoadBookMainActivity
import cn.solmeza.tanxian.app.ui.fragment.RoadBookHomeFragment
import cn.solmeza.tanxian.app.ui.fragment.RoadBookMineFragment

class RoadBookTabListener(
    val activity: RoadBookMainActivity,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.roadBookMineTab -> {
                // The mine tab needs a logged-in session and `getAuthLeader()` greater than 0. If
                // either condition fails, the previous tab is rechecked and login opens.
                // Rechecking can call this listener again with that tab's id.
                if (!activity.sessionManager.isLoggedIn || activity.sessionManager.getAuthLeader() <= 0) {
                    activity.binding.tabGroup.check(activity.defaultTabId)
                    activity.appNavigator.openLogin(activity, false)
                } else {
                    activity.defaultTabId = checkedId
                    activity.switchFragment(
                        "road_book_mine",
                        ::RoadBookMineFragment,
                    )
                }
            }
            R.id.tabOtherPeople -> {
                // This tab never stays checked; selecting it only restores the previous tab.
                activity.binding.tabGroup.check(activity.defaultTabId)
            }
            R.id.roadBookHomeTab -> {
                // Ids other than the three handled tabs fall through with no effect.
                activity.defaultTabId = checkedId
                activity.switchFragment(
                    "road_book_home",
                    ::RoadBookHomeFragment,
                )
            }

        }
    }

}
