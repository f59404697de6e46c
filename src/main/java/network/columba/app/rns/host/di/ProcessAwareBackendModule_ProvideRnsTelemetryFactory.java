/*
 * Produces an RnsTelemetry from an RnsBackend for Dagger. create() captures the backend provider,
 * and get() defers to get_2(). get_2() asks the provider for a backend each time and passes it to
 * the static provideRnsTelemetry, which delegates to ProcessAwareBackendModule.INSTANCE and throws
 * on null. No result is kept, so repeated get() calls repeat the module call. Slots 0 to 4 of the
 * probe array from the Condy0 holder record which methods ran.
 */
package network.columba.app.rns.host.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.api.RnsTelemetry;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ProcessAwareBackendModule_ProvideRnsTelemetryFactory implements Factory {
  private final Provider<RnsBackend> rnsBackendProvider;

  private ProcessAwareBackendModule_ProvideRnsTelemetryFactory(
      Provider<RnsBackend> rnsBackendProvider) {
    // Every method begins by fetching the shared probe array; the first such fetch for this class
    // triggers the locked load in the Condy0 holder.
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsTelemetryFactory$$ExternalSynthetic$Condy0.get();
    this.rnsBackendProvider = rnsBackendProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsTelemetryFactory$$ExternalSynthetic$Condy0.get();
    RnsTelemetry rnsTelemetry = get_2();
    $jacocoInit[4] = true;
    return rnsTelemetry;
  }

  public RnsTelemetry get_2() {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsTelemetryFactory$$ExternalSynthetic$Condy0.get();
    RnsTelemetry rnsTelemetry = provideRnsTelemetry(rnsBackendProvider.get());
    $jacocoInit[1] = true;
    return rnsTelemetry;
  }

  public static ProcessAwareBackendModule_ProvideRnsTelemetryFactory create(
      Provider<RnsBackend> rnsBackendProvider) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsTelemetryFactory$$ExternalSynthetic$Condy0.get();
    ProcessAwareBackendModule_ProvideRnsTelemetryFactory processAwareBackendModule_ProvideRnsTelemetryFactory = new ProcessAwareBackendModule_ProvideRnsTelemetryFactory(rnsBackendProvider);
    $jacocoInit[2] = true;
    return processAwareBackendModule_ProvideRnsTelemetryFactory;
  }

  public static RnsTelemetry provideRnsTelemetry(RnsBackend rnsBackend) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsTelemetryFactory$$ExternalSynthetic$Condy0.get();
    // Throws NullPointerException rather than return a null RnsTelemetry.
    RnsTelemetry rnsTelemetry = Preconditions.checkNotNullFromProvides(ProcessAwareBackendModule.INSTANCE.provideRnsTelemetry(rnsBackend));
    $jacocoInit[3] = true;
    return rnsTelemetry;
  }

  public static boolean[] $jacocoInit(Object lookup, String fieldName, Class type) {
    // Asks for five probes, one per slot used here.
    return Offline.getProbes(5557222011615766858L, "network/columba/app/rns/host/di/ProcessAwareBackendModule_ProvideRnsTelemetryFactory", 5);
  }
}
