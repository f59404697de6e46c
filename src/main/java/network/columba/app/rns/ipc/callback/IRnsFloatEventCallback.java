/*
 * A one-way Binder callback that carries a single float event between processes. Proxy writes
 * DESCRIPTOR and the float into a pooled Parcel and sends it without waiting. Stub.onTransact
 * checks the token, answers descriptor queries, and passes the float to the abstract onFloat.
 * Default does nothing and has no Binder. Each method marks its progress in a JaCoCo probe array
 * fetched through the matching *Probes class.
 */
package network.columba.app.rns.ipc.callback;

/** Callback for float events. */
public interface IRnsFloatEventCallback extends android.os.IInterface {
  abstract public static class Stub extends android.os.Binder implements network.columba.app.rns.ipc.callback.IRnsFloatEventCallback {
        /**
         * The only user code, FIRST_CALL_TRANSACTION plus 0; Proxy and Stub must agree on it.
         */
        static final int TRANSACTION_onFloat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
          super();
          boolean[] $jacocoInit = (boolean[]) IRnsFloatEventCallbackStubProbes.get();
          $jacocoInit[0] = true;
          // Attaching under DESCRIPTOR lets asInterface in the same process return this object
          // instead of a Proxy.
          this.attachInterface(this, DESCRIPTOR);
          $jacocoInit[1] = true;
        }

        public static network.columba.app.rns.ipc.callback.IRnsFloatEventCallback asInterface(
            android.os.IBinder obj) {
          boolean[] $jacocoInit = (boolean[]) IRnsFloatEventCallbackStubProbes.get();
          if ((obj == null)) {
            $jacocoInit[2] = true;
            return null;
          }
          // A local object that implements this interface is used directly; otherwise the binder
          // is wrapped in a Proxy that marshals calls.
          android.os.IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
          if (iface == null) {
            $jacocoInit[3] = true;
          } else {
            if (iface instanceof network.columba.app.rns.ipc.callback.IRnsFloatEventCallback) {
              $jacocoInit[5] = true;
              return ((network.columba.app.rns.ipc.callback.IRnsFloatEventCallback) iface);
            }
            $jacocoInit[4] = true;
          }
          network.columba.app.rns.ipc.callback.IRnsFloatEventCallback proxy =
              new network.columba.app.rns.ipc.callback.IRnsFloatEventCallback.Stub.Proxy(obj);
          $jacocoInit[6] = true;
          return proxy;
        }

        @Override
        public android.os.IBinder asBinder() {
          ((boolean[]) IRnsFloatEventCallbackStubProbes.get())[7] = true;
          return this;
        }

        @Override
        public boolean onTransact(
            int code,
            android.os.Parcel data,
            android.os.Parcel reply,
            int flags)
            throws android.os.RemoteException {
          boolean[] $jacocoInit = (boolean[]) IRnsFloatEventCallbackStubProbes.get();
          String descriptor = DESCRIPTOR;
          // The token check applies only to user call codes; system codes outside that range,
          // including INTERFACE_TRANSACTION, skip enforceInterface.
          if (code < android.os.IBinder.FIRST_CALL_TRANSACTION) {
            $jacocoInit[8] = true;
          } else if (code > android.os.IBinder.LAST_CALL_TRANSACTION) {
            $jacocoInit[9] = true;
          } else {
            $jacocoInit[10] = true;
            data.enforceInterface(descriptor);
            $jacocoInit[11] = true;
          }
          // Descriptor queries are answered before the switch, so the switch handles only onFloat
          // and unknown codes.
          if (code == INTERFACE_TRANSACTION) {
            $jacocoInit[12] = true;
            reply.writeString(descriptor);
            $jacocoInit[13] = true;
            return true;
          }
          switch (code) {
            case TRANSACTION_onFloat:
              // The single float is read right after the token, matching the order in which
              // Proxy.onFloat writes it.
              float value = data.readFloat();
              $jacocoInit[14] = true;
              this.onFloat(value);
              $jacocoInit[16] = true;
              return true;
            default:
              // Unknown codes go to Binder's own onTransact, whose result is passed back.
              boolean result = super.onTransact(code, data, reply, flags);
              $jacocoInit[15] = true;
              return result;
          }
        }

        /**
         * Gives the Stub's 17-entry probe array from the JaCoCo runtime;
         * IRnsFloatEventCallbackStubProbes calls this once and keeps the result.
         */
        public static boolean[] $jacocoInit(Object owner, String name, Class type) { return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(-680854126203522394L, "network/columba/app/rns/ipc/callback/IRnsFloatEventCallback$Stub", 17); }

        static class Proxy implements network.columba.app.rns.ipc.callback.IRnsFloatEventCallback {
          private android.os.IBinder mRemote;

          Proxy(android.os.IBinder remote) {
            boolean[] $jacocoInit = (boolean[]) IRnsFloatEventCallbackStubProxyProbes.get();
            mRemote = remote;
            $jacocoInit[0] = true;
          }

          @Override
          public android.os.IBinder asBinder() {
            boolean[] $jacocoInit = (boolean[]) IRnsFloatEventCallbackStubProxyProbes.get();
            android.os.IBinder remote = this.mRemote;
            $jacocoInit[1] = true;
            return remote;
          }

          public String getInterfaceDescriptor() {
            ((boolean[]) IRnsFloatEventCallbackStubProxyProbes.get())[2] = true;
            return DESCRIPTOR;
          }

          @Override public void onFloat(float value) throws android.os.RemoteException {
            boolean[] $jacocoInit = (boolean[]) IRnsFloatEventCallbackStubProxyProbes.get();
            // The pooled Parcel is recycled on the success path and in the catch block, before the
            // exception is rethrown.
            android.os.Parcel data = android.os.Parcel.obtain();
            try {
              $jacocoInit[3] = true;
              // The token goes first so that the receiving Stub's enforceInterface accepts the
              // transaction.
              data.writeInterfaceToken(DESCRIPTOR);
              $jacocoInit[4] = true;
              data.writeFloat(value);
              $jacocoInit[5] = true;
              // FLAG_ONEWAY and a null reply mean the caller does not wait and gets no result back
              // from onFloat.
              mRemote.transact(
                  Stub.TRANSACTION_onFloat,
                  data,
                  null,
                  android.os.IBinder.FLAG_ONEWAY);
            } catch (Throwable e) {
              data.recycle();
              $jacocoInit[7] = true;
              throw e;
            }
            $jacocoInit[6] = true;
            data.recycle();
            $jacocoInit[8] = true;
          }

          public static boolean[] $jacocoInit(Object owner, String name, Class type) { return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(-3418900563675711571L, "network/columba/app/rns/ipc/callback/IRnsFloatEventCallback$Stub$Proxy", 9); }
        }
    }

  abstract public void onFloat(float value) throws android.os.RemoteException;

  static public class Default implements network.columba.app.rns.ipc.callback.IRnsFloatEventCallback {
    @Override public void onFloat(float value) throws android.os.RemoteException {
      ((boolean[]) IRnsFloatEventCallbackDefaultProbes.get())[1] = true;
    }

    @Override public android.os.IBinder asBinder() {
      ((boolean[]) IRnsFloatEventCallbackDefaultProbes.get())[2] = true;
      // Default is not backed by a Binder, so asBinder returns null.
      return null;
    }

    public Default() {
      boolean[] $jacocoInit = (boolean[]) IRnsFloatEventCallbackDefaultProbes.get();
      $jacocoInit[0] = true;
    }

    public static boolean[] $jacocoInit(Object owner, String name, Class type) { return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(1092127161491912714L, "network/columba/app/rns/ipc/callback/IRnsFloatEventCallback$Default", 3); }
  }

    /**
     * Serves as both the Parcel interface token and the key for attachInterface and
     * queryLocalInterface.
     */
    public static final java.lang.String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsFloatEventCallback";
}
