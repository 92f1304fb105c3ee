/*
 * Binds the system-setting layout's children by ID: one SecondaryHeaderView, five RelativeLayouts
 * and two TextViews. inflate inflates the layout and passes the tree to bind. bind looks the
 * children up one by one in a fixed order and constructs the binding only if all eight are found.
 * When a child is absent, bind resolves that ID's resource name and raises an error naming it.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_mine_system_setting} 的视图绑定辅助类。
 */
public final class ActivityMineSystemSettingBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot. It is the bound tree's root after the cast in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView i;

    @NonNull
    public final RelativeLayout b;

    @NonNull
    public final RelativeLayout c;

    @NonNull
    public final RelativeLayout d;

    @NonNull
    public final RelativeLayout e;

    @NonNull
    public final RelativeLayout f;

    @NonNull
    public final TextView g;

    @NonNull
    public final TextView h;

    /**
     * Copies each argument into its field without checks. The nulls are ruled out in bind, not
     * here.
     */
    public ActivityMineSystemSettingBinding(
            @NonNull LinearLayout rootView,
            @NonNull SecondaryHeaderView i,
            @NonNull RelativeLayout b,
            @NonNull RelativeLayout c,
            @NonNull RelativeLayout d,
            @NonNull RelativeLayout e,
            @NonNull RelativeLayout f,
            @NonNull TextView g,
            @NonNull TextView h
    ) {
        this.rootView = rootView;
        this.i = i;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is neither attached
        // nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineSystemSettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates unattached so the returned view is the layout root itself. The optional
        // attaching happens on the next lines, before bind runs.
        View root = inflater.inflate(R.layout.activity_mine_system_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineSystemSettingBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // The lookup order is i, b, c, d, e, f, g, h. missingId is overwritten before each step,
        // so when the nesting stops early it holds the ID of the first child that was not found.
        missingId = R.id.i;
        SecondaryHeaderView i = ViewBindings.findChildViewById(rootView, missingId);
        if (i != null) {
            missingId = R.id.b;
            RelativeLayout b = ViewBindings.findChildViewById(rootView, missingId);
            if (b != null) {
                missingId = R.id.c;
                RelativeLayout c = ViewBindings.findChildViewById(rootView, missingId);
                if (c != null) {
                    missingId = R.id.d;
                    RelativeLayout d = ViewBindings.findChildViewById(rootView, missingId);
                    if (d != null) {
                        missingId = R.id.e;
                        RelativeLayout e = ViewBindings.findChildViewById(rootView, missingId);
                        if (e != null) {
                            missingId = R.id.f;
                            RelativeLayout f = ViewBindings.findChildViewById(rootView, missingId);
                            if (f != null) {
                                missingId = R.id.g;
                                TextView g = ViewBindings.findChildViewById(rootView, missingId);
                                if (g != null) {
                                    missingId = R.id.h;
                                    TextView h = ViewBindings.findChildViewById(rootView, missingId);
                                    if (h != null) {
                                        // Built only after all eight lookups pass. The
                                        // LinearLayout cast fails with ClassCastException if the
                                        // layout root is another type.
                                        return new ActivityMineSystemSettingBinding((LinearLayout) rootView, i, b, c, d, e, f, g, h);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing int ID into its "package:type/entry" resource name so the message
        // is readable.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // Runs only if throwWithMessage returns. It throws with the identical message, so no path
        // out of bind yields null.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
