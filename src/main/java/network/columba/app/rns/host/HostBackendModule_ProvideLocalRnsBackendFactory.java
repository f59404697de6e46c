/*
 * Supplies the RnsBackend interface by handing a ChaquopyRnsBackend and a PythonCallManager to
 * HostBackendModule.INSTANCE.provideLocalRnsBackend. get resolves both providers on each call,
 * backend first. Obtaining an RnsBackend therefore always also resolves a PythonCallManager,
 * whether or not the module keeps it in the result. A null result from the module fails the call.
 */
package network.columba.app.rns.host;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.backend.py.ChaquopyRnsBackend;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class HostBackendModule_ProvideLocalRnsBackendFactory implements Factory<RnsBackend> {
  private final Provider<ChaquopyRnsBackend> backendProvider;

  /**
   * Read only inside getBackend, where its value goes to the module; this ties resolution of the
   * call manager to every RnsBackend request.
   */
  private final Provider<PythonCallManager> eagerCallManagerProvider;

  private HostBackendModule_ProvideLocalRnsBackendFactory(
      Provider<ChaquopyRnsBackend> backendProvider,
      Provider<PythonCallManager> eagerCallManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideLocalRnsBackendFactoryProbes.get();
    this.backendProvider = backendProvider;
    this.eagerCallManagerProvider = eagerCallManagerProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public RnsBackend get() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideLocalRnsBackendFactoryProbes.get();
    RnsBackend backend = getBackend();
    $jacocoInit[4] = true;
    return backend;
  }

  public RnsBackend getBackend() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideLocalRnsBackendFactoryProbes.get();
    // Both providers are asked on each call, backend first; nothing is kept, so any reuse of
    // instances is up to the providers.
    RnsBackend provideLocalRnsBackend = provideLocalRnsBackend(backendProvider.get(), eagerCallManagerProvider.get());
    $jacocoInit[1] = true;
    return provideLocalRnsBackend;
  }

  /**
   * Takes the two providers in the same order as the constructor and provideLocalRnsBackend; their
   * types differ, so a swap would not compile.
   */
  public static HostBackendModule_ProvideLocalRnsBackendFactory create(
      Provider<ChaquopyRnsBackend> backendProvider,
      Provider<PythonCallManager> eagerCallManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideLocalRnsBackendFactoryProbes.get();
    HostBackendModule_ProvideLocalRnsBackendFactory hostBackendModule_ProvideLocalRnsBackendFactory = new HostBackendModule_ProvideLocalRnsBackendFactory(backendProvider, eagerCallManagerProvider);
    $jacocoInit[2] = true;
    return hostBackendModule_ProvideLocalRnsBackendFactory;
  }

  public static RnsBackend provideLocalRnsBackend(ChaquopyRnsBackend backend,
      PythonCallManager eagerCallManager) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideLocalRnsBackendFactoryProbes.get();
    RnsBackend provideLocalRnsBackend = HostBackendModule.INSTANCE.provideLocalRnsBackend(backend, eagerCallManager);
    $jacocoInit[3] = true;
    return Preconditions.checkNotNullFromProvides(provideLocalRnsBackend);
  }

  /**
   * Returns the coverage probe array for this class.
   */
  public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
    return Offline.getProbes(26766128469916244L,
        "network/columba/app/rns/host/HostBackendModule_ProvideLocalRnsBackendFactory", 5);
  }
}
