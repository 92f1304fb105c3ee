/*
 * MembersInjector for MineExplorationArchiveActivity; injectMembers does nothing, so repeated
 * calls, or a null argument, leave everything unchanged.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class MineExplorationArchiveActivity_MembersInjector implements MembersInjector<MineExplorationArchiveActivity> {
    @Override
    public void injectMembers(MineExplorationArchiveActivity mineExplorationArchiveActivity) {
        // this activity has no injected members
    }
}
