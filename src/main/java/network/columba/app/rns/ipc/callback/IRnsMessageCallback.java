/*
 * Defines a one-way Binder callback that carries a received message plus an optional file
 * descriptor, fieldsBlob, from one process to another. A sender holding a remote IBinder gets a
 * Proxy from Stub.asInterface. Proxy.onMessage writes the interface token, the message and the
 * descriptor into a Parcel and fires transaction 1 without waiting for a reply. On the receiving
 * side, Stub.onTransact checks that token, reads both values back in the same order through
 * _Parcel, and hands them to the subclass's onMessage. Default does nothing, and most methods mark
 * JaCoCo coverage in probe arrays fetched lazily from holder classes.
 */
package network.columba.app.rns.ipc.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import network.columba.app.rns.api.model.ReceivedMessage;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/** Binder callback that delivers a received message together with a file descriptor (fieldsBlob). */
public interface IRnsMessageCallback extends IInterface {
  /** The local-object implementation of the IRnsMessageCallback interface. */
  public abstract class Stub extends Binder implements IRnsMessageCallback {
    /** Construct the stub and attach it to the interface. */
    @SuppressWarnings("this-escape")
    public Stub() {
      boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackStubProbes.get();
      $jacocoInit[0] = true;
      // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so a caller in
      // the same process gets the object itself from asInterface instead of a Proxy.
      this.attachInterface(this, DESCRIPTOR);
      $jacocoInit[1] = true;
    }

    /**
     * Cast an IBinder object into an network.columba.app.rns.ipc.callback.IRnsMessageCallback
     * interface, generating a proxy if needed.
     */
    public static network.columba.app.rns.ipc.callback.IRnsMessageCallback asInterface(
        android.os.IBinder obj) {
      boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackStubProbes.get();
      // A null binder yields null rather than a Proxy that would fail on its first call.
      if (obj == null) {
        $jacocoInit[2] = true;
        return null;
      }
      // When the binder lives in this process and was registered by a Stub constructor, the object
      // is returned directly and calls skip parceling entirely.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null) {
        $jacocoInit[3] = true;
      } else {
        if (iin instanceof IRnsMessageCallback) {
          $jacocoInit[5] = true;
          return (IRnsMessageCallback) iin;
        }
        $jacocoInit[4] = true;
      }
      // Reached for a remote binder, or for a local one registered with some other interface type;
      // every call then goes through transact.
      IRnsMessageCallback.Stub.Proxy proxy = new IRnsMessageCallback.Stub.Proxy(obj);
      $jacocoInit[6] = true;
      return proxy;
    }

    @Override
    public IBinder asBinder() {
      boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackStubProbes.get();
      $jacocoInit[7] = true;
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackStubProbes.get();
      String descriptor = DESCRIPTOR;
      // Only codes in the user range 1 to 16777215 (IBinder.FIRST_CALL_TRANSACTION to
      // LAST_CALL_TRANSACTION) must carry the token, so system codes such as the descriptor query
      // pass unchecked; a missing or different token makes enforceInterface throw
      // SecurityException.
      if (code < 1) {
        $jacocoInit[8] = true;
      } else if (code > 16777215) {
        $jacocoInit[9] = true;
      } else {
        $jacocoInit[10] = true;
        data.enforceInterface(descriptor);
        $jacocoInit[11] = true;
      }
      // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered with the descriptor so a peer can
      // learn which interface this binder implements.
      if (code == 1598968902) {
        $jacocoInit[12] = true;
        reply.writeString(descriptor);
        $jacocoInit[13] = true;
        return true;
      }
      switch (code) {
        case TRANSACTION_onMessage:
          {
            // Reads must follow the Proxy's write order (token, message, fieldsBlob); swapping
            // them would hand the message bytes to the descriptor's CREATOR. Either argument comes
            // back null when the sender wrote the 0 marker.
            network.columba.app.rns.api.model.ReceivedMessage _arg0 =
                IRnsMessageCallback._Parcel.readTypedObject(
                    data, network.columba.app.rns.api.model.ReceivedMessage.CREATOR);
            $jacocoInit[14] = true;
            android.os.ParcelFileDescriptor _arg1 =
                IRnsMessageCallback._Parcel.readTypedObject(
                    data, android.os.ParcelFileDescriptor.CREATOR);
            $jacocoInit[15] = true;
            // Nothing is written to reply because the Proxy sends this call one-way and passes no
            // reply parcel.
            this.onMessage(_arg0, _arg1);
            $jacocoInit[17] = true;
            return true;
          }
        default:
          {
            // Any other code goes to Binder's own handling, which reports unknown codes as
            // unhandled.
            boolean _aidl_rc = super.onTransact(code, data, reply, flags);
            $jacocoInit[16] = true;
            return _aidl_rc;
          }
      }
    }

    /** Returns the JaCoCo coverage probe array for this class. */
    public static boolean[] $jacocoInit(Object unused, String name, Class<?> type) {
      // Sizes the Stub's shared probe array for 18 probes, one per index used in the Stub's
      // methods.
      return Offline.getProbes(
          -2228427535636752660L,
          "network/columba/app/rns/ipc/callback/IRnsMessageCallback$Stub",
          18);
    }

    static class Proxy implements IRnsMessageCallback {
      /**
       * The remote binder every call is sent to; it is fixed in the constructor and asBinder hands
       * it back unchanged.
       */
      private IBinder mRemote;

      Proxy(IBinder remote) {
        boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackStubProxyProbes.get();
        mRemote = remote;
        $jacocoInit[0] = true;
      }

      @Override
      public IBinder asBinder() {
        boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackStubProxyProbes.get();
        IBinder mRemote = this.mRemote;
        $jacocoInit[1] = true;
        return mRemote;
      }

      public String getInterfaceDescriptor() {
        boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackStubProxyProbes.get();
        $jacocoInit[2] = true;
        return DESCRIPTOR;
      }

      @Override
      public void onMessage(
          network.columba.app.rns.api.model.ReceivedMessage message,
          android.os.ParcelFileDescriptor fieldsBlob)
          throws RemoteException {
        boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackStubProxyProbes.get();
        // Parcels come from a shared pool, so this one is recycled on both the normal and the
        // failure path.
        Parcel _data = Parcel.obtain();
        String _aidl_in_descriptor = DESCRIPTOR;
        try {
          $jacocoInit[3] = true;
          // The token lets the receiving onTransact run enforceInterface for codes in the user
          // range.
          _data.writeInterfaceToken(_aidl_in_descriptor);
          $jacocoInit[4] = true;
          IRnsMessageCallback._Parcel.writeTypedObject(_data, message, 0);
          $jacocoInit[5] = true;
          // Flags of 0 leave out PARCELABLE_WRITE_RETURN_VALUE, so writing the
          // ParcelFileDescriptor does not close the caller's copy.
          IRnsMessageCallback._Parcel.writeTypedObject(_data, fieldsBlob, 0);
          $jacocoInit[6] = true;
          // Flag 1 is IBinder.FLAG_ONEWAY and the reply is null, so this returns once the data is
          // queued, and an exception thrown by the receiver's onMessage never reaches this caller.
          this.mRemote.transact(Stub.TRANSACTION_onMessage, _data, null, 1);
        } catch (Throwable e) {
          // The parcel is recycled before rethrowing, so a failed transact still returns it to the
          // pool.
          _data.recycle();
          $jacocoInit[8] = true;
          throw e;
        }
        $jacocoInit[7] = true;
        _data.recycle();
        $jacocoInit[9] = true;
      }

      /** Returns the JaCoCo coverage probe array for this class. */
      public static boolean[] $jacocoInit(Object unused, String name, Class<?> type) {
        return Offline.getProbes(
            4532168779886221173L,
            "network/columba/app/rns/ipc/callback/IRnsMessageCallback$Stub$Proxy",
            10);
      }
    }

    /**
     * Both sides switch on this value, so it must match in the Proxy and in onTransact; 1 is the
     * first code in the user range.
     */
    static final int TRANSACTION_onMessage = 1;
  }

  /** Default implementation for IRnsMessageCallback. */
  public class Default implements IRnsMessageCallback {
    public Default() {
      boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackDefaultProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Accepts the message and descriptor and drops them; the descriptor is not closed here.
     */
    @Override
    public void onMessage(ReceivedMessage message, ParcelFileDescriptor fieldsBlob)
        throws RemoteException {
      boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackDefaultProbes.get();
      $jacocoInit[1] = true;
    }

    /**
     * Returns null because Default is not backed by any binder and cannot be sent across
     * processes.
     */
    @Override
    public IBinder asBinder() {
      boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackDefaultProbes.get();
      $jacocoInit[2] = true;
      return null;
    }

    /** Returns the JaCoCo coverage probe array for this class. */
    public static boolean[] $jacocoInit(Object unused, String name, Class<?> type) {
      return Offline.getProbes(
          -3489281356457134033L,
          "network/columba/app/rns/ipc/callback/IRnsMessageCallback$Default",
          3);
    }
  }

  /** The DESCRIPTOR. */
  String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsMessageCallback";

  /**
   * Receives one message and its optional descriptor; either may be null when the sender passed
   * null.
   */
  public void onMessage(ReceivedMessage message, ParcelFileDescriptor fieldsBlob)
      throws RemoteException;

  /** Marshalling helpers for Parcelable values. */
  class _Parcel {
    public _Parcel() {
      boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackParcelProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * Reads the presence marker first: a non-zero int means a payload follows and the creator
     * builds it, while 0 yields null without consuming more data.
     */
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
      boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackParcelProbes.get();
      if (parcel.readInt() != 0) {
        $jacocoInit[1] = true;
        T object = c.createFromParcel(parcel);
        $jacocoInit[2] = true;
        return object;
      } else {
        $jacocoInit[3] = true;
        return null;
      }
    }

    /**
     * Writes 1 then the payload, or a lone 0 for null; for example, a null fieldsBlob adds just
     * the int 0, which readTypedObject turns back into null.
     */
    private static <T extends Parcelable> void writeTypedObject(
        Parcel parcel, T value, int parcelableFlags) {
      boolean[] $jacocoInit = (boolean[]) IRnsMessageCallbackParcelProbes.get();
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

    /** Returns the JaCoCo coverage probe array for this class. */
    public static boolean[] $jacocoInit(Object unused, String name, Class<?> type) {
      // Sizes the probe array shared by _Parcel's constructor and both helpers at 9 entries.
      return Offline.getProbes(
          281635630352574437L,
          "network/columba/app/rns/ipc/callback/IRnsMessageCallback$_Parcel",
          9);
    }
  }
}
