/*
 * Fills a ReportingReviewDialogFragment's repository and uploadRepository fields from an
 * AdventureReportRepository provider and a ReportingUploadRepository provider. create is the only
 * way in, since the constructor is private. injectMembers reads both providers once per call and
 * routes each value through its static setter, which can also be called alone.
 */
package cn.solmeza.tanxian.app.ui.dialog;

import cn.solmeza.tanxian.app.data.repository.AdventureReportRepository;
import cn.solmeza.tanxian.app.data.repository.ReportingUploadRepository;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReportingReviewDialogFragment_MembersInjector implements MembersInjector<ReportingReviewDialogFragment> {
  private final Provider<AdventureReportRepository> repositoryProvider;

  private final Provider<ReportingUploadRepository> uploadRepositoryProvider;

  private ReportingReviewDialogFragment_MembersInjector(
      Provider<AdventureReportRepository> repositoryProvider,
      Provider<ReportingUploadRepository> uploadRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
  }

  @Override
  public void injectMembers(ReportingReviewDialogFragment instance) {
    // The repository is assigned before the upload repository, so if the first provider throws,
    // uploadRepository stays unset.
    injectRepository(instance, repositoryProvider.get());
    injectUploadRepository(instance, uploadRepositoryProvider.get());
  }

  public static MembersInjector<ReportingReviewDialogFragment> create(
      Provider<AdventureReportRepository> repositoryProvider,
      Provider<ReportingUploadRepository> uploadRepositoryProvider) {
    return new ReportingReviewDialogFragment_MembersInjector(repositoryProvider, uploadRepositoryProvider);
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment.repository")
  public static void injectRepository(ReportingReviewDialogFragment instance,
      AdventureReportRepository repository) {
    // Both setters store the value as given with no null check, and calling them again replaces
    // the earlier instance.
    instance.repository = repository;
  }

  @InjectedFieldSignature("cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment.uploadRepository")
  public static void injectUploadRepository(ReportingReviewDialogFragment instance,
      ReportingUploadRepository uploadRepository) {
    instance.uploadRepository = uploadRepository;
  }
}
