package cn.solmeza.tanxian.app.ui.activity.rescue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no fields or methods of its own, and the qualifier metadata lists none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RescueApprovalPassedActivity_MembersInjector implements MembersInjector<RescueApprovalPassedActivity> {}
