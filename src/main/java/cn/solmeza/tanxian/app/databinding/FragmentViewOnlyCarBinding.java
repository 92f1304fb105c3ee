/*
 * Inflates the view-only car layout and binds its RecyclerView plus a footer of two TextViews and
 * two ImageViews under a LinearLayout root. inflate creates the tree, optionally adds it to the
 * parent, and calls bind. bind looks up each child in order and builds the binding only when all
 * are found; otherwise it passes the first missing id's resource name to ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

/**
 * View binding of {@code R.layout.fragment_view_only_car}.
 */
public final class FragmentViewOnlyCarBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's root element must be one.
   */
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;
  public final TextView endText;
  public final ImageView startIcon;
  public final TextView startText;
  public final ImageView endIcon;

  public FragmentViewOnlyCarBinding(LinearLayout rootView, RecyclerView recyclerView, TextView endText, ImageView startIcon, TextView startText, ImageView endIcon) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.endText = endText;
    this.startIcon = startIcon;
    this.startText = startText;
    this.endIcon = endIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentViewOnlyCarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflation.
   * Adding late keeps the layout root as bind's input.
   */
  public static FragmentViewOnlyCarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_only_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static FragmentViewOnlyCarBinding bind(View rootView) {
    // Holds the id of the child being looked up, so a break leaves it on the first missing one.
    // Without recycler_view, the message names recycler_view and the footer is never searched.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The footer container must exist but is not stored; only its four children are exposed, and
      // they are searched from the root.
      id = R.id.ll_view_only_car_footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      return new FragmentViewOnlyCarBinding((LinearLayout) rootView, recyclerView, endText, startIcon, startText, endIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
