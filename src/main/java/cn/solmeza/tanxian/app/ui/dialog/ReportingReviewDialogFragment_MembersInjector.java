package cn.solmeza.tanxian.app.ui.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no fields or methods of its own, and lists no qualifiers.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportingReviewDialogFragment_MembersInjector implements MembersInjector<ReportingReviewDialogFragment> {}
