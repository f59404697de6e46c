/*
 * Builds CallNotificationHelper instances for Dagger. create wraps a Context provider in a
 * factory, and each get pulls a Context from it and passes it to newInstance, which calls the
 * constructor. Every method first fetches the shared coverage probe array and marks its own slot
 * after its work succeeds.
 */
package network.columba.app.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class CallNotificationHelper_Factory implements Factory<CallNotificationHelper> {
  private final Provider<Context> contextProvider;

  @Override
  public CallNotificationHelper get() {
    boolean[] $jacocoInit = (boolean[]) CallNotificationHelper_FactoryProbes.get();
    // A Context is requested from the provider on every call, and newInstance always constructs a
    // new helper, so repeated get calls return distinct objects.
    CallNotificationHelper callNotificationHelper = newInstance(contextProvider.get());
    $jacocoInit[1] = true;
    return callNotificationHelper;
  }

  private CallNotificationHelper_Factory(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) CallNotificationHelper_FactoryProbes.get();
    this.contextProvider = contextProvider;
    $jacocoInit[0] = true;
  }

  public static CallNotificationHelper_Factory create(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) CallNotificationHelper_FactoryProbes.get();
    CallNotificationHelper_Factory factory = new CallNotificationHelper_Factory(contextProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static CallNotificationHelper newInstance(Context context) {
    boolean[] $jacocoInit = (boolean[]) CallNotificationHelper_FactoryProbes.get();
    CallNotificationHelper callNotificationHelper = new CallNotificationHelper(context);
    $jacocoInit[3] = true;
    return callNotificationHelper;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Supplies the five-slot probe array that CallNotificationHelper_FactoryProbes caches; the
    // methods above write slots 0 to 3.
    return Offline.getProbes(-2675887480186851871L,
        "network/columba/app/notifications/CallNotificationHelper_Factory", 5);
  }
}
