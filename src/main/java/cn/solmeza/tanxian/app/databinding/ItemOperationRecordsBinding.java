/*
 * Holds typed references to one operation-record entry: a LinearLayout root with text views for
 * check item, checker, status, time and comment, plus a RecyclerView for images. inflate builds
 * the tree from R.layout.item_operation_records and hands it to bind. bind resolves the six
 * children through nested null checks and constructs the holder only when all six exist. Any
 * absence ends in an exception naming the missing ID.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_operation_records} 的视图绑定辅助类。
 */
public final class ItemOperationRecordsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView checkItem;

    @NonNull
    public final TextView checker;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView comment;

    /**
     * Only the RecyclerView reference is stored here; this class sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView imageList;

    public ItemOperationRecordsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView checkItem,
            @NonNull TextView checker,
            @NonNull TextView status,
            @NonNull TextView time,
            @NonNull TextView comment,
            @NonNull RecyclerView imageList
    ) {
        this.rootView = rootView;
        this.checkItem = checkItem;
        this.checker = checker;
        this.status = status;
        this.time = time;
        this.comment = comment;
        this.imageList = imageList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOperationRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the container supplies no layout params and the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperationRecordsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed for layout params only; the addView below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_operation_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperationRecordsBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is set before each lookup. If the first five views are found but image_list is
        // not, it ends as R.id.image_list, and that resource is reported.
        missingId = R.id.check_item;
        TextView checkItem = ViewBindings.findChildViewById(rootView, missingId);
        if (checkItem != null) {
            missingId = R.id.checker;
            TextView checker = ViewBindings.findChildViewById(rootView, missingId);
            if (checker != null) {
                missingId = R.id.status;
                TextView status = ViewBindings.findChildViewById(rootView, missingId);
                if (status != null) {
                    missingId = R.id.time;
                    TextView time = ViewBindings.findChildViewById(rootView, missingId);
                    if (time != null) {
                        missingId = R.id.comment;
                        TextView comment = ViewBindings.findChildViewById(rootView, missingId);
                        if (comment != null) {
                            missingId = R.id.image_list;
                            RecyclerView imageList = ViewBindings.findChildViewById(rootView, missingId);
                            if (imageList != null) {
                                // The cast requires a LinearLayout root and throws
                                // ClassCastException for any other type.
                                return new ItemOperationRecordsBinding((LinearLayout) rootView, checkItem, checker, status, time, comment, imageList);
                            }
                        }
                    }
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // This throw ensures a missing child always ends in an exception, so the @NonNull return
        // is never null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
