package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Body is empty; it adds no members of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeAdventureDetailActivity_MembersInjector implements MembersInjector<HomeAdventureDetailActivity> {
    @Override
    public void injectMembers(HomeAdventureDetailActivity instance) {
        // no members to inject
    }
}
