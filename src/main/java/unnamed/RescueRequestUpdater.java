package unnamed;

import cn.solmeza.tanxian.app.data.model.RescuerConfigBean;
import cn.solmeza.tanxian.app.databinding.ActivityRescueRequestBinding;
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueRequestActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
        // Modes 0, 1 and the default store the chosen list and its text on the activity before
        // updating their label; mode 2 stores a scope id instead.
        switch (mode) {
            case 0:
                {
                    List list = (List) obj;
                    String text = (String) obj2;
                    int marker = RescueRequestActivity.INIT_MARKER;
                    activity.selectedTypes = list;
                    activity.typesText = text;
                    ((ActivityRescueRequestBinding) activity.getBinding()).tvTypes
                            .setText(CollectionsKt.y((Iterable) activity.selectedTypes, "\u3001", null, null, null, 62));
                    return unit;
                }
            case 1:
                {
                    List list = (List) obj;
                    String text = (String) obj2;
                    int marker = RescueRequestActivity.INIT_MARKER;
                    activity.selectedEquipment = list;
                    activity.equipmentText = text;
                    ((ActivityRescueRequestBinding) activity.getBinding()).tvEquipment
                            .setText(CollectionsKt.y((Iterable) list, "\u3001", null, null, null, 62));
                    return unit;
                }
            case 2:
                {
                    // obj must be an Integer index here; a null unboxes to a NullPointerException.
                    int intValue = (Integer) obj;
                    String text = (String) obj2;
                    int marker = RescueRequestActivity.INIT_MARKER;
                    // The index must be inside scopeItems, or get throws IndexOutOfBoundsException
                    // before the label changes.
                    activity.scopeId = ((RescuerConfigBean.ScopeItem) activity.scopeItems.get(intValue)).getId();
                    ((ActivityRescueRequestBinding) activity.getBinding()).tvScope.setText(text);
                    return unit;
                }
            default:
                {
                    List times = (List) obj;
                    String text = (String) obj2;
                    int marker = RescueRequestActivity.INIT_MARKER;
                    activity.selectedTimes = times;
                    activity.timeText = text;
                    ((ActivityRescueRequestBinding) activity.getBinding()).tvTimes
                            .setText(CollectionsKt.y((Iterable) times, "\u3001", null, null, null, 62));
                    return unit;
                }
        }
    }
}
