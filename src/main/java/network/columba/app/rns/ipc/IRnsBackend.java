/*
 * Defines the binder contract through which a client asks the backend for its sub-interfaces and
 * capability updates; each request is a one-way call that names a callback to receive the answer.
 * A client turns a binder into an IRnsBackend with Stub.asInterface. A Proxy then packs the
 * interface token and the callback binder into a parcel and sends it under one of eight
 * transaction codes. The service's Stub.onTransact checks the token, unpacks the callback and
 * calls the matching method. Default supplies no-op methods, and the methods set JaCoCo coverage
 * flags that each class fetches once from its probe holder class.
 */
package network.columba.app.rns.ipc;

import network.columba.app.rns.ipc.callback.IRnsCapabilitiesCallback;
import network.columba.app.rns.ipc.callback.IRnsCoreCallback;
import network.columba.app.rns.ipc.callback.IRnsLxmfCallback;
import network.columba.app.rns.ipc.callback.IRnsTelemetryCallback;
import network.columba.app.rns.ipc.callback.IRnsTelephonyCallback;
import network.columba.app.rns.ipc.callback.IRnsTransportAdminCallback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

// Root AIDL interface. One-way getters deliver their results via callback.
public interface IRnsBackend extends android.os.IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements
      IRnsBackend {
    /**
     * Transaction codes tie each method to a number that Proxy sends and onTransact switches on,
     * so both sides must share these values. Codes 1..8 lie inside 1..16777215, so the token check
     * in onTransact applies to every one of them.
     */
    static final int TRANSACTION_getCore = 1;

    static final int TRANSACTION_getLxmf = 2;

    static final int TRANSACTION_getTelephony = 3;

    static final int TRANSACTION_getTelemetry = 4;

    static final int TRANSACTION_getTransportAdmin = 5;

    static final int TRANSACTION_getCapabilities = 6;

    static final int TRANSACTION_registerCapabilitiesObserver = 7;

    static final int TRANSACTION_unregisterCapabilitiesObserver = 8;

    public Stub() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[0] = true;
      // Registering this object under DESCRIPTOR lets queryLocalInterface in the same process
      // return it, so asInterface skips the Proxy for local callers.
      this.attachInterface(this, DESCRIPTOR);
      $jacocoInit[1] = true;
    }

    /**
     * Cast an IBinder object into an network.columba.app.rns.ipc.IRnsBackend interface,
     * generating a proxy if needed.
     */
    public static IRnsBackend asInterface(android.os.IBinder obj) {
      boolean[] $jacocoInit = $jacocoInit();
      // A null binder yields null rather than a Proxy around nothing.
      if (obj == null) {
        $jacocoInit[2] = true;
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // No local object under DESCRIPTOR means the binder belongs to another process, so the code
      // falls through to wrapping it in a Proxy.
      if (iin == null) {
        $jacocoInit[3] = true;
      } else if (iin instanceof IRnsBackend) {
        // In the same-process case the object itself is returned, and calls run directly without
        // parcels or one-way semantics.
        IRnsBackend _tmp = (IRnsBackend) iin;
        $jacocoInit[5] = true;
        return _tmp;
      } else {
        // A local object registered under DESCRIPTOR that is not an IRnsBackend is also wrapped in
        // a Proxy.
        $jacocoInit[4] = true;
      }
      Proxy _tmp = new Proxy(obj);
      $jacocoInit[6] = true;
      return _tmp;
    }

    @Override
    public android.os.IBinder asBinder() {
      // The Stub is its own binder, which is what attachInterface registered.
      $jacocoInit()[7] = true;
      return this;
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data,
        android.os.Parcel reply, int flags) throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      String descriptor = DESCRIPTOR;
      // Only codes in the call range 1..16777215 must carry the interface token. enforceInterface
      // reads the token first and throws if it is not DESCRIPTOR, which is why Proxy writes the
      // token before the callback.
      if (code < 1) {
        $jacocoInit[8] = true;
      } else if (code > 16777215) {
        $jacocoInit[9] = true;
      } else {
        $jacocoInit[10] = true;
        data.enforceInterface(descriptor);
        $jacocoInit[11] = true;
      }
      // This fixed code asks which interface the binder serves, and the answer is DESCRIPTOR
      // written to the reply. The code lies above 16777215, so it bypasses the token check above.
      if (code == 1598968902) {
        $jacocoInit[12] = true;
        reply.writeString(descriptor);
        $jacocoInit[13] = true;
        return true;
      }
      switch (code) {
        case TRANSACTION_getCore: {
          IRnsCoreCallback _arg0;
          // Each case reads exactly one binder, the one Proxy wrote after the token, and passes it
          // to the service method as a typed callback. Nothing is written to reply, because the
          // caller sends these codes one-way and the answer goes back through the callback.
          _arg0 = IRnsCoreCallback.Stub.asInterface(data.readStrongBinder());
          $jacocoInit[14] = true;
          this.getCore(_arg0);
          $jacocoInit[15] = true;
        }
          break;
        case TRANSACTION_getLxmf: {
          IRnsLxmfCallback _arg0;
          _arg0 = IRnsLxmfCallback.Stub.asInterface(data.readStrongBinder());
          $jacocoInit[16] = true;
          this.getLxmf(_arg0);
          $jacocoInit[17] = true;
        }
          break;
        case TRANSACTION_getTelephony: {
          IRnsTelephonyCallback _arg0;
          _arg0 = IRnsTelephonyCallback.Stub.asInterface(data.readStrongBinder());
          $jacocoInit[18] = true;
          this.getTelephony(_arg0);
          $jacocoInit[19] = true;
        }
          break;
        case TRANSACTION_getTelemetry: {
          IRnsTelemetryCallback _arg0;
          _arg0 = IRnsTelemetryCallback.Stub.asInterface(data.readStrongBinder());
          $jacocoInit[20] = true;
          this.getTelemetry(_arg0);
          $jacocoInit[21] = true;
        }
          break;
        case TRANSACTION_getTransportAdmin: {
          IRnsTransportAdminCallback _arg0;
          _arg0 = IRnsTransportAdminCallback.Stub.asInterface(data.readStrongBinder());
          $jacocoInit[22] = true;
          this.getTransportAdmin(_arg0);
          $jacocoInit[23] = true;
        }
          break;
        case TRANSACTION_getCapabilities: {
          IRnsCapabilitiesCallback _arg0;
          _arg0 = IRnsCapabilitiesCallback.Stub.asInterface(data.readStrongBinder());
          $jacocoInit[24] = true;
          this.getCapabilities(_arg0);
          $jacocoInit[25] = true;
        }
          break;
        case TRANSACTION_registerCapabilitiesObserver: {
          IRnsCapabilitiesCallback _arg0;
          _arg0 = IRnsCapabilitiesCallback.Stub.asInterface(data.readStrongBinder());
          $jacocoInit[26] = true;
          this.registerCapabilitiesObserver(_arg0);
          $jacocoInit[27] = true;
        }
          break;
        case TRANSACTION_unregisterCapabilitiesObserver: {
          IRnsCapabilitiesCallback _arg0;
          _arg0 = IRnsCapabilitiesCallback.Stub.asInterface(data.readStrongBinder());
          $jacocoInit[28] = true;
          this.unregisterCapabilitiesObserver(_arg0);
          $jacocoInit[29] = true;
        }
          break;
        default: {
          // Unknown codes go to Binder.onTransact, and its result is returned unchanged.
          boolean _result = super.onTransact(code, data, reply, flags);
          $jacocoInit[30] = true;
          return _result;
        }
      }
      // Returning true reports that the code was recognised and handled.
      $jacocoInit[31] = true;
      return true;
    }

    /**
     * Fetches this class's flag array through IRnsBackendStubProbes, which looks it up once and
     * caches it.
     */
    private static boolean[] $jacocoInit() {
      boolean[] $jacocoData = (boolean[]) IRnsBackendStubProbes.get();
      return $jacocoData;
    }

    public static boolean[] $jacocoInit(Object instance, String name, Class type) {
      // The last argument is the flag count: 32, one more than the highest index 31 used in Stub.
      return Offline.getProbes(-7427888011007122998L, "network/columba/app/rns/ipc/IRnsBackend$Stub", 32);
    }

    static class Proxy implements IRnsBackend {
      /**
       * Remote binder that every call is sent to; the constructor sets it once.
       */
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        boolean[] $jacocoInit = $jacocoInit();
        this.mRemote = remote;
        $jacocoInit[0] = true;
      }

      @Override
      public android.os.IBinder asBinder() {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.IBinder _tmp = mRemote;
        $jacocoInit[1] = true;
        return _tmp;
      }

      /**
       * Returns the same token that each Proxy request writes first.
       */
      public java.lang.String getInterfaceDescriptor() {
        $jacocoInit()[2] = true;
        return DESCRIPTOR;
      }

      @Override
      public void getCore(IRnsCoreCallback cb) throws
          android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        // Parcels come from a pool and must go back with recycle on both paths. The catch recycles
        // and then rethrows the same exception, and the normal path recycles after transact.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[3] = true;
          // Token first, callback second: onTransact checks the token before it reads the binder,
          // so this order must match the Stub.
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[4] = true;
          _data.writeStrongInterface(cb);
          $jacocoInit[5] = true;
          // FLAG_ONEWAY with a null reply parcel makes transact return without waiting for the
          // service, so getCore yields nothing itself. The service answers later through cb.
          mRemote.transact(TRANSACTION_getCore, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          // On failure flag 7 is set instead of 6, so coverage distinguishes the throwing exit
          // from the normal one.
          $jacocoInit[7] = true;
          throw e;
        }
        $jacocoInit[6] = true;
        _data.recycle();
        $jacocoInit[8] = true;
      }

      @Override
      public void getLxmf(IRnsLxmfCallback cb) throws
          android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[9] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[10] = true;
          _data.writeStrongInterface(cb);
          $jacocoInit[11] = true;
          // Same one-way send as getCore, under TRANSACTION_getLxmf; the answer arrives only
          // through cb.
          mRemote.transact(TRANSACTION_getLxmf, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[13] = true;
          throw e;
        }
        $jacocoInit[12] = true;
        _data.recycle();
        $jacocoInit[14] = true;
      }

      @Override
      public void getTelephony(IRnsTelephonyCallback cb) throws
          android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[15] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[16] = true;
          _data.writeStrongInterface(cb);
          $jacocoInit[17] = true;
          mRemote.transact(TRANSACTION_getTelephony, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[19] = true;
          throw e;
        }
        $jacocoInit[18] = true;
        _data.recycle();
        $jacocoInit[20] = true;
      }

      @Override
      public void getTelemetry(IRnsTelemetryCallback cb) throws
          android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[21] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[22] = true;
          _data.writeStrongInterface(cb);
          $jacocoInit[23] = true;
          mRemote.transact(TRANSACTION_getTelemetry, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[25] = true;
          throw e;
        }
        $jacocoInit[24] = true;
        _data.recycle();
        $jacocoInit[26] = true;
      }

      @Override
      public void getTransportAdmin(IRnsTransportAdminCallback cb) throws
          android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[27] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[28] = true;
          _data.writeStrongInterface(cb);
          $jacocoInit[29] = true;
          mRemote.transact(TRANSACTION_getTransportAdmin, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[31] = true;
          throw e;
        }
        $jacocoInit[30] = true;
        _data.recycle();
        $jacocoInit[32] = true;
      }

      @Override
      public void getCapabilities(IRnsCapabilitiesCallback cb) throws
          android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[33] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[34] = true;
          _data.writeStrongInterface(cb);
          $jacocoInit[35] = true;
          mRemote.transact(TRANSACTION_getCapabilities, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[37] = true;
          throw e;
        }
        $jacocoInit[36] = true;
        _data.recycle();
        $jacocoInit[38] = true;
      }

      @Override
      public void registerCapabilitiesObserver(IRnsCapabilitiesCallback cb) throws
          android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[39] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[40] = true;
          _data.writeStrongInterface(cb);
          $jacocoInit[41] = true;
          // Registration is one-way as well, so returning from this call does not mean the service
          // has stored cb yet.
          mRemote.transact(TRANSACTION_registerCapabilitiesObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[43] = true;
          throw e;
        }
        $jacocoInit[42] = true;
        _data.recycle();
        $jacocoInit[44] = true;
      }

      @Override
      public void unregisterCapabilitiesObserver(IRnsCapabilitiesCallback cb) throws
          android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[45] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[46] = true;
          _data.writeStrongInterface(cb);
          $jacocoInit[47] = true;
          // Likewise, this returns before the service has removed cb, so cb may still be called
          // briefly afterwards.
          mRemote.transact(TRANSACTION_unregisterCapabilitiesObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[49] = true;
          throw e;
        }
        $jacocoInit[48] = true;
        _data.recycle();
        $jacocoInit[50] = true;
      }

      private static boolean[] $jacocoInit() {
        // Proxy flags come from their own holder class, separate from the Stub's array.
        boolean[] $jacocoData = (boolean[]) IRnsBackendStubProxyProbes.get();
        return $jacocoData;
      }

      public static boolean[] $jacocoInit(Object instance, String name, Class type) {
        // 51 flags, covering indices 0..50 as used across the Proxy methods.
        return Offline.getProbes(7188853941751791708L, "network/columba/app/rns/ipc/IRnsBackend$Stub$Proxy", 51);
      }
    }
  }

  /**
   * Interface token that Proxy writes, onTransact checks, and attachInterface and
   * queryLocalInterface use as their key. Changing it breaks calls unless both sides change
   * together.
   */
  public static final String DESCRIPTOR = "network.columba.app.rns.ipc.IRnsBackend";

  /**
   * Across processes each of these calls is one-way: it returns before the service acts, and any
   * result arrives only through the given callback.
   */
  public void getCore(IRnsCoreCallback cb) throws android.os.RemoteException;

  public void getLxmf(IRnsLxmfCallback cb) throws android.os.RemoteException;

  public void getTelephony(IRnsTelephonyCallback cb) throws
      android.os.RemoteException;

  public void getTelemetry(IRnsTelemetryCallback cb) throws
      android.os.RemoteException;

  public void getTransportAdmin(IRnsTransportAdminCallback cb) throws
      android.os.RemoteException;

  public void getCapabilities(IRnsCapabilitiesCallback cb) throws
      android.os.RemoteException;

  public void registerCapabilitiesObserver(IRnsCapabilitiesCallback cb) throws
      android.os.RemoteException;

  public void unregisterCapabilitiesObserver(IRnsCapabilitiesCallback cb) throws
      android.os.RemoteException;

  /**
   * No-op implementation: each method only sets its coverage flag, and asBinder returns null, so
   * this object has no binder to pass to another process.
   */
  public static class Default implements IRnsBackend {
    public Default() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[0] = true;
    }

    @Override
    public void getCore(IRnsCoreCallback cb) throws
        android.os.RemoteException {
      $jacocoInit()[1] = true;
    }

    @Override
    public void getLxmf(IRnsLxmfCallback cb) throws
        android.os.RemoteException {
      $jacocoInit()[2] = true;
    }

    @Override
    public void getTelephony(IRnsTelephonyCallback cb) throws
        android.os.RemoteException {
      $jacocoInit()[3] = true;
    }

    @Override
    public void getTelemetry(IRnsTelemetryCallback cb) throws
        android.os.RemoteException {
      $jacocoInit()[4] = true;
    }

    @Override
    public void getTransportAdmin(IRnsTransportAdminCallback cb) throws
        android.os.RemoteException {
      $jacocoInit()[5] = true;
    }

    @Override
    public void getCapabilities(IRnsCapabilitiesCallback cb) throws
        android.os.RemoteException {
      $jacocoInit()[6] = true;
    }

    @Override
    public void registerCapabilitiesObserver(IRnsCapabilitiesCallback cb) throws
        android.os.RemoteException {
      $jacocoInit()[7] = true;
    }

    @Override
    public void unregisterCapabilitiesObserver(IRnsCapabilitiesCallback cb) throws
        android.os.RemoteException {
      $jacocoInit()[8] = true;
    }

    @Override
    public android.os.IBinder asBinder() {
      $jacocoInit()[9] = true;
      return null;
    }

    private static boolean[] $jacocoInit() {
      // Default's flags come from IRnsBackendDefaultProbes: 10 of them, indices 0..9.
      boolean[] $jacocoData = (boolean[]) IRnsBackendDefaultProbes.get();
      return $jacocoData;
    }

    public static boolean[] $jacocoInit(Object instance, String name, Class type) {
      return Offline.getProbes(-7248285338143802000L, "network/columba/app/rns/ipc/IRnsBackend$Default", 10);
    }
  }
}
