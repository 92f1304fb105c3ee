// Stand-in for html-textview's HtmlHttpImageGetter (org.sufficientlysecure.htmltextview), which no
// registry serves: the Html.ImageGetter the app passes to Html.fromHtml. No image is fetched;
// each image is an empty drawable.
package org.sufficientlysecure.htmltextview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;
    private final String baseUrl;
    private final boolean matchParentWidth;

    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        this.container = textView;
        this.baseUrl = baseUrl;
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        return new ColorDrawable(0);
    }
}
