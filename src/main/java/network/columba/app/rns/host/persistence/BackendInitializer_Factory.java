/*
 * Builds a BackendInitializer from three providers: an Android Context, an IdentityRepository and
 * an IdentityKeyProvider. create stores the three providers in a new factory. Each get call
 * resolves all three and passes them to the static newInstance, which calls the BackendInitializer
 * constructor, so every get returns a new initializer. newInstance can also be used directly when
 * the three dependencies are already in hand. Each method first fetches the shared probe array
 * from BackendInitializer_Factory_Probes.
 */
package network.columba.app.rns.host.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.crypto.IdentityKeyProvider;
import network.columba.app.data.repository.IdentityRepository;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class BackendInitializer_Factory implements Factory<BackendInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<IdentityKeyProvider> identityKeyProvider;

  private BackendInitializer_Factory(Provider<Context> contextProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<IdentityKeyProvider> identityKeyProvider) {
    boolean[] probes = (boolean[]) BackendInitializer_Factory_Probes.get();
    this.contextProvider = contextProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.identityKeyProvider = identityKeyProvider;
    probes[0] = true;
  }

  @Override
  public BackendInitializer get() {
    boolean[] probes = (boolean[]) BackendInitializer_Factory_Probes.get();
    // The providers are resolved in constructor-argument order: context, repository, then key
    // provider. If any of them throws, no initializer is built and probe 1 stays unset.
    BackendInitializer initializer = newInstance(contextProvider.get(), identityRepositoryProvider.get(), identityKeyProvider.get());
    probes[1] = true;
    return initializer;
  }

  public static BackendInitializer_Factory create(Provider<Context> contextProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<IdentityKeyProvider> identityKeyProvider) {
    boolean[] probes = (boolean[]) BackendInitializer_Factory_Probes.get();
    BackendInitializer_Factory factory = new BackendInitializer_Factory(contextProvider, identityRepositoryProvider, identityKeyProvider);
    probes[2] = true;
    return factory;
  }

  public static BackendInitializer newInstance(Context context,
      IdentityRepository identityRepository, IdentityKeyProvider identityKeyProvider) {
    boolean[] probes = (boolean[]) BackendInitializer_Factory_Probes.get();
    // No null check is needed here, unlike the module-backed factories, because a constructor call
    // can never yield null.
    BackendInitializer initializer = new BackendInitializer(context, identityRepository, identityKeyProvider);
    probes[3] = true;
    return initializer;
  }

  // Coverage probe array for this class.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Five probe slots are requested. The constructor, get, create and newInstance mark slots 0 to
    // 3.
    return Offline.getProbes(3292919786644064977L,
        "network/columba/app/rns/host/persistence/BackendInitializer_Factory", 5);
  }
}
