/*
 * Holds a RelativeLayout root and its text TextView. Both are set only by the constructor with no
 * lookup or null check, and getRoot returns the RelativeLayout.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemMineWearBrandBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView text;

  public ItemMineWearBrandBinding(RelativeLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
