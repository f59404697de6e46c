/*
 * Carries a single integer result, or an RnsError, back to a caller over Binder IPC. A holder of
 * an IBinder calls Stub.asInterface and gets either the in-process object itself or a Proxy. The
 * Proxy writes the interface token and the arguments into a Parcel and sends a one-way
 * transaction. On the receiving side, Stub.onTransact checks the token, reads the arguments in the
 * same order and calls onSuccess or onError on its implementation. Both sides depend on the shared
 * DESCRIPTOR and TRANSACTION_ codes, and _Parcel encodes a nullable Parcelable as a presence int
 * followed by its fields.
 */
package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Callback interface for delivering an integer result or an error back to the caller.
 *
 * <p>Either {@link #onSuccess(int, boolean)} or {@link #onError(RnsError)} is invoked.
 */
public interface IRnsIntCallback extends android.os.IInterface
{
  /**
   * Default implementation for IRnsIntCallback.
   */
  public static class Default implements network.columba.app.rns.ipc.callback.IRnsIntCallback
  {
    /**
     * Each Default method only marks its coverage probe, so any callback delivered to a Default is
     * silently dropped.
     */
    public Default()
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackDefaultProbes.get();
$jacocoData[0] = true;
    }
    /**
     * Called on success. [hasValue] indicates whether [value] is meaningful.
     */
    @Override public void onSuccess(int value, boolean hasValue) throws android.os.RemoteException
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackDefaultProbes.get();
$jacocoData[1] = true;
    }
    /**
     * Called on failure.
     */
    @Override public void onError(network.columba.app.rns.api.RnsError error) throws android.os.RemoteException
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackDefaultProbes.get();
$jacocoData[2] = true;
    }
    @Override
    public android.os.IBinder asBinder() {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackDefaultProbes.get();
$jacocoData[3] = true;
// Default has no Binder behind it, so asBinder yields null rather than an object another process
// could call.
return null;
    }
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-6386474321608921085L,
          "network/columba/app/rns/ipc/callback/IRnsIntCallback$Default", 4);
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements network.columba.app.rns.ipc.callback.IRnsIntCallback
  {
    /** Construct the stub and attach it to the interface. */
    @SuppressWarnings("this-escape")
    public Stub()
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackStubProbes.get();
$jacocoData[0] = true;
      // Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
      // find it, so in-process callers skip parceling.
      this.attachInterface(this, DESCRIPTOR);
$jacocoData[1] = true;
    }
    /**
     * Cast an IBinder object into an network.columba.app.rns.ipc.callback.IRnsIntCallback interface,
     * generating a proxy if needed.
     */
    public static network.columba.app.rns.ipc.callback.IRnsIntCallback asInterface(android.os.IBinder obj)
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackStubProbes.get();
      // A null binder yields null rather than a Proxy, so callers must check the result.
      if ((obj==null)) {
$jacocoData[2] = true;
        return null;
      }
      // This is non-null only when the binder lives in this process and was attached under the
      // same DESCRIPTOR; the instanceof check guards the cast.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if ((iin==null)) {
$jacocoData[3] = true;
      } else {
        if ((iin instanceof network.columba.app.rns.ipc.callback.IRnsIntCallback)) {
          network.columba.app.rns.ipc.callback.IRnsIntCallback callback = ((network.columba.app.rns.ipc.callback.IRnsIntCallback)iin);
$jacocoData[5] = true;
          return callback;
        }
$jacocoData[4] = true;
      }
      Proxy proxy = new network.columba.app.rns.ipc.callback.IRnsIntCallback.Stub.Proxy(obj);
$jacocoData[6] = true;
      return proxy;
    }
    @Override public android.os.IBinder asBinder()
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackStubProbes.get();
$jacocoData[7] = true;
      return this;
    }
    /**
     * The Proxy sends these codes and onTransact switches on them, so both ends must use the same
     * numbering: onSuccess is FIRST_CALL_TRANSACTION and onError is one above it.
     */
    static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackStubProbes.get();
      java.lang.String descriptor = DESCRIPTOR;
      // Only codes in the user call range carry an interface token. enforceInterface reads the
      // token the Proxy wrote first and rejects the call if it does not match DESCRIPTOR.
      if ((code>=android.os.IBinder.FIRST_CALL_TRANSACTION)) {
        if ((code<=android.os.IBinder.LAST_CALL_TRANSACTION)) {
$jacocoData[10] = true;
          data.enforceInterface(descriptor);
$jacocoData[11] = true;
        } else {
$jacocoData[9] = true;
        }
      } else {
$jacocoData[8] = true;
      }
      // INTERFACE_TRANSACTION is a system code outside the call range, so it skips the token check
      // and is answered with the descriptor.
      if ((code==INTERFACE_TRANSACTION)) {
$jacocoData[12] = true;
        reply.writeString(descriptor);
$jacocoData[13] = true;
        return true;
      }
      switch (code)
      {
        case TRANSACTION_onSuccess:
        {
          int _arg0;
          // Arguments are read in the order the Proxy wrote them: value first, then hasValue as an
          // int.
          _arg0 = data.readInt();
$jacocoData[14] = true;
          boolean _arg1;
          // Any non-zero int counts as true, while the Proxy only ever writes 1 or 0.
          if ((0!=data.readInt())) {
$jacocoData[15] = true;
            _arg1 = true;
          } else {
$jacocoData[16] = true;
            _arg1 = false;
          }
$jacocoData[17] = true;
          this.onSuccess(_arg0, _arg1);
$jacocoData[18] = true;
          // Nothing is written to reply, because the Proxy sends one-way with a null reply parcel;
          // the break leads to returning true, meaning the code was handled.
          break;
        }
        case TRANSACTION_onError:
        {
          network.columba.app.rns.api.RnsError _arg0;
          // A leading 0 in the parcel makes the error null, so onError implementations can receive
          // null.
          _arg0 = network.columba.app.rns.ipc.callback.IRnsIntCallback._Parcel.readTypedObject(data, network.columba.app.rns.api.RnsError.CREATOR);
$jacocoData[19] = true;
          this.onError(_arg0);
$jacocoData[20] = true;
          break;
        }
        default:
        {
          // Unknown codes fall through to Binder.onTransact, and its result is returned unchanged.
          boolean onTransact = super.onTransact(code, data, reply, flags);
$jacocoData[21] = true;
          return onTransact;
        }
      }
$jacocoData[22] = true;
      return true;
    }
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-5188010575145311780L,
          "network/columba/app/rns/ipc/callback/IRnsIntCallback$Stub", 23);
    }
    private static class Proxy implements network.columba.app.rns.ipc.callback.IRnsIntCallback
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackStubProxyProbes.get();
        mRemote = remote;
$jacocoData[0] = true;
      }
      @Override public android.os.IBinder asBinder()
      {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackStubProxyProbes.get();
$jacocoData[1] = true;
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        ((boolean[]) IRnsIntCallbackStubProxyProbes.get())[2] = true;
        return DESCRIPTOR;
      }
      /**
       * Called on success. [hasValue] indicates whether [value] is meaningful.
       */
      @Override public void onSuccess(int value, boolean hasValue) throws android.os.RemoteException
      {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackStubProxyProbes.get();
        // The parcel is taken from a shared pool and is recycled on both the normal path and the
        // exception path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
$jacocoData[3] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
$jacocoData[4] = true;
          _data.writeInt(value);
$jacocoData[5] = true;
          int _hasValue;
          // The flag travels as an int; for example, onSuccess(42, true) writes the token, then
          // 42, then 1.
          if (hasValue) {
$jacocoData[6] = true;
            _hasValue = 1;
          } else {
$jacocoData[7] = true;
            _hasValue = 0;
          }
          _data.writeInt(_hasValue);
$jacocoData[8] = true;
          // FLAG_ONEWAY makes transact return without waiting for the remote onSuccess to run, so
          // no reply is read and exceptions thrown by the remote implementation do not reach this
          // caller.
          mRemote.transact(Stub.TRANSACTION_onSuccess, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        catch (java.lang.Throwable e) {
          // Recycling before rethrowing returns the parcel to the pool even when writing or
          // transact fails.
          _data.recycle();
$jacocoData[10] = true;
          throw e;
        }
$jacocoData[9] = true;
        _data.recycle();
$jacocoData[11] = true;
      }
      /**
       * Called on failure.
       */
      @Override public void onError(network.columba.app.rns.api.RnsError error) throws android.os.RemoteException
      {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackStubProxyProbes.get();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
$jacocoData[12] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
$jacocoData[13] = true;
          // A null error is written as a single 0, which the stub reads back as null.
          network.columba.app.rns.ipc.callback.IRnsIntCallback._Parcel.writeTypedObject(_data, error, 0);
$jacocoData[14] = true;
          mRemote.transact(Stub.TRANSACTION_onError, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        catch (java.lang.Throwable e) {
          _data.recycle();
$jacocoData[16] = true;
          throw e;
        }
$jacocoData[15] = true;
        _data.recycle();
$jacocoData[17] = true;
      }
      public static boolean[] $jacocoInit(Object o, String s, Class c) {
        return Offline.getProbes(-8412014796644680894L,
            "network/columba/app/rns/ipc/callback/IRnsIntCallback$Stub$Proxy", 18);
      }
    }
  }
  /** The transaction descriptor. */
  public static final java.lang.String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsIntCallback";
  /**
   * Utility class to serialize T (parcelable) to Parcel.
   */
  public static class _Parcel {
    public _Parcel() {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackParcelProbes.get();
$jacocoData[0] = true;
    }
    /**
     * Reads the presence int written by writeTypedObject: non-zero means the fields follow and the
     * CREATOR rebuilds the object, while zero returns null and consumes nothing more.
     */
    private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackParcelProbes.get();
      if ((0!=parcel.readInt())) {
$jacocoData[1] = true;
        T _result = c.createFromParcel(parcel);
$jacocoData[2] = true;
        return _result;
      } else {
$jacocoData[3] = true;
      }
      return null;
    }
    /**
     * Writes 1 followed by the object's fields, or a lone 0 for null, matching what
     * readTypedObject expects.
     */
    private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsIntCallbackParcelProbes.get();
      if ((value!=null)) {
$jacocoData[4] = true;
        parcel.writeInt(1);
$jacocoData[5] = true;
        value.writeToParcel(parcel, parcelableFlags);
$jacocoData[6] = true;
      } else {
        parcel.writeInt(0);
$jacocoData[7] = true;
      }
$jacocoData[8] = true;
    }
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(8100713404736867929L,
          "network/columba/app/rns/ipc/callback/IRnsIntCallback$_Parcel", 9);
    }
  }
  /**
   * Called on success. [hasValue] indicates whether [value] is meaningful.
   */
  public void onSuccess(int value, boolean hasValue) throws android.os.RemoteException;
  /**
   * Called on failure.
   */
  public void onError(network.columba.app.rns.api.RnsError error) throws android.os.RemoteException;
}
