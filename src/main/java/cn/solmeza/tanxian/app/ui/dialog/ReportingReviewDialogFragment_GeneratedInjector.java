/*
 * Declares the Hilt entry point a fragment-level component implements, so it can fill a
 * ReportingReviewDialogFragment's fields through inject.
 */
package cn.solmeza.tanxian.app.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReportingReviewDialogFragment.class
)
public interface ReportingReviewDialogFragment_GeneratedInjector {
  void inject(ReportingReviewDialogFragment reportingReviewDialogFragment);
}
