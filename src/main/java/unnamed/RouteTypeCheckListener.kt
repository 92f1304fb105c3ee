/*
 * Handles a change of the checked goal-type button in the record target sheet. It writes the type
 * tag into the shared checkedTag Ref, then hands the matching item list from settings, along with
 * selectedItems and the binding, to RoadBookRecordActivity.bindUnifiedGoalType.
 */
package unnamed

import android.widget.RadioGroup
import cn.solmeza.tanxian.app.R
import cn.solmeza.tanxian.app.data.model.RoadBookRouteSettingsBean
import cn.solmeza.tanxian.app.data.model.RoadBookRouteTargetItemBean
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordTargetBinding
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity
import kotlin.jvm.internal.Ref

/**
 * Goal type switch of the record target sheet: "time" shows the time items, any other choice
 * the distance items ("dis").
 */
class RouteTypeCheckListener(
    val checkedTag: Ref.ObjectRef<String>,
    val settings: RoadBookRouteSettingsBean,
    val selectedItems: Ref.ObjectRef<List<RoadBookRouteTargetItemBean>>,
    val binding: DialogRoadBookRecordTargetBinding,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val time = checkedId == R.id.type_time
        // The tag is set before bindUnifiedGoalType runs, so checkedTag already holds the new type
        // during that call.
        checkedTag.element = if (time) "time" else "dis"
        RoadBookRecordActivity.bindUnifiedGoalType(selectedItems, binding, if (time) settings.timeItems else settings.distanceItems)
    }
}
