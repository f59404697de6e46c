/*
 * Dagger factory for an ActiveConversationManager that needs no dependencies. create always hands
 * back one shared factory kept in InstanceHolder, while get and newInstance build a new manager on
 * each call. Each method marks its own JaCoCo probe slot.
 */
package network.columba.app.service;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ActiveConversationManager_Factory implements Factory<ActiveConversationManager> {
  public ActiveConversationManager_Factory() {
    boolean[] probes = (boolean[]) ActiveConversationManagerProbes.get();
    probes[0] = true;
  }

  @Override
  public ActiveConversationManager get() {
      
    boolean[] probes = (boolean[]) ActiveConversationManagerProbes.get();
    // No caching here: two calls to get return two separate managers.
    ActiveConversationManager returnThis = newInstance();
    probes[1] = true;
    return returnThis;
  }

  public static ActiveConversationManager_Factory create() {
      
    boolean[] probes = (boolean[]) ActiveConversationManagerProbes.get();
    // The first read of INSTANCE triggers InstanceHolder's static initializer. The JVM runs it
    // once, so concurrent first callers all receive the same factory without explicit locking.
    ActiveConversationManager_Factory returnThis = InstanceHolder.INSTANCE;
    probes[2] = true;
    return returnThis;
  }

  public static ActiveConversationManager newInstance() {
      
    boolean[] probes = (boolean[]) ActiveConversationManagerProbes.get();
    ActiveConversationManager returnThis = new ActiveConversationManager();
    probes[3] = true;
    return returnThis;
  }

  static final class InstanceHolder {
    static final ActiveConversationManager_Factory INSTANCE;
    
    static {
        
      boolean[] probes = (boolean[]) ActiveConversationManagerInstanceHolderProbes.get();
      // Runs during class initialization of InstanceHolder, which marks probe 1 of its own
      // two-slot array.
      INSTANCE = new ActiveConversationManager_Factory();
      probes[1] = true;
    }

    /**
     * Only here to keep the holder from being instantiated; all use goes through the static field.
     */
    private InstanceHolder() {
      boolean[] probes = (boolean[]) ActiveConversationManagerInstanceHolderProbes.get();
      probes[0] = true;
    }

    /* JaCoCo instrumentation */
    public static boolean[] $jacocoInit(Object thiz, String classHash, Class<?> anchor) {
    	return Offline.getProbes(4149724976186062747L, "network/columba/app/service/ActiveConversationManager_Factory$InstanceHolder", 2);
    }
  }
  
  /* JaCoCo instrumentation */
  public static boolean[] $jacocoInit(Object thiz, String classHash, Class<?> anchor) {
  	return Offline.getProbes(-6803370846103811914L, "network/columba/app/service/ActiveConversationManager_Factory", 5);
  }
}
