/*
 * Binds an inflated item_road_book_motion_type tree, whose root is a LinearLayout, to three typed
 * fields: a container, an icon and a name. inflate builds the tree and passes the root to bind.
 * bind finds bg_container, iv_icon and tv_name in that order and builds the binding only when all
 * three exist. Otherwise it fails, naming the first id it could not find.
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
 * {@code R.layout.item_road_book_motion_type} 的视图绑定辅助类。
 */
public final class ItemRoadBookMotionTypeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bgContainer;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    /**
     * The argument order in bind must match this parameter list.
     */
    public ItemRoadBookMotionTypeBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout bgContainer,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvName
    ) {
        this.rootView = rootView;
        this.bgContainer = bgContainer;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoadBookMotionTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoadBookMotionTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false makes the inflater return the item root rather than parent, while parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.item_road_book_motion_type, parent, false);
        // Attaching by hand needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoadBookMotionTypeBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Setting the id before each lookup makes the failure path report exactly the lookup that
        // returned null. For example, with bg_container present and iv_icon absent, the message
        // names iv_icon.
        missingId = R.id.bg_container;
        LinearLayout bgContainer = ViewBindings.findChildViewById(rootView, missingId);
        if (bgContainer != null) {
            missingId = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, missingId);
            if (ivIcon != null) {
                missingId = R.id.tv_name;
                TextView tvName = ViewBindings.findChildViewById(rootView, missingId);
                if (tvName != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new ItemRoadBookMotionTypeBinding((LinearLayout) rootView, bgContainer, ivIcon, tvName);
                }
            }
        }
        String missingName = rootView.getResources().getResourceName(missingId);
        // If throwWithMessage returns, the NullPointerException on the next line carries the same
        // message.
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
