/*
 * Delivers LinkEvent objects from one process to a callback in another over Binder.
 * Stub.asInterface gives callers either the local implementation or a Proxy. The Proxy writes the
 * interface token and the event (as a presence int plus fields) into a Parcel and sends it as a
 * one-way transaction. Stub.onTransact verifies the token, rebuilds the event through
 * LinkEvent.CREATOR and calls onLinkEvent. Both ends must agree on DESCRIPTOR and
 * TRANSACTION_onLinkEvent.
 */
package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Callback for delivering link events to the caller.
 */
public interface IRnsLinkEventCallback extends android.os.IInterface
{
  /**
   * Default implementation for IRnsLinkEventCallback.
   */
  public static class Default implements network.columba.app.rns.ipc.callback.IRnsLinkEventCallback
  {
    /**
     * Default methods do nothing beyond marking coverage probes, so any event delivered to a
     * Default is discarded.
     */
    public Default()
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackDefaultProbes.get();
$jacocoData[0] = true;
    }
    /**
     * Called when a link event occurs.
     */
    @Override public void onLinkEvent(network.columba.app.rns.api.model.LinkEvent event) throws android.os.RemoteException
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackDefaultProbes.get();
$jacocoData[1] = true;
    }
    @Override
    public android.os.IBinder asBinder() {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackDefaultProbes.get();
$jacocoData[2] = true;
// A null binder means a Default cannot be reached from another process.
return null;
    }
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(-8843059989282071163L,
          "network/columba/app/rns/ipc/callback/IRnsLinkEventCallback$Default", 3);
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements network.columba.app.rns.ipc.callback.IRnsLinkEventCallback
  {
    /** Construct the stub and attach it to the interface. */
    @SuppressWarnings("this-escape")
    public Stub()
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackStubProbes.get();
$jacocoData[0] = true;
      // Attaching under DESCRIPTOR lets asInterface in the same process return this object
      // directly, with no parceling.
      this.attachInterface(this, DESCRIPTOR);
$jacocoData[1] = true;
    }
    /**
     * Cast an IBinder object into an network.columba.app.rns.ipc.callback.IRnsLinkEventCallback interface,
     * generating a proxy if needed.
     */
    public static network.columba.app.rns.ipc.callback.IRnsLinkEventCallback asInterface(android.os.IBinder obj)
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackStubProbes.get();
      // A null binder yields null rather than a Proxy.
      if ((obj==null)) {
$jacocoData[2] = true;
        return null;
      }
      // A non-null result means the binder is local and attached under DESCRIPTOR; otherwise the
      // code below wraps it in a Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if ((iin==null)) {
$jacocoData[3] = true;
      } else {
        if ((iin instanceof network.columba.app.rns.ipc.callback.IRnsLinkEventCallback)) {
          network.columba.app.rns.ipc.callback.IRnsLinkEventCallback callback = ((network.columba.app.rns.ipc.callback.IRnsLinkEventCallback)iin);
$jacocoData[5] = true;
          return callback;
        }
$jacocoData[4] = true;
      }
      Proxy proxy = new network.columba.app.rns.ipc.callback.IRnsLinkEventCallback.Stub.Proxy(obj);
$jacocoData[6] = true;
      return proxy;
    }
    @Override public android.os.IBinder asBinder()
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackStubProbes.get();
$jacocoData[7] = true;
      return this;
    }
    /**
     * This is the only call code, so the Proxy and onTransact must both use FIRST_CALL_TRANSACTION
     * for onLinkEvent.
     */
    static final int TRANSACTION_onLinkEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackStubProbes.get();
      java.lang.String descriptor = DESCRIPTOR;
      // Call-range codes must begin with the token the Proxy wrote; a mismatched descriptor makes
      // enforceInterface reject the call.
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
      // This system code is answered with the descriptor and bypasses the token check.
      if ((code==INTERFACE_TRANSACTION)) {
$jacocoData[12] = true;
        reply.writeString(descriptor);
$jacocoData[13] = true;
        return true;
      }
      switch (code)
      {
        case TRANSACTION_onLinkEvent:
        {
          network.columba.app.rns.api.model.LinkEvent _arg0;
          // A leading 0 makes the event null, so onLinkEvent implementations can receive null.
          _arg0 = network.columba.app.rns.ipc.callback.IRnsLinkEventCallback._Parcel.readTypedObject(data, network.columba.app.rns.api.model.LinkEvent.CREATOR);
$jacocoData[14] = true;
          this.onLinkEvent(_arg0);
$jacocoData[16] = true;
          // Returning true right after the call means the code was handled; no reply is written
          // because the sender is one-way.
          return true;
        }
        default:
        {
          // Codes other than onLinkEvent go to Binder.onTransact, and its answer is passed back
          // unchanged.
          boolean onTransact = super.onTransact(code, data, reply, flags);
$jacocoData[15] = true;
          return onTransact;
        }
      }
    }
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      return Offline.getProbes(8495715492797326971L,
          "network/columba/app/rns/ipc/callback/IRnsLinkEventCallback$Stub", 17);
    }
    private static class Proxy implements network.columba.app.rns.ipc.callback.IRnsLinkEventCallback
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackStubProxyProbes.get();
        mRemote = remote;
$jacocoData[0] = true;
      }
      @Override public android.os.IBinder asBinder()
      {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackStubProxyProbes.get();
$jacocoData[1] = true;
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        ((boolean[]) IRnsLinkEventCallbackStubProxyProbes.get())[2] = true;
        return DESCRIPTOR;
      }
      /**
       * Called when a link event occurs.
       */
      @Override public void onLinkEvent(network.columba.app.rns.api.model.LinkEvent event) throws android.os.RemoteException
      {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackStubProxyProbes.get();
        // The pooled parcel is recycled on both the success and the exception path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
$jacocoData[3] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
$jacocoData[4] = true;
          // The event is written after the token, either as 1 plus its fields or as a single 0
          // when null.
          network.columba.app.rns.ipc.callback.IRnsLinkEventCallback._Parcel.writeTypedObject(_data, event, 0);
$jacocoData[5] = true;
          // With FLAG_ONEWAY, transact returns without waiting for the remote onLinkEvent, so
          // failures inside it are not reported to this caller.
          mRemote.transact(Stub.TRANSACTION_onLinkEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        catch (java.lang.Throwable e) {
          // Recycling before rethrowing keeps the parcel from being lost when writing or transact
          // throws.
          _data.recycle();
$jacocoData[7] = true;
          throw e;
        }
$jacocoData[6] = true;
        _data.recycle();
$jacocoData[8] = true;
      }
      public static boolean[] $jacocoInit(Object o, String s, Class c) {
        return Offline.getProbes(9143063468068067517L,
            "network/columba/app/rns/ipc/callback/IRnsLinkEventCallback$Stub$Proxy", 9);
      }
    }
  }
  /** The transaction descriptor. */
  public static final java.lang.String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsLinkEventCallback";
  /**
   * Utility class to serialize T (parcelable) to Parcel.
   */
  public static class _Parcel {
    public _Parcel() {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackParcelProbes.get();
$jacocoData[0] = true;
    }
    /**
     * A non-zero presence int means LinkEvent fields follow and the CREATOR builds the object;
     * zero returns null.
     */
    private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackParcelProbes.get();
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
     * This mirrors readTypedObject: it writes 1 and the fields, or 0 alone for null.
     */
    private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
boolean[] $jacocoData = (boolean[]) network.columba.app.rns.ipc.callback.IRnsLinkEventCallbackParcelProbes.get();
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
      return Offline.getProbes(7253195040424948678L,
          "network/columba/app/rns/ipc/callback/IRnsLinkEventCallback$_Parcel", 9);
    }
  }
  /**
   * Called when a link event occurs.
   */
  public void onLinkEvent(network.columba.app.rns.api.model.LinkEvent event) throws android.os.RemoteException;
}
