/*
 * Sets five package-visible fields of a MainActivity from Dagger providers. create stores the
 * providers in a new injector. injectMembers then calls each provider's get and passes the result
 * to a static setter that writes one field, so each injection asks every provider afresh. The
 * static setters can also be called alone to set a single field without an injector. Every method
 * marks its own index in the probe array from MainActivity_MembersInjectorProbes.
 */
package network.columba.app;

import dagger.MembersInjector;
import dagger.internal.Provider;

import network.columba.app.repository.InterfaceRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsTransportAdmin;
import network.columba.app.util.CrashReportManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainActivity_MembersInjector implements MembersInjector {
  // The five providers are fixed at construction and read on every injectMembers call.
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<CrashReportManager> crashReportManagerProvider;

  private final Provider<RnsTransportAdmin> transportAdminProvider;

  private final Provider<MainActivityVisibility> mainActivityVisibilityProvider;

  @Override
  public void injectMembers(Object instance) {
    boolean[] probes = (boolean[]) MainActivity_MembersInjectorProbes.get();

    // Entry point for the raw MembersInjector interface; the cast throws ClassCastException for
    // any object that is not a MainActivity.
    injectMembers((MainActivity) instance);
    probes[12] = true;
  }

  private MainActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<CrashReportManager> crashReportManagerProvider,
      Provider<RnsTransportAdmin> transportAdminProvider,
      Provider<MainActivityVisibility> mainActivityVisibilityProvider) {
    boolean[] probes = (boolean[]) MainActivity_MembersInjectorProbes.get();

    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.crashReportManagerProvider = crashReportManagerProvider;
    this.transportAdminProvider = transportAdminProvider;
    this.mainActivityVisibilityProvider = mainActivityVisibilityProvider;
    probes[0] = true;
  }

  public void injectMembers(MainActivity instance) {
    boolean[] probes = (boolean[]) MainActivity_MembersInjectorProbes.get();

    // Providers are called in a fixed order: settings, interface, crash report, transport admin,
    // then visibility. If one get throws, the fields after it stay unset while the earlier ones
    // keep their new values.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    probes[1] = true;
    injectInterfaceRepository(instance, interfaceRepositoryProvider.get());
    probes[2] = true;
    injectCrashReportManager(instance, crashReportManagerProvider.get());
    probes[3] = true;
    injectTransportAdmin(instance, transportAdminProvider.get());
    probes[4] = true;
    injectMainActivityVisibility(instance, mainActivityVisibilityProvider.get());
    probes[5] = true;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<CrashReportManager> crashReportManagerProvider,
      Provider<RnsTransportAdmin> transportAdminProvider,
      Provider<MainActivityVisibility> mainActivityVisibilityProvider) {
    boolean[] probes = (boolean[]) MainActivity_MembersInjectorProbes.get();

// Providers are not checked for null here, so a null provider fails only when injectMembers calls
// its get. Each call to create builds a new injector.
MembersInjector<MainActivity> $result =     new MainActivity_MembersInjector(settingsRepositoryProvider, interfaceRepositoryProvider, crashReportManagerProvider, transportAdminProvider, mainActivityVisibilityProvider);
    probes[6] = true;
    return $result;
  }

  public static void injectSettingsRepository(MainActivity instance,
      SettingsRepository settingsRepository) {
    boolean[] probes = (boolean[]) MainActivity_MembersInjectorProbes.get();

    // Plain field write with no check, so a null value is stored as is.
    instance.settingsRepository = settingsRepository;
    probes[7] = true;
  }

  public static void injectInterfaceRepository(MainActivity instance,
      InterfaceRepository interfaceRepository) {
    boolean[] probes = (boolean[]) MainActivity_MembersInjectorProbes.get();

    instance.interfaceRepository = interfaceRepository;
    probes[8] = true;
  }

  public static void injectCrashReportManager(MainActivity instance,
      CrashReportManager crashReportManager) {
    boolean[] probes = (boolean[]) MainActivity_MembersInjectorProbes.get();

    instance.crashReportManager = crashReportManager;
    probes[9] = true;
  }

  public static void injectTransportAdmin(MainActivity instance, RnsTransportAdmin transportAdmin) {
    boolean[] probes = (boolean[]) MainActivity_MembersInjectorProbes.get();

    instance.transportAdmin = transportAdmin;
    probes[10] = true;
  }

  public static void injectMainActivityVisibility(MainActivity instance,
      MainActivityVisibility mainActivityVisibility) {
    boolean[] probes = (boolean[]) MainActivity_MembersInjectorProbes.get();

    instance.mainActivityVisibility = mainActivityVisibility;
    probes[11] = true;
  }

  public static boolean[] $jacocoInit(java.lang.Object $this, java.lang.String className, java.lang.Class probeClass) {
    // Thirteen flags, indices 0 to 12, as marked above.
    return Offline.getProbes(-6641042693180844742L, "network/columba/app/MainActivity_MembersInjector", 13);
  }
}
