/*
 * Builds IdentityKeyProvider objects for Dagger from providers of an Android Context, a
 * LocalIdentityDao and an IdentityKeyEncryptor. create() wraps the providers in a factory, and
 * each get() goes through createInstance(), which pulls one value from every provider and hands
 * them to newInstance(), which calls the constructor. Each method marks a JaCoCo coverage probe
 * slot after its own work completes.
 */
package network.columba.app.data.crypto;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.db.dao.LocalIdentityDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IdentityKeyProvider_Factory implements Factory<IdentityKeyProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalIdentityDao> identityDaoProvider;

  private final Provider<IdentityKeyEncryptor> encryptorProvider;

  /**
   * Private, so factories come only from create(). Probe 0 is set after all fields are assigned.
   */
  private IdentityKeyProvider_Factory(Provider<Context> contextProvider,
      Provider<LocalIdentityDao> identityDaoProvider,
      Provider<IdentityKeyEncryptor> encryptorProvider) {
    boolean[] probes = (boolean[]) IdentityKeyProvider_Factory_ProbeCache.getValue();
    this.contextProvider = contextProvider;
    this.identityDaoProvider = identityDaoProvider;
    this.encryptorProvider = encryptorProvider;
    probes[0] = true;
  }

  @Override
  public IdentityKeyProvider get() {
    boolean[] probes = (boolean[]) IdentityKeyProvider_Factory_ProbeCache.getValue();
    // createInstance() sets probe 1 before this call sets probe 4; a throwing provider leaves both
    // unset.
    IdentityKeyProvider result = createInstance();
    probes[4] = true;
    return result;
  }

  public IdentityKeyProvider createInstance() {
    boolean[] probes = (boolean[]) IdentityKeyProvider_Factory_ProbeCache.getValue();
    // Each invocation asks every provider again, in the order context, dao, encryptor, so each
    // IdentityKeyProvider receives the values the providers return at that moment.
    IdentityKeyProvider provider = newInstance(contextProvider.get(), identityDaoProvider.get(), encryptorProvider.get());
    probes[1] = true;
    return provider;
  }

  public static IdentityKeyProvider_Factory create(Provider<Context> contextProvider,
      Provider<LocalIdentityDao> identityDaoProvider,
      Provider<IdentityKeyEncryptor> encryptorProvider) {
    boolean[] probes = (boolean[]) IdentityKeyProvider_Factory_ProbeCache.getValue();
    IdentityKeyProvider_Factory factory = new IdentityKeyProvider_Factory(contextProvider, identityDaoProvider, encryptorProvider);
    probes[2] = true;
    return factory;
  }

  /**
   * Callable without a factory when the dependencies are already at hand; the arguments go to the
   * constructor unchecked.
   */
  public static IdentityKeyProvider newInstance(Context context,
      LocalIdentityDao identityDao, IdentityKeyEncryptor encryptor) {
    boolean[] probes = (boolean[]) IdentityKeyProvider_Factory_ProbeCache.getValue();
    IdentityKeyProvider provider = new IdentityKeyProvider(context, identityDao, encryptor);
    probes[3] = true;
    return provider;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // The count 5 matches probe indices 0 to 4; a probe index beyond 4 needs this count raised, or
    // the write throws ArrayIndexOutOfBoundsException.
    return Offline.getProbes(-3982785945918093148L, "network/columba/app/data/crypto/IdentityKeyProvider_Factory", 5);
  }
}
