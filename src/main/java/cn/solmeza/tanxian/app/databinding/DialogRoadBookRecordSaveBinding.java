/*
 * Provides typed access to the dialog_road_book_record_save layout: a title, a title input row
 * with its EditText and counter, and left and right buttons. inflate builds the layout and passes
 * the root to bind. bind walks the required ids in nested order, each check gating the next, and
 * returns a binding only when all succeed. If a lookup fails, the last id it tried is turned into
 * a resource name for the error message. The references stored in the fields are final and fixed
 * at construction.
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
 * {@code R.layout.dialog_road_book_record_save} 的视图绑定辅助类。
 */
public final class DialogRoadBookRecordSaveBinding implements ViewBinding {

    /**
     * Private; callers reach the root only via getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final LinearLayout titleInputLayout;

    @NonNull
    public final EditText titleInput;

    @NonNull
    public final TextView titleCount;

    @NonNull
    public final TextView leftButton;

    @NonNull
    public final TextView rightButton;

    public DialogRoadBookRecordSaveBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView dialogTitle,
            @NonNull LinearLayout titleInputLayout,
            @NonNull EditText titleInput,
            @NonNull TextView titleCount,
            @NonNull TextView leftButton,
            @NonNull TextView rightButton
    ) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.titleInputLayout = titleInputLayout;
        this.titleInput = titleInput;
        this.titleCount = titleCount;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoadBookRecordSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoadBookRecordSaveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflater only derives LayoutParams from the parent. The add
        // below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_road_book_record_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoadBookRecordSaveBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each lookup writes its id to missingId first, so the first null result leaves that id
        // behind and skips every later lookup. For example, if dialog_title, title_input_layout
        // and title_input are found but title_count is not, missingId equals R.id.title_count.
        missingId = R.id.dialog_title;
        TextView dialogTitle = ViewBindings.findChildViewById(rootView, missingId);
        if (dialogTitle != null) {
            missingId = R.id.title_input_layout;
            LinearLayout titleInputLayout = ViewBindings.findChildViewById(rootView, missingId);
            if (titleInputLayout != null) {
                missingId = R.id.title_input;
                EditText titleInput = ViewBindings.findChildViewById(rootView, missingId);
                if (titleInput != null) {
                    missingId = R.id.title_count;
                    TextView titleCount = ViewBindings.findChildViewById(rootView, missingId);
                    if (titleCount != null) {
                        missingId = R.id.ll_save_buttons;
                        LinearLayout llSaveButtons = ViewBindings.findChildViewById(rootView, missingId);
                        if (llSaveButtons != null) {
                            missingId = R.id.left_button;
                            TextView leftButton = ViewBindings.findChildViewById(rootView, missingId);
                            if (leftButton != null) {
                                missingId = R.id.right_button;
                                TextView rightButton = ViewBindings.findChildViewById(rootView, missingId);
                                if (rightButton != null) {
                                    // All lookups succeeded. The cast throws ClassCastException if
                                    // bind was given a root that is not a LinearLayout.
                                    return new DialogRoadBookRecordSaveBinding((LinearLayout) rootView, dialogTitle, titleInputLayout, titleInput, titleCount, leftButton, rightButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Translates the numeric id into its package:type/entry name, for instance ending in
        // id/title_count, for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Ensures the missing-view path always ends in an exception, whatever throwWithMessage
        // does, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
