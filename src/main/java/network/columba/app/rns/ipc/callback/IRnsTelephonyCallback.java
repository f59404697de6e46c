/*
 * Defines a Binder callback with one method that delivers an IRnsTelephony binder across
 * processes. Stub.asInterface returns the local Stub when the binder lives in this process and
 * wraps any other binder in a Proxy. Proxy.onTelephony packs the interface token and the service
 * binder into a parcel and sends transaction 1. Stub.onTransact checks the token, rebuilds the
 * IRnsTelephony from the parcel and hands it to the subclass's onTelephony. Every class records
 * the paths it took in a boolean probe array from its own holder, for JaCoCo coverage.
 */
package network.columba.app.rns.ipc.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import network.columba.app.rns.ipc.IRnsTelephony;

public interface IRnsTelephonyCallback extends IInterface {
    /**
     * Token shared by sender and receiver; Proxy writes it at the start of each parcel, and
     * onTransact refuses a parcel carrying any other string.
     */
    String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsTelephonyCallback";

    /**
     * Default implementation for IRnsTelephonyCallback.
     */
    class Default implements network.columba.app.rns.ipc.callback.IRnsTelephonyCallback {
        public Default() {
            boolean[] b = $jacocoInit();
            b[0] = true;
        }

        @Override
        public void onTelephony(IRnsTelephony service) throws RemoteException {
            $jacocoInit()[1] = true;
        }

        @Override
        public IBinder asBinder() {
            $jacocoInit()[2] = true;
            return null;
        }

        /**
         * Hands back the three-slot array; slot 0 marks construction, slot 1 onTelephony and slot
         * 2 asBinder.
         */
        static boolean[] $jacocoInit() {
            boolean[] b = RnsTelephonyCallbackDefaultProbes.get();
            return b;
        }
    }

    abstract class Stub extends Binder implements IRnsTelephonyCallback {
        /**
         * Must match both the code Proxy.onTelephony sends and the case 1 label in onTransact.
         */
        static final int TRANSACTION_onTelephony = 1;

        static boolean[] $jacocoInit() {
            boolean[] b = RnsTelephonyCallbackStubProbes.get();
            return b;
        }

        public Stub() {
            boolean[] b = $jacocoInit();
            b[0] = true;
            // Once attached, queryLocalInterface on this binder yields the stub, which is how
            // asInterface returns it directly in the same process.
            attachInterface(this, DESCRIPTOR);
            b[1] = true;
        }

        /**
         * A null binder gives null; otherwise the result is the local callback or a new Proxy
         * around the binder.
         */
        public static IRnsTelephonyCallback asInterface(IBinder obj) {
            boolean[] b = $jacocoInit();
            if (obj == null) {
                b[2] = true;
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null) {
                b[3] = true;
            } else {
                // Only an object that already implements IRnsTelephonyCallback is returned as is;
                // any other local interface still gets a Proxy.
                if (iin instanceof IRnsTelephonyCallback) {
                    IRnsTelephonyCallback iRnsTelephonyCallback = (IRnsTelephonyCallback) iin;
                    b[5] = true;
                    return iRnsTelephonyCallback;
                }
                b[4] = true;
            }
            Proxy proxy = new Proxy(obj);
            b[6] = true;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            $jacocoInit()[7] = true;
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean[] b = $jacocoInit();
            String descriptor = DESCRIPTOR;
            // The token is enforced only for codes 1 through 16777215, so a call with code 1 and a
            // wrong token stops here and never reaches onTelephony.
            if (code < 1) {
                b[8] = true;
            } else if (code > 16777215) {
                b[9] = true;
            } else {
                b[10] = true;
                data.enforceInterface(descriptor);
                b[11] = true;
            }
            // Outside the checked range, this code is answered with the descriptor string and no
            // token check.
            if (code == 1598968902) {
                b[12] = true;
                reply.writeString(descriptor);
                b[13] = true;
                return true;
            }
            switch (code) {
                case 1: {
                    // Turns the strong binder from the parcel back into an IRnsTelephony; there is
                    // no reply to fill, since the caller supplies none.
                    IRnsTelephony _arg0 = IRnsTelephony.Stub.asInterface(data.readStrongBinder());
                    b[14] = true;
                    onTelephony(_arg0);
                    b[16] = true;
                    return true;
                }
                default: {
                    // Any other code is left to Binder.onTransact, whose return value tells the
                    // caller whether it was handled.
                    boolean handled = super.onTransact(code, data, reply, flags);
                    b[15] = true;
                    return handled;
                }
            }
        }

        private static class Proxy implements network.columba.app.rns.ipc.callback.IRnsTelephonyCallback {
            /**
             * Binder of the receiving side; every onTelephony call is sent to it, and asBinder
             * exposes it.
             */
            private IBinder mRemote;

            static boolean[] $jacocoInit() {
                boolean[] b = RnsTelephonyCallbackProxyProbes.get();
                return b;
            }

            Proxy(IBinder remote) {
                boolean[] b = $jacocoInit();
                this.mRemote = remote;
                b[0] = true;
            }

            @Override
            public IBinder asBinder() {
                boolean[] b = $jacocoInit();
                IBinder iBinder = this.mRemote;
                b[1] = true;
                return iBinder;
            }

            public String getInterfaceDescriptor() {
                $jacocoInit()[2] = true;
                return IRnsTelephonyCallback.DESCRIPTOR;
            }

            @Override
            public void onTelephony(IRnsTelephony service) throws RemoteException {
                boolean[] b = $jacocoInit();
                // Pooled parcel that is recycled on both the failure and the success path, so it
                // goes back to the pool exactly once.
                Parcel _data = Parcel.obtain();
                try {
                    b[3] = true;
                    _data.writeInterfaceToken(IRnsTelephonyCallback.DESCRIPTOR);
                    b[4] = true;
                    _data.writeStrongInterface(service);
                    b[5] = true;
                    // Transaction 1 with flag 1 and no reply parcel; the method reads nothing
                    // back.
                    this.mRemote.transact(1, _data, null, 1);
                } catch (Throwable t) {
                    _data.recycle();
                    b[7] = true;
                    throw t;
                }
                b[6] = true;
                _data.recycle();
                b[8] = true;
            }
        }
    }

    /**
     * Callback invoked with a telephony service.
     */
    void onTelephony(IRnsTelephony service) throws RemoteException;
}
