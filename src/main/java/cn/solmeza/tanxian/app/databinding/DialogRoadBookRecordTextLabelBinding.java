/*
 * Gives typed access to the dialog_road_book_record_text_label layout: a label EditText, its
 * counter, a quick-label row and a save button. inflate creates the layout and delegates to bind.
 * bind finds the four children in nested order and constructs the binding only when all are
 * present. If any is absent, it raises an error naming that child's resource.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.dialog_road_book_record_text_label} 的视图绑定辅助类。
 */
public final class DialogRoadBookRecordTextLabelBinding implements ViewBinding {

    /**
     * Private root, reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText labelInput;

    @NonNull
    public final TextView labelCount;

    @NonNull
    public final LinearLayout quickLabels;

    @NonNull
    public final TextView saveButton;

    public DialogRoadBookRecordTextLabelBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText labelInput,
            @NonNull TextView labelCount,
            @NonNull LinearLayout quickLabels,
            @NonNull TextView saveButton
    ) {
        this.rootView = rootView;
        this.labelInput = labelInput;
        this.labelCount = labelCount;
        this.quickLabels = quickLabels;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoadBookRecordTextLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoadBookRecordTextLabelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for LayoutParams; the add below requires it to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_road_book_record_text_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoadBookRecordTextLabelBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is updated before each search, so on the first null it names that child. For
        // example, if label_input and label_count are found but quick_labels is not, missingId
        // ends as R.id.quick_labels and save_button is never looked up.
        missingId = R.id.label_input;
        EditText labelInput = ViewBindings.findChildViewById(rootView, missingId);
        if (labelInput != null) {
            missingId = R.id.label_count;
            TextView labelCount = ViewBindings.findChildViewById(rootView, missingId);
            if (labelCount != null) {
                missingId = R.id.quick_labels;
                LinearLayout quickLabels = ViewBindings.findChildViewById(rootView, missingId);
                if (quickLabels != null) {
                    missingId = R.id.save_button;
                    TextView saveButton = ViewBindings.findChildViewById(rootView, missingId);
                    if (saveButton != null) {
                        // All four lookups succeeded. The cast throws ClassCastException if bind
                        // received a root that is not a LinearLayout.
                        return new DialogRoadBookRecordTextLabelBinding((LinearLayout) rootView, labelInput, labelCount, quickLabels, saveButton);
                    }
                }
            }
        }
        // getResourceName maps the failing id to its package:type/entry name, e.g. one ending in
        // id/quick_labels.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Keeps the missing-view path from ever completing normally, whatever throwWithMessage
        // does, so the NonNull return is honoured.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
