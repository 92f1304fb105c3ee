/*
 * MembersInjector for MineAddWearDeviceActivity; its empty injectMembers changes nothing, and a
 * null argument is never dereferenced.
 */
package cn.solmeza.tanxian.app.ui.activity.mine;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({})
@DaggerGenerated
public final class MineAddWearDeviceActivity_MembersInjector implements MembersInjector<MineAddWearDeviceActivity> {
    @Override
    public void injectMembers(MineAddWearDeviceActivity mineAddWearDeviceActivity) {
        // this activity has no injected members
    }
}
