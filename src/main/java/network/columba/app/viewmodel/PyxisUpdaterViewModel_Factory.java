/*
 * Builds PyxisUpdaterViewModel instances for Dagger from a single Context provider. create stores
 * the provider. get and getInstance read the provider on each call and pass the Context to
 * newInstance, which runs the constructor. Each method records its own probe slot in the array
 * from PyxisUpdaterViewModel_FactoryProbeCache.
 */
package network.columba.app.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PyxisUpdaterViewModel_Factory implements Factory {
  private final Provider<Context> contextProvider;

  @Override
    public Object get() {
        boolean[] $jacocoData = (boolean[]) PyxisUpdaterViewModel_FactoryProbeCache.get();
        PyxisUpdaterViewModel _result = getInstance();
        $jacocoData[4] = true;
        return _result;
    }

  private PyxisUpdaterViewModel_Factory(Provider<Context> contextProvider) {boolean[] $jacocoData = (boolean[]) PyxisUpdaterViewModel_FactoryProbeCache.get();

    $jacocoData[0] = true;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls contextProvider.get on every call, so two calls build two view models, each with the
   * Context the provider returns at that moment.
   */
  public PyxisUpdaterViewModel getInstance() {
    boolean[] $jacocoData = (boolean[]) PyxisUpdaterViewModel_FactoryProbeCache.get();
    PyxisUpdaterViewModel _result = newInstance(contextProvider.get());
    $jacocoData[1] = true;
    return _result;
  }

  public static PyxisUpdaterViewModel_Factory create(Provider<Context> contextProvider) {
    boolean[] $jacocoData = (boolean[]) PyxisUpdaterViewModel_FactoryProbeCache.get();
    PyxisUpdaterViewModel_Factory _result = new PyxisUpdaterViewModel_Factory(contextProvider);
    $jacocoData[2] = true;
    return _result;
  }

  public static PyxisUpdaterViewModel newInstance(Context context) {
    boolean[] $jacocoData = (boolean[]) PyxisUpdaterViewModel_FactoryProbeCache.get();
    PyxisUpdaterViewModel _result = new PyxisUpdaterViewModel(context);
    $jacocoData[3] = true;
    return _result;
  }

  /**
   * A count of 5 covers slot 0 for the constructor, 1 for getInstance, 2 for create, 3 for
   * newInstance and 4 for get.
   */
  public static boolean[] $jacocoInit(Object owner, String dummy, Class dummyTwo2) {
    return Offline.getProbes(5913039962895613650L, "network/columba/app/viewmodel/PyxisUpdaterViewModel_Factory", 5);
  }
}
