/*
 * Defines a binder callback through which one process hands a LocationTelemetry payload to
 * another. Stub.asInterface turns an IBinder into this interface. It returns the object registered
 * under DESCRIPTOR when caller and receiver share a process, and otherwise wraps the binder in a
 * Proxy. The Proxy writes the interface token and the payload into a Parcel and sends it one-way.
 * On the receiving side Stub.onTransact checks the token, reads the payload back through _Parcel
 * and calls onLocationTelemetry on the subclass. Each nested class marks booleans in a flag array
 * that it gets from its own probe holder class.
 */
package network.columba.app.rns.ipc.callback;

import android.os.RemoteException;

import network.columba.app.rns.api.model.LocationTelemetry;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Receivers extend Stub and implement onLocationTelemetry, while senders get an instance through
 * Stub.asInterface.
 */
public interface IRnsLocationTelemetryCallback extends android.os.IInterface {
  /** Default implementation for IRnsLocationTelemetryCallback. */
  public static class Default implements IRnsLocationTelemetryCallback {
    public Default() {
      boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackDefaultProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Ignores every payload, including null.
     */
    @Override
    public void onLocationTelemetry(LocationTelemetry payload) throws RemoteException {
      boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackDefaultProbes.get();
      $jacocoInit[1] = true;
    }

    /**
     * Returns null, so a Default instance has no binder to hand to another process.
     */
    @Override
    public android.os.IBinder asBinder() {
      boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackDefaultProbes.get();
      $jacocoInit[2] = true;
      return null;
    }

    /**
     * Fetches the coverage flag array for Default from the JaCoCo Offline runtime;
     * IRnsLocationTelemetryCallbackDefaultProbes calls it once, and the three arguments are not
     * used here.
     */
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-466805989433595L,
          "network/columba/app/rns/ipc/callback/IRnsLocationTelemetryCallback$Default", 3);
    }
  }

  /** Local-side IPC implementation stub class. */
  public abstract static class Stub extends android.os.Binder
      implements IRnsLocationTelemetryCallback {
    /**
     * The Proxy sends this same constant and onTransact matches it, so both ends must agree on the
     * value.
     */
    static final int TRANSACTION_onLocationTelemetry = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    /** Construct the stub at attach it to the interface. */
    public Stub() {
      boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackStubProbes.get();
      $jacocoInit[0] = true;
      // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface find it,
      // so same-process callers skip the Proxy.
      this.attachInterface(this, DESCRIPTOR);
      $jacocoInit[1] = true;
    }

    /**
     * Cast an IBinder object into an
     * network.columba.app.rns.ipc.callback.IRnsLocationTelemetryCallback interface, generating a
     * proxy if needed.
     */
    public static IRnsLocationTelemetryCallback asInterface(android.os.IBinder obj) {
      boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackStubProbes.get();
      // A null binder yields a null interface rather than a Proxy wrapped around nothing.
      if (obj == null) {
        $jacocoInit[2] = true;
        return null;
      }
      // A same-process binder returns the object attached in the Stub constructor, and a remote
      // one returns null.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null) {
        $jacocoInit[3] = true;
      } else if (iin instanceof IRnsLocationTelemetryCallback) {
        $jacocoInit[5] = true;
        return ((IRnsLocationTelemetryCallback) iin);
      } else {
        $jacocoInit[4] = true;
      }
      // Reached when there is no local interface or it has another type; calls then travel through
      // transact.
      IRnsLocationTelemetryCallback.Stub.Proxy proxy = new Proxy(obj);
      $jacocoInit[6] = true;
      return proxy;
    }

    @Override
    public android.os.IBinder asBinder() {
      boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackStubProbes.get();
      $jacocoInit[7] = true;
      return this;
    }

    @Override
    public boolean onTransact(
        int code, android.os.Parcel data, android.os.Parcel reply, int flags)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackStubProbes.get();
      java.lang.String descriptor = DESCRIPTOR;
      // Codes 1 through 16777215 must carry the interface token, and enforceInterface fails when
      // the token written by the Proxy is not DESCRIPTOR; codes outside that range skip the check.
      if (code < 1) {
        $jacocoInit[8] = true;
      } else if (code > 16777215) {
        $jacocoInit[9] = true;
      } else {
        $jacocoInit[10] = true;
        data.enforceInterface(descriptor);
        $jacocoInit[11] = true;
      }
      // A descriptor query is answered by writing DESCRIPTOR into reply.
      if (code == INTERFACE_TRANSACTION) {
        $jacocoInit[12] = true;
        reply.writeString(descriptor);
        $jacocoInit[13] = true;
        return true;
      }
      switch (code) {
        case TRANSACTION_onLocationTelemetry:
          {
            LocationTelemetry _arg0;
            // The presence int is read first; a 0 yields a null payload, and that null is still
            // passed to onLocationTelemetry.
            _arg0 =
                IRnsLocationTelemetryCallback._Parcel.readTypedObject(
                    data, LocationTelemetry.CREATOR);
            $jacocoInit[14] = true;
            // No reply is written, which matches the Proxy's one-way call with a null reply
            // Parcel.
            this.onLocationTelemetry(_arg0);
            $jacocoInit[16] = true;
            return true;
          }
        default:
          {
            // Unknown codes go to Binder's default handling, and its result tells the caller
            // whether the code was handled.
            boolean onTransact = super.onTransact(code, data, reply, flags);
            $jacocoInit[15] = true;
            return onTransact;
          }
      }
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-5247482201039405945L,
          "network/columba/app/rns/ipc/callback/IRnsLocationTelemetryCallback$Stub", 17);
    }

    /**
     * Client-side implementation that forwards each call to a binder, usually one in another
     * process.
     */
    static class Proxy implements IRnsLocationTelemetryCallback {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackStubProxyProbes.get();
        mRemote = remote;
        $jacocoInit[0] = true;
      }

      @Override
      public android.os.IBinder asBinder() {
        boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackStubProxyProbes.get();
        android.os.IBinder mRemote = this.mRemote;
        $jacocoInit[1] = true;
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        ((boolean[]) IRnsLocationTelemetryCallbackStubProxyProbes.get())[2] = true;
        return DESCRIPTOR;
      }

      @Override
      public void onLocationTelemetry(LocationTelemetry payload) throws RemoteException {
        boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackStubProxyProbes.get();
        // The Parcel comes from a pool and is recycled on both the normal path and the failure
        // path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[3] = true;
          // The token goes first so the receiver's enforceInterface can check it before the
          // payload is read.
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[4] = true;
          IRnsLocationTelemetryCallback._Parcel.writeTypedObject(_data, payload, 0);
          $jacocoInit[5] = true;
          // Flag 1 makes the call one-way, so transact does not wait for the receiver and needs no
          // reply Parcel.
          mRemote.transact(Stub.TRANSACTION_onLocationTelemetry, _data, null, 1);
        } catch (Throwable e) {
          // Recycles before rethrowing so that a failed write or transact does not leak the pooled
          // Parcel.
          _data.recycle();
          $jacocoInit[7] = true;
          throw e;
        }
        $jacocoInit[6] = true;
        _data.recycle();
        $jacocoInit[8] = true;
      }

      public static boolean[] $jacocoInit(Object o, String s, Class c) {
        return Offline.getProbes(1245654998380939563L,
            "network/columba/app/rns/ipc/callback/IRnsLocationTelemetryCallback$Stub$Proxy", 9);
      }
    }
  }

  void onLocationTelemetry(LocationTelemetry payload) throws RemoteException;

  /**
   * Encodes a nullable Parcelable as a presence int followed by its body; readTypedObject relies
   * on exactly the layout that writeTypedObject produces.
   */
  public static class _Parcel {
    public _Parcel() {
      boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackParcelProbes.get();
      $jacocoInit[0] = true;
    }

    private static <T> T readTypedObject(
        android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
      boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackParcelProbes.get();
      // Any nonzero int means a body follows. The 1 written by writeTypedObject leads to
      // createFromParcel, while a 0 returns null without reading further.
      if (parcel.readInt() != 0) {
        $jacocoInit[1] = true;
        T result = c.createFromParcel(parcel);
        $jacocoInit[2] = true;
        return result;
      }
      $jacocoInit[3] = true;
      return null;
    }

    private static <T extends android.os.Parcelable> void writeTypedObject(
        android.os.Parcel parcel, T value, int parcelableFlags) {
      boolean[] $jacocoInit = (boolean[]) IRnsLocationTelemetryCallbackParcelProbes.get();
      // A null payload is sent as a single 0 with no body.
      if (value != null) {
        $jacocoInit[4] = true;
        parcel.writeInt(1);
        $jacocoInit[5] = true;
        value.writeToParcel(parcel, parcelableFlags);
        $jacocoInit[6] = true;
      } else {
        parcel.writeInt(0);
        $jacocoInit[7] = true;
      }
      $jacocoInit[8] = true;
    }

    /**
     * Fetches the coverage flag array for _Parcel, used through
     * IRnsLocationTelemetryCallbackParcelProbes.
     */
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(5226104072420407022L,
          "network/columba/app/rns/ipc/callback/IRnsLocationTelemetryCallback$_Parcel", 9);
    }
  }

  /**
   * The Proxy writes this token and onTransact checks it, and the Stub also registers and looks up
   * the local interface under it, so both processes must use the same string.
   */
  public static final java.lang.String DESCRIPTOR =
      "network.columba.app.rns.ipc.callback.IRnsLocationTelemetryCallback";
}
