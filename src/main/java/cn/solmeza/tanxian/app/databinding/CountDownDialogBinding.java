/*
 * Implements ViewBinding with no fields or factory methods, so getRoot returns null for every
 * caller.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * {@code R.layout.count_down_dialog} 的视图绑定辅助类。
 */
public final class CountDownDialogBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
