/*
 * Defines a one-way Binder callback that passes a single NetworkStatus, possibly null, from one
 * process to another. A sender wraps a remote IBinder with Stub.asInterface and calls onStatus on
 * the resulting Proxy. The Proxy writes the interface token and the status into a Parcel and fires
 * transaction 1 without a reply. On the receiving side, Stub.onTransact verifies the token,
 * rebuilds the status through _Parcel and calls the subclass's onStatus. Default ignores updates,
 * and most methods mark JaCoCo coverage in probe arrays kept by lazy holder classes.
 */
package network.columba.app.rns.ipc.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import network.columba.app.rns.api.model.NetworkStatus;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/** Interface for network status callback */
public interface IRnsNetworkStatusCallback extends IInterface {
  /** The local-object implementation of the IRnsNetworkStatusCallback interface. */
  public abstract class Stub extends Binder implements IRnsNetworkStatusCallback {
    /** Construct the stub and attach it to the interface. */
    @SuppressWarnings("this-escape")
    public Stub() {
      boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackStubProbes.get();
      $jacocoInit[0] = true;
      // Registering under DESCRIPTOR lets asInterface find this object through
      // queryLocalInterface, so in-process callers call it directly without parceling.
      this.attachInterface(this, DESCRIPTOR);
      $jacocoInit[1] = true;
    }

    /**
     * Cast an IBinder object into an
     * network.columba.app.rns.ipc.callback.IRnsNetworkStatusCallback interface, generating a proxy if
     * needed.
     */
    public static network.columba.app.rns.ipc.callback.IRnsNetworkStatusCallback asInterface(
        android.os.IBinder obj) {
      boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackStubProbes.get();
      // A null binder gives a null callback rather than a Proxy.
      if (obj == null) {
        $jacocoInit[2] = true;
        return null;
      }
      // A same-process binder registered as this interface is returned as-is; a local object of
      // another interface falls through to a Proxy.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null) {
        $jacocoInit[3] = true;
      } else {
        if (iin instanceof IRnsNetworkStatusCallback) {
          $jacocoInit[5] = true;
          return (IRnsNetworkStatusCallback) iin;
        }
        $jacocoInit[4] = true;
      }
      // Remote binders are wrapped so that each onStatus becomes one transact.
      IRnsNetworkStatusCallback.Stub.Proxy proxy = new IRnsNetworkStatusCallback.Stub.Proxy(obj);
      $jacocoInit[6] = true;
      return proxy;
    }

    @Override
    public IBinder asBinder() {
      boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackStubProbes.get();
      $jacocoInit[7] = true;
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackStubProbes.get();
      String descriptor = DESCRIPTOR;
      // The token is checked only for codes from 1 to 16777215, the user range; system codes skip
      // it, and a mismatch makes enforceInterface throw SecurityException.
      if (code < 1) {
        $jacocoInit[8] = true;
      } else if (code > 16777215) {
        $jacocoInit[9] = true;
      } else {
        $jacocoInit[10] = true;
        data.enforceInterface(descriptor);
        $jacocoInit[11] = true;
      }
      // 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply carries the descriptor so a peer
      // can ask which interface this binder serves.
      if (code == 1598968902) {
        $jacocoInit[12] = true;
        reply.writeString(descriptor);
        $jacocoInit[13] = true;
        return true;
      }
      switch (code) {
        case TRANSACTION_onStatus:
          {
            // The status is read right after the token, matching the Proxy's write order; a 0
            // marker yields null, which is passed on to onStatus.
            network.columba.app.rns.api.model.NetworkStatus _arg0 =
                IRnsNetworkStatusCallback._Parcel.readTypedObject(
                    data, network.columba.app.rns.api.model.NetworkStatus.CREATOR);
            $jacocoInit[14] = true;
            // No reply is written because the call arrives one-way with no reply parcel.
            this.onStatus(_arg0);
            $jacocoInit[16] = true;
            return true;
          }
        default:
          {
            // Any other code is left to Binder's default handling, which reports unknown codes as
            // unhandled.
            boolean _aidl_rc = super.onTransact(code, data, reply, flags);
            $jacocoInit[15] = true;
            return _aidl_rc;
          }
      }
    }

    /** Returns the JaCoCo coverage probe array for this class. */
    public static boolean[] $jacocoInit(Object unused, String name, Class<?> type) {
      // Sizes the Stub's probe array at 17 entries, one per index its methods set.
      return Offline.getProbes(
          -4232841095211698909L,
          "network/columba/app/rns/ipc/callback/IRnsNetworkStatusCallback$Stub",
          17);
    }

    static class Proxy implements IRnsNetworkStatusCallback {
      /**
       * Binder that receives every transaction; it is set once in the constructor and returned by
       * asBinder.
       */
      private IBinder mRemote;

      Proxy(IBinder remote) {
        boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackStubProxyProbes.get();
        mRemote = remote;
        $jacocoInit[0] = true;
      }

      @Override
      public IBinder asBinder() {
        boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackStubProxyProbes.get();
        IBinder mRemote = this.mRemote;
        $jacocoInit[1] = true;
        return mRemote;
      }

      public String getInterfaceDescriptor() {
        boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackStubProxyProbes.get();
        $jacocoInit[2] = true;
        return DESCRIPTOR;
      }

      @Override
      public void onStatus(network.columba.app.rns.api.model.NetworkStatus status)
          throws RemoteException {
        boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackStubProxyProbes.get();
        // The pooled parcel must be recycled exactly once, which the catch block and the normal
        // path each do.
        Parcel _data = Parcel.obtain();
        String _aidl_in_descriptor = DESCRIPTOR;
        try {
          $jacocoInit[3] = true;
          // Without this token the receiving onTransact would reject the call in enforceInterface.
          _data.writeInterfaceToken(_aidl_in_descriptor);
          $jacocoInit[4] = true;
          // Writes 1 then the status payload, or only 0 when status is null.
          IRnsNetworkStatusCallback._Parcel.writeTypedObject(_data, status, 0);
          $jacocoInit[5] = true;
          // Flag 1 is IBinder.FLAG_ONEWAY with a null reply, so this returns without waiting for
          // the receiver, and the receiver's exceptions are not reported back.
          this.mRemote.transact(Stub.TRANSACTION_onStatus, _data, null, 1);
        } catch (Throwable e) {
          // Recycled before rethrowing so a failed transact does not leak the parcel.
          _data.recycle();
          $jacocoInit[7] = true;
          throw e;
        }
        $jacocoInit[6] = true;
        _data.recycle();
        $jacocoInit[8] = true;
      }

      /** Returns the JaCoCo coverage probe array for this class. */
      public static boolean[] $jacocoInit(Object unused, String name, Class<?> type) {
        return Offline.getProbes(
            1791851242009611566L,
            "network/columba/app/rns/ipc/callback/IRnsNetworkStatusCallback$Stub$Proxy",
            9);
      }
    }

    /**
     * Shared by the Proxy and onTransact; changing it on one side only would route calls to the
     * default branch.
     */
    static final int TRANSACTION_onStatus = 1;
  }

  /** Default implementation for IRnsNetworkStatusCallback. */
  public class Default implements IRnsNetworkStatusCallback {
    public Default() {
      boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackDefaultProbes.get();
      $jacocoInit[0] = true;
    }

    @Override
    public void onStatus(NetworkStatus status) throws RemoteException {
      boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackDefaultProbes.get();
      $jacocoInit[1] = true;
    }

    @Override
    public IBinder asBinder() {
      boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackDefaultProbes.get();
      $jacocoInit[2] = true;
      return null;
    }

    /** Returns the JaCoCo coverage probe array for this class. */
    public static boolean[] $jacocoInit(Object unused, String name, Class<?> type) {
      return Offline.getProbes(
          -298069711271000969L,
          "network/columba/app/rns/ipc/callback/IRnsNetworkStatusCallback$Default",
          3);
    }
  }

  /** The DESCRIPTOR. */
  String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsNetworkStatusCallback";

  /**
   * Receives one network status update, which is null when the sender passed null.
   */
  public void onStatus(NetworkStatus status) throws RemoteException;

  /** Marshalling helpers for Parcelable values. */
  class _Parcel {
    public _Parcel() {
      boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackParcelProbes.get();
      $jacocoInit[0] = true;
    }

    /**
     * A non-zero marker means a payload follows and the creator builds it; 0 yields null and reads
     * nothing further.
     */
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
      boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackParcelProbes.get();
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
     * The int marker comes first so the reader can tell null from a value; a non-null status
     * writes 1 and then its own fields.
     */
    private static <T extends Parcelable> void writeTypedObject(
        Parcel parcel, T value, int parcelableFlags) {
      boolean[] $jacocoInit = (boolean[]) IRnsNetworkStatusCallbackParcelProbes.get();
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
          1199323190485519316L,
          "network/columba/app/rns/ipc/callback/IRnsNetworkStatusCallback$_Parcel",
          9);
    }
  }
}
