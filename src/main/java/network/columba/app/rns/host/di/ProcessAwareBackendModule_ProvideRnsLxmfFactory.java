/*
 * Turns an RnsBackend into an RnsLxmf for Dagger. create() stores the backend provider, and get()
 * and get_2() fetch a backend on each call. They pass it to the static provideRnsLxmf, which asks
 * ProcessAwareBackendModule.INSTANCE and throws on a null answer. The static method can also be
 * called with a backend in hand, bypassing the provider. Every method marks one of five slots in
 * the probe array fetched from the Condy0 holder.
 */
package network.columba.app.rns.host.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.api.RnsLxmf;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ProcessAwareBackendModule_ProvideRnsLxmfFactory implements Factory {
  private final Provider<RnsBackend> rnsBackendProvider;

  private ProcessAwareBackendModule_ProvideRnsLxmfFactory(Provider<RnsBackend> rnsBackendProvider) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsLxmfFactory$$ExternalSynthetic$Condy0.get();
    this.rnsBackendProvider = rnsBackendProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsLxmfFactory$$ExternalSynthetic$Condy0.get();
    // Object-returning override for the raw Factory interface; the typed work is in get_2().
    RnsLxmf rnsLxmf = get_2();
    $jacocoInit[4] = true;
    return rnsLxmf;
  }

  public RnsLxmf get_2() {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsLxmfFactory$$ExternalSynthetic$Condy0.get();
    RnsLxmf rnsLxmf = provideRnsLxmf(rnsBackendProvider.get());
    $jacocoInit[1] = true;
    return rnsLxmf;
  }

  public static ProcessAwareBackendModule_ProvideRnsLxmfFactory create(
      Provider<RnsBackend> rnsBackendProvider) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsLxmfFactory$$ExternalSynthetic$Condy0.get();
    ProcessAwareBackendModule_ProvideRnsLxmfFactory processAwareBackendModule_ProvideRnsLxmfFactory = new ProcessAwareBackendModule_ProvideRnsLxmfFactory(rnsBackendProvider);
    $jacocoInit[2] = true;
    return processAwareBackendModule_ProvideRnsLxmfFactory;
  }

  public static RnsLxmf provideRnsLxmf(RnsBackend rnsBackend) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsLxmfFactory$$ExternalSynthetic$Condy0.get();
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    RnsLxmf rnsLxmf = Preconditions.checkNotNullFromProvides(ProcessAwareBackendModule.INSTANCE.provideRnsLxmf(rnsBackend));
    $jacocoInit[3] = true;
    return rnsLxmf;
  }

  public static boolean[] $jacocoInit(Object lookup, String fieldName, Class type) {
    // Five probes, matching indices 0 to 4 marked in this class.
    return Offline.getProbes(779638629236205194L, "network/columba/app/rns/host/di/ProcessAwareBackendModule_ProvideRnsLxmfFactory", 5);
  }
}
