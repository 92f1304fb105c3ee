/*
 * Click handler for the about screen. Its type code picks a title string resource and an article
 * id, then the stored MineAboutActivity opens the article page under that title.
 */
package unnamed;

import android.view.View;

import cn.solmeza.tanxian.app.R;
import cn.solmeza.tanxian.app.ui.activity.mine.MineAboutActivity;

public final class AboutArticleClickListener implements View.OnClickListener {
    public final int type;
    public final MineAboutActivity activity;

    public AboutArticleClickListener(MineAboutActivity mineAboutActivity, int i) {
        this.type = i;
        this.activity = mineAboutActivity;
    }

    @Override
    public final void onClick(View view) {
        MineAboutActivity activity = this.activity;
        String string;
        int articleId;
        // Types 1 and 2 both use article id 1. Type 3 and any value outside 0 to 3 both use id 2.
        // For example, type 2 opens id=1 under the service agreement title.
        switch (this.type) {
            case 0:
                string = activity.getString(R.string.about_article_disclaimer);
                articleId = 4;
                break;
            case 1:
                string = activity.getString(R.string.about_item_terms);
                articleId = 1;
                break;
            case 2:
                string = activity.getString(R.string.about_article_service_agreement);
                articleId = 1;
                break;
            case 3:
                string = activity.getString(R.string.about_item_privacy);
                articleId = 2;
                break;
            default:
                string = activity.getString(R.string.about_article_policy_summary);
                articleId = 2;
                break;
        }
        // Dereferencing the title here means a null would throw before it reaches openPage.
        string.getClass();
        // For type 0 the path built is /page/article.html?id=4.
        activity.openPage("/page/article.html?id=" + articleId, string);
    }
}
