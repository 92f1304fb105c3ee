/*
 * Wraps a message detail item so callers get typed references to its send time, content,
 * container, image and link text children. inflate builds the view tree detached, attaches it only
 * when asked, then calls bind. bind resolves the five IDs in order and constructs the holder only
 * after all are found; otherwise it reports the first absent ID by resource name. getRoot returns
 * the same LinearLayout root.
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
 * Binds the item_message_detail layout: a LinearLayout root holding the views its screen reads,
 * all required.
 */
public final class ItemMessageDetailBinding implements ViewBinding {
  /**
   * The LinearLayout root is held in a public field and also returned by getRoot. bind casts to
   * it, throwing ClassCastException for any other root type.
   */
  public final LinearLayout rootView;

  public final TextView sendTime;

  public final TextView content;

  public final LinearLayout container;

  public final ImageView image;

  public final TextView linkText;

  public ItemMessageDetailBinding(LinearLayout rootView,
      TextView sendTime,
      TextView content,
      LinearLayout container,
      ImageView image,
      TextView linkText) {
    this.rootView = rootView;
    this.sendTime = sendTime;
    this.content = content;
    this.container = container;
    this.image = image;
    this.linkText = linkText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemMessageDetailBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemMessageDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported: if both send_time and image are missing,
      // send_time is named.
      id = R.id.send_time;
      TextView sendTime = ViewBindings.findChildViewById(rootView, id);
      if (sendTime == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      return new ItemMessageDetailBinding((LinearLayout) rootView,
          sendTime,
          content,
          container,
          image,
          linkText);
    }
    // id holds the ID whose lookup returned null, and getResourceName turns it into a
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if fail returns normally; callers then get null.
    return null;
  }
}
