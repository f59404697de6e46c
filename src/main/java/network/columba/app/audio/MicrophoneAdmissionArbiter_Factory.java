/*
 * Supplies Dagger with MicrophoneAdmissionArbiter instances, which need no dependencies. create()
 * returns one shared factory kept in the nested InstanceHolder. get() goes through
 * createInstance() to newInstance(), so each call builds a fresh arbiter. Every step marks its own
 * slot in a JaCoCo coverage probe array; the factory and its holder use separate caches and
 * separate arrays.
 */
package network.columba.app.audio;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class MicrophoneAdmissionArbiter_Factory implements Factory<MicrophoneAdmissionArbiter> {
  /**
   * Public, so other code can build more factories besides the holder's single one.
   */
  public MicrophoneAdmissionArbiter_Factory() {
    boolean[] probes = (boolean[]) MicrophoneAdmissionArbiter_Factory_ProbeCache.getValue();
    probes[0] = true;
  }

  @Override
  public MicrophoneAdmissionArbiter get() {
    boolean[] probes = (boolean[]) MicrophoneAdmissionArbiter_Factory_ProbeCache.getValue();
    // Probe 1 from createInstance() is set before probe 4 here.
    MicrophoneAdmissionArbiter result = createInstance();
    probes[4] = true;
    return result;
  }

  public MicrophoneAdmissionArbiter createInstance() {
    boolean[] probes = (boolean[]) MicrophoneAdmissionArbiter_Factory_ProbeCache.getValue();
    MicrophoneAdmissionArbiter arbiter = newInstance();
    probes[1] = true;
    return arbiter;
  }

  public static MicrophoneAdmissionArbiter_Factory create() {
    boolean[] probes = (boolean[]) MicrophoneAdmissionArbiter_Factory_ProbeCache.getValue();
    // Reading INSTANCE loads InstanceHolder the first time. Its static block runs only once, under
    // the JVM's class-initialization lock, so every call returns the same factory.
    MicrophoneAdmissionArbiter_Factory microphoneAdmissionArbiter_Factory = InstanceHolder.INSTANCE;
    probes[2] = true;
    return microphoneAdmissionArbiter_Factory;
  }

  /**
   * Builds a new arbiter on every call; nothing is cached at this level.
   */
  public static MicrophoneAdmissionArbiter newInstance() {
    boolean[] probes = (boolean[]) MicrophoneAdmissionArbiter_Factory_ProbeCache.getValue();
    MicrophoneAdmissionArbiter arbiter = new MicrophoneAdmissionArbiter();
    probes[3] = true;
    return arbiter;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(5857196256587406436L, "network/columba/app/audio/MicrophoneAdmissionArbiter_Factory", 5);
  }

  /**
   * The factory is not created until create() first touches INSTANCE.
   */
  static final class InstanceHolder {
    static final MicrophoneAdmissionArbiter_Factory INSTANCE;

    private InstanceHolder() {
      boolean[] probes = (boolean[]) MicrophoneAdmissionArbiter_Factory_InstanceHolder_ProbeCache.getValue();
      probes[0] = true;
    }

    static {
      boolean[] probes = (boolean[]) MicrophoneAdmissionArbiter_Factory_InstanceHolder_ProbeCache.getValue();
      INSTANCE = new MicrophoneAdmissionArbiter_Factory();
      probes[1] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      // Its array has 2 slots, for probes 0 and 1 above.
      return Offline.getProbes(1494241266357571810L, "network/columba/app/audio/MicrophoneAdmissionArbiter_Factory$InstanceHolder", 2);
    }
  }
}
