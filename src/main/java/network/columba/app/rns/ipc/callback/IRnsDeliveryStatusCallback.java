/*
 * Carries DeliveryStatusUpdate values from one process to another as one-way Binder calls to
 * onDeliveryStatus. The sending side is Stub.Proxy, which asInterface returns when the binder is
 * remote. It writes the interface token, then the update through _Parcel.writeTypedObject: a
 * presence flag followed by whatever the update's writeToParcel writes. Stub.onTransact on the
 * receiving side checks the token, rebuilds the update with _Parcel.readTypedObject and
 * DeliveryStatusUpdate.CREATOR, and calls the subclass's onDeliveryStatus. In the same process
 * asInterface returns the Stub subclass itself and calls are direct. Most methods mark entries in
 * per-class coverage probe arrays supplied by the *Probes holders.
 */
package network.columba.app.rns.ipc.callback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/** Delivery status callback interface. */
public interface IRnsDeliveryStatusCallback extends android.os.IInterface {
    /**
     * Proxy writes this token first and onTransact checks it. A mismatch makes enforceInterface
     * throw, so both processes must use the same string.
     */
    public static final java.lang.String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback";

    /** Called when a delivery status changes. */
    public void onDeliveryStatus(network.columba.app.rns.api.model.DeliveryStatusUpdate update) throws android.os.RemoteException;

    /**
     * Pairs an int presence flag with a Parcelable so that a null update can travel too; the
     * reader and the writer must agree on this layout.
     */
    public static class _Parcel {
        public _Parcel() {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackParcelProbes.get();
            $jacocoInit[0] = true;
        }

        /**
         * Reads the flag written by writeTypedObject. Any non-zero value means an object follows
         * and the creator builds it from the next bytes; 0 returns null and reads nothing more.
         */
        private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackParcelProbes.get();
            if (parcel.readInt() != 0) {
                $jacocoInit[1] = true;
                T _arg = c.createFromParcel(parcel);
                $jacocoInit[2] = true;
                return _arg;
            } else {
                $jacocoInit[3] = true;
                return null;
            }
        }

        /**
         * Writes 1 followed by the object, or just 0 for null; for a null update the Parcel
         * therefore holds only that int after the token.
         */
        private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T _v, int parcelableFlags) {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackParcelProbes.get();
            if (_v != null) {
                $jacocoInit[4] = true;
                parcel.writeInt(1);
                $jacocoInit[5] = true;
                // parcelableFlags is passed through unchanged; Proxy passes 0.
                _v.writeToParcel(parcel, parcelableFlags);
                $jacocoInit[6] = true;
            } else {
                parcel.writeInt(0);
                $jacocoInit[7] = true;
            }
            $jacocoInit[8] = true;
        }

        /** Returns the coverage probe array for this class. */
        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            // _Parcel writes indices 0 to 8, so it needs 9.
            return Offline.getProbes(607203499265802501L,
                    "network/columba/app/rns/ipc/callback/IRnsDeliveryStatusCallback$_Parcel", 9);
        }
    }

    /** Default implementation for IRnsDeliveryStatusCallback. */
    public static class Default implements network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback {
        public Default() {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackDefaultProbes.get();
            $jacocoInit[0] = true;
        }

        /**
         * Discards the update.
         */
        @Override
        public void onDeliveryStatus(network.columba.app.rns.api.model.DeliveryStatusUpdate update) throws android.os.RemoteException {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackDefaultProbes.get();
            $jacocoInit[1] = true;
        }

        @Override
        public android.os.IBinder asBinder() {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackDefaultProbes.get();
            $jacocoInit[2] = true;
            // A Default has no Binder object to expose, so this returns null.
            return null;
        }

        /** Returns the coverage probe array for this class. */
        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            // Default writes indices 0 to 2, so the array holds 3.
            return Offline.getProbes(-1496640068427081833L,
                    "network/columba/app/rns/ipc/callback/IRnsDeliveryStatusCallback$Default", 3);
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback {
        /** Construct the stub and attach it to the interface. */
        @SuppressWarnings("this-escape")
        public Stub() {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackStubProbes.get();
            $jacocoInit[0] = true;
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process return
            // this object, so callers there skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
            $jacocoInit[1] = true;
        }

        /**
         * Cast an IBinder object into an network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback
         * interface, generating a proxy if needed.
         */
        public static network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback asInterface(android.os.IBinder obj) {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackStubProbes.get();
            // A null binder gives a null interface rather than a Proxy with nothing to call.
            if (obj == null) {
                $jacocoInit[2] = true;
                return null;
            }
            // Returns the attached object only when obj is local and registered under DESCRIPTOR;
            // for a remote binder it returns null.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null) {
                $jacocoInit[3] = true;
            } else if (iin instanceof network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback) {
                // Same-process case: the Stub subclass is returned as is, so onDeliveryStatus
                // receives the caller's object directly without parceling.
                $jacocoInit[5] = true;
                return (IRnsDeliveryStatusCallback) iin;
            } else {
                $jacocoInit[4] = true;
            }
            // Reached when no local object exists or it has another type; every call then goes
            // through transact.
            network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback proxy = new network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback.Stub.Proxy(obj);
            $jacocoInit[6] = true;
            return proxy;
        }

        @Override
        public android.os.IBinder asBinder() {
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackStubProbes.get();
            $jacocoInit[7] = true;
            // The Stub is itself the Binder that is sent to other processes.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackStubProbes.get();
            // Only user codes from 1 to 16777215 (FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION)
            // carry the token; system codes skip the check.
            if (code < 1) {
                $jacocoInit[8] = true;
            } else if (code > 16777215) {
                $jacocoInit[9] = true;
            } else {
                $jacocoInit[10] = true;
                // Consumes and verifies the token, which leaves the data position at the presence
                // flag that Proxy wrote next.
                data.enforceInterface(descriptor);
                $jacocoInit[11] = true;
            }
            // This is IBinder.INTERFACE_TRANSACTION: the reply carries the descriptor and the
            // switch is skipped.
            if (code == 1598968902) {
                $jacocoInit[12] = true;
                reply.writeString(descriptor);
                $jacocoInit[13] = true;
                return true;
            }
            switch (code) {
                case TRANSACTION_onDeliveryStatus: {
                    network.columba.app.rns.api.model.DeliveryStatusUpdate _arg0;
                    // Reads in the order Proxy wrote, a flag then the update. A flag of 0 gives
                    // onDeliveryStatus a null update, so implementations must allow for null.
                    _arg0 = network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback._Parcel.readTypedObject(data, network.columba.app.rns.api.model.DeliveryStatusUpdate.CREATOR);
                    $jacocoInit[14] = true;
                    // No reply is written, because Proxy sends one-way with a null reply Parcel.
                    this.onDeliveryStatus(_arg0);
                    $jacocoInit[16] = true;
                    return true;
                }
                default: {
                    // Codes not defined here are left to Binder.onTransact.
                    boolean onTransact = super.onTransact(code, data, reply, flags);
                    $jacocoInit[15] = true;
                    return onTransact;
                }
            }
        }

        /** Returns the coverage probe array for this class. */
        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            // Stub writes indices 0 to 16, so it needs 17.
            return Offline.getProbes(-3776222051455498048L,
                    "network/columba/app/rns/ipc/callback/IRnsDeliveryStatusCallback$Stub", 17);
        }

        /**
         * Calling-side implementation for a binder in another process; it holds only that binder
         * and sends every call through it.
         */
        static class Proxy implements network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote) {
                boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackStubProxyProbes.get();
                this.mRemote = remote;
                $jacocoInit[0] = true;
            }
            @Override
            public android.os.IBinder asBinder() {
                boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackStubProxyProbes.get();
                // Returns the held remote binder, so the Proxy can be written into a Parcel again
                // as the original object.
                android.os.IBinder sharedRemote = this.mRemote;
                $jacocoInit[1] = true;
                return sharedRemote;
            }
            public java.lang.String getInterfaceDescriptor() {
                boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackStubProxyProbes.get();
                $jacocoInit[2] = true;
                return network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback.Stub.DESCRIPTOR;
            }
            @Override
            public void onDeliveryStatus(network.columba.app.rns.api.model.DeliveryStatusUpdate update) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallbackStubProxyProbes.get();
                // The pooled Parcel must be recycled exactly once on every path, which the catch
                // block and the code after the try each do.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[3] = true;
                    // The token must precede the update, because onTransact verifies it before it
                    // reads the flag.
                    _data.writeInterfaceToken(network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback.Stub.DESCRIPTOR);
                    $jacocoInit[4] = true;
                    // Writes flag 1 and the update, or flag 0 alone when update is null.
                    network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback._Parcel.writeTypedObject(_data, update, 0);
                    $jacocoInit[5] = true;
                    // FLAG_ONEWAY with no reply Parcel means transact returns without waiting for
                    // the receiver to handle the update.
                    this.mRemote.transact(Stub.TRANSACTION_onDeliveryStatus, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    // If transact or a write throws, the code after the try is skipped, so the
                    // Parcel is recycled here before the exception is rethrown.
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
                return Offline.getProbes(-2542905078825480143L,
                        "network/columba/app/rns/ipc/callback/IRnsDeliveryStatusCallback$Stub$Proxy", 9);
            }
        }

        /**
         * This equals 1, and it must match between Proxy.onDeliveryStatus and the switch in
         * onTransact.
         */
        static final int TRANSACTION_onDeliveryStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
