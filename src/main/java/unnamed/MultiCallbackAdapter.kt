package unnamed

import cn.solmeza.tanxian.app.data.model.RoadBookRouteBean
import cn.solmeza.tanxian.app.ui.adapter.HomeArticleAdapter
import cn.solmeza.tanxian.app.ui.adapter.HomeRoadAdapter
import cn.solmeza.tanxian.app.ui.adapter.HomeSafetyAdapter
import cn.solmeza.tanxian.app.ui.fragment.HomeFragment
import cn.solmeza.tanxian.baselib.permission.PermissionOutcome

/**
 * One-argument callbacks of the home screen; kind picks what the argument is: 0 the phone-state
 * permission result (restarts the signal observation when granted), 4 a tapped safety card (opens
 * the article), 5 a tapped road book card (opens the route), 6 a tapped community card (opens the
 * post).
 */
class MultiCallbackAdapter(private val fragment: HomeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.viewModel.startSignalStatusObservation((value as PermissionOutcome).deniedPermissions.isEmpty())
            4 -> fragment.viewModel.openHomeSafetyArticle((value as HomeSafetyAdapter.Item).id.toInt())
            5 -> (value as HomeRoadAdapter.Item).let { item ->
                fragment.appNavigator.openRoadBookRoute(
                    fragment.requireContext(),
                    RoadBookRouteBean(id = item.id.toString(), title = item.title, cover = item.coverUrl, startArea = item.location)
                )
            }
            else -> fragment.appNavigator.openCommunityDetail(fragment.requireContext(), (value as HomeArticleAdapter.Item).id.toInt())
        }
    }
}
