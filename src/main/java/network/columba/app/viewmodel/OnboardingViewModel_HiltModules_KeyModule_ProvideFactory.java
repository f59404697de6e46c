/*
 * Dagger factory for KeyModule's key set marker; it always yields true. create returns a single
 * shared instance held in a nested holder class. get and the static provide both delegate to
 * KeyModule.provide. Probe arrays for the factory and for the holder are fetched through separate
 * Probes classes.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // The constructor is public, but create hands out only the holder's instance, so ordinary use
  // shares one factory.
  public OnboardingViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    probes[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // The primitive result of provide is boxed here to fit the Boolean type of Factory.
    Boolean provided = provide();
    probes[1] = true;
    return provided;
  }

  public static OnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Reading INSTANCE triggers the holder class's initialization on first use, and the JVM's
    // class initialization rules make that one-time construction thread-safe without a lock.
    OnboardingViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    probes[2] = true;
    return factory;
  }

  public static boolean provide() {
    boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Delegates to the module, so any change to the marker value belongs in KeyModule.provide and
    // not here.
    boolean provided = OnboardingViewModel_HiltModules.KeyModule.provide();
    probes[3] = true;
    return provided;
  }

  public static boolean[] $jacocoInit(Object data, String name, Class type) {
    return Offline.getProbes(-8024209638594804683L,
        "network/columba/app/viewmodel/OnboardingViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  // The holder exists only to defer creating INSTANCE until create is first called.
  static final class InstanceHolder {
    /**
     * Creating this instance runs the factory constructor, which marks slot 0 of the factory's
     * probes before the holder's static block marks its own slot 1.
     */
    static final OnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingViewModel_HiltModules_KeyModule_ProvideFactory();

    static {
      boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      probes[1] = true;
    }

    private InstanceHolder() {
      boolean[] probes = (boolean[]) OnboardingViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
      probes[0] = true;
    }

    public static boolean[] $jacocoInit(Object data, String name, Class type) {
      return Offline.getProbes(-303657310734394814L,
          "network/columba/app/viewmodel/OnboardingViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
