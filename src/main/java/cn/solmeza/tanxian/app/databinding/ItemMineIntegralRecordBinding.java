/*
 * Binds the views of one integral record item layout to typed fields. Both inflate overloads build
 * the view tree and then call bind. bind looks up three TextViews under a ConstraintLayout root
 * and returns a binding only when all three exist. Callers then fill in these fields directly.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_mine_integral_record} 的视图绑定辅助类。
 */
public final class ItemMineIntegralRecordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    public ItemMineIntegralRecordBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvNumber,
            @NonNull TextView tvTime,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.tvNumber = tvNumber;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineIntegralRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineIntegralRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is passed only so the inflater can build the root's layout params from it.
        // Attaching is done by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_mine_integral_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineIntegralRecordBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Lookups run in field order and the first null stops the chain. For example, with
        // tv_number present and tv_time absent, missingId still holds R.id.tv_time when control
        // falls through.
        missingId = R.id.tv_number;
        TextView tvNumber = ViewBindings.findChildViewById(rootView, missingId);
        if (tvNumber != null) {
            missingId = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, missingId);
            if (tvTime != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
                if (tvTitle != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    return new ItemMineIntegralRecordBinding((ConstraintLayout) rootView, tvNumber, tvTime, tvTitle);
                }
            }
        }
        // Reached only after a failed lookup. The full resource name, such as one ending in
        // id/tv_time, makes the message readable instead of a raw integer.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
