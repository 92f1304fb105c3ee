/*
 * Binds the car verification detail screen: a header, plate and info texts, an underlined text, a
 * remark area with its text, a review area with a comment, and an action area with two action
 * texts. inflate creates the layout, and bind looks up all eleven children in a fixed order,
 * building the binding only when every one is present. Three children are typed LinearLayout, the
 * header has its own type and the rest are TextView; the root is cast to LinearLayout.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.activity_car_verification_detail}.
 */
public final class ActivityCarVerificationDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned as it is by getRoot.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView headerView;
  public final TextView plateText;
  public final TextView infoText;
  public final TextView underlineText;
  public final LinearLayout remarkView;
  public final TextView remarkText;
  public final LinearLayout reviewLayout;
  public final TextView commentText;
  public final LinearLayout actionLayout;
  public final TextView secondActionView;
  public final TextView thirdActionView;

  /**
   * Parameters follow field order, and bind passes them in the same order. With seven TextView
   * parameters, a swap would still compile.
   */
  public ActivityCarVerificationDetailBinding(LinearLayout rootView, SecondaryHeaderView headerView, TextView plateText, TextView infoText, TextView underlineText, LinearLayout remarkView, TextView remarkText, LinearLayout reviewLayout, TextView commentText, LinearLayout actionLayout, TextView secondActionView, TextView thirdActionView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.plateText = plateText;
    this.infoText = infoText;
    this.underlineText = underlineText;
    this.remarkView = remarkView;
    this.remarkText = remarkText;
    this.reviewLayout = reviewLayout;
    this.commentText = commentText;
    this.actionLayout = actionLayout;
    this.secondActionView = secondActionView;
    this.thirdActionView = thirdActionView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCarVerificationDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout attributes resolve; the root joins the parent only
   * through the addView below.
   */
  public static ActivityCarVerificationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_verification_detail, parent, false);
    // If attachToParent is true and parent is null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ActivityCarVerificationDetailBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out with id naming the child that is missing.
    missingId: {
      id = R.id.header_view;
      SecondaryHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Lookups run in field order, so the first missing id in this sequence is the one reported.
      id = R.id.plate_text;
      TextView plateText = ViewBindings.findChildViewById(rootView, id);
      if (plateText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.underline_text;
      TextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      id = R.id.remark_view;
      // The type comes from the variable: a view under remark_view that is not a LinearLayout
      // throws ClassCastException here instead of breaking out.
      LinearLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.second_action_view;
      TextView secondActionView = ViewBindings.findChildViewById(rootView, id);
      if (secondActionView == null) {
        break missingId;
      }

      id = R.id.third_action_view;
      TextView thirdActionView = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded.
      return new ActivityCarVerificationDetailBinding((LinearLayout) rootView, headerView, plateText, infoText, underlineText, remarkView, remarkText, reviewLayout, commentText, actionLayout, secondActionView, thirdActionView);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
