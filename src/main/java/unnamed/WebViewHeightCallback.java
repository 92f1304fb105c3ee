/*
 * Takes a WebView script result holding a content height in density-independent units and resizes
 * the notice dialog's WebView to it in pixels, capped at 420 dp. It returns early when the
 * dialog's binding is gone, when the result is null, or when the text is not a number.
 */
package unnamed;

import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import cn.solmeza.tanxian.app.databinding.DialogRescueNoticeBinding;
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueDialogFragmentsKt;
import cn.solmeza.tanxian.app.ui.dialog.rescue.RescueNoticeDialogFragment;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class WebViewHeightCallback implements ValueCallback {
    public final RescueNoticeDialogFragment fragment;

    public WebViewHeightCallback(RescueNoticeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        RescueNoticeDialogFragment helperFragment = this.fragment;
        DialogRescueNoticeBinding binding = helperFragment.get_binding();
        // With no binding there is no view to resize, so the result is dropped.
        if (binding == null) {
            return;
        }
        WebView webView = binding.wvNoticeBody;
        if (result == null) {
            return;
        }
        // Script results arrive JSON-encoded, so a string value is wrapped in quotes; stripping
        // them lets "\"350\"" parse as 350.
        String cleanStr = result.replace("\"", "");
        Float floatValue = StringsKt.toFloatOrNull(cleanStr);

        if (floatValue == null) {
            return;
        }
        float contentHeight = floatValue.floatValue();
        // Scales by screen density to get pixels; e.g. 300 at density 2.5 gives 750.
        int dpWidth = MathKt.roundToInt(contentHeight * helperFragment.getResources().getDisplayMetrics().density);

        // Caps the height at the pixel value of 420 dp, so taller content never grows the view
        // past that.
        int cappedHeight = Math.min(dpWidth, RescueDialogFragmentsKt.dpToPx(helperFragment, 420));

        ViewGroup.LayoutParams params = webView.getLayoutParams();
        // Skips setLayoutParams when the height is unchanged, avoiding a needless layout pass;
        // null params leave the view as it is.
        if (params != null && params.height != cappedHeight) {
            params.height = cappedHeight;
            webView.setLayoutParams(params);
        }
    }
}
