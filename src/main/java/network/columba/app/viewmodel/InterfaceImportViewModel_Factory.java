/*
 * Builds InterfaceImportViewModel instances from two Dagger providers, one for the interface
 * repository and one for the import manager. create() stores both providers in a new factory, and
 * each get() goes through getViewModel() to newInstance(), which calls the view model's
 * constructor. Both providers are asked again on every call and newInstance always uses new, so
 * repeated get() calls return distinct view models. Each method marks its JaCoCo probe slot only
 * after its work completes.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.repository.InterfaceRepository;
import network.columba.app.service.InterfaceImportManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceImportViewModel_Factory implements Factory {
  /**
   * Queried on every getViewModel() call rather than once, so whatever scoping the provider
   * applies decides whether the repository is shared.
   */
  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<InterfaceImportManager> importManagerProvider;

  /**
   * Private, so within this code create() is the way to obtain a factory; it marks probe slot 0.
   */
  private InterfaceImportViewModel_Factory(
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<InterfaceImportManager> importManagerProvider) {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_FactoryProbes.get();
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.importManagerProvider = importManagerProvider;
    $jacocoData[0]=true;
  }

  @Override
  public Object get() {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_FactoryProbes.get();
    InterfaceImportViewModel r=getViewModel();
    $jacocoData[4]=true;return r;
  }

  public InterfaceImportViewModel getViewModel() {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_FactoryProbes.get();
    // Java evaluates arguments left to right, so the repository is fetched before the import
    // manager; an exception from either provider leaves slot 1 unmarked and no view model built.
    InterfaceImportViewModel r=newInstance(interfaceRepositoryProvider.get(), importManagerProvider.get());
    $jacocoData[1]=true;return r;
  }

  /**
   * Returns a fresh factory on every call instead of a shared instance, because each one carries
   * its own providers.
   */
  public static InterfaceImportViewModel_Factory create(
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<InterfaceImportManager> importManagerProvider) {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_FactoryProbes.get();
    InterfaceImportViewModel_Factory r=new InterfaceImportViewModel_Factory(interfaceRepositoryProvider, importManagerProvider);
    $jacocoData[2]=true;return r;
  }

  /**
   * Static, so a view model can be built from ready dependencies without any provider; marks slot
   * 3 after the constructor returns.
   */
  public static InterfaceImportViewModel newInstance(InterfaceRepository interfaceRepository,
      InterfaceImportManager importManager) {
    boolean[] $jacocoData = (boolean[]) InterfaceImportViewModel_FactoryProbes.get();
    InterfaceImportViewModel r=new InterfaceImportViewModel(interfaceRepository, importManager);
    $jacocoData[3]=true;return r;
  }

  /**
   * Allocates 5 slots for the probes 0 through 4 used by the constructor, getViewModel, create,
   * newInstance and get.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-2907139383238434587L,
        "network/columba/app/viewmodel/InterfaceImportViewModel_Factory", 5);
  }
}
