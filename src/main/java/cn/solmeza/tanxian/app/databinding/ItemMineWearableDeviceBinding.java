/*
 * Holds typed references to one wearable-device entry: a LinearLayout root with seven text views
 * for added time, unbind, device name, connect, status, history and start. inflate builds the tree
 * from R.layout.item_mine_wearable_device and calls bind. bind resolves the seven IDs through
 * nested null checks, one level per child, so only a tree containing all seven reaches the
 * constructor. The fields are final and set once, so a binding always reflects the tree it was
 * built from.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_mine_wearable_device} 的视图绑定辅助类。
 */
public final class ItemMineWearableDeviceBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAddTime;

    @NonNull
    public final TextView tvUnbind;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvStart;

    public ItemMineWearableDeviceBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvAddTime,
            @NonNull TextView tvUnbind,
            @NonNull TextView tvDeviceName,
            @NonNull TextView tvConnect,
            @NonNull TextView tvStatus,
            @NonNull TextView tvHistory,
            @NonNull TextView tvStart
    ) {
        this.rootView = rootView;
        this.tvAddTime = tvAddTime;
        this.tvUnbind = tvUnbind;
        this.tvDeviceName = tvDeviceName;
        this.tvConnect = tvConnect;
        this.tvStatus = tvStatus;
        this.tvHistory = tvHistory;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing no parent means the container supplies no layout params and the root is returned
     * unattached.
     */
    @NonNull
    public static ItemMineWearableDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineWearableDeviceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches here; the addView below does, and it requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mine_wearable_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineWearableDeviceBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is updated just before each lookup. If the first four views are found but
        // tv_status is absent, it holds R.id.tv_status when control falls through to the report.
        missingId = R.id.tv_add_time;
        TextView tvAddTime = ViewBindings.findChildViewById(rootView, missingId);
        if (tvAddTime != null) {
            missingId = R.id.tv_unbind;
            TextView tvUnbind = ViewBindings.findChildViewById(rootView, missingId);
            if (tvUnbind != null) {
                missingId = R.id.tv_device_name;
                TextView tvDeviceName = ViewBindings.findChildViewById(rootView, missingId);
                if (tvDeviceName != null) {
                    missingId = R.id.tv_connect;
                    TextView tvConnect = ViewBindings.findChildViewById(rootView, missingId);
                    if (tvConnect != null) {
                        missingId = R.id.tv_status;
                        TextView tvStatus = ViewBindings.findChildViewById(rootView, missingId);
                        if (tvStatus != null) {
                            missingId = R.id.tv_history;
                            TextView tvHistory = ViewBindings.findChildViewById(rootView, missingId);
                            if (tvHistory != null) {
                                missingId = R.id.tv_start;
                                TextView tvStart = ViewBindings.findChildViewById(rootView, missingId);
                                if (tvStart != null) {
                                    // The cast requires the inflated root to be a LinearLayout and
                                    // throws ClassCastException otherwise.
                                    return new ItemMineWearableDeviceBinding((LinearLayout) rootView, tvAddTime, tvUnbind, tvDeviceName, tvConnect, tvStatus, tvHistory, tvStart);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Because of this throw, bind never returns a value when a child is missing, whether or
        // not throwWithMessage returns.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
