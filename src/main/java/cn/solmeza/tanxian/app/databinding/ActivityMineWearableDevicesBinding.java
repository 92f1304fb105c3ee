/*
 * Binds the wearable devices layout's children by ID: a SecondaryHeaderView, an ImageView, two
 * TextViews, a LinearLayout and a RecyclerView. Both inflate overloads inflate the layout and pass
 * it to bind. bind checks the IDs in a fixed nested order and constructs the binding only if all
 * are found. On the first miss it reports that ID's resource name.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_wearable_devices} 的视图绑定辅助类。
 */
public final class ActivityMineWearableDevicesBinding implements ViewBinding {

    /**
     * Accessible only through getRoot. It is the tree root bind cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView g;

    @NonNull
    public final ImageView b;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final LinearLayout c;

    @NonNull
    public final RecyclerView d;

    /**
     * Copies the seven references as given, without null checks. bind supplies only non-null
     * views.
     */
    public ActivityMineWearableDevicesBinding(
            @NonNull LinearLayout rootView,
            @NonNull SecondaryHeaderView g,
            @NonNull ImageView b,
            @NonNull TextView e,
            @NonNull TextView f,
            @NonNull LinearLayout c,
            @NonNull RecyclerView d
    ) {
        this.rootView = rootView;
        this.g = g;
        this.b = b;
        this.e = e;
        this.f = f;
        this.c = c;
        this.d = d;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineWearableDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineWearableDevicesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Never attaches during inflation, so root is the layout's own root view. An attaching
        // inflate would return the parent, which bind would then cast.
        View root = inflater.inflate(R.layout.activity_mine_wearable_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineWearableDevicesBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Lookups are nested, so each runs only after the previous one succeeded. missingId is
        // rewritten before every lookup, leaving it equal to the ID of whichever child was first
        // found absent.
        missingId = R.id.g;
        SecondaryHeaderView g = ViewBindings.findChildViewById(rootView, missingId);
        if (g != null) {
            missingId = R.id.ll_heart_rate;
            LinearLayout llHeartRate = ViewBindings.findChildViewById(rootView, missingId);
            if (llHeartRate != null) {
                missingId = R.id.b;
                ImageView b = ViewBindings.findChildViewById(rootView, missingId);
                if (b != null) {
                    missingId = R.id.e;
                    TextView e = ViewBindings.findChildViewById(rootView, missingId);
                    if (e != null) {
                        missingId = R.id.f;
                        TextView f = ViewBindings.findChildViewById(rootView, missingId);
                        if (f != null) {
                            missingId = R.id.c;
                            LinearLayout c = ViewBindings.findChildViewById(rootView, missingId);
                            if (c != null) {
                                missingId = R.id.d;
                                RecyclerView d = ViewBindings.findChildViewById(rootView, missingId);
                                if (d != null) {
                                    // Reached only after every lookup succeeds. The cast throws
                                    // ClassCastException if the layout root is not a LinearLayout.
                                    return new ActivityMineWearableDevicesBinding((LinearLayout) rootView, g, b, e, f, c, d);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the int held in missingId to its "package:type/entry" name for the error text.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Runs only if throwWithMessage returns. It throws the same message, so bind never hands
        // back null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
