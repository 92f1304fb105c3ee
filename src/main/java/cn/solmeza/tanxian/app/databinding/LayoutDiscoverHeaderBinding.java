/*
 * Inflates and binds the discover header layout, keeping its LinearLayout root and eight required
 * child views, two of them ViewPager2 pagers, in final fields set once by the constructor. Both
 * inflate overloads end in bind. The three-argument form gives the parent to the inflater only for
 * layout params, adds the root itself when asked, then binds. bind looks the children up by id in
 * a fixed order and either builds the binding or reports the first id it could not find.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the layout_discover_header layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class LayoutDiscoverHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it receives, so that view must be a
   * LinearLayout.
   */
  public final LinearLayout rootView;

  public final FrameLayout bannerLayout;

  public final ViewPager2 bannerPager;

  public final LinearLayout bannerIndicator;

  public final LinearLayout entryContainer;

  public final LinearLayout functionLayout;

  public final ViewPager2 functionPager;

  public final LinearLayout functionIndicator;

  public final TextView headerAction;

  public LayoutDiscoverHeaderBinding(LinearLayout rootView,
      FrameLayout bannerLayout,
      ViewPager2 bannerPager,
      LinearLayout bannerIndicator,
      LinearLayout entryContainer,
      LinearLayout functionLayout,
      ViewPager2 functionPager,
      LinearLayout functionIndicator,
      TextView headerAction) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerPager = bannerPager;
    this.bannerIndicator = bannerIndicator;
    this.entryContainer = entryContainer;
    this.functionLayout = functionLayout;
    this.functionPager = functionPager;
    this.functionIndicator = functionIndicator;
    this.headerAction = headerAction;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutDiscoverHeaderBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and because attachToParent
    // is false the parent is never touched.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static LayoutDiscoverHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view below gives the same tree as inflating with attach, but
    // the returned view is always the inflated layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.layout_discover_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static LayoutDiscoverHeaderBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing child,
    // skipping the return, so the code after the block knows which view was absent. The label
    // shares its name with the later String local; Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // Ids are checked top to bottom: if banner_layout and banner_pager exist but
      // banner_indicator does not, the break leaves id equal to R.id.banner_indicator and the
      // later children are never searched.
      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      LinearLayout bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.entry_container;
      LinearLayout entryContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryContainer == null) {
        break missingId;
      }

      id = R.id.function_layout;
      LinearLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.function_pager;
      ViewPager2 functionPager = ViewBindings.findChildViewById(rootView, id);
      if (functionPager == null) {
        break missingId;
      }

      id = R.id.function_indicator;
      LinearLayout functionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (functionIndicator == null) {
        break missingId;
      }

      id = R.id.header_action;
      TextView headerAction = ViewBindings.findChildViewById(rootView, id);
      if (headerAction == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutDiscoverHeaderBinding((LinearLayout) rootView,
          bannerLayout,
          bannerPager,
          bannerIndicator,
          entryContainer,
          functionLayout,
          functionPager,
          functionIndicator,
          headerAction);
    }
    // Turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
