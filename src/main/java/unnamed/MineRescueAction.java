/*
 * Action for one rescue item, chosen by kind: 0 opens the evaluation screen for the item, and any
 * other value submits a default reply directly. Both paths read the item bean and activity given
 * at construction, and both return Unit.
 */
package unnamed;

import cn.solmeza.tanxian.baselib.ui.BaseVmActivity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import cn.solmeza.tanxian.app.data.model.MineRescueItemBean;
import cn.solmeza.tanxian.app.ui.activity.mine.MineRescueActivity;
import cn.solmeza.tanxian.app.ui.activity.mine.MineRescueEvaluateActivity;
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueActionEvent;
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MineRescueAction implements Function0 {
    public final int kind;
    public final MineRescueActivity activity;
    public final MineRescueItemBean bean;

    public MineRescueAction(MineRescueActivity mineRescueActivity, MineRescueItemBean mineRescueItemBean, int i) {
        this.kind = i;
        this.activity = mineRescueActivity;
        this.bean = mineRescueItemBean;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MineRescueItemBean bean = this.bean;
        MineRescueActivity activity = this.activity;
        switch (i) {
            case 0:
                // The screen is started for a result through the activity's launcher. The item
                // travels as extras, with the id converted to a string and the emergency and body
                // values flattened by joinNonBlank.
                ActivityResultLauncher activityResultLauncher = activity.getResultLauncher();
                activityResultLauncher.launch(new Intent(activity, MineRescueEvaluateActivity.class).putExtra("extra_id", String.valueOf(bean.getId())).putExtra("extra_code", bean.getCode()).putExtra("extra_create_time", bean.getCreateTime()).putExtra("extra_emergency_text", MineRescueEvaluateActivity.Companion.joinNonBlank(bean.getEmergency())).putExtra("extra_body_text", MineRescueEvaluateActivity.Companion.joinNonBlank(bean.getBody())).putExtra("extra_people", bean.getPeople()).putExtra("extra_lat", bean.getLat()).putExtra("extra_lng", bean.getLng()));
                break;
            // Sends the id with a score of 5 and the same fixed text for both rating pairs, plus a
            // DefaultCloseSuccess event, without opening any screen.
            default:
                ((MineRescueViewModel) ((BaseVmActivity) activity).getViewModel()).submitRescueReply(String.valueOf(bean.getId()), 5, "\u597d\u8bc4", 5, "\u597d\u8bc4", new MineRescueActionEvent.DefaultCloseSuccess());
                break;
        }
        return unit;
    }
}
