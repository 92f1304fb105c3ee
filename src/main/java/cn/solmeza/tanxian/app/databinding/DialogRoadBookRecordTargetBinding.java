/*
 * Binds a RelativeLayout-rooted dialog layout to five children: a TextView named closeIcon, a
 * NumberPicker, a RadioGroup and two more TextViews. inflate looks them up by R.id constants in
 * one nested order and passes them to the constructor, which maps its differently named parameters
 * onto the fields. The first missing child is reported by resource name.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.dialog_road_book_record_target} 的视图绑定辅助类。
 */
public final class DialogRoadBookRecordTargetBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final RelativeLayout rootLayout;

    public final NumberPicker targetPicker;

    /**
     * Declared as TextView, so the view under close_icon must be a TextView or a subclass.
     */
    public final TextView closeIcon;
    public final RadioGroup typeGroup;
    public final TextView resetButton;
    public final TextView confirmButton;

    /**
     * All six views are stored; the callers read unitGroup as typeGroup, notRequiredText as
     * resetButton and confirmText as confirmButton.
     */
    public DialogRoadBookRecordTargetBinding(
            RelativeLayout rootLayout,
            TextView closeIcon,
            NumberPicker targetPicker,
            RadioGroup unitGroup,
            TextView notRequiredText,
            TextView confirmText
    ) {
        this.rootLayout = rootLayout;
        this.targetPicker = targetPicker;
        this.closeIcon = closeIcon;
        // inflate fills each parameter from the id that matches the field it lands in, for example
        // unitGroup from type_group and notRequiredText from reset_button.
        this.typeGroup = unitGroup;
        this.resetButton = notRequiredText;
        this.confirmButton = confirmText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * 使用布局实例化器创建 ViewBinding。
     */
    public static DialogRoadBookRecordTargetBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_road_book_record_target, null, false);
        int missingId;
        // missingId is both the searched and the reported id; a layout with the first three views
        // but no reset_button reports reset_button.
        missingId = R.id.close_icon;
        TextView closeIcon = ViewBindings.findChildViewById(root, missingId);
        if (closeIcon != null) {
            missingId = R.id.target_picker;
            NumberPicker targetPicker = ViewBindings.findChildViewById(root, missingId);
            if (targetPicker != null) {
                missingId = R.id.type_group;
                RadioGroup unitGroup = ViewBindings.findChildViewById(root, missingId);
                if (unitGroup != null) {
                    missingId = R.id.reset_button;
                    TextView notRequiredText = ViewBindings.findChildViewById(root, missingId);
                    if (notRequiredText != null) {
                        missingId = R.id.confirm_button;
                        TextView confirmText = ViewBindings.findChildViewById(root, missingId);
                        if (confirmText != null) {
                            // closeIcon comes before targetPicker here. notRequiredText and
                            // confirmText are both TextViews, so swapping them would still compile
                            // but bind the wrong views.
                            return new DialogRoadBookRecordTargetBinding((RelativeLayout) root, closeIcon, targetPicker, unitGroup, notRequiredText, confirmText);
                        }
                    }
                }
            }
        }
        // 缺少必需的子 View 时报告其资源名
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        // Reached only if the reporting call returns.
        return null;
    }
}
