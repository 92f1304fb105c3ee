/*
 * MembersInjector for MineAboutActivity whose injectMembers leaves the activity unchanged, so any
 * number of calls, even with null, have no effect.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class MineAboutActivity_MembersInjector implements MembersInjector<MineAboutActivity> {
    @Override
    public void injectMembers(MineAboutActivity mineAboutActivity) {
        // this activity has no injected members
    }
}
