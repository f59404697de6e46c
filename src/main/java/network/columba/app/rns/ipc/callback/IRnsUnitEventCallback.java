/*
 * Defines a binder callback with a single no-argument event and the parts that carry it between
 * processes. Stub receives incoming transactions and dispatches them to onEvent, Proxy turns an
 * onEvent call into a one-way transaction on a remote binder, and asInterface chooses between the
 * local object and a new Proxy. Default is a no-op implementation. Each method marks slots in a
 * JaCoCo probe array fetched from a lazily initialized holder class, so the index set shows which
 * branch ran.
 */
package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/** Binder callback interface for RNS unit events. */
public interface IRnsUnitEventCallback extends android.os.IInterface {
  /**
   * Written as the interface token by Proxy and checked by Stub through enforceInterface, so both
   * sides must use this same string or in-range calls fail the check.
   */
  public static final java.lang.String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsUnitEventCallback";
  /** Default implementation for IRnsUnitEventCallback. */
  public static class Default implements network.columba.app.rns.ipc.callback.IRnsUnitEventCallback {
    public Default() {
      // The shared probe array has length 3 (see $jacocoInit below), matching indices 0 to 2 used
      // by this class.
      boolean[] probes = (boolean[]) DefaultProbes.get();
      probes[0] = true;
    }
    @Override public void onEvent() throws android.os.RemoteException {
      boolean[] probes = (boolean[]) DefaultProbes.get();
      probes[1] = true;
    }
    @Override
    public android.os.IBinder asBinder() {
      boolean[] probes = (boolean[]) DefaultProbes.get();
      probes[2] = true;
      // With no binder behind it, this implementation returns null and cannot be passed to another
      // process.
      return null;
    }
    
    
    /* JaCoCo instrumentation */
    public static boolean[] $jacocoInit(Object thiz, String classHash, Class<?> anchor) {
    	return Offline.getProbes(1688278626878442192L, "network/columba/app/rns/ipc/callback/IRnsUnitEventCallback$Default", 3);
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements network.columba.app.rns.ipc.callback.IRnsUnitEventCallback {
    /** Construct the stub and attach it to the interface. */
    @SuppressWarnings("this-escape")
    public Stub() {
      boolean[] probes = (boolean[]) StubProbes.get();
      probes[0] = true;
      // Registers this object under DESCRIPTOR so queryLocalInterface on it returns this instance;
      // asInterface relies on that to skip the proxy for in-process callers.
      this.attachInterface(this, DESCRIPTOR);
      probes[1] = true;
    }
    /**
     * Cast an IBinder object into an network.columba.app.rns.ipc.callback.IRnsUnitEventCallback interface,
     * generating a proxy if needed.
     */
    public static network.columba.app.rns.ipc.callback.IRnsUnitEventCallback asInterface(android.os.IBinder obj) {
      boolean[] probes = (boolean[]) StubProbes.get();
      // A null binder yields a null interface instead of a Proxy wrapping null.
      if (obj==null) {
        probes[2] = true;
        return null;
      }
      // Returns the object registered by attachInterface when the binder lives in this process, or
      // null for a remote binder.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if ((iin==null)) {
        probes[3] = true;
      }
      else
      if (((iin instanceof network.columba.app.rns.ipc.callback.IRnsUnitEventCallback))) {
        network.columba.app.rns.ipc.callback.IRnsUnitEventCallback castObj = ((network.columba.app.rns.ipc.callback.IRnsUnitEventCallback)iin);
        // Return local instance for in-process calls
        probes[5] = true;
        return castObj;
      }
      else {
      probes[4] = true;
      }
      // Reached when there is no local object or it is not this interface; calls then go through
      // transact on obj.
      network.columba.app.rns.ipc.callback.IRnsUnitEventCallback proxy = new network.columba.app.rns.ipc.callback.IRnsUnitEventCallback.Stub.Proxy(obj);
      probes[6] = true;
      return proxy;
    }
    @Override public android.os.IBinder asBinder() {
      boolean[] probes = (boolean[]) StubProbes.get();
      probes[7] = true;
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      boolean[] probes = (boolean[]) StubProbes.get();
            String descriptor = DESCRIPTOR;
      // Only codes from 1 to 0x00ffffff get the interface check; Android's INTERFACE_TRANSACTION
      // lies above that range, so it reaches its branch below without a token in data.
      if ((code<1)) {
        probes[8] = true;
      }
      else
      if ((code>0x00ffffff)) {
        probes[9] = true;
      }
      else {
      probes[10] = true;
        data.enforceInterface(descriptor);
        probes[11] = true;
      }
      // Answers a descriptor query by writing DESCRIPTOR into reply, and this runs before the
      // switch.
      if ((code==INTERFACE_TRANSACTION)) {
        probes[12] = true;
        reply.writeString(descriptor);
        probes[13] = true;
        return true;
      }
      switch (code)
      {
        // TRANSACTION_onEvent is FIRST_CALL_TRANSACTION plus 0, so code 1 passes the range check,
        // has its token enforced, then calls onEvent; if onEvent throws, probe 15 stays unset.
        case TRANSACTION_onEvent:
        {
          this.onEvent();
          probes[15] = true;
          return true;
        }
        default:
        {
          // Any other code goes to Binder.onTransact.
          boolean _onTransactAbsent = super.onTransact(code, data, reply, flags);
          probes[14] = true;
          return _onTransactAbsent;
        }
      }
    }
    static final int TRANSACTION_onEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    /** Remote-side proxy that forwards calls over the binder. */
    static class Proxy implements network.columba.app.rns.ipc.callback.IRnsUnitEventCallback
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        boolean[] probes = (boolean[]) ProxyProbes.get();
        mRemote = remote;
        probes[0] = true;
      }
      @Override public android.os.IBinder asBinder()
      {
        boolean[] probes = (boolean[]) ProxyProbes.get();
        probes[1] = true;
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        boolean[] probes = (boolean[]) ProxyProbes.get();
        probes[2] = true;
        return DESCRIPTOR;
      }
      /** Sends the event as a one-way transaction. */
      @Override public void onEvent() throws android.os.RemoteException
      {
        boolean[] probes = (boolean[]) ProxyProbes.get();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          probes[3] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          probes[4] = true;
          // The reply parcel is null because FLAG_ONEWAY makes transact return without waiting for
          // the remote onEvent to run.
          mRemote.transact(Stub.TRANSACTION_onEvent, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          // Recycles the parcel before rethrowing so it goes back to the pool on the failure path
          // as well; the normal path recycles it after the try.
          _data.recycle();
          probes[6] = true;
          throw e;
        }
        probes[5] = true;
        _data.recycle();
        probes[7] = true;
      }
      
      
      /* JaCoCo instrumentation */
      public static boolean[] $jacocoInit(Object thiz, String classHash, Class<?> anchor) {
      	return Offline.getProbes(-7776684000067420716L, "network/columba/app/rns/ipc/callback/IRnsUnitEventCallback$Stub$Proxy", 8);
      }
    }
    
    /* JaCoCo instrumentation */
    public static boolean[] $jacocoInit(Object thiz, String classHash, Class<?> anchor) {
    	// Length 16 covers the probe indices 0 to 15 used in Stub.
    	return Offline.getProbes(-322164769692054459L, "network/columba/app/rns/ipc/callback/IRnsUnitEventCallback$Stub", 16);
    }
  }
  /**
   * Takes no arguments and returns nothing; Proxy sends it one-way, so a remote caller does not
   * wait for the implementation.
   */
  public void onEvent() throws android.os.RemoteException;
}
