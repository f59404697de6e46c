/*
 * Dagger factory that builds a CallDetailsViewModel from six providers: a SavedStateHandle, the
 * call-history, announce and blocked-peer repositories, and the RnsCore and RnsTelephony APIs.
 * create stores the providers, and each get or getModel call asks every provider for its value and
 * passes the values to newInstance, which runs the view-model constructor. Nothing is cached, so
 * every get returns a newly constructed view model. newInstance can also be called directly with
 * dependencies that are already resolved.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.AnnounceRepository;
import network.columba.app.data.repository.BlockedPeerRepository;
import network.columba.app.data.repository.CallHistoryRepository;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.rns.api.RnsTelephony;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class CallDetailsViewModel_Factory implements Factory {
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(7524691943901621131L, "network/columba/app/viewmodel/CallDetailsViewModel_Factory", 5);
  }

  /**
   * Providers are held rather than their values, so each dependency is resolved only when a view
   * model is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CallHistoryRepository> repositoryProvider;

  private final Provider<AnnounceRepository> announceRepositoryProvider;

  private final Provider<BlockedPeerRepository> blockedPeerRepositoryProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<RnsTelephony> rnsTelephonyProvider;

  /**
   * Private, so instances come only from create; probe 0 is marked after all six fields are
   * assigned.
   */
  private CallDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CallHistoryRepository> repositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<BlockedPeerRepository> blockedPeerRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider, Provider<RnsTelephony> rnsTelephonyProvider) {
    boolean[] $jacocoInit = (boolean[]) CallDetailsViewModel_Factory$ProbeHolder.get();
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.announceRepositoryProvider = announceRepositoryProvider;
    this.blockedPeerRepositoryProvider = blockedPeerRepositoryProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    this.rnsTelephonyProvider = rnsTelephonyProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) CallDetailsViewModel_Factory$ProbeHolder.get();
    CallDetailsViewModel model = getModel();
    $jacocoInit[4] = true;
    return model;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are read in this order: saved
   * state, call history, announce, blocked peer, core, telephony. An exception from any one of
   * them propagates before the view model is constructed.
   */
  public CallDetailsViewModel getModel() {
    boolean[] $jacocoInit = (boolean[]) CallDetailsViewModel_Factory$ProbeHolder.get();
    CallDetailsViewModel callDetailsViewModel = newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), announceRepositoryProvider.get(), blockedPeerRepositoryProvider.get(), rnsCoreProvider.get(), rnsTelephonyProvider.get());
    $jacocoInit[1] = true;
    return callDetailsViewModel;
  }

  /**
   * Returns a new factory on each call, unlike the shared key-set factory; the providers are not
   * checked here, so a null one fails only later, in getModel.
   */
  public static CallDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CallHistoryRepository> repositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<BlockedPeerRepository> blockedPeerRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider, Provider<RnsTelephony> rnsTelephonyProvider) {
    boolean[] $jacocoInit = (boolean[]) CallDetailsViewModel_Factory$ProbeHolder.get();
    CallDetailsViewModel_Factory callDetailsViewModel_Factory = new CallDetailsViewModel_Factory(savedStateHandleProvider, repositoryProvider, announceRepositoryProvider, blockedPeerRepositoryProvider, rnsCoreProvider, rnsTelephonyProvider);
    $jacocoInit[2] = true;
    return callDetailsViewModel_Factory;
  }

  /**
   * Builds the view model straight from resolved values without going through providers; slot 3
   * marks a construction that completed.
   */
  public static CallDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      CallHistoryRepository repository, AnnounceRepository announceRepository,
      BlockedPeerRepository blockedPeerRepository, RnsCore rnsCore, RnsTelephony rnsTelephony) {
    boolean[] $jacocoInit = (boolean[]) CallDetailsViewModel_Factory$ProbeHolder.get();
    CallDetailsViewModel callDetailsViewModel = new CallDetailsViewModel(savedStateHandle, repository, announceRepository, blockedPeerRepository, rnsCore, rnsTelephony);
    $jacocoInit[3] = true;
    return callDetailsViewModel;
  }
}
