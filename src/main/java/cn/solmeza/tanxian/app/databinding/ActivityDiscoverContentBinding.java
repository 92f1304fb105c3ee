/*
 * Maps the activity_discover_content layout onto nine final view fields under a LinearLayout root.
 * These are a back ImageView, an action TextView, two RelativeLayout filter areas each paired with
 * a TextView, emptyTextView, a SmartRefreshLayout and a RecyclerView. Both inflate overloads end
 * in bind, which looks up every child by ID in a fixed order and calls the constructor only after
 * all are found. The first missing child stops the search and is reported by resource name through
 * ExceptionThrower3.fail.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ExceptionThrower3;

/**
 * Binds the activity_discover_content layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ActivityDiscoverContentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView backImageView;

  public final TextView actionTextView;

  /**
   * provinceTextView and sortTextView are looked up separately from these layouts; bind does not
   * check that each TextView sits inside its filter layout.
   */
  public final RelativeLayout provinceFilterLayout;

  public final TextView provinceTextView;

  public final RelativeLayout sortFilterLayout;

  public final TextView sortTextView;

  public final TextView emptyTextView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView postRecyclerView;

  /**
   * Stores the arguments without checks. The two RelativeLayouts and the four TextView parameters
   * can be swapped without a compile error, so argument order must match the fields.
   */
  public ActivityDiscoverContentBinding(LinearLayout rootView,
      ImageView backImageView,
      TextView actionTextView,
      RelativeLayout provinceFilterLayout,
      TextView provinceTextView,
      RelativeLayout sortFilterLayout,
      TextView sortTextView,
      TextView emptyTextView,
      SmartRefreshLayout refreshLayout,
      RecyclerView postRecyclerView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.actionTextView = actionTextView;
    this.provinceFilterLayout = provinceFilterLayout;
    this.provinceTextView = provinceTextView;
    this.sortFilterLayout = sortFilterLayout;
    this.sortTextView = sortTextView;
    this.emptyTextView = emptyTextView;
    this.refreshLayout = refreshLayout;
    this.postRecyclerView = postRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityDiscoverContentBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ActivityDiscoverContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // LinearLayout, rather than parent.
    View root = inflater.inflate(R.layout.activity_discover_content, parent, false);
    if (attachToParent) {
      // parent must be non-null here. This runs before bind, so the root is already in parent
      // while its children are still being checked.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ActivityDiscoverContentBinding bind(View rootView) {
    // Overwritten before each lookup so that a break leaves the failing ID in place.
    int id;
    missingId: {
      // Nine lookups run in field order. With back_image_view found but both sort_filter_layout
      // and post_recycler_view missing, sort_filter_layout is reported.
      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.action_text_view;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.province_filter_layout;
      // The RelativeLayout type is enforced by the cast on this assignment, so a view of another
      // class with this ID throws ClassCastException rather than counting as missing.
      RelativeLayout provinceFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (provinceFilterLayout == null) {
        break missingId;
      }

      id = R.id.province_text_view;
      TextView provinceTextView = ViewBindings.findChildViewById(rootView, id);
      if (provinceTextView == null) {
        break missingId;
      }

      id = R.id.sort_filter_layout;
      RelativeLayout sortFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterLayout == null) {
        break missingId;
      }

      id = R.id.sort_text_view;
      TextView sortTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortTextView == null) {
        break missingId;
      }

      id = R.id.empty_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.post_recycler_view;
      RecyclerView postRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postRecyclerView == null) {
        break missingId;
      }

      // Reached only after all nine views were found; the cast requires the root passed to bind to
      // be a LinearLayout.
      return new ActivityDiscoverContentBinding((LinearLayout) rootView,
          backImageView,
          actionTextView,
          provinceFilterLayout,
          provinceTextView,
          sortFilterLayout,
          sortTextView,
          emptyTextView,
          refreshLayout,
          postRecyclerView);
    }
    // Turns the failing ID into its qualified resource name, for example one ending in
    // id/post_recycler_view, and appends it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
