/*
 * Builds CallMicrophoneAdmissionCoordinator objects for Dagger from three providers: a microphone
 * arbiter, the RnsTelephony service and an application CoroutineScope. create() wraps the
 * providers in a factory, and each get() goes through createInstance(), which pulls one value from
 * every provider and hands them to newInstance(), the one place the constructor is called. Each
 * method also marks its own slot in a JaCoCo coverage probe array, fetched from the matching probe
 * cache and set only after the method's work completes.
 */
package network.columba.app.audio;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import network.columba.app.rns.api.RnsTelephony;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class CallMicrophoneAdmissionCoordinator_Factory implements Factory<CallMicrophoneAdmissionCoordinator> {
  private final Provider<MicrophoneAdmissionArbiter> microphoneArbiterProvider;

  private final Provider<RnsTelephony> telephonyProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Private, so factories come only from create(). Probe 0 is marked after all three fields are
   * assigned, so it records a finished construction.
   */
  private CallMicrophoneAdmissionCoordinator_Factory(
      Provider<MicrophoneAdmissionArbiter> microphoneArbiterProvider,
      Provider<RnsTelephony> telephonyProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    boolean[] probes = (boolean[]) CallMicrophoneAdmissionCoordinator_Factory_ProbeCache.getValue();
    this.microphoneArbiterProvider = microphoneArbiterProvider;
    this.telephonyProvider = telephonyProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    probes[0] = true;
  }

  @Override
  public CallMicrophoneAdmissionCoordinator get() {
    boolean[] probes = (boolean[]) CallMicrophoneAdmissionCoordinator_Factory_ProbeCache.getValue();
    // createInstance() sets probe 1 before this call sets probe 4. A provider that throws leaves
    // both unset.
    CallMicrophoneAdmissionCoordinator result = createInstance();
    probes[4] = true;
    return result;
  }

  public CallMicrophoneAdmissionCoordinator createInstance() {
    boolean[] probes = (boolean[]) CallMicrophoneAdmissionCoordinator_Factory_ProbeCache.getValue();
    // Calls each provider's get() on every invocation, in the order arbiter, telephony, scope, so
    // every coordinator receives the values the providers return at that moment.
    CallMicrophoneAdmissionCoordinator coordinator = newInstance(microphoneArbiterProvider.get(), telephonyProvider.get(), applicationScopeProvider.get());
    probes[1] = true;
    return coordinator;
  }

  public static CallMicrophoneAdmissionCoordinator_Factory create(
      Provider<MicrophoneAdmissionArbiter> microphoneArbiterProvider,
      Provider<RnsTelephony> telephonyProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    boolean[] probes = (boolean[]) CallMicrophoneAdmissionCoordinator_Factory_ProbeCache.getValue();
    CallMicrophoneAdmissionCoordinator_Factory factory = new CallMicrophoneAdmissionCoordinator_Factory(microphoneArbiterProvider, telephonyProvider, applicationScopeProvider);
    probes[2] = true;
    return factory;
  }

  /**
   * Can be used without a factory when the three dependencies are already at hand. It adds no
   * checks, so arguments reach the constructor exactly as passed.
   */
  public static CallMicrophoneAdmissionCoordinator newInstance(
      MicrophoneAdmissionArbiter microphoneArbiter, RnsTelephony telephony,
      CoroutineScope applicationScope) {
    boolean[] probes = (boolean[]) CallMicrophoneAdmissionCoordinator_Factory_ProbeCache.getValue();
    CallMicrophoneAdmissionCoordinator coordinator = new CallMicrophoneAdmissionCoordinator(microphoneArbiter, telephony, applicationScope);
    probes[3] = true;
    return coordinator;
  }

  /**
   * Fetches this class's probe array by its id and class name. The count 5 covers indices 0 to 4
   * used above; a new probe slot needs this count raised, or writing to it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(5988211320271296489L, "network/columba/app/audio/CallMicrophoneAdmissionCoordinator_Factory", 5);
  }
}
