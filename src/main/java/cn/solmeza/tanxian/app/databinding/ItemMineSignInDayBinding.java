/*
 * Holds typed references to one sign-in day cell: a LinearLayout root with an icon and two text
 * views. inflate builds the tree and calls bind, which resolves the three children through nested
 * null checks. Only the innermost branch creates the instance; every other path falls through to
 * the error report.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_mine_sign_in_day} 的视图绑定辅助类。
 */
public final class ItemMineSignInDayBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView integralText;

    public ItemMineSignInDayBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView iconView,
            @NonNull TextView dayText,
            @NonNull TextView integralText
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.dayText = dayText;
        this.integralText = integralText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineSignInDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineSignInDayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params. Attaching happens separately below, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mine_sign_in_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineSignInDayBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // missingId is reassigned before each lookup. If icon_view and day_text are found but
        // integral_text is not, it ends as R.id.integral_text, and that resource is named.
        missingId = R.id.icon_view;
        ImageView iconView = ViewBindings.findChildViewById(rootView, missingId);
        if (iconView != null) {
            missingId = R.id.day_text;
            TextView dayText = ViewBindings.findChildViewById(rootView, missingId);
            if (dayText != null) {
                missingId = R.id.integral_text;
                TextView integralText = ViewBindings.findChildViewById(rootView, missingId);
                if (integralText != null) {
                    // The cast requires a LinearLayout root; a different root type throws
                    // ClassCastException.
                    return new ItemMineSignInDayBinding((LinearLayout) rootView, iconView, dayText, integralText);
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        // Even if throwWithMessage returns, the throw on the next line ensures bind never returns
        // a value on this path, so the @NonNull result holds.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
