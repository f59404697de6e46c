/*
 * Supplies Dagger with IdentityKeyEncryptor instances, which take no constructor arguments.
 * create() hands out a single factory kept in the nested InstanceHolder, while get(),
 * createInstance() and newInstance() chain down to the constructor and build a new encryptor on
 * each call. Each step then marks its slot in a JaCoCo coverage probe array; the holder keeps its
 * own array through its own cache.
 */
package network.columba.app.data.crypto;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IdentityKeyEncryptor_Factory implements Factory<IdentityKeyEncryptor> {
  public IdentityKeyEncryptor_Factory() {
    boolean[] probes = (boolean[]) IdentityKeyEncryptor_Factory_ProbeCache.getValue();
    probes[0] = true;
  }

  @Override
  public IdentityKeyEncryptor get() {
    boolean[] probes = (boolean[]) IdentityKeyEncryptor_Factory_ProbeCache.getValue();
    // createInstance() sets probe 1 before this call sets probe 4.
    IdentityKeyEncryptor result = createInstance();
    probes[4] = true;
    return result;
  }

  public IdentityKeyEncryptor createInstance() {
    boolean[] probes = (boolean[]) IdentityKeyEncryptor_Factory_ProbeCache.getValue();
    IdentityKeyEncryptor encryptor = newInstance();
    probes[1] = true;
    return encryptor;
  }

  public static IdentityKeyEncryptor_Factory create() {
    boolean[] probes = (boolean[]) IdentityKeyEncryptor_Factory_ProbeCache.getValue();
    // The first read of INSTANCE loads InstanceHolder once under the JVM's class-initialization
    // lock, so every caller shares one factory.
    IdentityKeyEncryptor_Factory identityKeyEncryptor_Factory = InstanceHolder.INSTANCE;
    probes[2] = true;
    return identityKeyEncryptor_Factory;
  }

  /**
   * No caching happens here; two calls give two distinct encryptors.
   */
  public static IdentityKeyEncryptor newInstance() {
    boolean[] probes = (boolean[]) IdentityKeyEncryptor_Factory_ProbeCache.getValue();
    IdentityKeyEncryptor encryptor = new IdentityKeyEncryptor();
    probes[3] = true;
    return encryptor;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(-8911500193316481091L, "network/columba/app/data/crypto/IdentityKeyEncryptor_Factory", 5);
  }

  /**
   * The factory is not created until INSTANCE is first read.
   */
  static final class InstanceHolder {
    static final IdentityKeyEncryptor_Factory INSTANCE;

    private InstanceHolder() {
      boolean[] probes = (boolean[]) IdentityKeyEncryptor_Factory_InstanceHolder_ProbeCache.getValue();
      probes[0] = true;
    }

    static {
      boolean[] probes = (boolean[]) IdentityKeyEncryptor_Factory_InstanceHolder_ProbeCache.getValue();
      INSTANCE = new IdentityKeyEncryptor_Factory();
      probes[1] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      // Sized 2 to match probe indices 0 and 1 above.
      return Offline.getProbes(4488145931779001079L, "network/columba/app/data/crypto/IdentityKeyEncryptor_Factory$InstanceHolder", 2);
    }
  }
}
