/*
 * Holds a FrameLayout root and its text TextView. Both are set only through the constructor with
 * no lookup or null check, and getRoot returns the FrameLayout.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemSafetyGuideOptionBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView text;

  public ItemSafetyGuideOptionBinding(FrameLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
