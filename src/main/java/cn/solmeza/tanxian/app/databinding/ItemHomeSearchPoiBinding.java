/*
 * Wraps an inflated search-result row and exposes its name, address and divider as fields. inflate
 * inflates the row unattached, optionally adds it to a parent, then calls bind. bind looks up each
 * child in order and casts the root to RelativeLayout. A missing child is reported by resource
 * name through ExceptionThrower3.fail instead of producing a binding.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;

import unnamed.ExceptionThrower3;

/**
 * Binds the item_home_search_poi layout: a RelativeLayout root holding the views its screen
 * reads, all required.
 */
public final class ItemHomeSearchPoiBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView tvName;

  public final TextView tvAddress;

  /**
   * The divider is typed as plain View, so any view carrying home_search_poi_divider satisfies the
   * lookup.
   */
  public final View divider;

  /**
   * Address comes before name here. bind passes its arguments in this order, so a swap would
   * exchange the two texts.
   */
  public ItemHomeSearchPoiBinding(RelativeLayout rootView,
      TextView tvAddress,
      TextView tvName,
      View divider) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.divider = divider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemHomeSearchPoiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params; adds the root to parent only when attachToParent.
   */
  public static ItemHomeSearchPoiBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the row, and not the parent, is returned for bind to search
    // and cast.
    View root = inflater.inflate(R.layout.item_home_search_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn; the first missing one is reported by resource name.
   */
  public static ItemHomeSearchPoiBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The divider is the last check, so it is reported only when the name and address were both
      // found.
      id = R.id.home_search_poi_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws when the layout's root is not a RelativeLayout.
      return new ItemHomeSearchPoiBinding((RelativeLayout) rootView, tvAddress, tvName, divider);
    }
    // Each check sets id before its lookup, so id names the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
