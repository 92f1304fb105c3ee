package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Body is empty; it adds no members of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeOfficialRouteRecommendActivity_MembersInjector implements MembersInjector<HomeOfficialRouteRecommendActivity> {
    @Override
    public void injectMembers(HomeOfficialRouteRecommendActivity instance) {
        // no members to inject
    }
}
