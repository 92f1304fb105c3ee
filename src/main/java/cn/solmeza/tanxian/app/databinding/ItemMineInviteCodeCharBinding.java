/*
 * Holds a RelativeLayout root and its tvChar TextView. Both are supplied through the constructor
 * without any lookup or null check, and getRoot returns the RelativeLayout.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemMineInviteCodeCharBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView tvChar;

  public ItemMineInviteCodeCharBinding(RelativeLayout rootView, TextView tvChar) {
    this.rootView = rootView;
    this.tvChar = tvChar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
