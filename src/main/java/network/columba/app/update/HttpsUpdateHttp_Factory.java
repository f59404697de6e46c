/*
 * Provides HttpsUpdateHttp objects, which need no dependencies. create returns one shared factory
 * held by the nested InstanceHolder class, while get() and newInstance build a fresh
 * HttpsUpdateHttp on each call. The outer class marks slots 0 to 3 in the array from
 * HttpsUpdateHttpProbes; the holder uses its own two-entry array from
 * HttpsUpdateHttpInstanceHolderProbes.
 */
package network.columba.app.update;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class HttpsUpdateHttp_Factory implements Factory<HttpsUpdateHttp> {
  public HttpsUpdateHttp_Factory() {
    boolean[] $jacocoInit = (boolean[]) HttpsUpdateHttpProbes.get();
    $jacocoInit[0] = true;
  }

  @Override
  public HttpsUpdateHttp get() {
    boolean[] $jacocoInit = (boolean[]) HttpsUpdateHttpProbes.get();
    HttpsUpdateHttp httpsUpdateHttp = newInstance();
    $jacocoInit[1] = true;
    return httpsUpdateHttp;
  }

  public static HttpsUpdateHttp_Factory create() {
    boolean[] $jacocoInit = (boolean[]) HttpsUpdateHttpProbes.get();
    // Touching InstanceHolder.INSTANCE triggers the holder's class initialization on the first
    // create call only, and later calls reuse the same factory.
    HttpsUpdateHttp_Factory httpsUpdateHttp_Factory = InstanceHolder.INSTANCE;
    $jacocoInit[2] = true;
    return httpsUpdateHttp_Factory;
  }

  public static HttpsUpdateHttp newInstance() {
    boolean[] $jacocoInit = (boolean[]) HttpsUpdateHttpProbes.get();
    HttpsUpdateHttp httpsUpdateHttp = new HttpsUpdateHttp();
    $jacocoInit[3] = true;
    return httpsUpdateHttp;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(
        3740161093021819022L, "network/columba/app/update/HttpsUpdateHttp_Factory", 5);
  }

  /**
   * Follows the holder idiom: the JVM initializes this class lazily and under its own lock, so
   * INSTANCE is built exactly once without explicit synchronization.
   */
  static final class InstanceHolder {
    static final HttpsUpdateHttp_Factory INSTANCE;

    static {
      boolean[] $jacocoInit = (boolean[]) HttpsUpdateHttpInstanceHolderProbes.get();
      INSTANCE = new HttpsUpdateHttp_Factory();
      // Slot 1 marks the static initializer; slot 0 belongs to the private constructor.
      $jacocoInit[1] = true;
    }

    private InstanceHolder() {
      boolean[] $jacocoInit = (boolean[]) HttpsUpdateHttpInstanceHolderProbes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(
          -4895184870112675464L,
          "network/columba/app/update/HttpsUpdateHttp_Factory$InstanceHolder",
          2);
    }
  }
}
