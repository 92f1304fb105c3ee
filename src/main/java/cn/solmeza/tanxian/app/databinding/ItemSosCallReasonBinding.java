/*
 * Holds a ConstraintLayout root and its text TextView. Both are set only by the constructor
 * without lookup or null checks, and getRoot returns the ConstraintLayout.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSosCallReasonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView text;

  public ItemSosCallReasonBinding(ConstraintLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
