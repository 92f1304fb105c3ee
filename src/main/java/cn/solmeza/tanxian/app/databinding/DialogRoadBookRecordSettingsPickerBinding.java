/*
 * Binds the dialog_road_book_record_settings_picker layout: cancel, title and confirm texts above
 * a NumberPicker. inflate creates the layout and passes its root to bind. bind checks the required
 * ids one inside another and returns a binding only when each is found. It reports the first
 * missing id by resource name otherwise.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.dialog_road_book_record_settings_picker} 的视图绑定辅助类。
 */
public final class DialogRoadBookRecordSettingsPickerBinding implements ViewBinding {

    /**
     * Private root, exposed through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final NumberPicker picker;

    public DialogRoadBookRecordSettingsPickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvCancel,
            @NonNull TextView tvTitle,
            @NonNull TextView tvConfirm,
            @NonNull NumberPicker picker
    ) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.tvConfirm = tvConfirm;
        this.picker = picker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoadBookRecordSettingsPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoadBookRecordSettingsPickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies LayoutParams only; adding is done separately, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_road_book_record_settings_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoadBookRecordSettingsPickerBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId always holds the id of the lookup in progress, so leaving the nested ifs early
        // points it at the absent child. For example, if ll_picker_top, tv_cancel and tv_title are
        // found but tv_confirm is not, missingId is R.id.tv_confirm and the picker is never
        // searched for.
        missingId = R.id.ll_picker_top;
        LinearLayout llPickerTop = ViewBindings.findChildViewById(rootView, missingId);
        if (llPickerTop != null) {
            missingId = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, missingId);
            if (tvCancel != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
                if (tvTitle != null) {
                    missingId = R.id.tv_confirm;
                    TextView tvConfirm = ViewBindings.findChildViewById(rootView, missingId);
                    if (tvConfirm != null) {
                        missingId = R.id.picker;
                        NumberPicker picker = ViewBindings.findChildViewById(rootView, missingId);
                        if (picker != null) {
                            // Reached only once every required id was found. The cast fails with
                            // ClassCastException for a root that is not a LinearLayout.
                            return new DialogRoadBookRecordSettingsPickerBinding((LinearLayout) rootView, tvCancel, tvTitle, tvConfirm, picker);
                        }
                    }
                }
            }
        }
        // Builds a readable package:type/entry name from the failing id, such as one ending in
        // id/tv_confirm.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Makes sure this path always throws even if throwWithMessage returns, so callers never
        // get a null binding.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
