package network.columba.app.rns.backend.py;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String BUILD_TYPE = "debug";

  public static final String LIBRARY_PACKAGE_NAME = "network.columba.app.rns.backend.py";

  public static final String PY_BLE_RETICULUM_VERSION = "0.2.3";

  public static final String PY_LXMF_VERSION = "1.3.0 (example-labs fork)";

  public static final String PY_RNS_VERSION = "1.6.1 (example-labs fork)";
}
