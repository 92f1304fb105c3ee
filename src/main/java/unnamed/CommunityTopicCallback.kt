/*
 * Routes one of two callbacks for the community topic screen by actionId: 0 opens the tapped
 * post's detail page, and any other value asks the view model to load a page of posts for the
 * activity's topic.
 */
package unnamed

import cn.solmeza.tanxian.app.data.model.CommunityPostBean
import cn.solmeza.tanxian.app.ui.activity.CommunityTopicActivity
import cn.solmeza.tanxian.app.ui.viewmodel.CommunityTopicViewModel
import cn.solmeza.tanxian.baselib.ui.list.PageRequest

class CommunityTopicCallback(
    val activity: CommunityTopicActivity,
    val actionId: Int
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                val bean = value as CommunityPostBean
                activity.navigator?.openCommunityDetail(activity, bean.id)
            }
            else -> (activity.getViewModel() as CommunityTopicViewModel).requestTopicPage(
                value as PageRequest,
                activity.topic
            )
        }
    }
}
