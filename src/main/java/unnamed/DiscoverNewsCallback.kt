/*
 * Routes the news screen's callbacks. Kind 0 forwards a page request to the screen's view model,
 * and any other kind opens the detail page for the clicked item's id.
 */
package unnamed

import cn.solmeza.tanxian.app.data.model.DiscoverNewsBean
import cn.solmeza.tanxian.app.ui.activity.DiscoverNewsActivity
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverNewsViewModel
import cn.solmeza.tanxian.baselib.ui.list.PageRequest

// DiscoverNewsActivity 的分页加载与新闻条目点击回调，按 kind 分派。
class DiscoverNewsCallback(val activity: DiscoverNewsActivity, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg0: Any?) = when (kind) {
        0 -> {
            (activity.getViewModel() as DiscoverNewsViewModel).requestNewsPage(arg0 as PageRequest)
            Unit
        }
        else -> {
            activity.navigator.openNewsDetail(activity, (arg0 as DiscoverNewsBean).id)
            Unit
        }
    }
}
