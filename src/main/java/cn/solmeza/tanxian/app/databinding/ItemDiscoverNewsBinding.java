/*
 * Ties the item_discover_news layout to a cover image and four text views under a LinearLayout
 * root. Inflating the layout and calling bind on its root are the two ways to get an instance.
 * bind looks up each child by id in a fixed sequence and constructs the holder only when all are
 * present. When a lookup fails, it passes a message naming the first missing id to
 * ExceptionThrower3.fail. The fields are final and no state is shared.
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
 * Binds the item_discover_news layout: a LinearLayout root holding the views its screen reads,
 * all required.
 */
public final class ItemDiscoverNewsBinding implements ViewBinding {
  /**
   * Kept as LinearLayout, while getRoot widens it to View.
   */
  public final LinearLayout rootView;

  public final ImageView coverImage;

  public final TextView titleText;

  /**
   * Required like the others: a layout where the top badge is omitted rather than hidden fails
   * bind.
   */
  public final TextView topBadge;

  public final TextView timeText;

  public final TextView replyText;

  public ItemDiscoverNewsBinding(LinearLayout rootView,
      ImageView coverImage,
      TextView titleText,
      TextView topBadge,
      TextView timeText,
      TextView replyText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.topBadge = topBadge;
    this.timeText = timeText;
    this.replyText = replyText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemDiscoverNewsBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container and
    // must receive them from whoever adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemDiscoverNewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attachToParent alone decides the addView below, and
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_discover_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemDiscoverNewsBinding bind(View rootView) {
    int id;
    missingId: {
      // The sequence fixes which id is reported first: if cover_image and reply_text are both
      // absent, cover_image is named.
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

      id = R.id.top_badge;
      TextView topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // Four TextView parameters follow the image, so a swapped argument compiles but puts text
      // into the wrong view; the cast throws ClassCastException for a root that is not a
      // LinearLayout.
      return new ItemDiscoverNewsBinding((LinearLayout) rootView,
          coverImage,
          titleText,
          topBadge,
          timeText,
          replyText);
    }
    // id is left at the failed lookup, and getResourceName turns it into package:id/entry text
    // such as one ending in id/time_text.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
