/*
 * Wraps the activity_main layout and gives its screen eight required child views as final fields.
 * Among them are a FrameLayout container, the tab views, a message badge and a ToggleButton. The
 * inflate overloads create the tree and pass it to bind. bind checks each child in field order
 * and, on the first absent one, reports its resource name through ExceptionThrower3.fail. A
 * finished binding only holds references into the root it was given.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_main layout: a LinearLayout root holding the views its screen reads, all
 * required.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns it typed as View.
   */
  public final LinearLayout rootView;

  /**
   * Bound to R.id.fl_container. It is the only FrameLayout here, and a different view type at that
   * id makes bind throw ClassCastException rather than report it missing.
   */
  public final FrameLayout flContainer;

  public final TextView tvTabHome;

  public final TextView tvTabDiscover;

  /**
   * Bound to R.id.iv_tab_rescue. Unlike the other tabs it is an ImageView, so it has no text to
   * set.
   */
  public final ImageView ivTabRescue;

  public final TextView tvTabMessage;

  /**
   * Bound to R.id.tv_message_badge. It is a separate view from tvTabMessage, and both must exist.
   */
  public final TextView tvMessageBadge;

  public final TextView tvTabMine;

  public final ToggleButton toggleButton;

  /**
   * Stores its arguments as given. Only bind checks that they are present.
   */
  public ActivityMainBinding(LinearLayout rootView,
      FrameLayout flContainer,
      TextView tvTabHome,
      TextView tvTabDiscover,
      ImageView ivTabRescue,
      TextView tvTabMessage,
      TextView tvMessageBadge,
      TextView tvTabMine,
      ToggleButton toggleButton) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvTabHome = tvTabHome;
    this.tvTabDiscover = tvTabDiscover;
    this.ivTabRescue = ivTabRescue;
    this.tvTabMessage = tvTabMessage;
    this.tvMessageBadge = tvMessageBadge;
    this.tvTabMine = tvTabMine;
    this.toggleButton = toggleButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view. The addView below is the only attach, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityMainBinding bind(View rootView) {
    // Updated before each lookup, so after a break it names the child that was absent.
    int id;
    // A break exits this block and skips the constructor. The local String missingId below only
    // shares the label's name, which Java allows.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv_tab_home;
      TextView tvTabHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTabHome == null) {
        break missingId;
      }

      id = R.id.tv_tab_discover;
      TextView tvTabDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDiscover == null) {
        break missingId;
      }

      id = R.id.iv_tab_rescue;
      ImageView ivTabRescue = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRescue == null) {
        break missingId;
      }

      id = R.id.tv_tab_message;
      TextView tvTabMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_badge;
      TextView tvMessageBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageBadge == null) {
        break missingId;
      }

      id = R.id.tv_tab_mine;
      TextView tvTabMine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMine == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // Reached only when all eight children were found. A non-LinearLayout root fails here with
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView,
          flContainer,
          tvTabHome,
          tvTabDiscover,
          ivTabRescue,
          tvTabMessage,
          tvMessageBadge,
          tvTabMine,
          toggleButton);
    }
    // Example: if tv_tab_message is absent, the first four lookups pass, id is
    // R.id.tv_tab_message, and the message ends in id/tv_tab_message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
