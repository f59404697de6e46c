/*
 * Builds CallViewModel instances for Dagger from four providers: contact repository, announce
 * repository, RnsTelephony and the call microphone admission coordinator. create stores the
 * providers in a new factory. Each get call goes through createModel, which pulls a value from
 * every provider and hands them to newInstance, which calls the CallViewModel constructor. Nothing
 * is cached here, so each get returns a new view model; whether the dependencies are shared
 * depends on how the providers scope them.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.audio.CallMicrophoneAdmissionCoordinator;
import network.columba.app.data.repository.AnnounceRepository;
import network.columba.app.data.repository.ContactRepository;
import network.columba.app.rns.api.RnsTelephony;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class CallViewModel_Factory implements Factory<CallViewModel> {
  @Override
  public CallViewModel get() {
    boolean[] $jacocoInit = CallViewModel_FactoryProbes.get();
    CallViewModel model = createModel();
    $jacocoInit[4] = true;
    return model;
  }

  /**
   * Private, so create is the only way to build a factory. A null provider is stored as given and
   * fails only when createModel calls get on it.
   */
  private CallViewModel_Factory(Provider<ContactRepository> contactRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<RnsTelephony> telephonyProvider,
      Provider<CallMicrophoneAdmissionCoordinator> callMicrophoneCoordinatorProvider) {
    boolean[] $jacocoInit = CallViewModel_FactoryProbes.get();
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.announceRepositoryProvider = announceRepositoryProvider;
    this.telephonyProvider = telephonyProvider;
    this.callMicrophoneCoordinatorProvider = callMicrophoneCoordinatorProvider;
    $jacocoInit[0] = true;
  }

  public CallViewModel createModel() {
    boolean[] $jacocoInit = CallViewModel_FactoryProbes.get();
    // Java evaluates the arguments left to right, so the providers are asked in constructor order.
    // An exception from one of them stops construction before any later provider is called.
    CallViewModel model = newInstance(contactRepositoryProvider.get(), announceRepositoryProvider.get(), telephonyProvider.get(), callMicrophoneCoordinatorProvider.get());
    $jacocoInit[1] = true;
    return model;
  }

  /**
   * Always allocates a new factory; unlike the Boolean key factory, there is no shared instance.
   */
  public static CallViewModel_Factory create(
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<RnsTelephony> telephonyProvider,
      Provider<CallMicrophoneAdmissionCoordinator> callMicrophoneCoordinatorProvider) {
    boolean[] $jacocoInit = CallViewModel_FactoryProbes.get();
    CallViewModel_Factory factory = new CallViewModel_Factory(contactRepositoryProvider, announceRepositoryProvider, telephonyProvider, callMicrophoneCoordinatorProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  /**
   * Static entry that bypasses the providers, passing ready dependencies straight to the
   * CallViewModel constructor.
   */
  public static CallViewModel newInstance(ContactRepository contactRepository,
      AnnounceRepository announceRepository, RnsTelephony telephony,
      CallMicrophoneAdmissionCoordinator callMicrophoneCoordinator) {
    boolean[] $jacocoInit = CallViewModel_FactoryProbes.get();
    CallViewModel model = new CallViewModel(contactRepository, announceRepository, telephony, callMicrophoneCoordinator);
    $jacocoInit[3] = true;
    return model;
  }

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<AnnounceRepository> announceRepositoryProvider;

  private final Provider<RnsTelephony> telephonyProvider;

  private final Provider<CallMicrophoneAdmissionCoordinator> callMicrophoneCoordinatorProvider;

  /**
   * Five probe slots, 0 through 4, one each for the constructor, createModel, create, newInstance
   * and get.
   */
  public static boolean[] $jacocoInit(Object arg0, String arg1, Class arg2) {
    return Offline.getProbes(7157993084924295838L, "network/columba/app/viewmodel/CallViewModel_Factory", 5);
  }
}
