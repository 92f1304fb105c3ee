/*
 * Ties the item_home_adventure layout to a card container, a cover image and four text views under
 * a LinearLayout root. inflate builds the tree and forwards the root to bind. bind finds each
 * required child in a fixed order and returns a filled holder, or passes the first missing id to
 * ExceptionThrower3.fail. The holder is immutable and keeps only view references.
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
 * View binding of {@code R.layout.item_home_adventure}.
 */
public final class ItemHomeAdventureBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * A separate LinearLayout found inside the root; it is not the root, even though both have the
   * same type.
   */
  public final LinearLayout cardView;
  public final ImageView cover;
  public final TextView title;
  public final TextView location;
  public final TextView summary;
  public final TextView poiButton;

  public ItemHomeAdventureBinding(LinearLayout rootView, LinearLayout cardView, ImageView cover, TextView title, TextView location, TextView summary, TextView poiButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cover = cover;
    this.title = title;
    this.location = location;
    this.summary = summary;
    this.poiButton = poiButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHomeAdventureBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and left detached.
    return inflate(inflater, null, false);
  }

  public static ItemHomeAdventureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the addView below runs only when asked; true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_adventure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemHomeAdventureBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so the reported id is the earliest missing one in this
      // order, starting with card_view.
      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.poi_button;
      TextView poiButton = ViewBindings.findChildViewById(rootView, id);
      if (poiButton == null) {
        break missingId;
      }

      // Four TextView arguments in a row must stay in this order; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemHomeAdventureBinding((LinearLayout) rootView, cardView, cover, title, location, summary, poiButton);
    }
    // id still holds the lookup that broke out; for example, a missing poi_button is named in
    // package:id/poi_button form.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
