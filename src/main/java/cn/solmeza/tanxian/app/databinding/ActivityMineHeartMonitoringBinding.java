/*
 * Binds the five views of the heart monitoring layout: a header, a hint text, two EditTexts for
 * max and min counts, and an open button. The inflate overloads build the tree and pass its root
 * to bind. bind then requires every one of the five views and keeps them all. The first view not
 * found has its resource name reported in the failure message.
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
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_heart_monitoring} 的视图绑定辅助类。
 */
public final class ActivityMineHeartMonitoringBinding implements ViewBinding {

    /**
     * The layout root, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView header;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final EditText etMaxCount;

    @NonNull
    public final EditText etMinCount;

    @NonNull
    public final TextView btnOpen;

    /**
     * Parameter order differs from field order: header comes last here but first among the fields.
     * The two EditTexts share a type, so passing max and min in swapped order would compile and
     * bind them backwards.
     */
    public ActivityMineHeartMonitoringBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvHint,
            @NonNull EditText etMaxCount,
            @NonNull EditText etMinCount,
            @NonNull TextView btnOpen,
            @NonNull SecondaryHeaderView header
    ) {
        this.rootView = rootView;
        this.header = header;
        this.tvHint = tvHint;
        this.etMaxCount = etMaxCount;
        this.etMinCount = etMinCount;
        this.btnOpen = btnOpen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineHeartMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineHeartMonitoringBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is manual, so the returned binding always wraps the layout root. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_heart_monitoring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineHeartMonitoringBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is set before each lookup. A failed null check therefore leaves it holding the
        // ID of the absent view; for instance, R.id.et_min_count if only that field is missing.
        missingId = R.id.header;
        SecondaryHeaderView header = ViewBindings.findChildViewById(rootView, missingId);
        if (header != null) {
            missingId = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, missingId);
            if (tvHint != null) {
                missingId = R.id.et_max_count;
                EditText etMaxCount = ViewBindings.findChildViewById(rootView, missingId);
                if (etMaxCount != null) {
                    missingId = R.id.et_min_count;
                    EditText etMinCount = ViewBindings.findChildViewById(rootView, missingId);
                    if (etMinCount != null) {
                        missingId = R.id.btn_open;
                        TextView btnOpen = ViewBindings.findChildViewById(rootView, missingId);
                        if (btnOpen != null) {
                            // Reached only when all five lookups succeeded. It throws
                            // ClassCastException if rootView is not a LinearLayout.
                            return new ActivityMineHeartMonitoringBinding((LinearLayout) rootView, tvHint, etMaxCount, etMinCount, btnOpen, header);
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into a package:type/entry resource name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Ends the method even if the call above returns, so bind never returns a partial binding.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
