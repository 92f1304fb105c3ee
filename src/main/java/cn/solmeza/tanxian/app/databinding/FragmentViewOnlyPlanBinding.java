/*
 * Inflates the view-only plan layout and binds, under a LinearLayout root, a check comment
 * container and its text, three LinearLayout info containers, and four footer views. inflate
 * builds the tree, adds it to the parent after inflation only when asked, and then calls bind.
 * bind searches for each required child in a fixed order and stops at the first absent one,
 * reporting it by resource name through ExceptionThrower3.fail. A binding is constructed only when
 * every child was found.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.fragment_view_only_plan}.
 */
public final class FragmentViewOnlyPlanBinding implements ViewBinding {
  /**
   * The root is passed to bind and cast there to LinearLayout.
   */
  public final LinearLayout rootView;

  public final LinearLayout checkCommentLayout;
  public final TextView checkCommentText;
  public final LinearLayout basicInfoContainer;
  public final LinearLayout routeInfoContainer;
  public final LinearLayout tripInfoContainer;
  public final TextView navText;
  /**
   * nextButton and spacer hold ImageViews, and navText and footerBar hold TextViews. A view of
   * another class under these ids fails the assignment in bind with ClassCastException.
   */
  public final ImageView nextButton;
  public final TextView footerBar;
  public final ImageView spacer;

  public FragmentViewOnlyPlanBinding(LinearLayout rootView, LinearLayout checkCommentLayout, TextView checkCommentText, LinearLayout basicInfoContainer, LinearLayout routeInfoContainer, LinearLayout tripInfoContainer, TextView navText, ImageView nextButton, TextView footerBar, ImageView spacer) {
    this.rootView = rootView;
    this.checkCommentLayout = checkCommentLayout;
    this.checkCommentText = checkCommentText;
    this.basicInfoContainer = basicInfoContainer;
    this.routeInfoContainer = routeInfoContainer;
    this.tripInfoContainer = tripInfoContainer;
    this.navText = navText;
    this.nextButton = nextButton;
    this.footerBar = footerBar;
    this.spacer = spacer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentViewOnlyPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflating with false first means bind always
   * gets the layout root.
   */
  public static FragmentViewOnlyPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_only_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static FragmentViewOnlyPlanBinding bind(View rootView) {
    // Reassigned before each of the ten lookups, so a break leaves it on the first absent child.
    // If the three info containers exist but ll_view_only_plan_footer does not, the message names
    // that footer id.
    int id;
    missingId: {
      id = R.id.check_comment_layout;
      LinearLayout checkCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkCommentLayout == null) {
        break missingId;
      }

      id = R.id.check_comment_text;
      TextView checkCommentText = ViewBindings.findChildViewById(rootView, id);
      if (checkCommentText == null) {
        break missingId;
      }

      id = R.id.basic_info_container;
      LinearLayout basicInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoContainer == null) {
        break missingId;
      }

      id = R.id.route_info_container;
      LinearLayout routeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeInfoContainer == null) {
        break missingId;
      }

      id = R.id.trip_info_container;
      LinearLayout tripInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tripInfoContainer == null) {
        break missingId;
      }

      // The footer container is required but not kept; its four children are looked up from the
      // root like the rest.
      id = R.id.ll_view_only_plan_footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.nav_text;
      TextView navText = ViewBindings.findChildViewById(rootView, id);
      if (navText == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.footer_bar;
      TextView footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.spacer;
      ImageView spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new FragmentViewOnlyPlanBinding((LinearLayout) rootView, checkCommentLayout, checkCommentText, basicInfoContainer, routeInfoContainer, tripInfoContainer, navText, nextButton, footerBar, spacer);
    }
    // Reached only through a break. The id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
