/*
 * Supplies ServiceIdentityVerifier objects to Dagger, each built around an IdentityRepository. The
 * private constructor leaves create as the only way to get a factory: create stores the repository
 * provider, and get() resolves the provider and delegates to newInstance, the single place where
 * the verifier's constructor is called. Each method casts the shared probe array from
 * ServiceIdentityVerifierProbes to boolean[] and sets its slot (0 to 3) after its step succeeds.
 */
package network.columba.app.startup;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.IdentityRepository;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ServiceIdentityVerifier_Factory implements Factory<ServiceIdentityVerifier> {
  private final Provider<IdentityRepository> identityRepositoryProvider;

  private ServiceIdentityVerifier_Factory(Provider<IdentityRepository> identityRepositoryProvider) {
    boolean[] $jacocoInit = (boolean[]) ServiceIdentityVerifierProbes.get();
    this.identityRepositoryProvider = identityRepositoryProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public ServiceIdentityVerifier get() {
    boolean[] $jacocoInit = (boolean[]) ServiceIdentityVerifierProbes.get();
    // If identityRepositoryProvider.get() throws, newInstance never runs and slot 1 stays unset.
    ServiceIdentityVerifier serviceIdentityVerifier = newInstance(identityRepositoryProvider.get());
    $jacocoInit[1] = true;
    return serviceIdentityVerifier;
  }

  public static ServiceIdentityVerifier_Factory create(
      Provider<IdentityRepository> identityRepositoryProvider) {
    boolean[] $jacocoInit = (boolean[]) ServiceIdentityVerifierProbes.get();
    ServiceIdentityVerifier_Factory serviceIdentityVerifier_Factory = new ServiceIdentityVerifier_Factory(identityRepositoryProvider);
    $jacocoInit[2] = true;
    return serviceIdentityVerifier_Factory;
  }

  public static ServiceIdentityVerifier newInstance(IdentityRepository identityRepository) {
    boolean[] $jacocoInit = (boolean[]) ServiceIdentityVerifierProbes.get();
    ServiceIdentityVerifier serviceIdentityVerifier = new ServiceIdentityVerifier(identityRepository);
    $jacocoInit[3] = true;
    return serviceIdentityVerifier;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // The last argument asks for a five-entry array, and the methods here write indices 0 through
    // 3 of it.
    return Offline.getProbes(
        941541113165269691L, "network/columba/app/startup/ServiceIdentityVerifier_Factory", 5);
  }
}
