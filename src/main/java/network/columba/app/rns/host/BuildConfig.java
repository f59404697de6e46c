package network.columba.app.rns.host;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String LIBRARY_PACKAGE_NAME = "network.columba.app.rns.host";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "pythonBackend";
}
