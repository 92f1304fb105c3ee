/*
 * Wraps an inflated item_discover_master_article tree in typed references to its cover image and
 * to its title, author and visit-count texts. The inflate overloads inflate the layout and pass
 * the root to bind. bind looks the four children up in a fixed order and constructs the binding
 * only once every one has been found. The fields are final, set only in the constructor.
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
 * Binds the item_discover_master_article layout: a LinearLayout root holding the views its screen
 * reads, all required.
 */
public final class ItemDiscoverMasterArticleBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView coverImage;

  public final TextView titleText;

  public final TextView authorText;

  public final TextView visitText;

  public ItemDiscoverMasterArticleBinding(LinearLayout rootView,
      ImageView coverImage,
      TextView titleText,
      TextView authorText,
      TextView visitText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.visitText = visitText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflated root gets no layout params from a parent, and false skips the
   * addView step.
   */
  public static ItemDiscoverMasterArticleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemDiscoverMasterArticleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discover_master_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemDiscoverMasterArticleBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found. For example, if title_text is absent, the check stops there and author_text and
    // visit_text are never looked up.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.visit_text;
      TextView visitText = ViewBindings.findChildViewById(rootView, id);
      if (visitText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; another view type fails here with
      // ClassCastException.
      return new ItemDiscoverMasterArticleBinding((LinearLayout) rootView,
          coverImage,
          titleText,
          authorText,
          visitText);
    }
    // Resources.getResourceName resolves the saved id to its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
