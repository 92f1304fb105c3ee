package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;

/**
 * {@code R.layout.activity_my_jiu_yuan_rescuer_info} 的视图绑定辅助类。
 */
public final class ActivityMyJiuYuanRescuerInfoBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final ConstraintLayout rootLayout;

    /**
     * Each field holds the view passed to the constructor parameter of the same name and cannot be
     * reassigned after construction.
     */
    public final FrameLayout frameLayout;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView phoneText;
    public final ImageView avatarImage;
    public final LinearLayout infoContainer;
    public final TextView labelText;
    public final TextView valueText;
    public final FrameLayout badgeFrame;
    public final TextView badgeText;
    /**
     * divider, separatorTop, separatorBottom and bottomDivider are typed as plain View, so only
     * View methods are reachable without a cast.
     */
    public final View divider;
    public final TextView summaryText;
    public final ImageView iconImage;
    public final LinearLayout actionContainer;
    public final TextView actionText;
    public final TextView subtitleText;
    public final FrameLayout footerFrame;
    public final TextView footerText;
    public final TextView footerSubText;
    public final View separatorTop;
    public final View separatorBottom;
    public final TextView cityText;
    public final LinearLayout cityContainer;
    public final TextView addressText;
    public final ImageView locationIcon;
    public final ImageView shareIcon;
    public final TextView shareText;
    public final TextView timeText;
    public final TextView dateText;
    public final LinearLayout timeContainer;
    public final TextView statusText;
    public final TextView remarkText;
    public final LinearLayout remarkContainer;
    public final TextView extraText;
    public final View bottomDivider;
    /**
     * listView is the only RecyclerView here, and headerView, stored last, is the only
     * SecondaryHeaderView.
     */
    public final RecyclerView listView;
    public final SecondaryHeaderView headerView;

    /**
     * The arguments must follow the field order exactly. Many neighbours share a type (TextView,
     * ImageView, FrameLayout, View), so swapping two still compiles but binds the wrong view.
     * Nothing here checks for null.
     */
    public ActivityMyJiuYuanRescuerInfoBinding(
            ConstraintLayout rootLayout,
            FrameLayout frameLayout,
            TextView titleText,
            TextView nameText,
            TextView phoneText,
            ImageView avatarImage,
            LinearLayout infoContainer,
            TextView labelText,
            TextView valueText,
            FrameLayout badgeFrame,
            TextView badgeText,
            View divider,
            TextView summaryText,
            ImageView iconImage,
            LinearLayout actionContainer,
            TextView actionText,
            TextView subtitleText,
            FrameLayout footerFrame,
            TextView footerText,
            TextView footerSubText,
            View separatorTop,
            View separatorBottom,
            TextView cityText,
            LinearLayout cityContainer,
            TextView addressText,
            ImageView locationIcon,
            ImageView shareIcon,
            TextView shareText,
            TextView timeText,
            TextView dateText,
            LinearLayout timeContainer,
            TextView statusText,
            TextView remarkText,
            LinearLayout remarkContainer,
            TextView extraText,
            View bottomDivider,
            RecyclerView listView,
            SecondaryHeaderView headerView
    ) {
        // Each assignment stores the reference it is given; no view is copied or wrapped.
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.avatarImage = avatarImage;
        this.infoContainer = infoContainer;
        this.labelText = labelText;
        this.valueText = valueText;
        this.badgeFrame = badgeFrame;
        this.badgeText = badgeText;
        this.divider = divider;
        this.summaryText = summaryText;
        this.iconImage = iconImage;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.footerFrame = footerFrame;
        this.footerText = footerText;
        this.footerSubText = footerSubText;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.cityText = cityText;
        this.cityContainer = cityContainer;
        this.addressText = addressText;
        this.locationIcon = locationIcon;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.timeContainer = timeContainer;
        this.statusText = statusText;
        this.remarkText = remarkText;
        this.remarkContainer = remarkContainer;
        this.extraText = extraText;
        this.bottomDivider = bottomDivider;
        this.listView = listView;
        this.headerView = headerView;
    }

    /**
     * This returns the ConstraintLayout passed first to the constructor, not headerView or any
     * other field.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
