/*
 * Supplies an RnsTelephony by taking an RnsBackend from the held provider and passing it to the
 * module's provideRnsTelephony. create wraps a backend provider in a new factory. Each get call
 * resolves the backend and delegates to the static provideRnsTelephony, which can also be called
 * directly with a ready backend. Every method first fetches the shared probe array from the
 * companion probes holder.
 */
package network.columba.app.rns.host.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.api.RnsTelephony;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ProcessAwareBackendModule_ProvideRnsTelephonyFactory implements Factory<RnsTelephony> {
  private final Provider<RnsBackend> rnsBackendProvider;

  private ProcessAwareBackendModule_ProvideRnsTelephonyFactory(Provider<RnsBackend> rnsBackendProvider) {
    boolean[] probes = (boolean[]) ProcessAwareBackendModule_ProvideRnsTelephonyFactory_Probes.get();
    this.rnsBackendProvider = rnsBackendProvider;
    probes[0] = true;
  }

  @Override
  public RnsTelephony get() {
    boolean[] probes = (boolean[]) ProcessAwareBackendModule_ProvideRnsTelephonyFactory_Probes.get();
    // The backend is fetched from the provider on every get call and nothing is cached here, so
    // reuse depends on the provider. If the call throws, probe 1 stays unset.
    RnsTelephony telephony = provideRnsTelephony(rnsBackendProvider.get());
    probes[1] = true;
    return telephony;
  }

  public static ProcessAwareBackendModule_ProvideRnsTelephonyFactory create(
      Provider<RnsBackend> rnsBackendProvider) {
    boolean[] probes = (boolean[]) ProcessAwareBackendModule_ProvideRnsTelephonyFactory_Probes.get();
    ProcessAwareBackendModule_ProvideRnsTelephonyFactory factory =
        new ProcessAwareBackendModule_ProvideRnsTelephonyFactory(rnsBackendProvider);
    probes[2] = true;
    return factory;
  }

  public static RnsTelephony provideRnsTelephony(RnsBackend rnsBackend) {
    boolean[] probes = (boolean[]) ProcessAwareBackendModule_ProvideRnsTelephonyFactory_Probes.get();
    // checkNotNullFromProvides throws when the module returns null, so a null telephony never
    // reaches callers.
    RnsTelephony telephony = Preconditions.checkNotNullFromProvides(ProcessAwareBackendModule.INSTANCE.provideRnsTelephony(rnsBackend));
    probes[3] = true;
    return telephony;
  }

  // Coverage probe array for this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Five probe slots are requested for this class id. The constructor, get, create and
    // provideRnsTelephony mark slots 0 to 3 in turn.
    return Offline.getProbes(-1678674713928750106L,
        "network/columba/app/rns/host/di/ProcessAwareBackendModule_ProvideRnsTelephonyFactory", 5);
  }
}
