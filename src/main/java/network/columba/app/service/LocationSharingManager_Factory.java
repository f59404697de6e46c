/*
 * Builds LocationSharingManager objects for Dagger. create stores seven providers, and each get
 * call goes through instance, which pulls one value from every provider and passes them to
 * newInstance, which runs the LocationSharingManager constructor. Every get therefore returns a
 * new manager, while any sharing of its dependencies depends on what the providers hand back. Each
 * method also marks its own slot in a five-entry JaCoCo coverage probe array, fetched through
 * LocationSharingManager_FactoryProbes, once its work has finished.
 */
package network.columba.app.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import network.columba.app.data.db.dao.ReceivedLocationDao;
import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsLxmf;
import network.columba.app.rns.api.RnsTelemetry;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class LocationSharingManager_Factory implements Factory<LocationSharingManager> {
  /**
   * There is one provider per constructor argument. All seven are final and assigned only in the
   * private constructor, and none is called until instance runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RnsLxmf> rnsLxmfProvider;

  private final Provider<RnsTelemetry> rnsTelemetryProvider;

  private final Provider<ReceivedLocationDao> receivedLocationDaoProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Satisfies the Factory contract by delegating to instance. Probe 4 is set only after the
   * manager exists, so a provider that throws leaves it unmarked.
   */
  @Override
  public LocationSharingManager get() {
    boolean[] $jacocoData = (boolean[]) LocationSharingManager_FactoryProbes.get();
    LocationSharingManager result = instance();
    $jacocoData[4] = true;
    return result;
  }

  /**
   * Private, so create is the only way to obtain a factory. It stores the providers without
   * calling any of them and marks probe 0.
   */
  private LocationSharingManager_Factory(Provider<Context> contextProvider,
      Provider<RnsLxmf> rnsLxmfProvider, Provider<RnsTelemetry> rnsTelemetryProvider,
      Provider<ReceivedLocationDao> receivedLocationDaoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    boolean[] $jacocoData = (boolean[]) LocationSharingManager_FactoryProbes.get();
    this.contextProvider = contextProvider;
    this.rnsLxmfProvider = rnsLxmfProvider;
    this.rnsTelemetryProvider = rnsTelemetryProvider;
    this.receivedLocationDaoProvider = receivedLocationDaoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.scopeProvider = scopeProvider;
    $jacocoData[0] = true;
  }

  /**
   * Calls each provider's get once per invocation, in the LocationSharingManager constructor's
   * parameter order. Changing that constructor means updating this call, newInstance and the field
   * list together.
   */
  public LocationSharingManager instance() {
    boolean[] $jacocoData = (boolean[]) LocationSharingManager_FactoryProbes.get();
    LocationSharingManager result = newInstance(contextProvider.get(), rnsLxmfProvider.get(), rnsTelemetryProvider.get(), receivedLocationDaoProvider.get(), settingsRepositoryProvider.get(), identityRepositoryProvider.get(), scopeProvider.get());
    $jacocoData[1] = true;
    return result;
  }

  /**
   * Static entry point standing in for the private constructor. Probe 2 records that it ran.
   */
  public static LocationSharingManager_Factory create(Provider<Context> contextProvider,
      Provider<RnsLxmf> rnsLxmfProvider, Provider<RnsTelemetry> rnsTelemetryProvider,
      Provider<ReceivedLocationDao> receivedLocationDaoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    boolean[] $jacocoData = (boolean[]) LocationSharingManager_FactoryProbes.get();
    LocationSharingManager_Factory paramFactory = new LocationSharingManager_Factory(contextProvider, rnsLxmfProvider, rnsTelemetryProvider, receivedLocationDaoProvider, settingsRepositoryProvider, identityRepositoryProvider, scopeProvider);
    $jacocoData[2] = true;
    return paramFactory;
  }

  /**
   * Builds a manager straight from values the caller already holds, skipping the providers. Probe
   * 3 is set after the constructor returns.
   */
  public static LocationSharingManager newInstance(Context context, RnsLxmf rnsLxmf,
      RnsTelemetry rnsTelemetry, ReceivedLocationDao receivedLocationDao,
      SettingsRepository settingsRepository, IdentityRepository identityRepository,
      CoroutineScope scope) {
    boolean[] $jacocoData = (boolean[]) LocationSharingManager_FactoryProbes.get();
    LocationSharingManager localInstance = new LocationSharingManager(context, rnsLxmf, rnsTelemetry, receivedLocationDao, settingsRepository, identityRepository, scope);
    $jacocoData[3] = true;
    return localInstance;
  }

  /**
   * Ignores all three arguments and asks the JaCoCo offline runtime for this class's probe array.
   * The final 5 matches indices 0 to 4 used above, so a new probe index needs this count raised.
   */
  public static boolean[] $jacocoInit(Object $jacoco_receiver,
      String $jacoco_className, Class $jacoco_superClass) {
    return Offline.getProbes(-7984333704832764189L, "network/columba/app/service/LocationSharingManager_Factory", 5);
  }
}
