/*
 * Declares the Dagger component tree that supplies dependencies to this app's Android classes,
 * using Hilt's standard component kinds. SingletonC is the root. ActivityRetainedC and ServiceC
 * sit under it, ActivityC and ViewModelC under ActivityRetainedC, FragmentC and ViewC under
 * ActivityC, and ViewWithFragmentC under FragmentC; each link is made by a small builder module
 * that names the child in its subcomponents. Each component implements the injector and
 * entry-point interfaces of the classes it serves, so adding an injected activity, fragment,
 * service or ViewModel means adding it to the matching list here. Component managers walk the tree
 * from the top, building each child from its parent's builder.
 */
package cn.solmeza.tanxian.app;

import cn.solmeza.tanxian.app.di.AppMapModule;
import cn.solmeza.tanxian.app.di.AppNetworkModule;
import cn.solmeza.tanxian.app.di.AppRouterModule;
import cn.solmeza.tanxian.app.di.AppStartupTaskModule;
import cn.solmeza.tanxian.app.di.AppStorageModule;
import cn.solmeza.tanxian.app.feature.roadbook.RoadBookAutoUploadWorker_HiltModule;
import cn.solmeza.tanxian.app.push.GetuiPushEntryPoint;
import cn.solmeza.tanxian.app.service.HealthMonitoringService_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.AdventureRecordMenuActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.AuthenticationFailureActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.AuthenticationSuccessfulActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.CarVerificationActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.CarVerificationDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.CommonWebViewActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.CommunityDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.CommunityPublishActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.CommunitySearchActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.CommunityTopicActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.DiscoverContentActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.DiscoverMasterActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.DiscoverNewsActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.DiscoverNewsDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.DiscoverSafetyGuideActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.HomeAddressSearchActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.HomeAdventureDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.HomeAdventureListActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.HomeArticleDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.HomeMultiRouteActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.HomeOfficialRouteRecommendActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.HomeSearchPoiActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.InformationSupplementActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.InformationViewActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.LoginActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.MainActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.MaterialVerificationActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.MessageDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.OperationRecordsActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.OrgVerificationDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.PersonVerificationActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.PersonVerificationDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.PlanVerificationActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.ReportingAddOrgActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.ReportingAddPersonnelActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.ReportingAddVehicleActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.ReportingAuthenticationActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.ReportingConfirmationAgreementActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.ReportingFormActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.ReportingGuidanceOpinionsActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.ReportingProtocolDetailsActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.ReportingSendMemberActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.RoadBookImportActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.RoadBookMainActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRecordSettingsActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.RoadBookRouteNoteDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.RoadBookSearchActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.RoadBookUnpublishedRouteEditActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.SafetyClassActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.SafetyClassInfoActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.SplashActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.ViewOnlyOrgDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.ViewOnlyReportingActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.ChangeBindPhoneActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineAboutActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineAccountCancellationActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineAddWearDeviceActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineAuthActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineContactCustomerActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationArchiveActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineExplorationReportActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineHeartMonitoringActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineInviteCodeActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineLuckyDrawActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineOfflineMapActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MinePointsActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineProfileSettingsActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineRescueActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineRescueCancelActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineRescueEvaluateActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineSignInActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineSystemSettingActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineVerificationActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineVerificationDetailActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.MineWearableDevicesActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.mine.PhoneBindActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.rescue.MainSosRescueActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanRescuerInfoActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.rescue.MyJiuYuanTeamActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueApprovalPassedActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueAuthActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueRequestActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.rescue.RescueReviewStatusActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.activity.rescue.RescuerAgreementListActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.dialog.ReportingReviewDialogFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.DiscoverFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.HomeFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.MessageFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.MineExplorationReportListFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.MineFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.MineOfflineCityFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.MineOfflineDownloadFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.MineVerificationListFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.ReportingOrgFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.ReportingPlanFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.ReportingVehicleFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.RescueFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.RescueListFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookHomeFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookMineFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookPublishedRouteFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.RoadBookUnpublishedRouteFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.ViewOnlyCarFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.ViewOnlyMaterialFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.ViewOnlyPersonFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.fragment.ViewOnlyPlanFragment_GeneratedInjector;
import cn.solmeza.tanxian.app.ui.viewmodel.AdventureRecordMenuViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.ChangeBindPhoneViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.CommunityDetailViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.CommunityTopicViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverContentViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverMasterViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverNewsDetailViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverNewsViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverSafetyGuideViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.DiscoverViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.HomeArticleDetailViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.HomeOfficialRouteRecommendViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.HomeViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.LoginViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MainSosRescueViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MessageDetailViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MessageViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineAboutViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineContactCustomerViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationArchiveViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationDetailViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineExplorationReportViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineInviteCodeViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineLuckyDrawViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MinePointsViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineProfileSettingsViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineRescueViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineSignInViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineVerificationViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MineViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MyJiuYuanRescuerInfoViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.MyJiuYuanTeamViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.OperationRecordsViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.PhoneBindViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingFormViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingPostSubmitViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationDetailViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.ReportingVerificationModuleViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RescueApprovalPassedViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RescueRequestViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RescueReviewStatusViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RescueViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RescuerAgreementListViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookHomeViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookImportViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookMineRouteViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRecordViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRouteDetailViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookRouteNoteDetailViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.RoadBookUnpublishedRouteEditViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.SafetyClassDetailViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.SafetyClassViewModel_HiltModules;
import cn.solmeza.tanxian.app.ui.viewmodel.SplashViewModel_HiltModules;
import cn.solmeza.tanxian.app.wxapi.WXEntryActivity_GeneratedInjector;
import cn.solmeza.tanxian.app.wxapi.WXPayEntryActivity_GeneratedInjector;
import cn.solmeza.tanxian.baselib.di.BaselibPermissionModule;
import cn.solmeza.tanxian.baselib.di.BaselibSignalModule;
import cn.solmeza.tanxian.baselib.di.PermissionManagerFactoryEntryPoint;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import jakarta.inject.Singleton;

/**
 * Holder only: it has no members of its own. It groups the nested components and builder modules
 * so they can refer to each other by short names such as ActivityC.Builder, and each nested
 * component is reached as ZhongTanApplication_HiltComponents.X from the rest of the code.
 */
public final class ZhongTanApplication_HiltComponents {
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Lets code that asks for Hilt's generic ViewWithFragmentComponentBuilder receive the concrete
     * ViewWithFragmentC.Builder. FragmentC exposes that generic type through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, and this binding is what
     * satisfies that entry point; without it Dagger reports a missing binding.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Declares FragmentC as a subcomponent of the installing component, which is ActivityC, so every
   * fragment component is created from the activity component of its host activity and can see
   * that activity's bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Satisfies FragmentComponentManager.FragmentComponentBuilderEntryPoint on ActivityC: the
     * manager asks for the generic FragmentComponentBuilder, and this binding hands it
     * FragmentC.Builder. Removing it leaves that entry point without a binding and the Dagger
     * build fails.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, the only component that installs this module, so views whose
   * context is an activity get a component scoped beneath that activity.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Backs ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC by exposing
     * ViewC.Builder under the generic ViewComponentBuilder type.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC, which installs this module. A ViewModel
   * component therefore sees retained-scope bindings, such as the SavedStateHandle from the module
   * listed there, but nothing from ActivityC, whose lifetime is shorter than a ViewModel's.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder as ViewModelComponentBuilder. ActivityC is a child of
     * ActivityRetainedC and inherits this binding, so entry points on ActivityC that need the
     * ViewModel builder, such as the HiltViewModelFactory creator entry point, can be satisfied
     * from there.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Satisfies ActivityComponentManager.ActivityComponentBuilderEntryPoint, which
     * ActivityRetainedC implements, by offering ActivityC.Builder as the generic
     * ActivityComponentBuilder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Places ActivityRetainedC directly beneath SingletonC, the only component that installs this
   * module, so retained components see every singleton binding.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Backs the ActivityRetainedComponentBuilderEntryPoint on SingletonC. This is the first step
     * of the chain an activity follows to get its component: SingletonC gives the retained
     * builder, and the retained component gives the activity builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Places ServiceC directly beneath SingletonC, so services skip the activity levels and see only
   * singleton bindings plus their own.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Gives ServiceComponentManager, through the ServiceComponentBuilderEntryPoint that SingletonC
     * implements, the concrete ServiceC.Builder under the generic ServiceComponentBuilder type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Root of the tree: Dagger builds one graph from every module listed here, and each descendant
   * component can use these bindings. ApplicationContextModule supplies the application Context
   * passed when the root is created. The worker modules contribute the factory WorkManager's Hilt
   * factory uses for the road-book auto-upload worker. Both Singleton annotations are present so
   * that bindings marked with either the jakarta or the javax form are accepted as scoped here.
   * The implemented interfaces are the application injector and entry points that code outside
   * injection reads through EntryPoints.
   */
  @Component(
      modules = {
          AppMapModule.class,
          AppNetworkModule.class,
          AppRouterModule.class,
          AppStartupTaskModule.class,
          AppStorageModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          BaselibPermissionModule.class,
          BaselibSignalModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          RoadBookAutoUploadWorker_HiltModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements ZhongTanApplication_GeneratedInjector,
      GetuiPushEntryPoint,
      PermissionManagerFactoryEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AdventureRecordMenuActivity_GeneratedInjector,
      AuthenticationFailureActivity_GeneratedInjector,
      AuthenticationSuccessfulActivity_GeneratedInjector,
      CarVerificationActivity_GeneratedInjector,
      CarVerificationDetailActivity_GeneratedInjector,
      CommonWebViewActivity_GeneratedInjector,
      CommunityDetailActivity_GeneratedInjector,
      CommunityPublishActivity_GeneratedInjector,
      CommunitySearchActivity_GeneratedInjector,
      CommunityTopicActivity_GeneratedInjector,
      DiscoverContentActivity_GeneratedInjector,
      DiscoverMasterActivity_GeneratedInjector,
      DiscoverNewsActivity_GeneratedInjector,
      DiscoverNewsDetailActivity_GeneratedInjector,
      DiscoverSafetyGuideActivity_GeneratedInjector,
      HomeAddressSearchActivity_GeneratedInjector,
      HomeAdventureDetailActivity_GeneratedInjector,
      HomeAdventureListActivity_GeneratedInjector,
      HomeArticleDetailActivity_GeneratedInjector,
      HomeMultiRouteActivity_GeneratedInjector,
      HomeOfficialRouteRecommendActivity_GeneratedInjector,
      HomeSearchPoiActivity_GeneratedInjector,
      InformationSupplementActivity_GeneratedInjector,
      InformationViewActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MaterialVerificationActivity_GeneratedInjector,
      MessageDetailActivity_GeneratedInjector,
      OperationRecordsActivity_GeneratedInjector,
      OrgVerificationDetailActivity_GeneratedInjector,
      PersonVerificationActivity_GeneratedInjector,
      PersonVerificationDetailActivity_GeneratedInjector,
      PlanVerificationActivity_GeneratedInjector,
      ReportingAddOrgActivity_GeneratedInjector,
      ReportingAddPersonnelActivity_GeneratedInjector,
      ReportingAddVehicleActivity_GeneratedInjector,
      ReportingAuthenticationActivity_GeneratedInjector,
      ReportingConfirmationAgreementActivity_GeneratedInjector,
      ReportingFormActivity_GeneratedInjector,
      ReportingGuidanceOpinionsActivity_GeneratedInjector,
      ReportingProtocolDetailsActivity_GeneratedInjector,
      ReportingSendMemberActivity_GeneratedInjector,
      RoadBookImportActivity_GeneratedInjector,
      RoadBookMainActivity_GeneratedInjector,
      RoadBookRecordActivity_GeneratedInjector,
      RoadBookRecordSettingsActivity_GeneratedInjector,
      RoadBookRouteDetailActivity_GeneratedInjector,
      RoadBookRouteNoteDetailActivity_GeneratedInjector,
      RoadBookSearchActivity_GeneratedInjector,
      RoadBookUnpublishedRouteEditActivity_GeneratedInjector,
      SafetyClassActivity_GeneratedInjector,
      SafetyClassInfoActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ViewOnlyOrgDetailActivity_GeneratedInjector,
      ViewOnlyReportingActivity_GeneratedInjector,
      ChangeBindPhoneActivity_GeneratedInjector,
      MineAboutActivity_GeneratedInjector,
      MineAccountCancellationActivity_GeneratedInjector,
      MineAddWearDeviceActivity_GeneratedInjector,
      MineAuthActivity_GeneratedInjector,
      MineContactCustomerActivity_GeneratedInjector,
      MineExplorationArchiveActivity_GeneratedInjector,
      MineExplorationDetailActivity_GeneratedInjector,
      MineExplorationReportActivity_GeneratedInjector,
      MineHeartMonitoringActivity_GeneratedInjector,
      MineInviteCodeActivity_GeneratedInjector,
      MineLuckyDrawActivity_GeneratedInjector,
      MineOfflineMapActivity_GeneratedInjector,
      MinePointsActivity_GeneratedInjector,
      MineProfileSettingsActivity_GeneratedInjector,
      MineRescueActivity_GeneratedInjector,
      MineRescueCancelActivity_GeneratedInjector,
      MineRescueEvaluateActivity_GeneratedInjector,
      MineSignInActivity_GeneratedInjector,
      MineSystemSettingActivity_GeneratedInjector,
      MineVerificationActivity_GeneratedInjector,
      MineVerificationDetailActivity_GeneratedInjector,
      MineWearableDevicesActivity_GeneratedInjector,
      PhoneBindActivity_GeneratedInjector,
      MainSosRescueActivity_GeneratedInjector,
      MyJiuYuanRescuerInfoActivity_GeneratedInjector,
      MyJiuYuanTeamActivity_GeneratedInjector,
      RescueApprovalPassedActivity_GeneratedInjector,
      RescueAuthActivity_GeneratedInjector,
      RescueRequestActivity_GeneratedInjector,
      RescueReviewStatusActivity_GeneratedInjector,
      RescuerAgreementListActivity_GeneratedInjector,
      WXEntryActivity_GeneratedInjector,
      WXPayEntryActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder that an activity's component manager obtains from ActivityRetainedC. It takes the
    // Activity through the seed method inherited from ActivityComponentBuilder before build(), and
    // that instance is what HiltWrapper_ActivityModule exposes to activity bindings.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements HealthMonitoringService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Obtained through the root's ServiceComponentBuilderEntryPoint; the service instance is
     * supplied through the ServiceComponentBuilder seed method before build().
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          AdventureRecordMenuViewModel_HiltModules.KeyModule.class,
          ChangeBindPhoneViewModel_HiltModules.KeyModule.class,
          CommunityDetailViewModel_HiltModules.KeyModule.class,
          CommunityTopicViewModel_HiltModules.KeyModule.class,
          DiscoverContentViewModel_HiltModules.KeyModule.class,
          DiscoverMasterViewModel_HiltModules.KeyModule.class,
          DiscoverNewsDetailViewModel_HiltModules.KeyModule.class,
          DiscoverNewsViewModel_HiltModules.KeyModule.class,
          DiscoverSafetyGuideViewModel_HiltModules.KeyModule.class,
          DiscoverViewModel_HiltModules.KeyModule.class,
          HomeArticleDetailViewModel_HiltModules.KeyModule.class,
          HomeOfficialRouteRecommendViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainSosRescueViewModel_HiltModules.KeyModule.class,
          MessageDetailViewModel_HiltModules.KeyModule.class,
          MessageViewModel_HiltModules.KeyModule.class,
          MineAboutViewModel_HiltModules.KeyModule.class,
          MineContactCustomerViewModel_HiltModules.KeyModule.class,
          MineExplorationArchiveViewModel_HiltModules.KeyModule.class,
          MineExplorationDetailViewModel_HiltModules.KeyModule.class,
          MineExplorationReportViewModel_HiltModules.KeyModule.class,
          MineInviteCodeViewModel_HiltModules.KeyModule.class,
          MineLuckyDrawViewModel_HiltModules.KeyModule.class,
          MinePointsViewModel_HiltModules.KeyModule.class,
          MineProfileSettingsViewModel_HiltModules.KeyModule.class,
          MineRescueViewModel_HiltModules.KeyModule.class,
          MineSignInViewModel_HiltModules.KeyModule.class,
          MineVerificationViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          MyJiuYuanRescuerInfoViewModel_HiltModules.KeyModule.class,
          MyJiuYuanTeamViewModel_HiltModules.KeyModule.class,
          OperationRecordsViewModel_HiltModules.KeyModule.class,
          PhoneBindViewModel_HiltModules.KeyModule.class,
          ReportingFormViewModel_HiltModules.KeyModule.class,
          ReportingPostSubmitViewModel_HiltModules.KeyModule.class,
          ReportingVerificationDetailViewModel_HiltModules.KeyModule.class,
          ReportingVerificationModuleViewModel_HiltModules.KeyModule.class,
          RescueApprovalPassedViewModel_HiltModules.KeyModule.class,
          RescueRequestViewModel_HiltModules.KeyModule.class,
          RescueReviewStatusViewModel_HiltModules.KeyModule.class,
          RescueViewModel_HiltModules.KeyModule.class,
          RescuerAgreementListViewModel_HiltModules.KeyModule.class,
          RoadBookHomeViewModel_HiltModules.KeyModule.class,
          RoadBookImportViewModel_HiltModules.KeyModule.class,
          RoadBookMineRouteViewModel_HiltModules.KeyModule.class,
          RoadBookRecordViewModel_HiltModules.KeyModule.class,
          RoadBookRouteDetailViewModel_HiltModules.KeyModule.class,
          RoadBookRouteNoteDetailViewModel_HiltModules.KeyModule.class,
          RoadBookUnpublishedRouteEditViewModel_HiltModules.KeyModule.class,
          SafetyClassDetailViewModel_HiltModules.KeyModule.class,
          SafetyClassViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder reached from SingletonC's retained-builder entry point. ActivityRetainedC then
    // offers ActivityC.Builder through ActivityComponentBuilderEntryPoint, so the retained
    // component must exist before any activity component can be made.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AdventureRecordMenuViewModel_HiltModules.BindsModule.class,
          ChangeBindPhoneViewModel_HiltModules.BindsModule.class,
          CommunityDetailViewModel_HiltModules.BindsModule.class,
          CommunityTopicViewModel_HiltModules.BindsModule.class,
          DiscoverContentViewModel_HiltModules.BindsModule.class,
          DiscoverMasterViewModel_HiltModules.BindsModule.class,
          DiscoverNewsDetailViewModel_HiltModules.BindsModule.class,
          DiscoverNewsViewModel_HiltModules.BindsModule.class,
          DiscoverSafetyGuideViewModel_HiltModules.BindsModule.class,
          DiscoverViewModel_HiltModules.BindsModule.class,
          HomeArticleDetailViewModel_HiltModules.BindsModule.class,
          HomeOfficialRouteRecommendViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainSosRescueViewModel_HiltModules.BindsModule.class,
          MessageDetailViewModel_HiltModules.BindsModule.class,
          MessageViewModel_HiltModules.BindsModule.class,
          MineAboutViewModel_HiltModules.BindsModule.class,
          MineContactCustomerViewModel_HiltModules.BindsModule.class,
          MineExplorationArchiveViewModel_HiltModules.BindsModule.class,
          MineExplorationDetailViewModel_HiltModules.BindsModule.class,
          MineExplorationReportViewModel_HiltModules.BindsModule.class,
          MineInviteCodeViewModel_HiltModules.BindsModule.class,
          MineLuckyDrawViewModel_HiltModules.BindsModule.class,
          MinePointsViewModel_HiltModules.BindsModule.class,
          MineProfileSettingsViewModel_HiltModules.BindsModule.class,
          MineRescueViewModel_HiltModules.BindsModule.class,
          MineSignInViewModel_HiltModules.BindsModule.class,
          MineVerificationViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          MyJiuYuanRescuerInfoViewModel_HiltModules.BindsModule.class,
          MyJiuYuanTeamViewModel_HiltModules.BindsModule.class,
          OperationRecordsViewModel_HiltModules.BindsModule.class,
          PhoneBindViewModel_HiltModules.BindsModule.class,
          ReportingFormViewModel_HiltModules.BindsModule.class,
          ReportingPostSubmitViewModel_HiltModules.BindsModule.class,
          ReportingVerificationDetailViewModel_HiltModules.BindsModule.class,
          ReportingVerificationModuleViewModel_HiltModules.BindsModule.class,
          RescueApprovalPassedViewModel_HiltModules.BindsModule.class,
          RescueRequestViewModel_HiltModules.BindsModule.class,
          RescueReviewStatusViewModel_HiltModules.BindsModule.class,
          RescueViewModel_HiltModules.BindsModule.class,
          RescuerAgreementListViewModel_HiltModules.BindsModule.class,
          RoadBookHomeViewModel_HiltModules.BindsModule.class,
          RoadBookImportViewModel_HiltModules.BindsModule.class,
          RoadBookMineRouteViewModel_HiltModules.BindsModule.class,
          RoadBookRecordViewModel_HiltModules.BindsModule.class,
          RoadBookRouteDetailViewModel_HiltModules.BindsModule.class,
          RoadBookRouteNoteDetailViewModel_HiltModules.BindsModule.class,
          RoadBookUnpublishedRouteEditViewModel_HiltModules.BindsModule.class,
          SafetyClassDetailViewModel_HiltModules.BindsModule.class,
          SafetyClassViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory fills this builder with the ViewModel's SavedStateHandle and lifecycle
    // through ViewModelComponentBuilder's seed methods before build(), so these are available to
    // that ViewModel's scoped bindings.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views whose context is an activity. It has no modules or injectors, so it only
   * adds the view instance to the inherited activity, retained and singleton bindings. A custom
   * view that takes injected fields would need its injector interface listed here.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Reached through ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC; the View
     * is supplied by ViewComponentBuilder's seed method before build().
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ReportingReviewDialogFragment_GeneratedInjector,
      DiscoverFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      MessageFragment_GeneratedInjector,
      MineExplorationReportListFragment_GeneratedInjector,
      MineFragment_GeneratedInjector,
      MineOfflineCityFragment_GeneratedInjector,
      MineOfflineDownloadFragment_GeneratedInjector,
      MineVerificationListFragment_GeneratedInjector,
      ReportingOrgFragment_GeneratedInjector,
      ReportingPlanFragment_GeneratedInjector,
      ReportingVehicleFragment_GeneratedInjector,
      RescueFragment_GeneratedInjector,
      RescueListFragment_GeneratedInjector,
      RoadBookHomeFragment_GeneratedInjector,
      RoadBookMineFragment_GeneratedInjector,
      RoadBookPublishedRouteFragment_GeneratedInjector,
      RoadBookUnpublishedRouteFragment_GeneratedInjector,
      ViewOnlyCarFragment_GeneratedInjector,
      ViewOnlyMaterialFragment_GeneratedInjector,
      ViewOnlyPersonFragment_GeneratedInjector,
      ViewOnlyPlanFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained from FragmentComponentManager by way of ActivityC; the Fragment is passed through
     * FragmentComponentBuilder's seed method before build().
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Created through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint on
     * FragmentC, with the View given to ViewWithFragmentComponentBuilder's seed method before
     * build().
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
