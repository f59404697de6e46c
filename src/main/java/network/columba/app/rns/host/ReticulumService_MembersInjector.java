/*
 * Fills the two injectable fields of an existing ReticulumService. create stores the two
 * providers. injectMembers calls each provider once and writes the results through the static
 * injectRnsBackend and injectBackendInitializer setters, which callers can also use alone to set a
 * single field. As in the factory, every method marks a slot in the probe array it gets from
 * ReticulumService_MembersInjectorProbes.
 */
package network.columba.app.rns.host;

import dagger.MembersInjector;
import dagger.internal.Provider;

import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.host.persistence.BackendInitializer;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ReticulumService_MembersInjector implements MembersInjector<ReticulumService> {
  private final Provider<RnsBackend> rnsBackendProvider;

  private final Provider<BackendInitializer> backendInitializerProvider;

  private ReticulumService_MembersInjector(Provider<RnsBackend> rnsBackendProvider,
      Provider<BackendInitializer> backendInitializerProvider) {
    boolean[] $jacocoInit = (boolean[]) ReticulumService_MembersInjectorProbes.get();
    this.rnsBackendProvider = rnsBackendProvider;
    this.backendInitializerProvider = backendInitializerProvider;
    $jacocoInit[0] = true;
  }

  public static MembersInjector<ReticulumService> create(Provider<RnsBackend> rnsBackendProvider,
      Provider<BackendInitializer> backendInitializerProvider) {
    boolean[] $jacocoInit = (boolean[]) ReticulumService_MembersInjectorProbes.get();
    ReticulumService_MembersInjector membersInjector = new ReticulumService_MembersInjector(rnsBackendProvider, backendInitializerProvider);
    $jacocoInit[3] = true;
    return membersInjector;
  }

  @Override
  public void injectMembers(ReticulumService instance) {
    boolean[] $jacocoInit = (boolean[]) ReticulumService_MembersInjectorProbes.get();
    // The backend is assigned before the initializer. Each injectMembers call asks both providers
    // again, so injecting the same service twice replaces both fields with whatever the providers
    // return at that time.
    injectRnsBackend(instance, rnsBackendProvider.get());
    $jacocoInit[1] = true;
    injectBackendInitializer(instance, backendInitializerProvider.get());
    $jacocoInit[2] = true;
  }

  public static void injectRnsBackend(ReticulumService instance, RnsBackend rnsBackend) {
    boolean[] $jacocoInit = (boolean[]) ReticulumService_MembersInjectorProbes.get();
    // This is a plain field write, so rnsBackend and backendInitializer must be visible within
    // this package, and no null check is made here.
    instance.rnsBackend = rnsBackend;
    $jacocoInit[4] = true;
  }

  public static void injectBackendInitializer(ReticulumService instance,
      BackendInitializer backendInitializer) {
    boolean[] $jacocoInit = (boolean[]) ReticulumService_MembersInjectorProbes.get();
    instance.backendInitializer = backendInitializer;
    $jacocoInit[5] = true;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-3258592593388606281L, "network/columba/app/rns/host/ReticulumService_MembersInjector",
        7);
  }
}
