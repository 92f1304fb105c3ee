/*
 * Implements ViewBinding with no fields or factory; getRoot returns null.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PopupMineWearBrandBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
