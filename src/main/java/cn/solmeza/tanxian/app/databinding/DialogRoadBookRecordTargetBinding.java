package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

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
     * Of the six views, only the root and targetPicker are stored; closeIcon, unitGroup and both
     * texts are not kept.
     */
    public DialogRoadBookRecordTargetBinding(
            RelativeLayout rootLayout,
            ImageView closeIcon,
            NumberPicker targetPicker,
            RadioGroup unitGroup,
            TextView notRequiredText,
            TextView confirmText
    ) {
        this.rootLayout = rootLayout;
        this.targetPicker = targetPicker;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
