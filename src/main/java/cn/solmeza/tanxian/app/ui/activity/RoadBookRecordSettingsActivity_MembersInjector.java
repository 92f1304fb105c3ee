/*
 * Dagger members injector for RoadBookRecordSettingsActivity. It fills the activity's single
 * injected field, settingsStore, with a RoadBookLocalSettingsStore taken from the held provider,
 * either through injectMembers or through the static setter directly.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.data.datasource.local.RoadBookLocalSettingsStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RoadBookRecordSettingsActivity_MembersInjector implements MembersInjector<RoadBookRecordSettingsActivity> {
  private final Provider<RoadBookLocalSettingsStore> settingsStoreProvider;

  private RoadBookRecordSettingsActivity_MembersInjector(
      Provider<RoadBookLocalSettingsStore> settingsStoreProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public void injectMembers(RoadBookRecordSettingsActivity instance) {
    // The provider is queried on every call, so injecting the same activity twice assigns whatever
    // the provider returns the second time.
    injectSettingsStore(instance, settingsStoreProvider.get());
  }

  public static MembersInjector<RoadBookRecordSettingsActivity> create(
      Provider<RoadBookLocalSettingsStore> settingsStoreProvider) {
    return new RoadBookRecordSettingsActivity_MembersInjector(settingsStoreProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.RoadBookRecordSettingsActivity.settingsStore")
  public static void injectSettingsStore(RoadBookRecordSettingsActivity instance,
      RoadBookLocalSettingsStore settingsStore) {
    // This direct assignment needs settingsStore to be non-private and reachable from this
    // package.
    instance.settingsStore = settingsStore;
  }
}
