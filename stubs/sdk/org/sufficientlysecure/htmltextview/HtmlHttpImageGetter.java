// Stand-in for html-textview's HtmlHttpImageGetter (org.sufficientlysecure:html-textview), which no
// registry serves. Constructor as the app calls it. No image is fetched: each <img> gets an empty
// drawable, so the text renders without pictures.
package org.sufficientlysecure.htmltextview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        drawable.setBounds(0, 0, 0, 0);
        return drawable;
    }
}
