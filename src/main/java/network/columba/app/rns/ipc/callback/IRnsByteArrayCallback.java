/*
 * Defines a binder callback that reports either a byte array result or an RnsError between
 * processes. A sender wraps a remote IBinder through Stub.asInterface to get a Proxy. Proxy's
 * onSuccess and onError write the interface token and their argument into a parcel, then send a
 * one-way transaction with its own code. Stub.onTransact checks the token, reads the argument back
 * the same way and dispatches to the subclass's method. _Parcel encodes the nullable RnsError as a
 * presence flag and its fields, and Default ignores every call. Each method marks JaCoCo coverage
 * probes in a per-class array, which it fetches through the matching holder class.
 */
package network.columba.app.rns.ipc.callback;

import android.os.IBinder;

import network.columba.app.rns.api.RnsError;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public interface IRnsByteArrayCallback extends android.os.IInterface {
  public static final String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsByteArrayCallback";

  public void onSuccess(byte[] data) throws android.os.RemoteException;

  public void onError(RnsError error) throws android.os.RemoteException;

  public abstract static class Stub extends android.os.Binder implements IRnsByteArrayCallback {
    /**
     * onSuccess is code 1 and onError is code 2. The proxy and onTransact must agree on both
     * codes, so reordering or inserting methods changes what a remote peer built against the old
     * numbering would call.
     */
    static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

    public Stub() {
      boolean[] probes__jacoco_init =
          (boolean[]) IRnsByteArrayCallback$Stub$$ExternalSynthetic$Condy0.get();
      probes__jacoco_init[0] = true;
      // Registering under DESCRIPTOR lets a caller in the same process get this object back from
      // queryLocalInterface instead of a Proxy.
      this.attachInterface(this, DESCRIPTOR);
      probes__jacoco_init[1] = true;
    }

    /**
     * Returns null for a null binder. Returns the local object when it is in this process and
     * implements this interface. Otherwise returns a new Proxy, including when a local interface
     * of another type is found.
     */
    public static IRnsByteArrayCallback asInterface(android.os.IBinder obj) {
      boolean[] probes__jacoco_init =
          (boolean[]) IRnsByteArrayCallback$Stub$$ExternalSynthetic$Condy0.get();
      if (obj == null) {
        probes__jacoco_init[2] = true;
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null) {
        probes__jacoco_init[3] = true;
      } else {
        if (iin instanceof IRnsByteArrayCallback) {
          probes__jacoco_init[5] = true;
          return (IRnsByteArrayCallback) iin;
        }
        probes__jacoco_init[4] = true;
      }
      IRnsByteArrayCallback proxy = new Proxy(obj);
      probes__jacoco_init[6] = true;
      return proxy;
    }

    @Override
    public android.os.IBinder asBinder() {
      ((boolean[]) IRnsByteArrayCallback$Stub$$ExternalSynthetic$Condy0.get())[7] = true;
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
        throws android.os.RemoteException {
      boolean[] probes__jacoco_init =
          (boolean[]) IRnsByteArrayCallback$Stub$$ExternalSynthetic$Condy0.get();
      String descriptor = DESCRIPTOR;
      // Only codes 1 through 16777215, the user range, carry the interface token and are checked.
      // INTERFACE_TRANSACTION falls outside that range and is answered below with the descriptor
      // and no check.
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
        case TRANSACTION_onSuccess:
          {
            byte[] _arg0;
            // This reads the length-prefixed array written by Proxy.onSuccess through
            // writeByteArray. A null array sent by the proxy arrives here as null, and an empty
            // array arrives as empty.
            _arg0 = data.createByteArray();
            probes__jacoco_init[14] = true;
            this.onSuccess(_arg0);
            probes__jacoco_init[15] = true;
            break;
          }
        case TRANSACTION_onError:
          {
            RnsError _arg0;
            // The int presence flag is read first. Example: the proxy wrote 1 followed by the
            // error's fields, so an RnsError is rebuilt. If it wrote 0, the error arrives as null.
            _arg0 = _Parcel.readTypedObject(data, RnsError.CREATOR);
            probes__jacoco_init[16] = true;
            this.onError(_arg0);
            probes__jacoco_init[17] = true;
            // Both known codes break to the shared return true below. Neither writes a reply,
            // because the proxy sends them one-way with no reply parcel.
            break;
          }
        default:
          {
            // Codes other than 1 and 2 go to Binder.onTransact, which returns false for codes it
            // does not recognise.
            boolean result = super.onTransact(code, data, reply, flags);
            probes__jacoco_init[18] = true;
            return result;
          }
      }
      probes__jacoco_init[19] = true;
      return true;
    }

    /** Returns the coverage probe array of this class. */
    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      // The length of 20 covers probe indices 0 through 19, which Stub writes.
      return Offline.getProbes(
          -6020058488332950769L,
          "network/columba/app/rns/ipc/callback/IRnsByteArrayCallback$Stub",
          20);
    }

    static class Proxy implements IRnsByteArrayCallback {

      /**
       * Both calls are sent through this binder, and asBinder returns it unchanged.
       */
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        boolean[] probes__jacoco_init =
            (boolean[]) IRnsByteArrayCallback$Stub$Proxy$$ExternalSynthetic$Condy0.get();
        mRemote = remote;
        probes__jacoco_init[0] = true;
      }

      @Override
      public android.os.IBinder asBinder() {
        boolean[] probes__jacoco_init =
            (boolean[]) IRnsByteArrayCallback$Stub$Proxy$$ExternalSynthetic$Condy0.get();
        IBinder iBinder = mRemote;
        probes__jacoco_init[1] = true;
        return iBinder;
      }

      public String getInterfaceDescriptor() {
        ((boolean[]) IRnsByteArrayCallback$Stub$Proxy$$ExternalSynthetic$Condy0.get())[2] = true;
        return DESCRIPTOR;
      }

      @Override
      public void onSuccess(byte[] data) throws android.os.RemoteException {
        boolean[] probes__jacoco_init =
            (boolean[]) IRnsByteArrayCallback$Stub$Proxy$$ExternalSynthetic$Condy0.get();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          probes__jacoco_init[3] = true;
          // The token must precede the data because Stub.onTransact checks it with
          // enforceInterface before reading the array.
          _data.writeInterfaceToken(DESCRIPTOR);
          probes__jacoco_init[4] = true;
          _data.writeByteArray(data);
          probes__jacoco_init[5] = true;
          // FLAG_ONEWAY does not wait for the receiver, so exceptions thrown by the receiver's
          // onSuccess do not come back here.
          mRemote.transact(TRANSACTION_onSuccess, _data, null, IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          // The parcel is recycled before the exception is rethrown, so a failed write or transact
          // still returns it to the pool.
          _data.recycle();
          probes__jacoco_init[7] = true;
          throw e;
        }
        probes__jacoco_init[6] = true;
        _data.recycle();
        probes__jacoco_init[8] = true;
      }

      @Override
      public void onError(RnsError error) throws android.os.RemoteException {
        boolean[] probes__jacoco_init =
            (boolean[]) IRnsByteArrayCallback$Stub$Proxy$$ExternalSynthetic$Condy0.get();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          probes__jacoco_init[9] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          probes__jacoco_init[10] = true;
          // Writes 0 for a null error, or 1 followed by the error's fields, matching what
          // readTypedObject expects on the receiving side.
          _Parcel.writeTypedObject(_data, error, 0);
          probes__jacoco_init[11] = true;
          // This is also one-way, so the caller learns nothing about how the receiver handled the
          // error.
          mRemote.transact(TRANSACTION_onError, _data, null, IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          // The parcel is recycled before the exception is rethrown, so it is returned to the pool
          // on failure too.
          _data.recycle();
          probes__jacoco_init[13] = true;
          throw e;
        }
        probes__jacoco_init[12] = true;
        _data.recycle();
        probes__jacoco_init[14] = true;
      }

      /** Returns the coverage probe array of this class. */
      public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
        // The length of 15 covers probe indices 0 through 14, which Proxy writes.
        return Offline.getProbes(
            -2149794268983586659L,
            "network/columba/app/rns/ipc/callback/IRnsByteArrayCallback$Stub$Proxy",
            15);
      }
    }
  }

  /**
   * Ignores both results. It has no binder, so asBinder returns null.
   */
  public static class Default implements IRnsByteArrayCallback {
    public Default() {
      ((boolean[]) IRnsByteArrayCallback$Default$$ExternalSynthetic$Condy0.get())[0] = true;
    }

    @Override
    public void onSuccess(byte[] data) throws android.os.RemoteException {
      ((boolean[]) IRnsByteArrayCallback$Default$$ExternalSynthetic$Condy0.get())[1] = true;
    }

    @Override
    public void onError(RnsError error) throws android.os.RemoteException {
      ((boolean[]) IRnsByteArrayCallback$Default$$ExternalSynthetic$Condy0.get())[2] = true;
    }

    @Override
    public android.os.IBinder asBinder() {
      ((boolean[]) IRnsByteArrayCallback$Default$$ExternalSynthetic$Condy0.get())[3] = true;
      return null;
    }

    /** Returns the coverage probe array of this class. */
    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      // The length of 4 covers probe indices 0 through 3, which Default writes.
      return Offline.getProbes(
          9092301954485890313L,
          "network/columba/app/rns/ipc/callback/IRnsByteArrayCallback$Default",
          4);
    }
  }

  /**
   * Encodes a nullable Parcelable as an int presence flag followed by the object's own fields.
   * Writer and reader must stay paired, or the reader will misread every field after the flag.
   */
  static class _Parcel {
    public _Parcel() {
      ((boolean[]) IRnsByteArrayCallback$_Parcel$$ExternalSynthetic$Condy0.get())[0] = true;
    }

    private static <T> T readTypedObject(
        android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
      boolean[] probes__jacoco_init =
          (boolean[]) IRnsByteArrayCallback$_Parcel$$ExternalSynthetic$Condy0.get();
      // A nonzero flag means the object's fields follow, so the creator rebuilds it from the next
      // bytes. A zero flag means nothing more was written for this value, so null is returned.
      if (parcel.readInt() != 0) {
        probes__jacoco_init[1] = true;
        T result = c.createFromParcel(parcel);
        probes__jacoco_init[2] = true;
        return result;
      }
      probes__jacoco_init[3] = true;
      return null;
    }

    private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel,
        T value, int parcelableFlags) {
      boolean[] probes__jacoco_init =
          (boolean[]) IRnsByteArrayCallback$_Parcel$$ExternalSynthetic$Condy0.get();
      if (value != null) {
        probes__jacoco_init[4] = true;
        parcel.writeInt(1);
        probes__jacoco_init[5] = true;
        // Proxy.onError passes 0 here, so the object is written without any extra Parcelable write
        // flags.
        value.writeToParcel(parcel, parcelableFlags);
        probes__jacoco_init[6] = true;
      } else {
        // The single 0 lets readTypedObject return null without reading further.
        parcel.writeInt(0);
        probes__jacoco_init[7] = true;
      }
      probes__jacoco_init[8] = true;
    }

    /** Returns the coverage probe array of this class. */
    public static boolean[] $jacocoInit(Object lookup, String name, Class type) {
      // The length of 9 covers probe indices 0 through 8, which _Parcel writes.
      return Offline.getProbes(
          -8748250089906035059L,
          "network/columba/app/rns/ipc/callback/IRnsByteArrayCallback$_Parcel",
          9);
    }
  }
}
