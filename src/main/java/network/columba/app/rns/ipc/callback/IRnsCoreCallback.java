/*
 * Lets one process hand an IRnsCore reference to another through a single Binder call, onCore. A
 * caller gets an IRnsCoreCallback from Stub.asInterface. In the same process that is the Stub
 * subclass itself and the call is direct; otherwise it is a Proxy that writes the interface token
 * and the IRnsCore binder into a Parcel and sends them as a one-way transaction. On the receiving
 * side Stub.onTransact checks the token, turns the binder back into an IRnsCore and calls the
 * subclass's onCore. Most methods also mark entries in a per-class coverage probe array obtained
 * through the matching *Probes holder.
 */
package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * IPC callback interface for delivering the IRnsCore AIDL binder to another process.
 */
public interface IRnsCoreCallback extends android.os.IInterface {
    /**
     * Proxy writes this token first and Stub checks it with enforceInterface, which throws on a
     * mismatch, so both sides must use the same string; attachInterface also registers the Stub
     * under it.
     */
    public static final java.lang.String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsCoreCallback";

    /**
     * Called with the IRnsCore reference once it is available.
     */
    public void onCore(network.columba.app.rns.ipc.IRnsCore rnsCore) throws android.os.RemoteException;

    /** Default implementation for IRnsCoreCallback. */
    public static class Default implements network.columba.app.rns.ipc.callback.IRnsCoreCallback {
        public Default() {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsCoreCallbackDefaultProbes.get();
            $jacocoInit[0] = true;
        }

        /**
         * Ignores the reference; nothing is stored or forwarded.
         */
        @Override
        public void onCore(network.columba.app.rns.ipc.IRnsCore rnsCore) throws android.os.RemoteException {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsCoreCallbackDefaultProbes.get();
            $jacocoInit[1] = true;
        }

        @Override
        public android.os.IBinder asBinder() {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsCoreCallbackDefaultProbes.get();
            $jacocoInit[2] = true;
            // A Default has no Binder object to expose, so this returns null.
            return null;
        }

        /** Returns the coverage probe array for this class. */
        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            // The last argument sizes the array: Default writes indices 0 to 2, so it needs 3.
            return Offline.getProbes(-5458706702264744486L,
                    "network/columba/app/rns/ipc/callback/IRnsCoreCallback$Default", 3);
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements network.columba.app.rns.ipc.callback.IRnsCoreCallback {
        /** Construct the stub and attach it to the interface. */
        @SuppressWarnings("this-escape")
        public Stub() {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsCoreCallbackStubProbes.get();
            $jacocoInit[0] = true;
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process find this
            // object, so asInterface can return it instead of wrapping it in a Proxy.
            this.attachInterface(this, DESCRIPTOR);
            $jacocoInit[1] = true;
        }

        /**
         * Cast an IBinder object into an network.columba.app.rns.ipc.callback.IRnsCoreCallback
         * interface, generating a proxy if needed.
         */
        public static network.columba.app.rns.ipc.callback.IRnsCoreCallback asInterface(android.os.IBinder obj) {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsCoreCallbackStubProbes.get();
            // A null binder gives a null interface rather than a Proxy around nothing.
            if (obj == null) {
                $jacocoInit[2] = true;
                return null;
            }
            // Non-null only when the binder is a local object attached under DESCRIPTOR; a binder
            // from another process gives null here.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null) {
                $jacocoInit[3] = true;
            } else if (iin instanceof network.columba.app.rns.ipc.callback.IRnsCoreCallback) {
                // Same-process case: the Stub subclass is returned as is, so onCore runs as a
                // plain method call with no parceling.
                $jacocoInit[5] = true;
                return (IRnsCoreCallback) iin;
            } else {
                $jacocoInit[4] = true;
            }
            // Reached when there is no local object or it has another type; every call then goes
            // through transact on obj.
            network.columba.app.rns.ipc.callback.IRnsCoreCallback proxy = new network.columba.app.rns.ipc.callback.IRnsCoreCallback.Stub.Proxy(obj);
            $jacocoInit[6] = true;
            return proxy;
        }

        @Override
        public android.os.IBinder asBinder() {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsCoreCallbackStubProbes.get();
            $jacocoInit[7] = true;
            // The Stub is itself the Binder, so passing it to another process sends this object.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsCoreCallbackStubProbes.get();
            // Only user codes from 1 to 16777215 (FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION)
            // carry the token, so only they are checked; system codes such as the descriptor query
            // skip the check.
            if (code < 1) {
                $jacocoInit[8] = true;
            } else if (code > 16777215) {
                $jacocoInit[9] = true;
            } else {
                $jacocoInit[10] = true;
                // Consumes the token that Proxy wrote with writeInterfaceToken, which leaves the
                // data position at the first argument.
                data.enforceInterface(descriptor);
                $jacocoInit[11] = true;
            }
            // This is IBinder.INTERFACE_TRANSACTION: the reply is the descriptor string and the
            // method returns before the switch.
            if (code == 1598968902) {
                $jacocoInit[12] = true;
                reply.writeString(descriptor);
                $jacocoInit[13] = true;
                return true;
            }
            switch (code) {
                case TRANSACTION_onCore: {
                    network.columba.app.rns.ipc.IRnsCore _arg0;
                    // The sender may have written a null interface; whatever readStrongBinder
                    // returns is converted through IRnsCore.Stub.asInterface and then passed on.
                    _arg0 = network.columba.app.rns.ipc.IRnsCore.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[14] = true;
                    // Nothing is written to reply, because Proxy sends this call one-way with no
                    // reply Parcel.
                    this.onCore(_arg0);
                    $jacocoInit[16] = true;
                    return true;
                }
                default: {
                    // Codes this interface does not define are left to Binder.onTransact.
                    boolean onTransact = super.onTransact(code, data, reply, flags);
                    $jacocoInit[15] = true;
                    return onTransact;
                }
            }
        }

        /** Returns the coverage probe array for this class. */
        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            // Stub writes indices 0 to 16, so it needs 17.
            return Offline.getProbes(-2706092451582846303L,
                    "network/columba/app/rns/ipc/callback/IRnsCoreCallback$Stub", 17);
        }

        /**
         * Used on the calling side when the binder lives in another process; it holds only that
         * binder and forwards each call to it.
         */
        static class Proxy implements network.columba.app.rns.ipc.callback.IRnsCoreCallback {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote) {
                boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsCoreCallbackStubProxyProbes.get();
                this.mRemote = remote;
                $jacocoInit[0] = true;
            }
            @Override
            public android.os.IBinder asBinder() {
                boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsCoreCallbackStubProxyProbes.get();
                // Returns the held remote binder, so writing this Proxy into a Parcel sends the
                // original object and not a new one.
                android.os.IBinder sharedRemote = this.mRemote;
                $jacocoInit[1] = true;
                return sharedRemote;
            }
            public java.lang.String getInterfaceDescriptor() {
                boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsCoreCallbackStubProxyProbes.get();
                $jacocoInit[2] = true;
                return network.columba.app.rns.ipc.callback.IRnsCoreCallback.Stub.DESCRIPTOR;
            }
            @Override
            public void onCore(network.columba.app.rns.ipc.IRnsCore rnsCore) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsCoreCallbackStubProxyProbes.get();
                // The Parcel comes from a shared pool and must be recycled exactly once: the catch
                // block does it on failure and the code after the try does it on success.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[3] = true;
                    // The token must come first, because Stub.onTransact checks it before it reads
                    // any argument.
                    _data.writeInterfaceToken(network.columba.app.rns.ipc.callback.IRnsCoreCallback.Stub.DESCRIPTOR);
                    $jacocoInit[4] = true;
                    // Writes rnsCore's binder, or null when rnsCore is null, so the receiver can
                    // call into the object that supplied it.
                    _data.writeStrongInterface(rnsCore);
                    $jacocoInit[5] = true;
                    // With FLAG_ONEWAY and no reply Parcel, transact returns without waiting for
                    // the receiver to run onCore.
                    this.mRemote.transact(Stub.TRANSACTION_onCore, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    // The code after the try block is skipped when transact throws, so the Parcel
                    // is recycled here before the exception is rethrown.
                    _data.recycle();
                    $jacocoInit[7] = true;
                    throw e;
                }
                $jacocoInit[6] = true;
                _data.recycle();
                $jacocoInit[8] = true;
            }

            /** Returns the coverage probe array for this class. */
            public static boolean[] $jacocoInit(Object o, String s, Class c) {
                // Proxy writes indices 0 to 8, so it needs 9.
                return Offline.getProbes(-3056347820416140451L,
                        "network/columba/app/rns/ipc/callback/IRnsCoreCallback$Stub$Proxy", 9);
            }
        }

        /**
         * This equals 1. Proxy sends it and onTransact dispatches on it, so both must keep this
         * value.
         */
        static final int TRANSACTION_onCore = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
