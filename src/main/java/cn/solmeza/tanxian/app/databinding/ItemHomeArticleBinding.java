/*
 * Wraps an inflated article list item so callers can reach its cover, title, avatar, author and
 * viewed children as typed fields without repeated lookups. Callers either inflate, which creates
 * the view tree and then delegates to bind, or call bind on a view tree they already have. bind
 * resolves each child by ID and constructs the holder only after all five are found, so an
 * instance it returns has every field set. getRoot hands back the same root for adding to a list
 * or container.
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
 * Binds the item_home_article layout: a LinearLayout root holding the views its screen reads, all
 * required.
 */
public final class ItemHomeArticleBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout; bind throws ClassCastException if the
   * layout's root is some other view type.
   */
  public final LinearLayout rootView;

  public final ImageView cover;

  public final TextView title;

  public final ImageView avatar;

  public final TextView author;

  public final TextView viewed;

  public ItemHomeArticleBinding(LinearLayout rootView,
      ImageView cover,
      TextView title,
      ImageView avatar,
      TextView author,
      TextView viewed) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.avatar = avatar;
    this.author = author;
    this.viewed = viewed;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemHomeArticleBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemHomeArticleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_article, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemHomeArticleBinding bind(View rootView) {
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported when several are missing: with cover
      // and author both absent, the message names cover.
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.viewed;
      TextView viewed = ViewBindings.findChildViewById(rootView, id);
      if (viewed == null) {
        break missingId;
      }

      return new ItemHomeArticleBinding((LinearLayout) rootView,
          cover,
          title,
          avatar,
          author,
          viewed);
    }
    // id still holds the last ID tried, which is the one that came back null, and getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
