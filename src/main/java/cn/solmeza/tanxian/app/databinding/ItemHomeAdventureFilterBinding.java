package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root and its text child; both are final and set only by the constructor.
 */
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
}
