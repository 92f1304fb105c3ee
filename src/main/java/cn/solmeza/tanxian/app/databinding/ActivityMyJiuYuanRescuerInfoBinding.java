/*
 * Binds a ConstraintLayout-rooted layout to forty typed child views plus its root. Both inflate
 * overloads lead to bind, which can also take a view inflated elsewhere. bind fetches every child
 * in a fixed order inside a labeled block. The first lookup that returns null breaks out of the
 * block with its id still held in id, and that id is turned into a resource name for the failure
 * message. Only when all forty lookups succeed is the root cast and the constructor called, so a
 * binding returned by bind has every field non-null.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * {@code R.layout.activity_my_jiu_yuan_rescuer_info} 的视图绑定辅助类。
 */
public final class ActivityMyJiuYuanRescuerInfoBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final ConstraintLayout rootLayout;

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
    public final RecyclerView listView;
    /**
     * Looked up first in bind but passed 38th to the constructor, so it is the first view reported
     * when several are missing.
     */
    public final SecondaryHeaderView headerView;
    /** The tappable rows around addressText, statusText and extraText. */
    public final LinearLayout areaContainer;
    public final LinearLayout responseScopeContainer;
    public final LinearLayout teamTimesContainer;

    /**
     * Stores the forty-one arguments as given, with no null checks. The parameter order does not
     * follow bind's lookup order, and most parameters share the type TextView, so a swapped
     * argument compiles and silently binds the wrong view; edits must follow this list.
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
            SecondaryHeaderView headerView,
            LinearLayout areaContainer,
            LinearLayout responseScopeContainer,
            LinearLayout teamTimesContainer
    ) {
        // Plain field stores; nothing is looked up or validated in the constructor, so all
        // checking lives in bind.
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
        this.areaContainer = areaContainer;
        this.responseScopeContainer = responseScopeContainer;
        this.teamTimesContainer = teamTimesContainer;
    }

    /**
     * Returns the root that bind cast to ConstraintLayout, the same view the inflate overloads
     * produced.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container until the
   * caller adds it to one.
   */
  public static ActivityMyJiuYuanRescuerInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyJiuYuanRescuerInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params; when
    // attaching is asked for, it is done by hand below.
    View root = inflater.inflate(R.layout.activity_my_jiu_yuan_rescuer_info, parent, false);
    // The root is added before bind checks its children, so after a missing-child failure the new
    // view is already inside parent. A null parent with attachToParent true fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the child lookups, so a view inflated by either overload is checked the same
    // way as one passed to bind directly.
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityMyJiuYuanRescuerInfoBinding bind(View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each lookup, so it still names
    // the failed view when the block is left.
    int id;
    // A labeled block used as a forward jump: every null lookup breaks to the reporting code after
    // the block, and only a run of forty successes reaches the return inside it.
    missingId: {
      // Example: for a layout lacking both header_view and list_view, this first lookup fails, the
      // block is left with id equal to R.id.header_view, and only header_view is named in the
      // message.
      id = R.id.header_view;
      // The generic lookup casts to the variable's type at assignment, so a view with this id but
      // another class fails with ClassCastException here instead of being reported as missing.
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Each block below repeats the same three steps: set id, look up, break on null. Adding a
      // required view means adding a block here, a field, a constructor parameter and a matching
      // argument in the final call.
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants at any depth but not the root itself, so
      // a view nested inside another container is still found.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.badge_frame;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Declared as plain View, so any view class under this id is accepted; the same holds for
      // the separator and bottom divider lookups.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_frame;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_sub_text;
      TextView footerSubText = ViewBindings.findChildViewById(rootView, id);
      if (footerSubText == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.city_container;
      LinearLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.remark_container;
      LinearLayout remarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (remarkContainer == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.list_view;
      // A view under list_view must be a RecyclerView or a subclass, or the assignment cast fails
      // before the null check.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The three containers are checked last, so a layout missing one of them is reported only
      // when all thirty-seven earlier views were found.
      id = R.id.area_container;
      LinearLayout areaContainer = ViewBindings.findChildViewById(rootView, id);
      if (areaContainer == null) {
        break missingId;
      }

      id = R.id.response_scope_container;
      LinearLayout responseScopeContainer = ViewBindings.findChildViewById(rootView, id);
      if (responseScopeContainer == null) {
        break missingId;
      }

      id = R.id.team_times_container;
      LinearLayout teamTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamTimesContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root
      // class surfaces as ClassCastException rather than as a missing-view message. Arguments
      // follow the constructor's order, not the lookup order: headerView sits between listView and
      // areaContainer.
      return new ActivityMyJiuYuanRescuerInfoBinding((ConstraintLayout) rootView, frameLayout, titleText, nameText, phoneText, avatarImage, infoContainer, labelText, valueText, badgeFrame, badgeText, divider, summaryText, iconImage, actionContainer, actionText, subtitleText, footerFrame, footerText, footerSubText, separatorTop, separatorBottom, cityText, cityContainer, addressText, locationIcon, shareIcon, shareText, timeText, dateText, timeContainer, statusText, remarkText, remarkContainer, extraText, bottomDivider, listView, headerView, areaContainer, responseScopeContainer, teamTimesContainer);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The concatenated message names exactly one view, the first missing one, even if more are
    // absent.
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns instead of throwing; the caller then receives null.
    return null;
  }
}
