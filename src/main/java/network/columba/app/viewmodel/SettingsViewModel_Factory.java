/*
 * Builds SettingsViewModel instances for Dagger from seventeen dependency providers. create stores
 * the providers in a new factory, and each call to get then goes through createModel, which asks
 * every provider for a value and passes the values to newInstance, which calls the
 * SettingsViewModel constructor. newInstance is also static, so a caller that already holds the
 * dependencies can build a model without any providers. Each method marks its own JaCoCo coverage
 * probe after its work returns. The dependency order is fixed and must match across the fields,
 * the constructor, create, createModel, newInstance and the SettingsViewModel constructor.
 */
package network.columba.app.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.ContactRepository;
import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.notifications.NotificationHelper;
import network.columba.app.repository.InterfaceRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.rns.api.RnsLxmf;
import network.columba.app.rns.api.RnsTelephony;
import network.columba.app.rns.api.RnsTransportAdmin;
import network.columba.app.service.InterfaceConfigManager;
import network.columba.app.service.LocationSharingManager;
import network.columba.app.service.PropagationNodeManager;
import network.columba.app.service.TelemetryCollectorManager;
import network.columba.app.service.UpdateChecker;
import network.columba.app.util.CrashReportManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Each field keeps a provider rather than a value, so nothing is fetched when the factory is
   * built; values are pulled only when a model is created. No field is checked for null, so a null
   * provider surfaces as a NullPointerException at creation time, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<RnsBackend> rnsBackendProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<RnsLxmf> rnsLxmfProvider;

  private final Provider<RnsTransportAdmin> rnsTransportAdminProvider;

  private final Provider<RnsTelephony> rnsTelephonyProvider;

  private final Provider<InterfaceConfigManager> interfaceConfigManagerProvider;

  private final Provider<PropagationNodeManager> propagationNodeManagerProvider;

  private final Provider<LocationSharingManager> locationSharingManagerProvider;

  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<TelemetryCollectorManager> telemetryCollectorManagerProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<UpdateChecker> updateCheckerProvider;

  private final Provider<CrashReportManager> crashReportManagerProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Each call builds a separate SettingsViewModel; whether its dependencies are shared between
   * models depends on what each provider returns.
   */
  @Override
  public SettingsViewModel get() {
    boolean[] $jacocoInit = $jacocoInit();
    SettingsViewModel settingsViewModel = createModel();
    $jacocoInit[4] = true;
    return settingsViewModel;
  }

  /**
   * Private, so from outside the class a factory can only come from create. Adding a dependency
   * means adding a field, a parameter here and in create, and an argument in createModel and
   * newInstance, all in the same position.
   */
  private SettingsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<RnsBackend> rnsBackendProvider, Provider<RnsCore> rnsCoreProvider,
      Provider<RnsLxmf> rnsLxmfProvider, Provider<RnsTransportAdmin> rnsTransportAdminProvider,
      Provider<RnsTelephony> rnsTelephonyProvider,
      Provider<InterfaceConfigManager> interfaceConfigManagerProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<LocationSharingManager> locationSharingManagerProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<TelemetryCollectorManager> telemetryCollectorManagerProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<UpdateChecker> updateCheckerProvider,
      Provider<CrashReportManager> crashReportManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    $jacocoInit()[0] = true;
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.rnsBackendProvider = rnsBackendProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    this.rnsLxmfProvider = rnsLxmfProvider;
    this.rnsTransportAdminProvider = rnsTransportAdminProvider;
    this.rnsTelephonyProvider = rnsTelephonyProvider;
    this.interfaceConfigManagerProvider = interfaceConfigManagerProvider;
    this.propagationNodeManagerProvider = propagationNodeManagerProvider;
    this.locationSharingManagerProvider = locationSharingManagerProvider;
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.telemetryCollectorManagerProvider = telemetryCollectorManagerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.updateCheckerProvider = updateCheckerProvider;
    this.crashReportManagerProvider = crashReportManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  /**
   * The arguments are evaluated left to right, so context is fetched first and the notification
   * helper last, one get call each. If any provider throws, the providers after it are not asked,
   * no model is built and probe slot 1 stays unset. Each provider is asked again on every call, so
   * two models get whatever two successive get calls return.
   */
  public SettingsViewModel createModel() {
    boolean[] $jacocoInit = $jacocoInit();
    SettingsViewModel settingsViewModel = newInstance(contextProvider.get(), settingsRepositoryProvider.get(), identityRepositoryProvider.get(), rnsBackendProvider.get(), rnsCoreProvider.get(), rnsLxmfProvider.get(), rnsTransportAdminProvider.get(), rnsTelephonyProvider.get(), interfaceConfigManagerProvider.get(), propagationNodeManagerProvider.get(), locationSharingManagerProvider.get(), interfaceRepositoryProvider.get(), telemetryCollectorManagerProvider.get(), contactRepositoryProvider.get(), updateCheckerProvider.get(), crashReportManagerProvider.get(), notificationHelperProvider.get());
    $jacocoInit[1] = true;
    return settingsViewModel;
  }

  /**
   * Passes all seventeen providers straight to the private constructor in the same order and
   * returns a new factory on each call; none are copied or checked.
   */
  public static SettingsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<RnsBackend> rnsBackendProvider, Provider<RnsCore> rnsCoreProvider,
      Provider<RnsLxmf> rnsLxmfProvider, Provider<RnsTransportAdmin> rnsTransportAdminProvider,
      Provider<RnsTelephony> rnsTelephonyProvider,
      Provider<InterfaceConfigManager> interfaceConfigManagerProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<LocationSharingManager> locationSharingManagerProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<TelemetryCollectorManager> telemetryCollectorManagerProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<UpdateChecker> updateCheckerProvider,
      Provider<CrashReportManager> crashReportManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    boolean[] $jacocoInit = $jacocoInit();
    SettingsViewModel_Factory settingsViewModel_Factory = new SettingsViewModel_Factory(contextProvider, settingsRepositoryProvider, identityRepositoryProvider, rnsBackendProvider, rnsCoreProvider, rnsLxmfProvider, rnsTransportAdminProvider, rnsTelephonyProvider, interfaceConfigManagerProvider, propagationNodeManagerProvider, locationSharingManagerProvider, interfaceRepositoryProvider, telemetryCollectorManagerProvider, contactRepositoryProvider, updateCheckerProvider, crashReportManagerProvider, notificationHelperProvider);
    $jacocoInit[2] = true;
    return settingsViewModel_Factory;
  }

  /**
   * Builds a model directly from ready values, without providers, and returns a new
   * SettingsViewModel each time. The parameter order mirrors the fields, so a new dependency goes
   * in the same position here as everywhere else in the class.
   */
  public static SettingsViewModel newInstance(Context context,
      SettingsRepository settingsRepository, IdentityRepository identityRepository,
      RnsBackend rnsBackend, RnsCore rnsCore, RnsLxmf rnsLxmf, RnsTransportAdmin rnsTransportAdmin,
      RnsTelephony rnsTelephony, InterfaceConfigManager interfaceConfigManager,
      PropagationNodeManager propagationNodeManager,
      LocationSharingManager locationSharingManager, InterfaceRepository interfaceRepository,
      TelemetryCollectorManager telemetryCollectorManager, ContactRepository contactRepository,
      UpdateChecker updateChecker, CrashReportManager crashReportManager,
      NotificationHelper notificationHelper) {
    boolean[] $jacocoInit = $jacocoInit();
    SettingsViewModel settingsViewModel = new SettingsViewModel(context, settingsRepository, identityRepository, rnsBackend, rnsCore, rnsLxmf, rnsTransportAdmin, rnsTelephony, interfaceConfigManager, propagationNodeManager, locationSharingManager, interfaceRepository, telemetryCollectorManager, contactRepository, updateChecker, crashReportManager, notificationHelper);
    $jacocoInit[3] = true;
    return settingsViewModel;
  }

  private static boolean[] $jacocoInit() {
    return (boolean[]) SettingsViewModel_FactoryProbes.get();
  }

  /**
   * Probed methods use slots 0 through 4, which is why the length is 5.
   */
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(-289846676927502709L, "network/columba/app/viewmodel/SettingsViewModel_Factory", 5);
  }
}
