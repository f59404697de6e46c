/*
 * Supplies a PythonNetworkTransport to Dagger: create wraps a provider of ChaquopyRnsBackend, and
 * each get call pulls a backend from that provider and hands it to the static
 * providePythonNetworkTransport. That method asks HostBackendModule.INSTANCE to build the
 * transport. Every method first fetches the shared coverage probe array from the Probes holder
 * class, then marks its own slot once its work is done.
 */
package network.columba.app.rns.host;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.backend.py.ChaquopyRnsBackend;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class HostBackendModule_ProvidePythonNetworkTransportFactory implements Factory<PythonNetworkTransport> {
  /**
   * Queried once on every get call, so whether the same backend is reused depends on how this
   * provider is scoped.
   */
  private final Provider<ChaquopyRnsBackend> backendProvider;

  private HostBackendModule_ProvidePythonNetworkTransportFactory(
      Provider<ChaquopyRnsBackend> backendProvider) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvidePythonNetworkTransportFactoryProbes.get();
    this.backendProvider = backendProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public PythonNetworkTransport get() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvidePythonNetworkTransportFactoryProbes.get();
    PythonNetworkTransport result = providePythonNetworkTransport(backendProvider.get());
    $jacocoInit[1] = true;
    return result;
  }

  public static HostBackendModule_ProvidePythonNetworkTransportFactory create(
      Provider<ChaquopyRnsBackend> backendProvider) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvidePythonNetworkTransportFactoryProbes.get();
    HostBackendModule_ProvidePythonNetworkTransportFactory factory = new HostBackendModule_ProvidePythonNetworkTransportFactory(backendProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static PythonNetworkTransport providePythonNetworkTransport(ChaquopyRnsBackend backend) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvidePythonNetworkTransportFactoryProbes.get();
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // transport never reaches the caller.
    PythonNetworkTransport instance = Preconditions.checkNotNullFromProvides(HostBackendModule.INSTANCE.providePythonNetworkTransport(backend));
    $jacocoInit[3] = true;
    return instance;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(8589199467327440433L,
        "network/columba/app/rns/host/HostBackendModule_ProvidePythonNetworkTransportFactory", 5);
  }
}
