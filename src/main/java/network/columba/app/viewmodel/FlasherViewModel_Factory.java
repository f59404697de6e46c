/*
 * Builds FlasherViewModel instances for Dagger from a single Context provider. create wraps the
 * provider, and get asks it for a Context and passes it to newInstance, which calls the view model
 * constructor. Each get builds a new view model, and each method marks its JaCoCo probe slot only
 * after its work, so a call that throws leaves its slot unset.
 */
package network.columba.app.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({"unchecked","rawtypes"})
public final class FlasherViewModel_Factory implements Factory<FlasherViewModel> {
  private final Provider<Context> contextProvider;

  private FlasherViewModel_Factory(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_FactoryProbes.get();
    this.contextProvider = contextProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public FlasherViewModel get() {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_FactoryProbes.get();
    // The provider is asked on every call, so the Context passed in is whatever that provider
    // returns each time.
    FlasherViewModel viewModel = newInstance(contextProvider.get());
    $jacocoInit[1] = true;
    return viewModel;
  }

  public static FlasherViewModel_Factory create(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_FactoryProbes.get();
    FlasherViewModel_Factory factory = new FlasherViewModel_Factory(contextProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static FlasherViewModel newInstance(Context context) {
    boolean[] $jacocoInit = (boolean[]) FlasherViewModel_FactoryProbes.get();
    FlasherViewModel viewModel = new FlasherViewModel(context);
    $jacocoInit[3] = true;
    return viewModel;
  }

  // Coverage probes of this class.
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(-839667429865753012L, "network/columba/app/viewmodel/FlasherViewModel_Factory", 5);
  }
}
