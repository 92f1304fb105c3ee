package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the item_community_detail_media layout: a FrameLayout root holding the views its screen
 * reads, all required.
 */
public final class ItemCommunityDetailMediaBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView ivCover;

  public final TextView tvVideoTag;

  public ItemCommunityDetailMediaBinding(FrameLayout rootView,
      ImageView ivCover,
      TextView tvVideoTag) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvVideoTag = tvVideoTag;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemCommunityDetailMediaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemCommunityDetailMediaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_detail_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemCommunityDetailMediaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_media_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_video_tag;
      TextView tvVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTag == null) {
        break missingId;
      }

      return new ItemCommunityDetailMediaBinding((FrameLayout) rootView, ivCover, tvVideoTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
