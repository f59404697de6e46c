/*
 * Exposes a ServiceCallLifecycle as the CallLifecycleRecorder that other parts of the graph depend
 * on, by passing it through PersistenceModule.INSTANCE.provideCallLifecycleRecorder. create stores
 * a lifecycle provider in a new factory. get takes a lifecycle from that provider and hands it to
 * the static provideCallLifecycleRecorder, which rejects a null result. Each method records a
 * JaCoCo coverage probe in the array obtained through
 * PersistenceModuleProvideCallLifecycleRecorderFactoryProbes.
 */
package network.columba.app.rns.host.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.api.call.CallLifecycleRecorder;
import network.columba.app.rns.host.call.ServiceCallLifecycle;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PersistenceModule_ProvideCallLifecycleRecorderFactory implements Factory<CallLifecycleRecorder> {
  private final Provider<ServiceCallLifecycle> lifecycleProvider;

  private PersistenceModule_ProvideCallLifecycleRecorderFactory(
      Provider<ServiceCallLifecycle> lifecycleProvider) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallLifecycleRecorderFactoryProbes.get();
    this.lifecycleProvider = lifecycleProvider;
    probes[0] = true;
  }

  @Override
  public CallLifecycleRecorder get() {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallLifecycleRecorderFactoryProbes.get();
    // The lifecycle is read from its provider on every call, so whether successive recorders share
    // one lifecycle depends on how that provider is scoped.
    CallLifecycleRecorder recorder = provideCallLifecycleRecorder(lifecycleProvider.get());
    probes[1] = true;
    return recorder;
  }

  public static PersistenceModule_ProvideCallLifecycleRecorderFactory create(
      Provider<ServiceCallLifecycle> lifecycleProvider) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallLifecycleRecorderFactoryProbes.get();
    PersistenceModule_ProvideCallLifecycleRecorderFactory factory = new PersistenceModule_ProvideCallLifecycleRecorderFactory(lifecycleProvider);
    probes[2] = true;
    return factory;
  }

  public static CallLifecycleRecorder provideCallLifecycleRecorder(ServiceCallLifecycle lifecycle) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallLifecycleRecorderFactoryProbes.get();
    // A null from the module method makes checkNotNullFromProvides throw, and in that case probe 3
    // stays unset.
    CallLifecycleRecorder recorder = Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideCallLifecycleRecorder(lifecycle));
    probes[3] = true;
    return recorder;
  }

  public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
    return Offline.getProbes(6010189064945663530L,
        "network/columba/app/rns/host/di/PersistenceModule_ProvideCallLifecycleRecorderFactory", 5);
  }
}
