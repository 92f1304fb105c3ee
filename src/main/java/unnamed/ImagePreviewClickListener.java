/*
 * Opens the reporting image preview for the stored URL on click. A URL that isBlank reports as
 * blank, including one made only of whitespace, is ignored. Any other URL is passed to
 * createIntent with the activity as the context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.solmeza.tanxian.app.ui.activity.ReportingImagePreviewActivity;
import cn.solmeza.tanxian.app.ui.activity.ViewOnlyOrgDetailActivity;

import kotlin.text.StringsKt;

public final class ImagePreviewClickListener implements View.OnClickListener {
    public final ViewOnlyOrgDetailActivity activity;
    public final String imageUrl;
    public final int kind;

    /**
     * kind is stored, but both branches of onClick run identical code, so its value does not
     * change the behaviour.
     */
    public ImagePreviewClickListener(ViewOnlyOrgDetailActivity viewOnlyOrgDetailActivity, String str, int i) {
        this.kind = i;
        this.activity = viewOnlyOrgDetailActivity;
        this.imageUrl = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        String str = this.imageUrl;
        Context context = this.activity;
        switch (i) {
            case 0: {
                if (!StringsKt.isBlank(str)) {
                    context.startActivity(ReportingImagePreviewActivity.Companion.createIntent(context, str));
                    return;
                }
                return;
            }
            default: {
                if (!StringsKt.isBlank(str)) {
                    context.startActivity(ReportingImagePreviewActivity.Companion.createIntent(context, str));
                    return;
                }
                return;
            }
        }
    }
}
