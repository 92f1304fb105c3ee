// Stand-in for html-textview's OnClickATagListener (org.sufficientlysecure:html-textview), which no
// registry serves: called when an <a> tag of an HtmlTextView is clicked; true means handled.
package org.sufficientlysecure.htmltextview;

import android.view.View;

public interface OnClickATagListener {
    boolean onClick(View widget, String spannedText, String href);
}
