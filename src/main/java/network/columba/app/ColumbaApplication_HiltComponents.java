/*
 * Declares the Dagger component tree that Hilt builds for the app, plus coverage hooks on every
 * component class. SingletonC is the root; its builder modules name ActivityRetainedC and ServiceC
 * as subcomponents, ActivityRetainedC in turn owns ActivityC and ViewModelC, ActivityC owns
 * FragmentC and ViewC, and FragmentC owns ViewWithFragmentC. A parent reaches each child only
 * through the generic Hilt builder type that a @Binds method maps to the child's own Builder. Each
 * constructor sets probe 0 in an array cached by the matching Probes class, which fills its cache
 * by calling that class's static $jacocoInit once.
 */
package network.columba.app;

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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

import network.columba.app.data.di.DatabaseModule;
import network.columba.app.di.CallNotificationModule;
import network.columba.app.di.InterfaceDatabaseModule;
import network.columba.app.di.RnsTelephonyEntryPoint;
import network.columba.app.di.UpdateBindingsModule;
import network.columba.app.di.UpdateConfigModule;
import network.columba.app.rns.host.HostBackendModule;
import network.columba.app.rns.host.ReticulumService_GeneratedInjector;
import network.columba.app.rns.host.di.PersistenceModule;
import network.columba.app.rns.host.di.ProcessAwareBackendModule;
import network.columba.app.test.TestController;
import network.columba.app.viewmodel.AnnounceStreamViewModel_HiltModules;
import network.columba.app.viewmodel.ApkSharingViewModel_HiltModules;
import network.columba.app.viewmodel.AppUpdateViewModel_HiltModules;
import network.columba.app.viewmodel.AttachmentViewModel_HiltModules;
import network.columba.app.viewmodel.BleConnectionsViewModel_HiltModules;
import network.columba.app.viewmodel.BlockedUsersViewModel_HiltModules;
import network.columba.app.viewmodel.CallDetailsViewModel_HiltModules;
import network.columba.app.viewmodel.CallViewModel_HiltModules;
import network.columba.app.viewmodel.ChatsViewModel_HiltModules;
import network.columba.app.viewmodel.ContactsViewModel_HiltModules;
import network.columba.app.viewmodel.DebugViewModel_HiltModules;
import network.columba.app.viewmodel.DiscoveredInterfacesViewModel_HiltModules;
import network.columba.app.viewmodel.FlasherViewModel_HiltModules;
import network.columba.app.viewmodel.IdentityManagerViewModel_HiltModules;
import network.columba.app.viewmodel.IdentityUnlockViewModel_HiltModules;
import network.columba.app.viewmodel.InterfaceImportViewModel_HiltModules;
import network.columba.app.viewmodel.InterfaceManagementViewModel_HiltModules;
import network.columba.app.viewmodel.InterfaceStatsViewModel_HiltModules;
import network.columba.app.viewmodel.MessageDetailViewModel_HiltModules;
import network.columba.app.viewmodel.MessagingViewModel_HiltModules;
import network.columba.app.viewmodel.MigrationViewModel_HiltModules;
import network.columba.app.viewmodel.NewCallPickerViewModel_HiltModules;
import network.columba.app.viewmodel.NewCallViewModel_HiltModules;
import network.columba.app.viewmodel.NotificationSettingsViewModel_HiltModules;
import network.columba.app.viewmodel.OnboardingViewModel_HiltModules;
import network.columba.app.viewmodel.PropagationNodesViewModel_HiltModules;
import network.columba.app.viewmodel.PyxisUpdaterViewModel_HiltModules;
import network.columba.app.viewmodel.RNodeWizardViewModel_HiltModules;
import network.columba.app.viewmodel.SettingsViewModel_HiltModules;
import network.columba.app.viewmodel.TcpClientWizardViewModel_HiltModules;
import network.columba.app.viewmodel.ThemeEditorViewModel_HiltModules;
import network.columba.app.viewmodel.ThemeManagementViewModel_HiltModules;

/**
 * Groups every component, builder and builder module as static nested types; apart from them the
 * outer class holds only its own coverage hooks.
 */
public final class ColumbaApplication_HiltComponents {
  /**
   * Private, so only code inside this class can build the holder; doing so flags probe 0 in the
   * array that HiltComponentsProbes caches.
   */
  private ColumbaApplication_HiltComponents() {
    // get() returns Object, so the cast restores the boolean[] made by $jacocoInit; that array was
    // requested with one probe, so index 0 is its only slot and setting it again changes nothing.
    boolean[] probes = (boolean[]) HiltComponentsProbes.get();
    probes[0] = true;
  }

  /**
   * Called by HiltComponentsProbes.get() on first use; it asks the JaCoCo offline runtime for the
   * probe array registered under this id and class name, sized by the last argument 1, and returns
   * it unchanged.
   */
  public static boolean[] $jacocoInit(Object self, String fieldName, Class fieldType) {
    return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(7121690247883239341L, "network/columba/app/ColumbaApplication_HiltComponents", 1);
  }

  /**
   * Root component; Dagger generates its implementation from these modules. Installing
   * ActivityRetainedCBuilderModule and ServiceCBuilderModule here is what makes ActivityRetainedC
   * and ServiceC its children, so dropping either detaches that subtree and its builder binding.
   * Carrying both the jakarta and javax Singleton annotations lets bindings scoped with either one
   * live once per SingletonC instance.
   */
  @Component(
      modules = {
        ApplicationContextModule.class,
        CallNotificationModule.class,
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class,
        DatabaseModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        HostBackendModule.class,
        InterfaceDatabaseModule.class,
        PersistenceModule.class,
        ProcessAwareBackendModule.class,
        UpdateBindingsModule.class,
        UpdateConfigModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, ColumbaApplication_GeneratedInjector, RnsTelephonyEntryPoint,
      TestController.TestEntryPoint {
    // Runs as the super call of Dagger's implementation, so probe 0 turns true once any root
    // component has been created.
    public SingletonC() {
      boolean[] probes = (boolean[]) SingletonCProbes.get();
      probes[0] = true;
    }

    // Source for SingletonCProbes' cache; same contract as the outer $jacocoInit, but keyed to
    // this nested class's own binary name.
    public static boolean[] $jacocoInit(Object self, String fieldName, Class fieldType) {
      return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(-8076663432053746734L, "network/columba/app/ColumbaApplication_HiltComponents$SingletonC", 1);
    }
  }

  @Subcomponent(
      modules = {
        AnnounceStreamViewModel_HiltModules.KeyModule.class,
        ApkSharingViewModel_HiltModules.KeyModule.class,
        AppUpdateViewModel_HiltModules.KeyModule.class,
        AttachmentViewModel_HiltModules.KeyModule.class,
        BleConnectionsViewModel_HiltModules.KeyModule.class,
        BlockedUsersViewModel_HiltModules.KeyModule.class,
        CallDetailsViewModel_HiltModules.KeyModule.class,
        CallViewModel_HiltModules.KeyModule.class,
        ChatsViewModel_HiltModules.KeyModule.class,
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class,
        ContactsViewModel_HiltModules.KeyModule.class,
        DebugViewModel_HiltModules.KeyModule.class,
        DiscoveredInterfacesViewModel_HiltModules.KeyModule.class,
        FlasherViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_ActivitySavedStateHandleModule.class,
        IdentityManagerViewModel_HiltModules.KeyModule.class,
        IdentityUnlockViewModel_HiltModules.KeyModule.class,
        InterfaceImportViewModel_HiltModules.KeyModule.class,
        InterfaceManagementViewModel_HiltModules.KeyModule.class,
        InterfaceStatsViewModel_HiltModules.KeyModule.class,
        MessageDetailViewModel_HiltModules.KeyModule.class,
        MessagingViewModel_HiltModules.KeyModule.class,
        MigrationViewModel_HiltModules.KeyModule.class,
        NewCallPickerViewModel_HiltModules.KeyModule.class,
        NewCallViewModel_HiltModules.KeyModule.class,
        NotificationSettingsViewModel_HiltModules.KeyModule.class,
        OnboardingViewModel_HiltModules.KeyModule.class,
        PropagationNodesViewModel_HiltModules.KeyModule.class,
        PyxisUpdaterViewModel_HiltModules.KeyModule.class,
        RNodeWizardViewModel_HiltModules.KeyModule.class,
        SettingsViewModel_HiltModules.KeyModule.class,
        TcpClientWizardViewModel_HiltModules.KeyModule.class,
        ThemeEditorViewModel_HiltModules.KeyModule.class,
        ThemeManagementViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Marks the single probe of ActivityRetainedC when Dagger instantiates its implementation.
    public ActivityRetainedC() {
      boolean[] probes = (boolean[]) ActivityRetainedCProbes.get();
      probes[0] = true;
    }

    // Feeds ActivityRetainedCProbes; asks for a one-slot array under this class's name.
    public static boolean[] $jacocoInit(Object self, String fieldName, Class fieldType) {
      return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(5851380213764055277L, "network/columba/app/ColumbaApplication_HiltComponents$ActivityRetainedC", 1);
    }

    // Dagger implements this builder; extending Hilt's ActivityRetainedComponentBuilder is what
    // lets the @Binds method below hand it out under that generic type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Any component installing this module gains ActivityRetainedC as a child; SingletonC is the one
   * that does.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Code that requests an ActivityRetainedComponentBuilder receives this subcomponent's Builder,
     * so the builder it gets creates ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder activityRetainedComponentBuilder(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Child of SingletonC with no modules and no builder modules, so it has no children; extending
   * ReticulumService_GeneratedInjector adds that interface's methods to the component for Dagger
   * to implement.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      ReticulumService_GeneratedInjector {
    /**
     * Flags probe 0 of ServiceC on each construction.
     */
    public ServiceC() {
      boolean[] probes = (boolean[]) ServiceCProbes.get();
      probes[0] = true;
    }

    /**
     * Supplies ServiceCProbes with this class's one-slot array.
     */
    public static boolean[] $jacocoInit(Object self, String fieldName, Class fieldType) {
      return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(-5453202904644020629L, "network/columba/app/ColumbaApplication_HiltComponents$ServiceC", 1);
    }

    /**
     * Generated by Dagger and exposed as Hilt's ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed only in SingletonC, which makes ServiceC its child.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Lets a request for ServiceComponentBuilder resolve to ServiceC.Builder, so services get a
     * ServiceC.
     */
    @Binds
    ServiceComponentBuilder serviceComponentBuilder(ServiceC.Builder builder);
  }

  /**
   * Child of ActivityRetainedC. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and
   * ViewC its children; the two Hilt wrapper modules add activity-level bindings.
   * MainActivity_GeneratedInjector and the entry-point interfaces add their methods to this
   * component for Dagger to implement.
   */
  @Subcomponent(
      modules = {
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
    // Flags ActivityC's probe whenever an instance is built.
    public ActivityC() {
      boolean[] probes = (boolean[]) ActivityCProbes.get();
      probes[0] = true;
    }

    // Feeds ActivityCProbes with the one-probe array for ActivityC.
    public static boolean[] $jacocoInit(Object self, String fieldName, Class fieldType) {
      return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(-6064836258073529263L, "network/columba/app/ColumbaApplication_HiltComponents$ActivityC", 1);
    }

    // Dagger-built, handed out as Hilt's ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Resolves requests for ActivityComponentBuilder to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder activityComponentBuilder(ActivityC.Builder builder);
  }

  /**
   * Child of ActivityC; its only module is ViewWithFragmentCBuilderModule, which makes
   * ViewWithFragmentC its one child.
   */
  @Subcomponent(
      modules = {
        ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Flags FragmentC's probe on construction.
    public FragmentC() {
      boolean[] probes = (boolean[]) FragmentCProbes.get();
      probes[0] = true;
    }

    // Supplies FragmentCProbes with FragmentC's array.
    public static boolean[] $jacocoInit(Object self, String fieldName, Class fieldType) {
      return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(-9221337072544484433L, "network/columba/app/ColumbaApplication_HiltComponents$FragmentC", 1);
    }

    // Dagger-built and exposed as FragmentComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Resolves FragmentComponentBuilder requests to FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder fragmentComponentBuilder(FragmentC.Builder builder);
  }

  /**
   * Leaf child of ActivityC: it installs no modules, so it has no subcomponents.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Flags ViewC's probe on construction.
     */
    public ViewC() {
      boolean[] probes = (boolean[]) ViewCProbes.get();
      probes[0] = true;
    }

    /**
     * Supplies ViewCProbes with ViewC's one-slot array.
     */
    public static boolean[] $jacocoInit(Object self, String fieldName, Class fieldType) {
      return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(30403166651126914L, "network/columba/app/ColumbaApplication_HiltComponents$ViewC", 1);
    }

    /**
     * Dagger-built and exposed as ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, making ViewC its child.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Resolves ViewComponentBuilder requests to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder viewComponentBuilder(ViewC.Builder builder);
  }

  /**
   * Leaf child of FragmentC with no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Flags ViewWithFragmentC's probe on construction.
     */
    public ViewWithFragmentC() {
      boolean[] probes = (boolean[]) ViewWithFragmentCProbes.get();
      probes[0] = true;
    }

    /**
     * Supplies ViewWithFragmentCProbes with this class's array.
     */
    public static boolean[] $jacocoInit(Object self, String fieldName, Class fieldType) {
      return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(7203889941643213263L, "network/columba/app/ColumbaApplication_HiltComponents$ViewWithFragmentC", 1);
    }

    /**
     * Dagger-built and exposed as ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed only in FragmentC, making ViewWithFragmentC its child.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Resolves ViewWithFragmentComponentBuilder requests to ViewWithFragmentC.Builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Child of ActivityRetainedC through ViewModelCBuilderModule, with no children of its own. It
   * holds the BindsModule of every view model whose KeyModule sits in ActivityRetainedC, plus
   * Hilt's view-model factory module; implementing ViewModelFactoriesEntryPoint adds that
   * interface's methods to this component.
   */
  @Subcomponent(
      modules = {
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        AnnounceStreamViewModel_HiltModules.BindsModule.class,
        ApkSharingViewModel_HiltModules.BindsModule.class,
        AppUpdateViewModel_HiltModules.BindsModule.class,
        AttachmentViewModel_HiltModules.BindsModule.class,
        BleConnectionsViewModel_HiltModules.BindsModule.class,
        BlockedUsersViewModel_HiltModules.BindsModule.class,
        CallDetailsViewModel_HiltModules.BindsModule.class,
        CallViewModel_HiltModules.BindsModule.class,
        ChatsViewModel_HiltModules.BindsModule.class,
        ContactsViewModel_HiltModules.BindsModule.class,
        DebugViewModel_HiltModules.BindsModule.class,
        DiscoveredInterfacesViewModel_HiltModules.BindsModule.class,
        FlasherViewModel_HiltModules.BindsModule.class,
        IdentityManagerViewModel_HiltModules.BindsModule.class,
        IdentityUnlockViewModel_HiltModules.BindsModule.class,
        InterfaceImportViewModel_HiltModules.BindsModule.class,
        InterfaceManagementViewModel_HiltModules.BindsModule.class,
        InterfaceStatsViewModel_HiltModules.BindsModule.class,
        MessageDetailViewModel_HiltModules.BindsModule.class,
        MessagingViewModel_HiltModules.BindsModule.class,
        MigrationViewModel_HiltModules.BindsModule.class,
        NewCallPickerViewModel_HiltModules.BindsModule.class,
        NewCallViewModel_HiltModules.BindsModule.class,
        NotificationSettingsViewModel_HiltModules.BindsModule.class,
        OnboardingViewModel_HiltModules.BindsModule.class,
        PropagationNodesViewModel_HiltModules.BindsModule.class,
        PyxisUpdaterViewModel_HiltModules.BindsModule.class,
        RNodeWizardViewModel_HiltModules.BindsModule.class,
        SettingsViewModel_HiltModules.BindsModule.class,
        TcpClientWizardViewModel_HiltModules.BindsModule.class,
        ThemeEditorViewModel_HiltModules.BindsModule.class,
        ThemeManagementViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Flags ViewModelC's probe on construction.
    public ViewModelC() {
      boolean[] probes = (boolean[]) ViewModelCProbes.get();
      probes[0] = true;
    }

    // Supplies ViewModelCProbes with ViewModelC's array.
    public static boolean[] $jacocoInit(Object self, String fieldName, Class fieldType) {
      return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(6466745096022741557L, "network/columba/app/ColumbaApplication_HiltComponents$ViewModelC", 1);
    }

    // Dagger-built and exposed as ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, making ViewModelC its child.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Resolves ViewModelComponentBuilder requests to ViewModelC.Builder.
     */
    @Binds
    ViewModelComponentBuilder viewModelComponentBuilder(ViewModelC.Builder builder);
  }
}
