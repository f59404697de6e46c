/*
 * Builds IdentityKeyMigrator objects for Dagger from providers of an Android Context, a
 * LocalIdentityDao and an IdentityKeyEncryptor. create() wraps the three providers in a new
 * factory. Each get() runs createInstance(), which draws one value from every provider and passes
 * them to newInstance(), the only place the constructor is called. Every method marks its own
 * JaCoCo coverage probe after its work completes.
 */
package network.columba.app.data.crypto;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.db.dao.LocalIdentityDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IdentityKeyMigrator_Factory implements Factory<IdentityKeyMigrator> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalIdentityDao> identityDaoProvider;

  private final Provider<IdentityKeyEncryptor> encryptorProvider;

  /**
   * Private, so factories come only from create(). Probe 0 is set only after all fields are
   * assigned.
   */
  private IdentityKeyMigrator_Factory(Provider<Context> contextProvider,
      Provider<LocalIdentityDao> identityDaoProvider,
      Provider<IdentityKeyEncryptor> encryptorProvider) {
    boolean[] probes = (boolean[]) IdentityKeyMigrator_Factory_ProbeCache.getValue();
    this.contextProvider = contextProvider;
    this.identityDaoProvider = identityDaoProvider;
    this.encryptorProvider = encryptorProvider;
    probes[0] = true;
  }

  @Override
  public IdentityKeyMigrator get() {
    boolean[] probes = (boolean[]) IdentityKeyMigrator_Factory_ProbeCache.getValue();
    // Probe 1 from createInstance() is set before probe 4; if a provider throws, neither is set.
    IdentityKeyMigrator result = createInstance();
    probes[4] = true;
    return result;
  }

  public IdentityKeyMigrator createInstance() {
    boolean[] probes = (boolean[]) IdentityKeyMigrator_Factory_ProbeCache.getValue();
    // Calls every provider on each invocation, in the order context, dao, encryptor, so each
    // migrator receives whatever the providers return at that moment.
    IdentityKeyMigrator migrator = newInstance(contextProvider.get(), identityDaoProvider.get(), encryptorProvider.get());
    probes[1] = true;
    return migrator;
  }

  public static IdentityKeyMigrator_Factory create(Provider<Context> contextProvider,
      Provider<LocalIdentityDao> identityDaoProvider,
      Provider<IdentityKeyEncryptor> encryptorProvider) {
    boolean[] probes = (boolean[]) IdentityKeyMigrator_Factory_ProbeCache.getValue();
    IdentityKeyMigrator_Factory factory = new IdentityKeyMigrator_Factory(contextProvider, identityDaoProvider, encryptorProvider);
    probes[2] = true;
    return factory;
  }

  /**
   * Lets callers build a migrator directly from dependencies they already hold; the arguments are
   * passed through without checks.
   */
  public static IdentityKeyMigrator newInstance(Context context,
      LocalIdentityDao identityDao, IdentityKeyEncryptor encryptor) {
    boolean[] probes = (boolean[]) IdentityKeyMigrator_Factory_ProbeCache.getValue();
    IdentityKeyMigrator migrator = new IdentityKeyMigrator(context, identityDao, encryptor);
    probes[3] = true;
    return migrator;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Count 5 covers probe indices 0 to 4; a new index beyond 4 needs this count raised, or the
    // write throws ArrayIndexOutOfBoundsException.
    return Offline.getProbes(7289815557009554127L, "network/columba/app/data/crypto/IdentityKeyMigrator_Factory", 5);
  }
}
