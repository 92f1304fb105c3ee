/*
 * Binds the phone bind layout: a LinearLayout root with six required children, one of them an
 * EditText. inflate passes the inflated root to bind, whose nested null checks search the children
 * in the order g, e, b, d, f, c. A failed check drops out of the nesting with missingId already
 * holding that child's id. That id is then turned into a resource name for the error, so bind
 * never returns without a binding.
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
 * {@code R.layout.activity_phone_bind} 的视图绑定辅助类。
 */
public final class ActivityPhoneBindBinding implements ViewBinding {

    /**
     * Private, and reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SecondaryHeaderView g;

    @NonNull
    public final TextView e;

    @NonNull
    public final EditText b;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView c;

    /**
     * Parameters are in the same order as the lookups in bind; four of them are TextViews, so
     * their order must be kept when calling.
     */
    public ActivityPhoneBindBinding(
            @NonNull LinearLayout rootView,
            @NonNull SecondaryHeaderView g,
            @NonNull TextView e,
            @NonNull EditText b,
            @NonNull TextView d,
            @NonNull TextView f,
            @NonNull TextView c
    ) {
        this.rootView = rootView;
        this.g = g;
        this.e = e;
        this.b = b;
        this.d = d;
        this.f = f;
        this.c = c;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container LayoutParams are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneBindBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so inflate returns the layout root that bind needs; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Each id is stored in missingId before its search, so any failed null check leaves the
        // right id for the error.
        missingId = R.id.g;
        SecondaryHeaderView g = ViewBindings.findChildViewById(rootView, missingId);
        if (g != null) {
            missingId = R.id.e;
            TextView e = ViewBindings.findChildViewById(rootView, missingId);
            if (e != null) {
                missingId = R.id.b;
                // b is the only child looked up as an EditText; a view with that id of another
                // type fails here rather than being reported as missing.
                EditText b = ViewBindings.findChildViewById(rootView, missingId);
                if (b != null) {
                    missingId = R.id.d;
                    TextView d = ViewBindings.findChildViewById(rootView, missingId);
                    if (d != null) {
                        missingId = R.id.f;
                        TextView f = ViewBindings.findChildViewById(rootView, missingId);
                        if (f != null) {
                            missingId = R.id.c;
                            TextView c = ViewBindings.findChildViewById(rootView, missingId);
                            if (c != null) {
                                // Reached only when all six lookups succeed; the root is cast to
                                // LinearLayout here and not earlier.
                                return new ActivityPhoneBindBinding((LinearLayout) rootView, g, e, b, d, f, c);
                            }
                        }
                    }
                }
            }
        }
        // For example, with c absent, missingId holds R.id.c and the name reads package:id/c.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        // If throwWithMessage returns normally, this throw still ends bind with the same message.
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
