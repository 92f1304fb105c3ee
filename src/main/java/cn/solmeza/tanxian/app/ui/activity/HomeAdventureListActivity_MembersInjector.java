package cn.solmeza.tanxian.app.ui.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Body is empty; it adds no members of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeAdventureListActivity_MembersInjector implements MembersInjector<HomeAdventureListActivity> {
    @Override
    public void injectMembers(HomeAdventureListActivity instance) {
        // no members to inject
    }
}
