/*
 * Wraps the secondary header layout and keeps typed references to its RelativeLayout root and six
 * children: a back container, three text views, an image and a divider. Both inflate overloads end
 * in bind. bind looks the children up by id in a fixed order and creates the binding only after
 * every one of them is found. The one-argument inflate uses no parent and attaches nothing.
 */
package cn.solmeza.tanxian.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.baselib.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.view_secondary_header}: the secondary header bar: back button, title, right-side actions and bottom divider.
 */
public final class ViewSecondaryHeaderBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final FrameLayout flBack;
  public final TextView tvTitle;
  public final TextView tvRight;
  public final TextView tvAction;
  public final ImageView ivRight;
  public final View viewDivider;

  private ViewSecondaryHeaderBinding(RelativeLayout rootView, FrameLayout flBack, TextView tvTitle, TextView tvRight, TextView tvAction, ImageView ivRight, View viewDivider) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.tvTitle = tvTitle;
    this.tvRight = tvRight;
    this.tvAction = tvAction;
    this.ivRight = ivRight;
    this.viewDivider = viewDivider;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewSecondaryHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSecondaryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by the inflater. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.view_secondary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ViewSecondaryHeaderBinding bind(View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if fl_back and tv_title exist but tv_right does not, the message names tv_right and
    // the later ids are never checked.
    int id;
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The divider is kept as a plain View, so any view type under that id is accepted.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only the root is cast here; a layout whose root is not a RelativeLayout throws
      // ClassCastException.
      return new ViewSecondaryHeaderBinding((RelativeLayout) rootView, flBack, tvTitle, tvRight, tvAction, ivRight, viewDivider);
    }
    // Resource name of the failing id, passed to ExceptionThrower3.fail as part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
