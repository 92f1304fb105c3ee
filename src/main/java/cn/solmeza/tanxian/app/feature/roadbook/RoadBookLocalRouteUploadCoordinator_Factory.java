/*
 * Builds RoadBookLocalRouteUploadCoordinator from the road book repository, the upload repository
 * and a Gson instance. Because the coordinator is singleton-scoped, get() feeds one cached
 * instance. The sync processor factory then receives that instance through its provider.
 */
package cn.solmeza.tanxian.app.feature.roadbook;

import cn.solmeza.tanxian.app.data.repository.OssUploadRepository;
import cn.solmeza.tanxian.app.data.repository.RoadBookRepository;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RoadBookLocalRouteUploadCoordinator_Factory implements Factory<RoadBookLocalRouteUploadCoordinator> {
  private final Provider<RoadBookRepository> roadBookRepositoryProvider;

  private final Provider<OssUploadRepository> ossUploadRepositoryProvider;

  /**
   * Gson comes from whatever binding the component holds for that type. This factory adds no
   * configuration to it.
   */
  private final Provider<Gson> gsonProvider;

  private RoadBookLocalRouteUploadCoordinator_Factory(
      Provider<RoadBookRepository> roadBookRepositoryProvider,
      Provider<OssUploadRepository> ossUploadRepositoryProvider, Provider<Gson> gsonProvider) {
    this.roadBookRepositoryProvider = roadBookRepositoryProvider;
    this.ossUploadRepositoryProvider = ossUploadRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RoadBookLocalRouteUploadCoordinator get() {
    // Providers are read in constructor order. A failure in any of them leaves get() before the
    // coordinator is constructed.
    return newInstance(roadBookRepositoryProvider.get(), ossUploadRepositoryProvider.get(), gsonProvider.get());
  }

  /**
   * Only captures the providers, so calling create() has no other side effects.
   */
  public static RoadBookLocalRouteUploadCoordinator_Factory create(
      Provider<RoadBookRepository> roadBookRepositoryProvider,
      Provider<OssUploadRepository> ossUploadRepositoryProvider, Provider<Gson> gsonProvider) {
    return new RoadBookLocalRouteUploadCoordinator_Factory(roadBookRepositoryProvider, ossUploadRepositoryProvider, gsonProvider);
  }

  public static RoadBookLocalRouteUploadCoordinator newInstance(
      RoadBookRepository roadBookRepository, OssUploadRepository ossUploadRepository, Gson gson) {
    return new RoadBookLocalRouteUploadCoordinator(roadBookRepository, ossUploadRepository, gson);
  }
}
