/*
 * Defines a one-way Binder callback that carries a single String, with both ends of the call.
 * Proxy packs a call into a Parcel and sends it. Stub, on the receiving end, checks the interface
 * token, reads the String back and calls onString. asInterface chooses between them: a binder in
 * the same process yields the Stub object itself, and any other binder is wrapped in a Proxy. Both
 * ends must agree on TRANSACTION_onString and the descriptor text. Each implemented method also
 * sets flags in a JaCoCo coverage probe array, and these flags do not change any result.
 */
package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * One-way callback that delivers a single String event.
 */
public interface IRnsStringEventCallback extends android.os.IInterface {
    /**
     * Token that Proxy writes first into every outgoing Parcel and that Stub.onTransact checks;
     * both ends must use identical text or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsStringEventCallback";

    /**
     * Runs on the receiving end with the String read from the Parcel, which may be null because
     * readString returns null when null was written.
     */
    void onString(String value) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IRnsStringEventCallback {
        /**
         * Code 1 is the first user transaction code; Proxy.onString sends it and onTransact
         * dispatches on it, so the two must match.
         */
        static final int TRANSACTION_onString = 1;
        { Offline.getProbes(-4824381925582733810L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Stub", 17)[0] = true; this.attachInterface(this, "network.columba.app.rns.ipc.callback.IRnsStringEventCallback"); Offline.getProbes(-4824381925582733810L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Stub", 17)[1] = true; }

        /**
         * A null binder gives null. When queryLocalInterface finds an IRnsStringEventCallback in
         * this process, that object is returned and calls skip Parcels entirely. Any other binder,
         * including one whose local interface has another type, gets a new Proxy.
         */
        public static IRnsStringEventCallback asInterface(android.os.IBinder obj) {
            boolean[] probes = Offline.getProbes(-4824381925582733810L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Stub", 17);
            if (obj == null) { probes[2] = true; return null; }
            var iin = obj.queryLocalInterface("network.columba.app.rns.ipc.callback.IRnsStringEventCallback");
            if (iin == null) { probes[3] = true; } else if (iin instanceof IRnsStringEventCallback) { probes[5] = true; return (IRnsStringEventCallback) iin; } else { probes[4] = true; }
            IRnsStringEventCallback proxy = new Proxy(obj);
            probes[6] = true;
            return proxy;
        }

        @Override
        public android.os.IBinder asBinder() {
            Offline.getProbes(-4824381925582733810L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Stub", 17)[7] = true;
            return this;
        }

        /**
         * Checks the token, answers the descriptor query, then calls the callback. Codes this
         * class does not know are handed to Binder.onTransact, and its result is returned.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            boolean[] probes = Offline.getProbes(-4824381925582733810L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Stub", 17);
            // INTERFACE_TRANSACTION, 1598968902, is above 16777215, so the token check skips it. A
            // user code such as 1 lies in 1..16777215, and there a missing or mismatched token
            // makes enforceInterface throw SecurityException.
            var descriptor = "network.columba.app.rns.ipc.callback.IRnsStringEventCallback";
            // Only user transaction codes carry the interface token
            if (code < 1) { probes[8] = true; } else if (code > 16777215) { probes[9] = true; } else { probes[10] = true; data.enforceInterface(descriptor); probes[11] = true; }
            // INTERFACE_TRANSACTION: answer with the descriptor
            if (code == 1598968902) { probes[12] = true; reply.writeString(descriptor); probes[13] = true; return true; }
            switch (code) {
                // No reply is written because the Proxy sends this code one-way with a null reply
                // Parcel; returning true marks the code as handled.
                case TRANSACTION_onString -> {
                    var value = data.readString();
                    probes[14] = true;
                    onString(value);
                    probes[16] = true;
                    return true;
                }
                default -> {
                    var onTransact = super.onTransact(code, data, reply, flags);
                    probes[15] = true;
                    return onTransact;
                }
            }
        }

        /**
         * Returns the Stub's 17-entry probe array and ignores all three arguments;
         * IRnsStringEventCallbackStubProbes calls it.
         */
        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            return Offline.getProbes(-4824381925582733810L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Stub", 17);
        }

        private static class Proxy implements IRnsStringEventCallback {
            /**
             * Binder through which every call is sent; it is assigned only in the constructor.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                var probes = Offline.getProbes(-1691456027320307019L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Stub$Proxy", 9);
                mRemote = remote;
                probes[0] = true;
            }

            @Override
            public android.os.IBinder asBinder() {
                var probes = Offline.getProbes(-1691456027320307019L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Stub$Proxy", 9);
                var mRemote = this.mRemote;
                probes[1] = true;
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                Offline.getProbes(-1691456027320307019L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Stub$Proxy", 9)[2] = true;
                return DESCRIPTOR;
            }

            /**
             * Writes the token and then the String, in the order onTransact reads them.
             * FLAG_ONEWAY makes transact return without waiting for the receiver to run onString.
             */
            @Override
            public void onString(String value) throws android.os.RemoteException {
                var probes = Offline.getProbes(-1691456027320307019L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Stub$Proxy", 9);
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    probes[3] = true;
                    _data.writeInterfaceToken("network.columba.app.rns.ipc.callback.IRnsStringEventCallback");
                    probes[4] = true;
                    _data.writeString(value);
                    probes[5] = true;
                    mRemote.transact(Stub.TRANSACTION_onString, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    probes[7] = true;
                    throw e;
                }
                probes[6] = true;
                _data.recycle();
                probes[8] = true;
            }
        }
    }

    /**
     * No-op implementation: onString discards the value and asBinder returns null, so there is no
     * binder to pass to another process.
     */
    class Default implements IRnsStringEventCallback {
        { Offline.getProbes(2472407015179206432L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Default", 3)[0] = true; }

        @Override
        public void onString(String value) throws android.os.RemoteException { Offline.getProbes(2472407015179206432L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Default", 3)[1] = true; }

        @Override
        public android.os.IBinder asBinder() { Offline.getProbes(2472407015179206432L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Default", 3)[2] = true; return null; }

        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            return Offline.getProbes(2472407015179206432L, "network/columba/app/rns/ipc/callback/IRnsStringEventCallback$Default", 3);
        }
    }
}
