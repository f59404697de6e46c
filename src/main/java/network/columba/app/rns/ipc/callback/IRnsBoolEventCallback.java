/*
 * Defines a binder callback that carries one boolean between processes. A sender holding a remote
 * IBinder gets a Proxy from Stub.asInterface. Proxy.onBool writes the interface token and the
 * value as an int into a parcel and sends a one-way transaction. On the receiving side,
 * Stub.onTransact checks the token, turns the int back into a boolean and calls the subclass's
 * onBool. Default does nothing and has no binder. Each method marks JaCoCo coverage probes in a
 * per-class array, which it fetches through the matching holder class.
 */
package network.columba.app.rns.ipc.callback;

import android.os.IBinder;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public interface IRnsBoolEventCallback extends android.os.IInterface {
  public static final String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsBoolEventCallback";

  public void onBool(boolean result) throws android.os.RemoteException;

  public abstract static class Stub extends android.os.Binder implements IRnsBoolEventCallback {
    /**
     * This is code 1, the first user transaction code. Proxy.onBool sends it and onTransact
     * matches it, so the two must use the same value.
     */
    static final int TRANSACTION_onBool = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    public Stub() {
      boolean[] probes__jacoco_init =
          (boolean[]) IRnsBoolEventCallback$Stub$$ExternalSynthetic$Condy0.get();
      probes__jacoco_init[0] = true;
      // Registering under DESCRIPTOR lets a caller in the same process get this object back from
      // queryLocalInterface instead of a Proxy.
      this.attachInterface(this, DESCRIPTOR);
      probes__jacoco_init[1] = true;
    }

    /**
     * Returns null for a null binder. Returns the binder's own local object when it is in this
     * process and implements the interface. Otherwise wraps the binder in a new Proxy, which also
     * covers a local interface of the wrong type.
     */
    public static IRnsBoolEventCallback asInterface(android.os.IBinder obj) {
      boolean[] probes__jacoco_init =
          (boolean[]) IRnsBoolEventCallback$Stub$$ExternalSynthetic$Condy0.get();
      if (obj == null) {
        probes__jacoco_init[2] = true;
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null) {
        probes__jacoco_init[3] = true;
      } else {
        if (iin instanceof IRnsBoolEventCallback) {
          probes__jacoco_init[5] = true;
          return (IRnsBoolEventCallback) iin;
        }
        probes__jacoco_init[4] = true;
      }
      IRnsBoolEventCallback proxy = new Proxy(obj);
      probes__jacoco_init[6] = true;
      return proxy;
    }

    @Override
    public android.os.IBinder asBinder() {
      ((boolean[]) IRnsBoolEventCallback$Stub$$ExternalSynthetic$Condy0.get())[7] = true;
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
        throws android.os.RemoteException {
      boolean[] probes__jacoco_init =
          (boolean[]) IRnsBoolEventCallback$Stub$$ExternalSynthetic$Condy0.get();
      String descriptor = DESCRIPTOR;
      // Only codes 1 through 16777215, the user transaction range, carry an interface token, so
      // only those codes are checked. INTERFACE_TRANSACTION lies outside that range and is
      // answered just below without a check.
      if (code >= 1) {
        if (code <= 16777215) {
          probes__jacoco_init[10] = true;
          data.enforceInterface(descriptor);
          probes__jacoco_init[11] = true;
        } else {
          probes__jacoco_init[9] = true;
        }
      } else {
        probes__jacoco_init[8] = true;
      }
      if (code == INTERFACE_TRANSACTION) {
        probes__jacoco_init[12] = true;
        reply.writeString(descriptor);
        probes__jacoco_init[13] = true;
        return true;
      }
      switch (code) {
        case TRANSACTION_onBool:
          {
            boolean _arg0;
            // Proxy.onBool writes 1 for true and 0 for false. Any nonzero int is read as true.
            if (data.readInt() != 0) {
              probes__jacoco_init[14] = true;
              _arg0 = true;
            } else {
              probes__jacoco_init[15] = true;
              _arg0 = false;
            }
            probes__jacoco_init[16] = true;
            this.onBool(_arg0);
            probes__jacoco_init[18] = true;
            // No reply is written, which matches the one-way call in Proxy.onBool that passes no
            // reply parcel.
            return true;
          }
        default:
          {
            // Any code other than onBool goes to Binder.onTransact, which returns false for codes
            // it does not recognise.
            boolean result = super.onTransact(code, data, reply, flags);
            probes__jacoco_init[17] = true;
            return result;
          }
      }
    }

    /** Returns the coverage probe array of this class. */
    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      // The length of 19 covers probe indices 0 through 18, which Stub writes.
      return Offline.getProbes(
          -1301226753315346348L,
          "network/columba/app/rns/ipc/callback/IRnsBoolEventCallback$Stub",
          19);
    }

    static class Proxy implements IRnsBoolEventCallback {

      /**
       * Every call is sent through this binder, and asBinder returns it unchanged.
       */
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        boolean[] probes__jacoco_init =
            (boolean[]) IRnsBoolEventCallback$Stub$Proxy$$ExternalSynthetic$Condy0.get();
        mRemote = remote;
        probes__jacoco_init[0] = true;
      }

      @Override
      public android.os.IBinder asBinder() {
        boolean[] probes__jacoco_init =
            (boolean[]) IRnsBoolEventCallback$Stub$Proxy$$ExternalSynthetic$Condy0.get();
        IBinder iBinder = mRemote;
        probes__jacoco_init[1] = true;
        return iBinder;
      }

      public String getInterfaceDescriptor() {
        ((boolean[]) IRnsBoolEventCallback$Stub$Proxy$$ExternalSynthetic$Condy0.get())[2] = true;
        return DESCRIPTOR;
      }

      @Override
      public void onBool(boolean result) throws android.os.RemoteException {
        boolean[] probes__jacoco_init =
            (boolean[]) IRnsBoolEventCallback$Stub$Proxy$$ExternalSynthetic$Condy0.get();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          probes__jacoco_init[3] = true;
          // The token must come first because Stub.onTransact checks it with enforceInterface
          // before reading the boolean.
          _data.writeInterfaceToken(DESCRIPTOR);
          probes__jacoco_init[4] = true;
          int i;
          if (result) {
            probes__jacoco_init[5] = true;
            i = 1;
          } else {
            probes__jacoco_init[6] = true;
            i = 0;
          }
          _data.writeInt(i);
          probes__jacoco_init[7] = true;
          // FLAG_ONEWAY returns without waiting for the receiver, so exceptions thrown by the
          // receiver's onBool do not come back here.
          mRemote.transact(TRANSACTION_onBool, _data, null, IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          // The parcel is recycled before the exception is rethrown, so it is returned to the pool
          // even when writing or transact fails.
          _data.recycle();
          probes__jacoco_init[9] = true;
          throw e;
        }
        probes__jacoco_init[8] = true;
        _data.recycle();
        probes__jacoco_init[10] = true;
      }

      /** Returns the coverage probe array of this class. */
      public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
        // The length of 11 covers probe indices 0 through 10, which Proxy writes.
        return Offline.getProbes(
            3969571734399428882L,
            "network/columba/app/rns/ipc/callback/IRnsBoolEventCallback$Stub$Proxy",
            11);
      }
    }
  }

  /**
   * Ignores every onBool call. It has no binder, so asBinder returns null.
   */
  public static class Default implements IRnsBoolEventCallback {
    public Default() {
      ((boolean[]) IRnsBoolEventCallback$Default$$ExternalSynthetic$Condy0.get())[0] = true;
    }

    @Override
    public void onBool(boolean result) throws android.os.RemoteException {
      ((boolean[]) IRnsBoolEventCallback$Default$$ExternalSynthetic$Condy0.get())[1] = true;
    }

    @Override
    public android.os.IBinder asBinder() {
      ((boolean[]) IRnsBoolEventCallback$Default$$ExternalSynthetic$Condy0.get())[2] = true;
      return null;
    }

    /** Returns the coverage probe array of this class. */
    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      // The length of 3 covers probe indices 0 through 2, which Default writes.
      return Offline.getProbes(
          -4652171824190128196L,
          "network/columba/app/rns/ipc/callback/IRnsBoolEventCallback$Default",
          3);
    }
  }
}
