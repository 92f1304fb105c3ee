/*
 * Fills MineOfflineDownloadFragment's single map offline gateway field. Each injectMembers call
 * takes a value from the one provider and passes it to the static setter, which writes the field
 * directly. The private constructor leaves create as the entry point.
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
public final class MineOfflineDownloadFragment_MembersInjector implements MembersInjector<MineOfflineDownloadFragment> {
  private final Provider<MapOfflineGateway> mapOfflineGatewayProvider;

  private MineOfflineDownloadFragment_MembersInjector(
      Provider<MapOfflineGateway> mapOfflineGatewayProvider) {
    this.mapOfflineGatewayProvider = mapOfflineGatewayProvider;
  }

  @Override
  public void injectMembers(MineOfflineDownloadFragment instance) {
    // Repeated injection queries the provider again and overwrites the field.
    injectMapOfflineGateway(instance, mapOfflineGatewayProvider.get());
  }

  public static MembersInjector<MineOfflineDownloadFragment> create(
      Provider<MapOfflineGateway> mapOfflineGatewayProvider) {
    return new MineOfflineDownloadFragment_MembersInjector(mapOfflineGatewayProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.fragment.MineOfflineDownloadFragment.mapOfflineGateway")
  public static void injectMapOfflineGateway(MineOfflineDownloadFragment instance,
      MapOfflineGateway mapOfflineGateway) {
    instance.mapOfflineGateway = mapOfflineGateway;
  }
}
