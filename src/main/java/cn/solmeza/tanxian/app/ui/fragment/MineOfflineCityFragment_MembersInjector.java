/*
 * Fills MineOfflineCityFragment's single map offline gateway field. injectMembers queries the one
 * provider each time it runs and passes the value to the static setter, which assigns the field
 * directly. Instances come only from create.
 */
package cn.solmeza.tanxian.app.ui.fragment;

import cn.solmeza.tanxian.app.manager.MapOfflineGateway;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MineOfflineCityFragment_MembersInjector implements MembersInjector<MineOfflineCityFragment> {
  private final Provider<MapOfflineGateway> mapOfflineGatewayProvider;

  private MineOfflineCityFragment_MembersInjector(
      Provider<MapOfflineGateway> mapOfflineGatewayProvider) {
    this.mapOfflineGatewayProvider = mapOfflineGatewayProvider;
  }

  @Override
  public void injectMembers(MineOfflineCityFragment instance) {
    // The provider is asked on every call, not once at construction.
    injectMapOfflineGateway(instance, mapOfflineGatewayProvider.get());
  }

  public static MembersInjector<MineOfflineCityFragment> create(
      Provider<MapOfflineGateway> mapOfflineGatewayProvider) {
    return new MineOfflineCityFragment_MembersInjector(mapOfflineGatewayProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MineOfflineCityFragment.mapOfflineGateway")
  public static void injectMapOfflineGateway(MineOfflineCityFragment instance,
      MapOfflineGateway mapOfflineGateway) {
    instance.mapOfflineGateway = mapOfflineGateway;
  }
}
