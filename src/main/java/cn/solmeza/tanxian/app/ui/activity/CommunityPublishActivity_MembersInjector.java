/*
 * Injects four dependencies into a CommunityPublishActivity: a session manager, a navigator and
 * two repositories. Instances come only from create(), which keeps the providers uncalled. Each
 * injectMembers call then asks every provider for a value and routes it through a static setter
 * that assigns the matching field on the activity.
 */
package cn.solmeza.tanxian.app.ui.activity;

import cn.solmeza.tanxian.app.data.repository.DiscoverRepository;
import cn.solmeza.tanxian.app.data.repository.OssUploadRepository;
import cn.solmeza.tanxian.app.manager.SessionManager;
import cn.solmeza.tanxian.app.router.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CommunityPublishActivity_MembersInjector implements MembersInjector<CommunityPublishActivity> {
  /**
   * Holding providers means every injection asks them again; whether that hands over the same
   * object or a new one depends on how each binding is scoped.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AppNavigator> appNavigatorProvider;

  private final Provider<OssUploadRepository> ossUploadRepositoryProvider;

  private final Provider<DiscoverRepository> discoverRepositoryProvider;

  private CommunityPublishActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<AppNavigator> appNavigatorProvider,
      Provider<OssUploadRepository> ossUploadRepositoryProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.ossUploadRepositoryProvider = ossUploadRepositoryProvider;
    this.discoverRepositoryProvider = discoverRepositoryProvider;
  }

  /**
   * The order is session manager, navigator, upload repository, then discover repository. If an
   * earlier provider throws, the later fields keep whatever they held before the call.
   */
  @Override
  public void injectMembers(CommunityPublishActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAppNavigator(instance, appNavigatorProvider.get());
    injectOssUploadRepository(instance, ossUploadRepositoryProvider.get());
    injectDiscoverRepository(instance, discoverRepositoryProvider.get());
  }

  /**
   * Builds an injector without touching any provider; the same four providers are reused by every
   * later injectMembers call on the returned object.
   */
  public static MembersInjector<CommunityPublishActivity> create(
      Provider<SessionManager> sessionManagerProvider, Provider<AppNavigator> appNavigatorProvider,
      Provider<OssUploadRepository> ossUploadRepositoryProvider,
      Provider<DiscoverRepository> discoverRepositoryProvider) {
    return new CommunityPublishActivity_MembersInjector(sessionManagerProvider, appNavigatorProvider, ossUploadRepositoryProvider, discoverRepositoryProvider);
  }

  /**
   * Each static setter assigns one field directly, so the target field must be visible within this
   * package; the annotation records which field it is.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunityPublishActivity.sessionManager")
  public static void injectSessionManager(CommunityPublishActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunityPublishActivity.appNavigator")
  public static void injectAppNavigator(CommunityPublishActivity instance,
      AppNavigator appNavigator) {
    instance.appNavigator = appNavigator;
  }

  /**
   * Stores the value with no null check, so the activity sees exactly what the provider returned.
   */
  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunityPublishActivity.ossUploadRepository")
  public static void injectOssUploadRepository(CommunityPublishActivity instance,
      OssUploadRepository ossUploadRepository) {
    instance.ossUploadRepository = ossUploadRepository;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.activity.CommunityPublishActivity.discoverRepository")
  public static void injectDiscoverRepository(CommunityPublishActivity instance,
      DiscoverRepository discoverRepository) {
    instance.discoverRepository = discoverRepository;
  }
}
