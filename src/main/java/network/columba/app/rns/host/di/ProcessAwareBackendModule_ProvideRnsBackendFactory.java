/*
 * Builds an RnsBackend for Dagger from three providers: a ProcessType, a Context and a local
 * RnsBackend. get_2() resolves the first two eagerly and wraps the third in a Lazy. It passes all
 * three to the static provideRnsBackend, which delegates to ProcessAwareBackendModule.INSTANCE and
 * rejects null. The Lazy lets the module decide whether the local backend is built at all, so this
 * class never invokes that provider itself. Probe slots 0 to 4 from the Condy0 holder record which
 * methods ran.
 */
package network.columba.app.rns.host.di;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.host.process.ProcessType;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ProcessAwareBackendModule_ProvideRnsBackendFactory implements Factory {
  private final Provider<ProcessType> processTypeProvider;

  private final Provider<Context> contextProvider;

  /**
   * Never called directly here; it reaches the module only through the Lazy built in get_2().
   */
  private final Provider<RnsBackend> localBackendProvider;

  private ProcessAwareBackendModule_ProvideRnsBackendFactory(
      Provider<ProcessType> processTypeProvider, Provider<Context> contextProvider,
      Provider<RnsBackend> localBackendProvider) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsBackendFactory$$ExternalSynthetic$Condy0.get();
    this.processTypeProvider = processTypeProvider;
    this.contextProvider = contextProvider;
    this.localBackendProvider = localBackendProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsBackendFactory$$ExternalSynthetic$Condy0.get();
    RnsBackend rnsBackend = get_2();
    $jacocoInit[4] = true;
    return rnsBackend;
  }

  public RnsBackend get_2() {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsBackendFactory$$ExternalSynthetic$Condy0.get();
    // DoubleCheck.lazy wraps localBackendProvider so the provider is called at most once, on the
    // Lazy's first get(), and the Lazy returns that same instance thereafter.
    RnsBackend rnsBackend = provideRnsBackend(processTypeProvider.get(), contextProvider.get(), DoubleCheck.lazy(localBackendProvider));
    $jacocoInit[1] = true;
    return rnsBackend;
  }

  public static ProcessAwareBackendModule_ProvideRnsBackendFactory create(
      Provider<ProcessType> processTypeProvider, Provider<Context> contextProvider,
      Provider<RnsBackend> localBackendProvider) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsBackendFactory$$ExternalSynthetic$Condy0.get();
    ProcessAwareBackendModule_ProvideRnsBackendFactory processAwareBackendModule_ProvideRnsBackendFactory = new ProcessAwareBackendModule_ProvideRnsBackendFactory(processTypeProvider, contextProvider, localBackendProvider);
    $jacocoInit[2] = true;
    return processAwareBackendModule_ProvideRnsBackendFactory;
  }

  public static RnsBackend provideRnsBackend(ProcessType processType, Context context,
      Lazy<RnsBackend> localBackend) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsBackendFactory$$ExternalSynthetic$Condy0.get();
    // Throws NullPointerException if the module yields null.
    RnsBackend rnsBackend = Preconditions.checkNotNullFromProvides(ProcessAwareBackendModule.INSTANCE.provideRnsBackend(processType, context, localBackend));
    $jacocoInit[3] = true;
    return rnsBackend;
  }

  public static boolean[] $jacocoInit(Object lookup, String fieldName, Class type) {
    return Offline.getProbes(-8334614004122393366L, "network/columba/app/rns/host/di/ProcessAwareBackendModule_ProvideRnsBackendFactory", 5);
  }
}
