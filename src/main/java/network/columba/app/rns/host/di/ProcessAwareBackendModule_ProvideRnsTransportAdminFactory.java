/*
 * Supplies an RnsTransportAdmin by taking an RnsBackend from the held provider and handing it to
 * the module's provideRnsTransportAdmin. create builds the factory around a backend provider. Each
 * get call resolves a backend and goes through the static provideRnsTransportAdmin, which also
 * serves callers that already hold a backend. Each method obtains the shared probe array from the
 * companion holder before doing its work.
 */
package network.columba.app.rns.host.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.api.RnsTransportAdmin;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ProcessAwareBackendModule_ProvideRnsTransportAdminFactory implements Factory<RnsTransportAdmin> {
  private final Provider<RnsBackend> rnsBackendProvider;

  private ProcessAwareBackendModule_ProvideRnsTransportAdminFactory(
      Provider<RnsBackend> rnsBackendProvider) {
    boolean[] probes = (boolean[]) ProcessAwareBackendModule_ProvideRnsTransportAdminFactory_Probes.get();
    this.rnsBackendProvider = rnsBackendProvider;
    probes[0] = true;
  }

  @Override
  public RnsTransportAdmin get() {
    boolean[] probes = (boolean[]) ProcessAwareBackendModule_ProvideRnsTransportAdminFactory_Probes.get();
    // The provider is asked for a backend on each call, with no caching in this class. If
    // resolution or the module call throws, probe 1 is never set.
    RnsTransportAdmin admin = provideRnsTransportAdmin(rnsBackendProvider.get());
    probes[1] = true;
    return admin;
  }

  public static ProcessAwareBackendModule_ProvideRnsTransportAdminFactory create(
      Provider<RnsBackend> rnsBackendProvider) {
    boolean[] probes = (boolean[]) ProcessAwareBackendModule_ProvideRnsTransportAdminFactory_Probes.get();
    ProcessAwareBackendModule_ProvideRnsTransportAdminFactory factory =
        new ProcessAwareBackendModule_ProvideRnsTransportAdminFactory(rnsBackendProvider);
    probes[2] = true;
    return factory;
  }

  public static RnsTransportAdmin provideRnsTransportAdmin(RnsBackend rnsBackend) {
    boolean[] probes = (boolean[]) ProcessAwareBackendModule_ProvideRnsTransportAdminFactory_Probes.get();
    // A null from the module makes checkNotNullFromProvides throw instead of returning, so get
    // never yields null.
    RnsTransportAdmin admin = Preconditions.checkNotNullFromProvides(ProcessAwareBackendModule.INSTANCE.provideRnsTransportAdmin(rnsBackend));
    probes[3] = true;
    return admin;
  }

  // Coverage probe array for this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Five slots are requested under this fixed class id. Slots 0 to 3 belong to the constructor,
    // get, create and provideRnsTransportAdmin respectively.
    return Offline.getProbes(-1835326108537968709L,
        "network/columba/app/rns/host/di/ProcessAwareBackendModule_ProvideRnsTransportAdminFactory", 5);
  }
}
