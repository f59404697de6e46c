/*
 * Delivers a ReceivedPacket to a callback in another process over a one-way binder call. A sender
 * turns an IBinder into an IRnsPacketCallback with Stub.asInterface. In the same process that
 * yields the receiving object itself; otherwise it yields a Proxy. Proxy.onPacket writes the
 * interface token and a nullable packet into a Parcel and fires the transaction. On the receiving
 * side, Stub.onTransact checks the token, reads the packet back through _Parcel and calls the
 * subclass's onPacket. Alongside this work, methods set flags in coverage probe arrays fetched
 * from the matching Probes holder classes.
 */
package network.columba.app.rns.ipc.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import network.columba.app.rns.api.model.ReceivedPacket;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public interface IRnsPacketCallback extends IInterface {
  void onPacket(ReceivedPacket packet) throws RemoteException;

  /**
   * Receiving side of the callback: subclasses supply onPacket, and binder transactions reach it
   * through onTransact.
   */
  public static abstract class Stub extends Binder implements IRnsPacketCallback {
    static final int TRANSACTION_onPacket = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      boolean[] probes = IRnsPacketCallbackStubProbes.get();
      probes[0] = true;
      // Registering under DESCRIPTOR lets asInterface in the same process return this object
      // directly, so no parcel is built for local calls.
      this.attachInterface(this, DESCRIPTOR);
      probes[1] = true;
    }

    /**
     * Returns null for a null binder, and the local object when it implements this interface. Any
     * other case, including a local object of another type, gets wrapped in a Proxy.
     */
    public static IRnsPacketCallback asInterface(IBinder obj) {
      boolean[] probes = IRnsPacketCallbackStubProbes.get();
      if (obj == null) {
        probes[2] = true;
        return null;
      }
      IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
      if (iface == null) {
        probes[3] = true;
      } else {
        if (iface instanceof IRnsPacketCallback) {
          IRnsPacketCallback result = (IRnsPacketCallback) iface;
          probes[5] = true;
          return result;
        }
        probes[4] = true;
      }
      IRnsPacketCallback result = new Proxy(obj);
      probes[6] = true;
      return result;
    }

    @Override
    public IBinder asBinder() {
      boolean[] probes = IRnsPacketCallbackStubProbes.get();
      probes[7] = true;
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean[] probes = IRnsPacketCallbackStubProbes.get();
      String descriptor = DESCRIPTOR;
      // Only user call codes carry an interface token.
      if (code < FIRST_CALL_TRANSACTION) {
        probes[8] = true;
      } else if (code > LAST_CALL_TRANSACTION) {
        probes[9] = true;
      } else {
        probes[10] = true;
        // enforceInterface throws SecurityException when the caller's token differs from
        // DESCRIPTOR, so a mismatched client fails before any payload is read.
        data.enforceInterface(descriptor);
        probes[11] = true;
      }

      // INTERFACE_TRANSACTION lies outside the user call range, so it arrives here without a token
      // check and is answered with the descriptor string.
      if (code == INTERFACE_TRANSACTION) {
        probes[12] = true;
        reply.writeString(descriptor);
        probes[13] = true;
        return true;
      }

      switch (code) {
        case TRANSACTION_onPacket:
          // A null packet sent by the proxy arrives as null and is passed on as null. Nothing is
          // written to reply, since callers send this code oneway.
          ReceivedPacket packet = _Parcel.readTypedObject(data, ReceivedPacket.CREATOR);
          probes[14] = true;
          onPacket(packet);
          probes[16] = true;
          return true;
        default: {
          // Codes this interface does not define are handed to Binder's own handling.
          boolean result = super.onTransact(code, data, reply, flags);
          probes[15] = true;
          return result;
        }
      }
    }

    /**
     * Sender-side wrapper around a remote binder; each call marshals its argument into a Parcel
     * instead of running locally.
     */
    static class Proxy implements IRnsPacketCallback {
      private IBinder mRemote;

      Proxy(IBinder remote) {
        boolean[] probes = IRnsPacketCallbackStubProxyProbes.get();
        mRemote = remote;
        probes[0] = true;
      }

      @Override
      public IBinder asBinder() {
        boolean[] probes = IRnsPacketCallbackStubProxyProbes.get();
        IBinder binder = mRemote;
        probes[1] = true;
        return binder;
      }

      public String getInterfaceDescriptor() {
        boolean[] probes = IRnsPacketCallbackStubProxyProbes.get();
        probes[2] = true;
        return DESCRIPTOR;
      }

      @Override
      public void onPacket(ReceivedPacket packet) throws RemoteException {
        boolean[] probes = IRnsPacketCallbackStubProxyProbes.get();
        Parcel data = Parcel.obtain();
        try {
          probes[3] = true;
          data.writeInterfaceToken(DESCRIPTOR);
          probes[4] = true;
          _Parcel.writeTypedObject(data, packet, 0);
          probes[5] = true;
          // FLAG_ONEWAY with a null reply makes transact return without waiting for the receiver,
          // so exceptions thrown by the receiver's onPacket do not come back to this caller.
          mRemote.transact(TRANSACTION_onPacket, data, null, IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          // The parcel is recycled on the failure path too, before rethrowing, so a failed
          // transact does not leak it.
          data.recycle();
          probes[7] = true;
          throw e;
        }
        probes[6] = true;
        data.recycle();
        probes[8] = true;
      }

      /**
       * Returns the Proxy's probe array; its size of 9 covers the indices 0 to 8 used above, and
       * the three arguments are ignored.
       */
      public static boolean[] $jacocoInit(Object o, String s, Class c) {
        return Offline.getProbes(-398829710415665240L,
            "network/columba/app/rns/ipc/callback/IRnsPacketCallback$Stub$Proxy", 9);
      }
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(3040102843888705498L,
          "network/columba/app/rns/ipc/callback/IRnsPacketCallback$Stub", 17);
    }
  }

  public static final String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsPacketCallback";

  /**
   * No-op implementation: onPacket discards the packet, and asBinder returns null, so it has no
   * binder to hand to another process.
   */
  public static class Default implements IRnsPacketCallback {
    public Default() {
      boolean[] probes = IRnsPacketCallbackDefaultProbes.get();
      probes[0] = true;
    }

    @Override
    public void onPacket(ReceivedPacket packet) throws RemoteException {
      boolean[] probes = IRnsPacketCallbackDefaultProbes.get();
      probes[1] = true;
    }

    @Override
    public IBinder asBinder() {
      boolean[] probes = IRnsPacketCallbackDefaultProbes.get();
      probes[2] = true;
      return null;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-3006665039187704119L,
          "network/columba/app/rns/ipc/callback/IRnsPacketCallback$Default", 3);
    }
  }

  /**
   * Marshaling helpers for nullable parcelables: an int flag, 1 for present and 0 for null,
   * precedes the object's own fields.
   */
  public static class _Parcel {
    public _Parcel() {
      IRnsPacketCallbackParcelProbes.get()[0] = true;
    }

    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
      boolean[] probes = IRnsPacketCallbackParcelProbes.get();
      // Any nonzero flag counts as present. For example, a flag of 0 consumes just that one int
      // and yields null, without calling the creator.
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
      boolean[] probes = IRnsPacketCallbackParcelProbes.get();
      if (value != null) {
        probes[4] = true;
        parcel.writeInt(1);
        probes[5] = true;
        // parcelableFlags is passed through unchanged; the proxy always passes 0.
        value.writeToParcel(parcel, parcelableFlags);
        probes[6] = true;
      } else {
        parcel.writeInt(0);
        probes[7] = true;
      }
      probes[8] = true;
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-7390673096365431716L,
          "network/columba/app/rns/ipc/callback/IRnsPacketCallback$_Parcel", 9);
    }
  }
}
