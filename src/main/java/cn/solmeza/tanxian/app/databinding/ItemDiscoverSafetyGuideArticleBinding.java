/*
 * Wraps an inflated article item and exposes its image, title, author and visit-count views as
 * fields. Both inflate overloads end in bind, which resolves each child once in a fixed order and
 * casts the root to LinearLayout. When a child is missing, bind produces no binding and passes
 * that child's resource name to ExceptionThrower3.fail.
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
 * Binds the item_discover_safety_guide_article layout: a LinearLayout root holding the views its
 * screen reads, all required.
 */
public final class ItemDiscoverSafetyGuideArticleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView image;

  public final TextView title;

  public final TextView author;

  public final TextView visitCount;

  public ItemDiscoverSafetyGuideArticleBinding(LinearLayout rootView,
      ImageView image,
      TextView title,
      TextView author,
      TextView visitCount) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.author = author;
    this.visitCount = visitCount;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemDiscoverSafetyGuideArticleBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemDiscoverSafetyGuideArticleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that the item view itself is what gets returned. With
    // attach set to true, LayoutInflater would return parent, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.item_discover_safety_guide_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemDiscoverSafetyGuideArticleBinding bind(View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves it on the missing view. For example, if
    // image is found but title is absent, the message names the title ID.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.visit_count;
      TextView visitCount = ViewBindings.findChildViewById(rootView, id);
      if (visitCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here,
      // after every child was found.
      return new ItemDiscoverSafetyGuideArticleBinding((LinearLayout) rootView,
          image,
          title,
          author,
          visitCount);
    }
    // getResourceName returns package:type/entry, so the message ends like
    // "cn.solmeza.tanxian.app:id/visit_count".
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // This line runs only if fail returns normally.
    return null;
  }
}
