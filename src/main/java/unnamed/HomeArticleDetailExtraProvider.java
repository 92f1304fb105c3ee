/*
 * Reads one value, picked by kind, from the hosting activity's Intent: the article id, its
 * category or its title. The read happens when invoke() runs, so it sees the Intent the activity
 * holds at that moment.
 */
package unnamed;

import cn.solmeza.tanxian.app.ui.activity.HomeArticleDetailActivity;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;

public final class HomeArticleDetailExtraProvider implements Function0 {
    public final int kind;
    public final HomeArticleDetailActivity activity;

    public HomeArticleDetailExtraProvider(HomeArticleDetailActivity homeArticleDetailActivity, int i) {
        this.kind = i;
        this.activity = homeArticleDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer num;
        int i = this.kind;
        HomeArticleDetailActivity homeArticleDetailActivity = this.activity;
        switch (i) {
            case 0:
                SimpleDateFormat idDateFormat = HomeArticleDetailActivity.dateFormat;
                // A missing extra yields 0, so an absent id looks the same as id 0.
                num = Integer.valueOf(homeArticleDetailActivity.getIntent().getIntExtra("home_article_detail_id", 0));
                break;
            case 1:
                SimpleDateFormat cateDateFormat = HomeArticleDetailActivity.dateFormat;
                // A missing category defaults to 5, not 0.
                num = Integer.valueOf(homeArticleDetailActivity.getIntent().getIntExtra("home_article_detail_cate", 5));
                break;
            default:
                SimpleDateFormat titleDateFormat = HomeArticleDetailActivity.dateFormat;
                String stringExtra = homeArticleDetailActivity.getIntent().getStringExtra("home_article_detail_title");
                // A missing title becomes an empty string, so callers never receive null.
                if (stringExtra == null) {
                    stringExtra = "";
                }
                return stringExtra;
        }
        return num;
    }
}
