/*
 * Binds the activity_message_detail tree to typed references for its four required children. Both
 * inflate overloads build the tree and hand its root to bind. bind searches beneath that root for
 * each child ID in a fixed order and builds the binding only when all four are present; otherwise
 * the name of the first missing ID goes to ExceptionThrower3.fail in a message.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.baselib.ui.widget.SecondaryHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_message_detail layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * Public here, and getRoot hands back this same object typed only as View.
   */
  public final LinearLayout rootView;

  public final SecondaryHeaderView titleBar;

  public final TextView tvHint;

  public final SmartRefreshLayout refreshMessages;

  public final RecyclerView rvMessages;

  /**
   * Stores its arguments as given, without checks; bind calls it only after all four lookups
   * returned non-null.
   */
  public ActivityMessageDetailBinding(LinearLayout rootView,
      SecondaryHeaderView titleBar,
      TextView tvHint,
      SmartRefreshLayout refreshMessages,
      RecyclerView rvMessages) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvHint = tvHint;
    this.refreshMessages = refreshMessages;
    this.rvMessages = rvMessages;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the returned root detached, and its layout_ attributes have no parent to
   * produce layout params from.
   */
  public static ActivityMessageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityMessageDetailBinding bind(View rootView) {
    // Each step sets id before it searches, so after the break id still names the lookup that
    // failed. If the root is not a ViewGroup, every search returns null and R.id.title_bar is
    // reported.
    int id;
    missingId: {
      id = R.id.title_bar;
      SecondaryHeaderView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.refresh_messages;
      SmartRefreshLayout refreshMessages = ViewBindings.findChildViewById(rootView, id);
      if (refreshMessages == null) {
        break missingId;
      }

      id = R.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityMessageDetailBinding((LinearLayout) rootView,
          titleBar,
          tvHint,
          refreshMessages,
          rvMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
