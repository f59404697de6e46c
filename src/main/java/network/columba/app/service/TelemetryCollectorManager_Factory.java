/*
 * Creates TelemetryCollectorManager instances for Dagger from seven providers, including an
 * Android Context and a coroutine scope. get calls instance, which resolves every provider once
 * and passes the values through newInstance to the TelemetryCollectorManager constructor, so each
 * get returns a new manager. create is the only public way to build the factory. Every method also
 * records a hit in a five-entry coverage probe array loaded through
 * TelemetryCollectorManager_FactoryProbes.
 */
package network.columba.app.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.rns.api.RnsLxmf;
import network.columba.app.rns.api.RnsTelemetry;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class TelemetryCollectorManager_Factory implements Factory<TelemetryCollectorManager> {
  /**
   * The seven providers stay unresolved until instance runs, so building the factory creates none
   * of its dependencies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<RnsLxmf> rnsLxmfProvider;

  private final Provider<RnsTelemetry> rnsTelemetryProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Forwards to instance to meet the Factory contract. Probe 4 is set after the manager is built.
   */
  @Override
  public TelemetryCollectorManager get() {
    boolean[] $jacocoData = (boolean[]) TelemetryCollectorManager_FactoryProbes.get();
    TelemetryCollectorManager result = instance();
    $jacocoData[4] = true;
    return result;
  }

  /**
   * Private and side-effect free apart from probe 0. It only stores the providers.
   */
  private TelemetryCollectorManager_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider, Provider<RnsLxmf> rnsLxmfProvider,
      Provider<RnsTelemetry> rnsTelemetryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    boolean[] $jacocoData = (boolean[]) TelemetryCollectorManager_FactoryProbes.get();
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    this.rnsLxmfProvider = rnsLxmfProvider;
    this.rnsTelemetryProvider = rnsTelemetryProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.scopeProvider = scopeProvider;
    $jacocoData[0] = true;
  }

  /**
   * Resolves each provider once, in the TelemetryCollectorManager constructor's parameter order.
   * Keep this call, newInstance and the fields aligned with that constructor.
   */
  public TelemetryCollectorManager instance() {
    boolean[] $jacocoData = (boolean[]) TelemetryCollectorManager_FactoryProbes.get();
    TelemetryCollectorManager result = newInstance(contextProvider.get(), settingsRepositoryProvider.get(), rnsCoreProvider.get(), rnsLxmfProvider.get(), rnsTelemetryProvider.get(), identityRepositoryProvider.get(), scopeProvider.get());
    $jacocoData[1] = true;
    return result;
  }

  /**
   * Static replacement for the private constructor. It marks probe 2.
   */
  public static TelemetryCollectorManager_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider, Provider<RnsLxmf> rnsLxmfProvider,
      Provider<RnsTelemetry> rnsTelemetryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    boolean[] $jacocoData = (boolean[]) TelemetryCollectorManager_FactoryProbes.get();
    TelemetryCollectorManager_Factory paramFactory = new TelemetryCollectorManager_Factory(contextProvider, settingsRepositoryProvider, rnsCoreProvider, rnsLxmfProvider, rnsTelemetryProvider, identityRepositoryProvider, scopeProvider);
    $jacocoData[2] = true;
    return paramFactory;
  }

  /**
   * Builds a manager from values already in hand, bypassing the providers, and sets probe 3.
   */
  public static TelemetryCollectorManager newInstance(Context context,
      SettingsRepository settingsRepository, RnsCore rnsCore, RnsLxmf rnsLxmf,
      RnsTelemetry rnsTelemetry, IdentityRepository identityRepository, CoroutineScope scope) {
    boolean[] $jacocoData = (boolean[]) TelemetryCollectorManager_FactoryProbes.get();
    TelemetryCollectorManager localInstance = new TelemetryCollectorManager(context, settingsRepository, rnsCore, rnsLxmf, rnsTelemetry, identityRepository, scope);
    $jacocoData[3] = true;
    return localInstance;
  }

  /**
   * Returns this class's JaCoCo probe array and ignores its arguments. The length 5 covers indices
   * 0 to 4.
   */
  public static boolean[] $jacocoInit(Object $jacoco_receiver, String $jacoco_className,
      Class $jacoco_superClass) {
    return Offline.getProbes(4056970738674800876L, "network/columba/app/service/TelemetryCollectorManager_Factory", 5);
  }
}
