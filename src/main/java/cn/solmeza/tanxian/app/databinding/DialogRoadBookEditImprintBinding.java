/*
 * Gives typed access to the views of the dialog_road_book_edit_imprint layout: the cancel, close
 * and confirm texts, the imprint EditText, the word-limit text and the quick-input row. inflate
 * creates the view tree and passes its root to bind. bind checks the required children in nested
 * order, each check guarding the next. It constructs the binding only when every lookup succeeds;
 * otherwise it raises an error naming the first absent id. The fields are final, so the view
 * references a binding holds never change after construction.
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
 * {@code R.layout.dialog_road_book_edit_imprint} 的视图绑定辅助类。
 */
public final class DialogRoadBookEditImprintBinding implements ViewBinding {

    /**
     * Private here, so callers get the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView imgClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final EditText edtImprint;

    @NonNull
    public final TextView tvWordLimit;

    @NonNull
    public final LinearLayout llQuickInputs;

    public DialogRoadBookEditImprintBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvCancel,
            @NonNull TextView imgClose,
            @NonNull TextView tvConfirm,
            @NonNull EditText edtImprint,
            @NonNull TextView tvWordLimit,
            @NonNull LinearLayout llQuickInputs
    ) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.imgClose = imgClose;
        this.tvConfirm = tvConfirm;
        this.edtImprint = edtImprint;
        this.tvWordLimit = tvWordLimit;
        this.llQuickInputs = llQuickInputs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoadBookEditImprintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoadBookEditImprintBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false in this call. The parent only supplies LayoutParams, and
        // adding is done below when attachToParent is true, which then requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_road_book_edit_imprint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoadBookEditImprintBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is set before each lookup and left unchanged when a lookup fails. Falling out
        // of the nested ifs therefore leaves it naming the first missing child. For example, if
        // ll_imprint_top and tv_cancel are found but img_close is not, missingId equals
        // R.id.img_close and no later lookup runs.
        missingId = R.id.ll_imprint_top;
        LinearLayout llImprintTop = ViewBindings.findChildViewById(rootView, missingId);
        if (llImprintTop != null) {
            missingId = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, missingId);
            if (tvCancel != null) {
                missingId = R.id.img_close;
                TextView imgClose = ViewBindings.findChildViewById(rootView, missingId);
                if (imgClose != null) {
                    missingId = R.id.tv_confirm;
                    TextView tvConfirm = ViewBindings.findChildViewById(rootView, missingId);
                    if (tvConfirm != null) {
                        missingId = R.id.edt_imprint;
                        EditText edtImprint = ViewBindings.findChildViewById(rootView, missingId);
                        if (edtImprint != null) {
                            missingId = R.id.tv_word_limit;
                            TextView tvWordLimit = ViewBindings.findChildViewById(rootView, missingId);
                            if (tvWordLimit != null) {
                                missingId = R.id.ll_quick_inputs;
                                LinearLayout llQuickInputs = ViewBindings.findChildViewById(rootView, missingId);
                                if (llQuickInputs != null) {
                                    // Only reached after every nested lookup returned non-null.
                                    // The cast requires the view passed to bind to be a
                                    // LinearLayout; any other type throws ClassCastException.
                                    return new DialogRoadBookEditImprintBinding((LinearLayout) rootView, tvCancel, imgClose, tvConfirm, edtImprint, tvWordLimit, llQuickInputs);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the failing id, e.g. ending in
        // id/img_close, for a readable message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Whatever throwWithMessage does, this throw makes sure bind never falls through without a
        // binding, which keeps the NonNull return contract.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
