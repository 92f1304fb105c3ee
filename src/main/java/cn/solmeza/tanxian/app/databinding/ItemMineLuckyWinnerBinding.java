/*
 * Binds one lucky winner item layout, whose root is a RelativeLayout holding an avatar ImageView
 * and two TextViews. Each inflate path ends in bind. bind resolves the three children by ID and
 * either returns a filled binding or throws with the name of the first missing view.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.item_mine_lucky_winner} 的视图绑定辅助类。
 */
public final class ItemMineLuckyWinnerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvPrize;

    public ItemMineLuckyWinnerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNickname,
            @NonNull TextView tvPrize
    ) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvPrize = tvPrize;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment; the inflated root has no layout params
     * derived from a container.
     */
    @NonNull
    public static ItemMineLuckyWinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineLuckyWinnerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false here on purpose; the manual addView below is what honours
        // attachToParent, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mine_lucky_winner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineLuckyWinnerBinding bind(@NonNull View rootView) {
        // missingId names the first required child that is absent.
        int missingId;
        // Children are checked as ivAvatar, tvNickname, tv_prize. If ivAvatar is present and
        // tvNickname is not, the chain stops with missingId equal to R.id.tvNickname, and tv_prize
        // is never looked up.
        missingId = R.id.ivAvatar;
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, missingId);
        if (ivAvatar != null) {
            missingId = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, missingId);
            if (tvNickname != null) {
                missingId = R.id.tv_prize;
                TextView tvPrize = ViewBindings.findChildViewById(rootView, missingId);
                if (tvPrize != null) {
                    // The cast holds only while the layout's root element is a RelativeLayout;
                    // changing it requires changing the field and getRoot types too.
                    return new ItemMineLuckyWinnerBinding((RelativeLayout) rootView, ivAvatar, tvNickname, tvPrize);
                }
            }
        }
        // getResourceName turns the failing integer ID into its package-qualified name for the
        // message.
        String missingName = rootView.getResources().getResourceName(missingId);
        ExceptionThrower3.throwWithMessage("Missing required view with ID: " + missingName);
        throw new NullPointerException("Missing required view with ID: " + missingName);
    }
}
