/*
 * Static helpers for window and text-field appearance. One turns off the enforced navigation bar
 * contrast on a Window. The others give an AutoCompleteTextView the AMap navigation drawables for
 * its middle, left and right text selection handles.
 */
package unnamed;

import android.view.Window;
import android.widget.AutoCompleteTextView;

import com.amap.api.navi.R;

public abstract class ViewStyles {
    public static void disableNavBarContrast(Window window) {
        // setNavigationBarContrastEnforced exists only from API 29, so callers on older devices
        // must check the SDK level first.
        window.setNavigationBarContrastEnforced(false);
    }
    public static void applyMiddleSelectHandle(AutoCompleteTextView textView) {
        // The resource-id overloads of the select-handle setters also require API 29.
        textView.setTextSelectHandle(
                R.drawable.amap_navi_text_select_handle_middle_mtrl_light);
    }
    public static void applyLeftSelectHandle(AutoCompleteTextView textView) {
        textView.setTextSelectHandleLeft(
                R.drawable.amap_navi_text_select_handle_left_mtrl_light);
    }
    public static void applyRightSelectHandle(AutoCompleteTextView textView) {
        textView.setTextSelectHandleRight(
                R.drawable.amap_navi_text_select_handle_right_mtrl_light);
    }
}
