package cn.solmeza.tanxian.app.ui.activity.rescue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declares no fields or methods of its own, and lists no qualifiers.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RescueRequestActivity_MembersInjector implements MembersInjector<RescueRequestActivity> {}
