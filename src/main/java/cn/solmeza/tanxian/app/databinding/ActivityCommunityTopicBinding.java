/*
 * Binds the activity_community_topic layout to four typed fields under a LinearLayout root: a
 * Toolbar, a TextView, a SmartRefreshLayout and a RecyclerView. inflate leads to bind, which finds
 * each child by ID and constructs the holder only when all are present. Otherwise the first
 * missing resource name goes to ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_community_topic layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityCommunityTopicBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Toolbar vTitle;

  public final TextView tvEmpty;

  public final SmartRefreshLayout srl;

  public final RecyclerView rvContent;

  /**
   * Assigns the references as given; bind is the path that ensures none is null.
   */
  public ActivityCommunityTopicBinding(LinearLayout rootView,
      Toolbar vTitle,
      TextView tvEmpty,
      SmartRefreshLayout srl,
      RecyclerView rvContent) {
    this.rootView = rootView;
    this.vTitle = vTitle;
    this.tvEmpty = tvEmpty;
    this.srl = srl;
    this.rvContent = rvContent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityCommunityTopicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityCommunityTopicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root; parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_community_topic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityCommunityTopicBinding bind(View rootView) {
    int id;
    missingId: {
      // Checks run in the order v_title, tv_empty, srl, rv_content; if srl and rv_content were
      // both missing, srl is reported.
      id = R.id.v_title;
      Toolbar vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityCommunityTopicBinding((LinearLayout) rootView,
          vTitle,
          tvEmpty,
          srl,
          rvContent);
    }
    // id still holds the failing lookup, so the name ends in, for example, id/rv_content when only
    // that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
