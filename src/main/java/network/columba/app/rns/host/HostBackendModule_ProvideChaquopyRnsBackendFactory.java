/*
 * Builds ChaquopyRnsBackend instances for the dependency graph from a Context and a
 * CallCoordinator. create stores the two providers. Each get runs getBackend, which pulls one
 * value from each provider, context first, and passes both to
 * HostBackendModule.INSTANCE.provideChaquopyRnsBackend. The static provide method can also be
 * called directly with ready values, and it rejects a null backend from the module.
 */
package network.columba.app.rns.host;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.backend.py.ChaquopyRnsBackend;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

import tech.solvivio.lxst.core.CallCoordinator;

public final class HostBackendModule_ProvideChaquopyRnsBackendFactory implements Factory<ChaquopyRnsBackend> {
  private final Provider<Context> contextProvider;

  private final Provider<CallCoordinator> callCoordinatorProvider;

  /**
   * Private, so create is the only way to build the factory.
   */
  private HostBackendModule_ProvideChaquopyRnsBackendFactory(Provider<Context> contextProvider,
      Provider<CallCoordinator> callCoordinatorProvider) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideChaquopyRnsBackendFactoryProbes.get();
    this.contextProvider = contextProvider;
    this.callCoordinatorProvider = callCoordinatorProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public ChaquopyRnsBackend get() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideChaquopyRnsBackendFactoryProbes.get();
    ChaquopyRnsBackend backend = getBackend();
    $jacocoInit[4] = true;
    return backend;
  }

  public ChaquopyRnsBackend getBackend() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideChaquopyRnsBackendFactoryProbes.get();
    // Both providers are asked on every call and nothing is cached here, so repeated get calls
    // yield whatever the module returns each time; a provider that throws stops the call before
    // the module runs.
    ChaquopyRnsBackend provideChaquopyRnsBackend = provideChaquopyRnsBackend(contextProvider.get(), callCoordinatorProvider.get());
    $jacocoInit[1] = true;
    return provideChaquopyRnsBackend;
  }

  public static HostBackendModule_ProvideChaquopyRnsBackendFactory create(
      Provider<Context> contextProvider, Provider<CallCoordinator> callCoordinatorProvider) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideChaquopyRnsBackendFactoryProbes.get();
    HostBackendModule_ProvideChaquopyRnsBackendFactory hostBackendModule_ProvideChaquopyRnsBackendFactory = new HostBackendModule_ProvideChaquopyRnsBackendFactory(contextProvider, callCoordinatorProvider);
    $jacocoInit[2] = true;
    return hostBackendModule_ProvideChaquopyRnsBackendFactory;
  }

  public static ChaquopyRnsBackend provideChaquopyRnsBackend(Context context,
      CallCoordinator callCoordinator) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvideChaquopyRnsBackendFactoryProbes.get();
    ChaquopyRnsBackend provideChaquopyRnsBackend = HostBackendModule.INSTANCE.provideChaquopyRnsBackend(context, callCoordinator);
    $jacocoInit[3] = true;
    // checkNotNullFromProvides throws if the module returned null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(provideChaquopyRnsBackend);
  }

  /**
   * Returns the coverage probe array for this class.
   */
  public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
    return Offline.getProbes(-4599960371221169767L,
        "network/columba/app/rns/host/HostBackendModule_ProvideChaquopyRnsBackendFactory", 5);
  }
}
