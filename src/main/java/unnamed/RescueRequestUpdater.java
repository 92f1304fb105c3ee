/*
 * Two-argument callback for the rescue request form that receives a picker's result and writes it
 * to the activity's state and to one field of its view binding. The constructor mode decides which
 * picker the result belongs to.
 */
package unnamed;

import cn.solmeza.tanxian.app.data.model.RescuerConfigBean;
import cn.solmeza.tanxian.app.databinding.ActivityRescueRequestBinding;
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueRequestActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RescueRequestUpdater implements Function2 {
    public final int mode;
    public final RescueRequestActivity activity;

    public RescueRequestUpdater(RescueRequestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        RescueRequestActivity activity = this.activity;
        // Modes 0 (channels), 1 (skills) and the default (times) store the chosen list and its text
        // on the activity before updating their label; mode 2 stores a scope key instead.
        switch (mode) {
            case 0:
                {
                    List list = (List) obj;
                    String text = (String) obj2;
                    activity.setSelectedChannels(list);
                    activity.setChannelText(text);
                    ((ActivityRescueRequestBinding) activity.getBinding()).h.setText(String.join("\u3001", list));
                    return unit;
                }
            case 1:
                {
                    List list = (List) obj;
                    String text = (String) obj2;
                    activity.setSelectedSkills(list);
                    activity.setSkillText(text);
                    ((ActivityRescueRequestBinding) activity.getBinding()).o.setText(String.join("\u3001", list));
                    return unit;
                }
            case 2:
                {
                    // obj is an Integer index into the scope options. Unboxing a null throws
                    // NullPointerException, and an index outside the list throws from get, in both
                    // cases before anything is stored.
                    int intValue = (Integer) obj;
                    String text = (String) obj2;
                    activity.setScopeType(((RescuerConfigBean.ScopeItem) activity.getScopeOptions().get(intValue)).getKey());
                    ((ActivityRescueRequestBinding) activity.getBinding()).m.setText(text);
                    return unit;
                }
            default:
                {
                    List times = (List) obj;
                    String text = (String) obj2;
                    activity.setSelectedTimes(times);
                    activity.setTimeText(text);
                    ((ActivityRescueRequestBinding) activity.getBinding()).r.setText(String.join("\u3001", times));
                    return unit;
                }
        }
    }
}
