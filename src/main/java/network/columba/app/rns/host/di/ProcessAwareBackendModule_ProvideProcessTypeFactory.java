/*
 * Supplies a ProcessType to Dagger from a Context. create() stores the Context provider, and get()
 * forwards through get_2() to the static provideProcessType, which asks
 * ProcessAwareBackendModule.INSTANCE and throws if it answers null. The static method lets callers
 * supply a Context directly without a factory instance. Each method marks one slot of the shared
 * probe array obtained from the Condy0 holder.
 */
package network.columba.app.rns.host.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.host.process.ProcessType;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ProcessAwareBackendModule_ProvideProcessTypeFactory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * Reached only through create(); the provider is kept and not called until get_2().
   */
  private ProcessAwareBackendModule_ProvideProcessTypeFactory(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideProcessTypeFactory$$ExternalSynthetic$Condy0.get();
    this.contextProvider = contextProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideProcessTypeFactory$$ExternalSynthetic$Condy0.get();
    // get() exists for the raw Factory interface and returns Object; get_2() carries the typed
    // result.
    ProcessType processType = get_2();
    $jacocoInit[4] = true;
    return processType;
  }

  public ProcessType get_2() {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideProcessTypeFactory$$ExternalSynthetic$Condy0.get();
    ProcessType processType = provideProcessType(contextProvider.get());
    $jacocoInit[1] = true;
    return processType;
  }

  public static ProcessAwareBackendModule_ProvideProcessTypeFactory create(
      Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideProcessTypeFactory$$ExternalSynthetic$Condy0.get();
    ProcessAwareBackendModule_ProvideProcessTypeFactory processAwareBackendModule_ProvideProcessTypeFactory = new ProcessAwareBackendModule_ProvideProcessTypeFactory(contextProvider);
    $jacocoInit[2] = true;
    return processAwareBackendModule_ProvideProcessTypeFactory;
  }

  public static ProcessType provideProcessType(Context context) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideProcessTypeFactory$$ExternalSynthetic$Condy0.get();
    // A null from the module becomes a NullPointerException here rather than a null ProcessType.
    ProcessType processType = Preconditions.checkNotNullFromProvides(ProcessAwareBackendModule.INSTANCE.provideProcessType(context));
    $jacocoInit[3] = true;
    return processType;
  }

  public static boolean[] $jacocoInit(Object lookup, String fieldName, Class type) {
    // Requests five probes, one per slot index 0 through 4 used by this class.
    return Offline.getProbes(-6655783643095211500L, "network/columba/app/rns/host/di/ProcessAwareBackendModule_ProvideProcessTypeFactory", 5);
  }
}
