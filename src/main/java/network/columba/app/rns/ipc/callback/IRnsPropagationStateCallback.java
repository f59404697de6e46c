/*
 * Delivers a PropagationState to a callback in another process over a one-way binder call.
 * Stub.asInterface gives a sender either the receiving object itself, when it lives in the same
 * process, or a Proxy around the remote binder. Proxy.onPropagationState writes the interface
 * token and a nullable state into a Parcel and fires the transaction. Stub.onTransact checks that
 * token, rebuilds the state through _Parcel and calls the subclass's onPropagationState. Methods
 * also set flags in coverage probe arrays taken from the matching Probes holder classes.
 */
package network.columba.app.rns.ipc.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import network.columba.app.rns.api.model.PropagationState;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public interface IRnsPropagationStateCallback extends IInterface {
  void onPropagationState(PropagationState state) throws RemoteException;

  /**
   * Receiving side of the callback: subclasses implement onPropagationState, which onTransact
   * calls for each incoming transaction of that code.
   */
  public static abstract class Stub extends Binder implements IRnsPropagationStateCallback {
    static final int TRANSACTION_onPropagationState = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      boolean[] probes = IRnsPropagationStateCallbackStubProbes.get();
      probes[0] = true;
      // Attaching this object under DESCRIPTOR is what lets asInterface find it through
      // queryLocalInterface and skip marshaling within one process.
      this.attachInterface(this, DESCRIPTOR);
      probes[1] = true;
    }

    /**
     * A null binder gives null, and a local object implementing this interface is returned as is.
     * Anything else, including a local object of another type, is wrapped in a new Proxy.
     */
    public static IRnsPropagationStateCallback asInterface(IBinder obj) {
      boolean[] probes = IRnsPropagationStateCallbackStubProbes.get();
      if (obj == null) {
        probes[2] = true;
        return null;
      }
      IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
      if (iface == null) {
        probes[3] = true;
      } else {
        if (iface instanceof IRnsPropagationStateCallback) {
          IRnsPropagationStateCallback result = (IRnsPropagationStateCallback) iface;
          probes[5] = true;
          return result;
        }
        probes[4] = true;
      }
      IRnsPropagationStateCallback result = new Proxy(obj);
      probes[6] = true;
      return result;
    }

    @Override
    public IBinder asBinder() {
      boolean[] probes = IRnsPropagationStateCallbackStubProbes.get();
      probes[7] = true;
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean[] probes = IRnsPropagationStateCallbackStubProbes.get();
      String descriptor = DESCRIPTOR;
      // Only user call codes carry an interface token.
      if (code < FIRST_CALL_TRANSACTION) {
        probes[8] = true;
      } else if (code > LAST_CALL_TRANSACTION) {
        probes[9] = true;
      } else {
        probes[10] = true;
        // Throws SecurityException if the token written by the caller is not DESCRIPTOR, stopping
        // before the state is unmarshaled.
        data.enforceInterface(descriptor);
        probes[11] = true;
      }

      // INTERFACE_TRANSACTION is below or above the user call range and so skips the token check;
      // the reply carries only the descriptor string.
      if (code == INTERFACE_TRANSACTION) {
        probes[12] = true;
        reply.writeString(descriptor);
        probes[13] = true;
        return true;
      }

      switch (code) {
        case TRANSACTION_onPropagationState:
          // A state the proxy sent as null is rebuilt as null and handed to onPropagationState as
          // null. No reply is written, since callers send this code oneway.
          PropagationState state = _Parcel.readTypedObject(data, PropagationState.CREATOR);
          probes[14] = true;
          onPropagationState(state);
          probes[16] = true;
          return true;
        default: {
          // Codes outside this interface go to Binder's own handling, and its result is returned
          // unchanged.
          boolean result = super.onTransact(code, data, reply, flags);
          probes[15] = true;
          return result;
        }
      }
    }

    /**
     * Sender-side wrapper around a remote binder; calls are turned into parcels and sent through
     * mRemote rather than run here.
     */
    static class Proxy implements IRnsPropagationStateCallback {
      private IBinder mRemote;

      Proxy(IBinder remote) {
        boolean[] probes = IRnsPropagationStateCallbackStubProxyProbes.get();
        mRemote = remote;
        probes[0] = true;
      }

      @Override
      public IBinder asBinder() {
        boolean[] probes = IRnsPropagationStateCallbackStubProxyProbes.get();
        IBinder binder = mRemote;
        probes[1] = true;
        return binder;
      }

      public String getInterfaceDescriptor() {
        boolean[] probes = IRnsPropagationStateCallbackStubProxyProbes.get();
        probes[2] = true;
        return DESCRIPTOR;
      }

      @Override
      public void onPropagationState(PropagationState state) throws RemoteException {
        boolean[] probes = IRnsPropagationStateCallbackStubProxyProbes.get();
        Parcel data = Parcel.obtain();
        try {
          probes[3] = true;
          data.writeInterfaceToken(DESCRIPTOR);
          probes[4] = true;
          _Parcel.writeTypedObject(data, state, 0);
          probes[5] = true;
          // FLAG_ONEWAY and a null reply let transact return at once, without waiting for the
          // receiver. An exception thrown inside the receiver's onPropagationState does not come
          // back to this caller.
          mRemote.transact(TRANSACTION_onPropagationState, data, null, IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          // If writing or transact throws, the parcel is still recycled before the exception is
          // rethrown.
          data.recycle();
          probes[7] = true;
          throw e;
        }
        probes[6] = true;
        data.recycle();
        probes[8] = true;
      }

      /**
       * Returns the Proxy's probe array; a size of 9 matches the indices 0 to 8 set in this class,
       * and all three arguments are ignored.
       */
      public static boolean[] $jacocoInit(Object o, String s, Class c) {
        return Offline.getProbes(-6798436130452879746L,
            "network/columba/app/rns/ipc/callback/IRnsPropagationStateCallback$Stub$Proxy", 9);
      }
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(7371538798225296413L,
          "network/columba/app/rns/ipc/callback/IRnsPropagationStateCallback$Stub", 17);
    }
  }

  public static final String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsPropagationStateCallback";

  /**
   * Do-nothing implementation: onPropagationState ignores the state, and asBinder returns null, so
   * it cannot be sent across processes.
   */
  public static class Default implements IRnsPropagationStateCallback {
    public Default() {
      boolean[] probes = IRnsPropagationStateCallbackDefaultProbes.get();
      probes[0] = true;
    }

    @Override
    public void onPropagationState(PropagationState state) throws RemoteException {
      boolean[] probes = IRnsPropagationStateCallbackDefaultProbes.get();
      probes[1] = true;
    }

    @Override
    public IBinder asBinder() {
      boolean[] probes = IRnsPropagationStateCallbackDefaultProbes.get();
      probes[2] = true;
      return null;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-5752822923980589910L,
          "network/columba/app/rns/ipc/callback/IRnsPropagationStateCallback$Default", 3);
    }
  }

  /**
   * Marshaling helpers for nullable parcelables, shared by Stub and Proxy: an int flag of 1 or 0
   * marks whether the object's fields follow.
   */
  public static class _Parcel {
    public _Parcel() {
      IRnsPropagationStateCallbackParcelProbes.get()[0] = true;
    }

    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
      boolean[] probes = IRnsPropagationStateCallbackParcelProbes.get();
      // Only a flag of 0 means absent. For example, a sender that passed null wrote just 0, so one
      // int is read and null comes back without touching the creator.
      if (parcel.readInt() != 0) {
        probes[1] = true;
        T result = creator.createFromParcel(parcel);
        probes[2] = true;
        return result;
      }
      probes[3] = true;
      return null;
    }

    private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
      boolean[] probes = IRnsPropagationStateCallbackParcelProbes.get();
      if (value != null) {
        probes[4] = true;
        parcel.writeInt(1);
        probes[5] = true;
        // The flags argument goes straight to writeToParcel; the proxy always supplies 0.
        value.writeToParcel(parcel, parcelableFlags);
        probes[6] = true;
      } else {
        parcel.writeInt(0);
        probes[7] = true;
      }
      probes[8] = true;
    }

    /**
     * Returns the _Parcel probe array; a size of 9 covers indices 0 to 8, and the arguments are
     * unused.
     */
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-5708752632128274455L,
          "network/columba/app/rns/ipc/callback/IRnsPropagationStateCallback$_Parcel", 9);
    }
  }
}
