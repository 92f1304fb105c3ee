/*
 * Holds a LinearLayout root, two EditText inputs and a count TextView for a dialog layout. It has
 * no inflate or bind method, so a caller must find the views and pass them in.
 */
package cn.solmeza.tanxian.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * {@code R.layout.dialog_road_book_edit_content} 的视图绑定辅助类。
 */
public final class DialogRoadBookEditContentBinding implements ViewBinding {

    /**
     * 当前 View 的最外层根布局。
     */
    public final LinearLayout rootLayout;

    public final EditText titleInput;
    public final EditText contentInput;
    public final TextView countText;

    /**
     * Arguments are stored without null checks; getRoot returns rootLayout exactly as passed here.
     */
    public DialogRoadBookEditContentBinding(
            LinearLayout rootLayout,
            EditText titleInput,
            EditText contentInput,
            ImageView addVideoIcon,
            LinearLayout imageContainer,
            TextView locationIcon,
            TextView locationText,
            TextView countText,
            TextView cancelText,
            TextView saveText
    ) {
        this.rootLayout = rootLayout;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.countText = countText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
