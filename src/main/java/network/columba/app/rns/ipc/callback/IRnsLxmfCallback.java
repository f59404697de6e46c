/*
 * Defines a binder callback that hands an IRnsLxmf service object from one process to another.
 * Stub.asInterface turns an IBinder into this interface. It returns the same-process object
 * registered under DESCRIPTOR when there is one, and otherwise wraps the binder in a Proxy. The
 * Proxy writes the interface token and the service's binder into a Parcel and sends it one-way.
 * Stub.onTransact checks the token, turns the binder back into an IRnsLxmf through
 * IRnsLxmf.Stub.asInterface and calls onLxmf. Each nested class marks booleans in a flag array
 * from its own probe holder class.
 */
package network.columba.app.rns.ipc.callback;

import android.os.RemoteException;

import network.columba.app.rns.ipc.IRnsLxmf;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public interface IRnsLxmfCallback extends android.os.IInterface {
  /** Default implementation for IRnsLxmfCallback. */
  public static class Default implements IRnsLxmfCallback {
    public Default() {
      boolean[] $jacocoInit = (boolean[]) IRnsLxmfCallbackDefaultProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Ignores the delivered service, including null.
     */
    @Override
    public void onLxmf(IRnsLxmf service) throws RemoteException {
      boolean[] $jacocoInit = (boolean[]) IRnsLxmfCallbackDefaultProbes.get();
      $jacocoInit[1] = true;
    }

    /**
     * Returns null, so a Default instance has no binder to send.
     */
    @Override
    public android.os.IBinder asBinder() {
      boolean[] $jacocoInit = (boolean[]) IRnsLxmfCallbackDefaultProbes.get();
      $jacocoInit[2] = true;
      return null;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-577296850128734372L,
          "network/columba/app/rns/ipc/callback/IRnsLxmfCallback$Default", 3);
    }
  }

  /** Local-side IPC implementation stub class. */
  public abstract static class Stub extends android.os.Binder implements IRnsLxmfCallback {
    /**
     * The Proxy sends this constant and onTransact matches it, so both sides must agree on it.
     */
    static final int TRANSACTION_onLxmf = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    /** Construct the stub at attach it to the interface. */
    public Stub() {
      boolean[] $jacocoInit = (boolean[]) IRnsLxmfCallbackStubProbes.get();
      $jacocoInit[0] = true;
      // Registering under DESCRIPTOR lets asInterface return this object directly to same-process
      // callers.
      this.attachInterface(this, DESCRIPTOR);
      $jacocoInit[1] = true;
    }

    /**
     * Cast an IBinder object into an
     * network.columba.app.rns.ipc.callback.IRnsLxmfCallback interface, generating a proxy if needed.
     */
    public static IRnsLxmfCallback asInterface(android.os.IBinder obj) {
      boolean[] $jacocoInit = (boolean[]) IRnsLxmfCallbackStubProbes.get();
      // A null binder yields null rather than a Proxy.
      if (obj == null) {
        $jacocoInit[2] = true;
        return null;
      }
      // Only a same-process binder returns a local interface here; otherwise a Proxy is built
      // below.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null) {
        $jacocoInit[3] = true;
      } else if (iin instanceof IRnsLxmfCallback) {
        $jacocoInit[5] = true;
        return ((IRnsLxmfCallback) iin);
      } else {
        $jacocoInit[4] = true;
      }
      IRnsLxmfCallback.Stub.Proxy proxy = new Proxy(obj);
      $jacocoInit[6] = true;
      return proxy;
    }

    @Override
    public android.os.IBinder asBinder() {
      boolean[] $jacocoInit = (boolean[]) IRnsLxmfCallbackStubProbes.get();
      $jacocoInit[7] = true;
      return this;
    }

    @Override
    public boolean onTransact(
        int code, android.os.Parcel data, android.os.Parcel reply, int flags)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = (boolean[]) IRnsLxmfCallbackStubProbes.get();
      java.lang.String descriptor = DESCRIPTOR;
      // Codes 1 through 16777215 must start with the token written by the Proxy, and
      // enforceInterface fails on a mismatch.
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
        case TRANSACTION_onLxmf:
          {
            IRnsLxmf _arg0;
            // The binder is wrapped again as an IRnsLxmf, either the local object or a Proxy; a
            // null binder arrives as null.
            _arg0 = IRnsLxmf.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[14] = true;
            // Nothing is written to reply, because the sender uses a one-way call.
            this.onLxmf(_arg0);
            $jacocoInit[16] = true;
            return true;
          }
        default:
          {
            // Unknown codes fall back to Binder's default handling.
            boolean onTransact = super.onTransact(code, data, reply, flags);
            $jacocoInit[15] = true;
            return onTransact;
          }
      }
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-8744090869216722269L,
          "network/columba/app/rns/ipc/callback/IRnsLxmfCallback$Stub", 17);
    }

    /**
     * Client-side implementation that forwards onLxmf to the binder held in mRemote.
     */
    static class Proxy implements IRnsLxmfCallback {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        boolean[] $jacocoInit = (boolean[]) IRnsLxmfCallbackStubProxyProbes.get();
        mRemote = remote;
        $jacocoInit[0] = true;
      }

      @Override
      public android.os.IBinder asBinder() {
        boolean[] $jacocoInit = (boolean[]) IRnsLxmfCallbackStubProxyProbes.get();
        android.os.IBinder mRemote = this.mRemote;
        $jacocoInit[1] = true;
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        ((boolean[]) IRnsLxmfCallbackStubProxyProbes.get())[2] = true;
        return DESCRIPTOR;
      }

      @Override
      public void onLxmf(IRnsLxmf service) throws RemoteException {
        boolean[] $jacocoInit = (boolean[]) IRnsLxmfCallbackStubProxyProbes.get();
        // The pooled Parcel is recycled on both the success path and the failure path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[3] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[4] = true;
          // Only the service's binder crosses the process boundary, not the Java object itself.
          _data.writeStrongInterface(service);
          $jacocoInit[5] = true;
          // Flag 1 makes the call one-way, so it returns without waiting for the receiver's
          // onLxmf.
          mRemote.transact(Stub.TRANSACTION_onLxmf, _data, null, 1);
        } catch (Throwable e) {
          // Recycles before rethrowing so that a failure does not leak the pooled Parcel.
          _data.recycle();
          $jacocoInit[7] = true;
          throw e;
        }
        $jacocoInit[6] = true;
        _data.recycle();
        $jacocoInit[8] = true;
      }

      public static boolean[] $jacocoInit(Object o, String s, Class c) {
        return Offline.getProbes(2948989759265595581L,
            "network/columba/app/rns/ipc/callback/IRnsLxmfCallback$Stub$Proxy", 9);
      }
    }
  }

  void onLxmf(IRnsLxmf service) throws RemoteException;

  /**
   * The Proxy writes this token and onTransact checks it, and it is also the key for
   * queryLocalInterface, so both processes must use the same string.
   */
  public static final java.lang.String DESCRIPTOR =
      "network.columba.app.rns.ipc.callback.IRnsLxmfCallback";
}
