/*
 * Binds the item_home_adventure_filter layout, a LinearLayout root with one required TextView.
 * inflate builds the tree, optionally attaches it to parent, and hands the root to bind. bind can
 * also be called on a view that is already inflated.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.solmeza.tanxian.app.R;
import unnamed.ExceptionThrower3;

public final class ItemHomeAdventureFilterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView text;

  public ItemHomeAdventureFilterBinding(LinearLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemHomeAdventureFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is left to the attachToParent flag,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_adventure_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child; the first one missing is reported by its resource name.
   */
  public static ItemHomeAdventureFilterBinding bind(View rootView) {
    int id;
    // With a single lookup, id can only be R.id.text when the block is left early.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemHomeAdventureFilterBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ExceptionThrower3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
