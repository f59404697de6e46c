/*
 * A one-way Binder callback that delivers either a float result or an RnsError from another
 * process. On the calling side, Proxy writes each call into a Parcel that starts with DESCRIPTOR
 * and sends it without waiting for a reply. On the receiving side, Stub.onTransact checks that
 * token, reads the arguments in the same order and calls the abstract onSuccess or onError.
 * _Parcel writes a 1 or 0 flag before the nullable RnsError so that a null value arrives as null.
 * Every method also sets entries in a JaCoCo probe array, which it gets through the matching
 * *Probes helper class.
 */
package network.columba.app.rns.ipc.callback;

public interface IRnsFloatCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements IRnsFloatCallback
  {
    /** Construct the stub and attach it to the interface. */
    public Stub()
    {
// The probe array is fetched first so that later steps can mark which lines ran, here index 0
// before attaching and index 1 after.
boolean[] $jacocoInit = (boolean[]) IRnsFloatCallbackStubProbes.get();
$jacocoInit[0] = true;
      // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface return it
      // directly when the caller is in the same process, so no Parcel is used.
      this.attachInterface(this, DESCRIPTOR);
$jacocoInit[1] = true;
    }
    /**
     * Cast an IBinder object into an network.columba.app.rns.ipc.callback.IRnsFloatCallback interface,
     * generating a proxy if needed.
     */
    public static network.columba.app.rns.ipc.callback.IRnsFloatCallback asInterface(android.os.IBinder obj)
    {
boolean[] $jacocoInit = (boolean[]) IRnsFloatCallbackStubProbes.get();
      // A null binder gives a null interface rather than a Proxy that wraps nothing.
      if ((obj==null)) {
$jacocoInit[2] = true;
        return null;
      }
      // A local object that implements the interface is returned as is; a null result, or a local
      // object of another type, falls through and gets a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null) {
$jacocoInit[3] = true;
      } else {
        if (iin instanceof network.columba.app.rns.ipc.callback.IRnsFloatCallback) {
$jacocoInit[5] = true;
          return ((network.columba.app.rns.ipc.callback.IRnsFloatCallback)iin);
        }
$jacocoInit[4] = true;
      }
      network.columba.app.rns.ipc.callback.IRnsFloatCallback proxy = new network.columba.app.rns.ipc.callback.IRnsFloatCallback.Stub.Proxy(obj);
$jacocoInit[6] = true;
      return proxy;
    }
    @Override public android.os.IBinder asBinder()
    {
      ((boolean[]) IRnsFloatCallbackStubProbes.get())[7] = true;
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
boolean[] $jacocoInit = (boolean[]) IRnsFloatCallbackStubProbes.get();
      java.lang.String descriptor = DESCRIPTOR;
      // Only codes in the user call range must carry the interface token; system codes such as
      // INTERFACE_TRANSACTION lie outside that range and skip the check.
      if (code < android.os.IBinder.FIRST_CALL_TRANSACTION) {
$jacocoInit[8] = true;
      } else if (code > android.os.IBinder.LAST_CALL_TRANSACTION) {
$jacocoInit[9] = true;
      } else {
$jacocoInit[10] = true;
        data.enforceInterface(descriptor);
$jacocoInit[11] = true;
      }
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
$jacocoInit[12] = true;
          // Answers a descriptor query with DESCRIPTOR itself.
          reply.writeString(descriptor);
$jacocoInit[13] = true;
          return true;
        }
        case TRANSACTION_onSuccess:
        {
          float _arg0;
          // The float is read exactly as Proxy.onSuccess wrote it after the token; any change to
          // the order on one side must be matched on the other.
          _arg0 = data.readFloat();
$jacocoInit[14] = true;
          this.onSuccess(_arg0);
$jacocoInit[15] = true;
          break;
        }
        case TRANSACTION_onError:
        {
          network.columba.app.rns.api.RnsError _arg0;
          // The leading int decides the value: 0 passes null to onError, and any other value
          // builds an RnsError through its CREATOR.
          _arg0 = network.columba.app.rns.ipc.callback.IRnsFloatCallback._Parcel.readTypedObject(data, network.columba.app.rns.api.RnsError.CREATOR);
$jacocoInit[16] = true;
          this.onError(_arg0);
$jacocoInit[17] = true;
          break;
        }
        default:
        {
          // Codes this interface does not define are left to Binder's own handling, and its result
          // is returned unchanged.
          boolean result = super.onTransact(code, data, reply, flags);
$jacocoInit[18] = true;
          return result;
        }
      }
$jacocoInit[19] = true;
      // Both user calls fall through to here and report the transaction as handled; nothing is
      // written to reply because the calls are one-way.
      return true;
    }
    /**
     * Returns the Stub's 20-entry probe array from the JaCoCo runtime, keyed by the numeric id and
     * class name; IRnsFloatCallbackStubProbes calls it once and caches the result.
     */
    public static boolean[] $jacocoInit(Object owner, String name, Class type) { return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(-4043616001538427660L, "network/columba/app/rns/ipc/callback/IRnsFloatCallback$Stub", 20); }
    static class Proxy implements network.columba.app.rns.ipc.callback.IRnsFloatCallback
    {
      Proxy(android.os.IBinder remote)
      {
boolean[] $jacocoInit = (boolean[]) IRnsFloatCallbackStubProxyProbes.get();
        mRemote = remote;
$jacocoInit[0] = true;
      }
      @Override public android.os.IBinder asBinder()
      {
boolean[] $jacocoInit = (boolean[]) IRnsFloatCallbackStubProxyProbes.get();
        android.os.IBinder remote = this.mRemote;
$jacocoInit[1] = true;
        return remote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        ((boolean[]) IRnsFloatCallbackStubProxyProbes.get())[2] = true;
        return DESCRIPTOR;
      }
      @Override public void onSuccess(float value) throws android.os.RemoteException
      {
boolean[] $jacocoInit = (boolean[]) IRnsFloatCallbackStubProxyProbes.get();
        // The Parcel comes from the platform pool and must be recycled on both the normal path and
        // the failure path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
$jacocoInit[3] = true;
          // The token must come first, because the receiving Stub checks it with enforceInterface
          // before it reads the float.
          _data.writeInterfaceToken(DESCRIPTOR);
$jacocoInit[4] = true;
          _data.writeFloat(value);
$jacocoInit[5] = true;
          // FLAG_ONEWAY with a null reply makes transact return without waiting, so this call
          // cannot see errors that the receiver raises.
          this.mRemote.transact(Stub.TRANSACTION_onSuccess, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        catch (Throwable e) {
          // The Parcel is recycled before the exception is rethrown, so a failed transact still
          // returns it to the pool.
          _data.recycle();
$jacocoInit[7] = true;
          throw e;
        }
$jacocoInit[6] = true;
        _data.recycle();
$jacocoInit[8] = true;
      }
      @Override public void onError(network.columba.app.rns.api.RnsError error) throws android.os.RemoteException
      {
boolean[] $jacocoInit = (boolean[]) IRnsFloatCallbackStubProxyProbes.get();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
$jacocoInit[9] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
$jacocoInit[10] = true;
          // For example, a non-null error is written as the int 1 followed by its fields, and null
          // is written as just the int 0.
          network.columba.app.rns.ipc.callback.IRnsFloatCallback._Parcel.writeTypedObject(_data, error, 0);
$jacocoInit[11] = true;
          // Sent one-way like onSuccess, so the call returns before the receiver has handled the
          // error.
          this.mRemote.transact(Stub.TRANSACTION_onError, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        catch (Throwable e) {
          _data.recycle();
$jacocoInit[13] = true;
          throw e;
        }
$jacocoInit[12] = true;
        _data.recycle();
$jacocoInit[14] = true;
      }
      private android.os.IBinder mRemote;
      public static boolean[] $jacocoInit(Object owner, String name, Class type) { return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(3767017317882143204L, "network/columba/app/rns/ipc/callback/IRnsFloatCallback$Stub$Proxy", 15); }
    }
    /**
     * Both sides must share these codes: onSuccess is FIRST_CALL_TRANSACTION plus 0 and onError
     * plus 1, so renumbering them changes what existing peers understand.
     */
    static final int TRANSACTION_onSuccess = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void onSuccess(float value) throws android.os.RemoteException;
  public void onError(network.columba.app.rns.api.RnsError error) throws android.os.RemoteException;
  /**
   * Used both as the interface token written at the start of each Parcel and as the key for
   * attachInterface and queryLocalInterface.
   */
  public static final java.lang.String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsFloatCallback";
  /**
   * Utility class to use when marshalling objects.
   */
  public static class _Parcel
  {
    /**
     * Writes a presence flag ahead of the value so that readTypedObject can tell null apart from
     * an object; parcelableFlags goes unchanged to writeToParcel.
     */
    private static <T extends android.os.Parcelable> void writeTypedObject(
        android.os.Parcel parcel, T value, int parcelableFlags) {
boolean[] $jacocoInit = (boolean[]) IRnsFloatCallbackParcelProbes.get();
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
     * Reverses writeTypedObject by reading one int and then, unless it is 0, building the object
     * with the given Creator.
     */
    private static <T> T readTypedObject(
        android.os.Parcel parcel,
        android.os.Parcelable.Creator<T> c) {
boolean[] $jacocoInit = (boolean[]) IRnsFloatCallbackParcelProbes.get();
      if (parcel.readInt() != 0) {
$jacocoInit[1] = true;
        T result = c.createFromParcel(parcel);
$jacocoInit[2] = true;
        return result;
      } else {
$jacocoInit[3] = true;
        return null;
      }
    }
    public _Parcel() {
      boolean[] $jacocoInit = (boolean[]) IRnsFloatCallbackParcelProbes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object owner, String name, Class type) { return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(-538789240445354817L, "network/columba/app/rns/ipc/callback/IRnsFloatCallback$_Parcel", 9); }
  }
  /** Default implementation for IRnsFloatCallback. */
  public static class Default implements network.columba.app.rns.ipc.callback.IRnsFloatCallback
  {
    /**
     * Both callbacks in Default do nothing except record that they ran.
     */
    @Override public void onSuccess(float value) throws android.os.RemoteException
    {
      ((boolean[]) IRnsFloatCallbackDefaultProbes.get())[1] = true;
    }
    @Override public void onError(network.columba.app.rns.api.RnsError error) throws android.os.RemoteException
    {
      ((boolean[]) IRnsFloatCallbackDefaultProbes.get())[2] = true;
    }
    @Override
    public android.os.IBinder asBinder() {
      ((boolean[]) IRnsFloatCallbackDefaultProbes.get())[3] = true;
      // Default has no Binder behind it, so asBinder gives null.
      return null;
    }
    public Default() {
      boolean[] $jacocoInit = (boolean[]) IRnsFloatCallbackDefaultProbes.get();
      $jacocoInit[0] = true;
    }
    public static boolean[] $jacocoInit(Object owner, String name, Class type) { return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(1654774106683800570L, "network/columba/app/rns/ipc/callback/IRnsFloatCallback$Default", 4); }
  }
}
