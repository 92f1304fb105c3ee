/*
 * Confirms a road book settings picker sheet. It takes the item at the picker's current index,
 * hands it to the callback, saves the activity's local settings, and closes the sheet. Both kinds
 * run the same steps, so kind only tells the creating call sites apart.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.data.model.RoadBookRouteTargetItemBean;
import cn.solmeza.tanxian.app.databinding.DialogRoadBookRecordSettingsPickerBinding;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordSettingsActivity;
import cn.solmeza.tanxian.baselib.ui.dialog.CommonBottomSheetDialog;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class RoadBookTargetPickerClickListener implements View.OnClickListener {
    public final DialogRoadBookRecordSettingsPickerBinding binding;
    public final Function1 callback;
    public final CommonBottomSheetDialog dialog;
    public final RoadBookRecordSettingsActivity activity;
    public final List items;
    public final int kind;

    public RoadBookTargetPickerClickListener(List list, DialogRoadBookRecordSettingsPickerBinding dialogRoadBookRecordSettingsPickerBinding, Function1 function1, RoadBookRecordSettingsActivity roadBookRecordSettingsActivity, CommonBottomSheetDialog commonBottomSheetDialog, int i) {
        this.kind = i;
        this.items = list;
        this.binding = dialogRoadBookRecordSettingsPickerBinding;
        this.callback = function1;
        this.activity = roadBookRecordSettingsActivity;
        this.dialog = commonBottomSheetDialog;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                List items = this.items;
                // getOrNull turns an index outside the list into null. An empty list or a stale
                // picker value, such as index 3 with two items, therefore changes nothing and
                // leaves the sheet open.
                RoadBookRouteTargetItemBean item = (RoadBookRouteTargetItemBean) CollectionsKt.getOrNull(items, this.binding.picker.getValue());
                if (item != null) {
                    Function1 function1 = this.callback;
                    // The callback runs before the save, so anything it changes on the activity is
                    // in place when saveLocalSettings runs.
                    function1.invoke(item);
                    this.activity.saveLocalSettings();
                    CommonBottomSheetDialog commonBottomSheetDialog = this.dialog;
                    // The sheet reference may be null; the selection is then still applied and
                    // saved, but nothing is dismissed.
                    if (commonBottomSheetDialog != null) {
                        commonBottomSheetDialog.dismiss();
                    }
                }
                return;
            }
            default: {
                List items2 = this.items;
                RoadBookRouteTargetItemBean item2 = (RoadBookRouteTargetItemBean) CollectionsKt.getOrNull(items2, this.binding.picker.getValue());
                if (item2 != null) {
                    Function1 function12 = this.callback;
                    function12.invoke(item2);
                    this.activity.saveLocalSettings();
                    CommonBottomSheetDialog commonBottomSheetDialog2 = this.dialog;
                    if (commonBottomSheetDialog2 != null) {
                        commonBottomSheetDialog2.dismiss();
                    }
                }
                return;
            }
        }
    }
}
