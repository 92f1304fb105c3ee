package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Body is empty; it adds no members of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeArticleDetailActivity_MembersInjector implements MembersInjector<HomeArticleDetailActivity> {
    @Override
    public void injectMembers(HomeArticleDetailActivity instance) {
        // no members to inject
    }
}
