/*
 * Builds NewCallPickerViewModel from a single CallHistoryRepository provider. create wraps the
 * provider in a new factory. get asks the provider for a repository and passes it to newInstance,
 * which calls the constructor. Probe slots 0 to 3 in the array from
 * NewCallPickerViewModel_Factory_ProbeData record the constructor, get, create and newInstance.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.CallHistoryRepository;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class NewCallPickerViewModel_Factory implements Factory<NewCallPickerViewModel> {
  /**
   * The provider itself is kept, so each get call queries it again rather than reusing one
   * repository.
   */
  private final Provider<CallHistoryRepository> callHistoryRepositoryProvider;

  private NewCallPickerViewModel_Factory(
      Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    boolean[] $jacocoInit = (boolean[]) NewCallPickerViewModel_Factory_ProbeData.get();
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public NewCallPickerViewModel get() {
    boolean[] $jacocoInit = (boolean[]) NewCallPickerViewModel_Factory_ProbeData.get();
    // If the provider throws, get ends before construction and probe 1 is not marked.
    NewCallPickerViewModel newCallPickerViewModel = newInstance(callHistoryRepositoryProvider.get());
    $jacocoInit[1] = true;
    return newCallPickerViewModel;
  }

  /**
   * Each call returns a new factory; the private constructor makes this the only way to obtain
   * one.
   */
  public static NewCallPickerViewModel_Factory create(
      Provider<CallHistoryRepository> callHistoryRepositoryProvider) {
    boolean[] $jacocoInit = (boolean[]) NewCallPickerViewModel_Factory_ProbeData.get();
    NewCallPickerViewModel_Factory newCallPickerViewModel_Factory = new NewCallPickerViewModel_Factory(callHistoryRepositoryProvider);
    $jacocoInit[2] = true;
    return newCallPickerViewModel_Factory;
  }

  /**
   * Lets callers that already hold a repository build the ViewModel without a factory.
   */
  public static NewCallPickerViewModel newInstance(CallHistoryRepository callHistoryRepository) {
    boolean[] $jacocoInit = (boolean[]) NewCallPickerViewModel_Factory_ProbeData.get();
    NewCallPickerViewModel newCallPickerViewModel = new NewCallPickerViewModel(callHistoryRepository);
    $jacocoInit[3] = true;
    return newCallPickerViewModel;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Returns this class's probe array of length 5 for the ProbeData holder; the arguments are not
    // read.
    return Offline.getProbes(5643821334896462257L, "network/columba/app/viewmodel/NewCallPickerViewModel_Factory",
        5);
  }
}
