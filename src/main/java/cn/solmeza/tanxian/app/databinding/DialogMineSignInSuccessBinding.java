/*
 * Contains no views or factory methods, so code that calls getRoot on it receives null back.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * {@code R.layout.dialog_mine_sign_in_success} 的视图绑定辅助类。
 */
public final class DialogMineSignInSuccessBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
