package network.columba.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "network.columba.app.debug";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "noSentryPythonBackend";
  public static final String FLAVOR_telemetry = "noSentry";
  public static final String FLAVOR_rnsImpl = "pythonBackend";
  public static final int VERSION_CODE = 20408019;
  public static final String VERSION_NAME = "2.4.8.0009-dev-debug";
  public static final String GIT_COMMIT_HASH = "8c0256f";
  public static final String COPYRIGHT_YEAR = "2026";
  public static final String SENTRY_DSN = "";
  public static final long BUILD_TIMESTAMP = 1795919396000L;
  public static final String UPDATE_CERT_SHA256 = "";
  public static final String UPDATE_MANIFEST_URL = "";
  public static final Boolean ENABLE_MEMORY_PROFILING = true;
  public static final Boolean USE_RUST = false;
  public static final String RNS_IMPL = "python";
  public static final boolean CRASH_REPORTING_AVAILABLE = false;
}
