/*
 * Builds a ContactsViewModel from four dependencies, each fetched from its own Provider at the
 * moment of construction. The constructor is private, so create is the only way to get a factory,
 * and it stores the four providers. get then goes through getContactsViewModel to newInstance,
 * which calls the ContactsViewModel constructor. Callers that already hold the dependencies can
 * call newInstance directly and skip the providers. Each step sets its coverage probe only after
 * its work finishes.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.ContactRepository;
import network.columba.app.data.repository.ReceivedLocationRepository;
import network.columba.app.service.IdentityResolutionManager;
import network.columba.app.service.PropagationNodeManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  /**
   * The four providers are final and set once by the constructor, and none is checked for null, so
   * a null provider fails only when get is first called.
   */
  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<PropagationNodeManager> propagationNodeManagerProvider;

  private final Provider<ReceivedLocationRepository> receivedLocationRepositoryProvider;

  private final Provider<IdentityResolutionManager> identityResolutionManagerProvider;

  private ContactsViewModel_Factory(Provider<ContactRepository> contactRepositoryProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<ReceivedLocationRepository> receivedLocationRepositoryProvider,
      Provider<IdentityResolutionManager> identityResolutionManagerProvider) {
    boolean[] probes = (boolean[]) ContactsViewModel_Factory_ProbeHolder.get();
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.propagationNodeManagerProvider = propagationNodeManagerProvider;
    this.receivedLocationRepositoryProvider = receivedLocationRepositoryProvider;
    this.identityResolutionManagerProvider = identityResolutionManagerProvider;
    probes[0] = true;
  }

  @Override
  public ContactsViewModel get() {
    boolean[] probes = (boolean[]) ContactsViewModel_Factory_ProbeHolder.get();
    ContactsViewModel model = getContactsViewModel();
    probes[4] = true;
    return model;
  }

  public ContactsViewModel getContactsViewModel() {
    boolean[] probes = (boolean[]) ContactsViewModel_Factory_ProbeHolder.get();
    // Every call asks all four providers again, in parameter order, and builds a new
    // ContactsViewModel; whether the dependencies themselves are shared depends on what each
    // provider returns.
    ContactsViewModel model = newInstance(contactRepositoryProvider.get(), propagationNodeManagerProvider.get(), receivedLocationRepositoryProvider.get(), identityResolutionManagerProvider.get());
    probes[1] = true;
    return model;
  }

  public static ContactsViewModel_Factory create(
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<ReceivedLocationRepository> receivedLocationRepositoryProvider,
      Provider<IdentityResolutionManager> identityResolutionManagerProvider) {
    boolean[] probes = (boolean[]) ContactsViewModel_Factory_ProbeHolder.get();
    // Makes a fresh factory on each call, because each factory holds the providers passed in by
    // its caller rather than acting as a shared singleton.
    ContactsViewModel_Factory factory = new ContactsViewModel_Factory(contactRepositoryProvider, propagationNodeManagerProvider, receivedLocationRepositoryProvider, identityResolutionManagerProvider);
    probes[2] = true;
    return factory;
  }

  public static ContactsViewModel newInstance(ContactRepository contactRepository,
      PropagationNodeManager propagationNodeManager,
      ReceivedLocationRepository receivedLocationRepository,
      IdentityResolutionManager identityResolutionManager) {
    boolean[] probes = (boolean[]) ContactsViewModel_Factory_ProbeHolder.get();
    ContactsViewModel model = new ContactsViewModel(contactRepository, propagationNodeManager, receivedLocationRepository, identityResolutionManager);
    probes[3] = true;
    return model;
  }

  // Coverage probes of this class, fetched once through its probe holder.
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    // Five probes: index 0 for the constructor, 1 to 3 for getContactsViewModel, create and
    // newInstance, and 4 for get.
    return Offline.getProbes(3271919380789275701L, "network/columba/app/viewmodel/ContactsViewModel_Factory", 5);
  }
}
