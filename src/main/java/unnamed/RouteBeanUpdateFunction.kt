package unnamed

import cn.solmeza.tanxian.app.data.model.RoadBookLocalRouteBean
import cn.solmeza.tanxian.app.data.model.RoadBookLocalUploadState
import kotlin.jvm.internal.Ref

/**
 * Store transform that writes the edited title, motion type and note into a local route. A route
 * whose upload is active is returned unchanged and only raises uploadingFlag; otherwise savedFlag
 * is raised.
 */
class RouteBeanUpdateFunction(
    private val uploadingFlag: Ref.BooleanRef,
    private val savedFlag: Ref.BooleanRef,
    private val title: String,
    private val motionType: Int,
    private val note: String,
    private val motionTypeName: String
) : (RoadBookLocalRouteBean) -> RoadBookLocalRouteBean? {
    override fun invoke(route: RoadBookLocalRouteBean): RoadBookLocalRouteBean? {
        if (RoadBookLocalUploadState.isUploadActive(route.localUploadState)) {
            uploadingFlag.element = true
            return route
        }
        savedFlag.element = true
        return route.copy(title = title, cate = motionType, cateName = motionTypeName, summary = note)
    }
}
