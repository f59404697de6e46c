/*
 * Reports an operation's outcome across a Binder boundary as one-way calls. onSuccess sends a
 * boolean as code 1, and onError sends an RnsError as code 2. asInterface yields either the local
 * Stub or a Proxy. The Proxy writes the interface token and the argument into a Parcel, and
 * Stub.onTransact checks the token, decodes the argument and calls the matching abstract method.
 * Each constructor and method apart from the $jacocoInit ones also marks a slot in a per-class
 * probe array, fetched from a holder such as BoolStubProbes.
 */
package network.columba.app.rns.ipc.callback;

import network.columba.app.rns.api.RnsError;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public interface IRnsBoolCallback extends android.os.IInterface {
    /**
     * Frames a possibly null RnsError behind an int presence flag, so that null can cross the
     * boundary.
     */
    public static class _Parcel {

        public _Parcel() {
            boolean[] probes = (boolean[]) BoolParcelProbes.get();
            probes[0] = true;
        }

        private static <T> T readTypedObject(android.os.Parcel in, android.os.Parcelable.Creator<T> creator) {
            boolean[] probes = (boolean[]) BoolParcelProbes.get();
            // A nonzero flag means an object follows; 0 returns null and reads nothing more.
            if (in.readInt() != 0) {
                probes[1] = true;
                T _arg = creator.createFromParcel(in);
                probes[2] = true;
                return _arg;
            }
            probes[3] = true;
            return null;
        }

        private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel out, T t, int parcelableFlags) {
            boolean[] probes = (boolean[]) BoolParcelProbes.get();
            // Writes 1 and then the object, or a lone 0 for null; this must mirror readTypedObject
            // exactly.
            if (t != null) {
                probes[4] = true;
                out.writeInt(1);
                probes[5] = true;
                t.writeToParcel(out, parcelableFlags);
                probes[6] = true;
            } else {
                out.writeInt(0);
                probes[7] = true;
            }
            probes[8] = true;
        }

        // Coverage probes of this class; the arguments are not used.
        public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
            // Its 9 slots cover the probe indices 0 to 8 used in _Parcel.
            return Offline.getProbes(3293614920902940625L, "network/columba/app/rns/ipc/callback/IRnsBoolCallback$_Parcel", 9);
        }
    }

    /**
     * Receiving side: subclasses implement onSuccess and onError, and onTransact routes each
     * incoming code to one of them.
     */
    public static abstract class Stub extends android.os.Binder implements IRnsBoolCallback {

        /**
         * These two codes must match the ones the Proxy passes to transact and the cases in
         * onTransact.
         */
        static final int TRANSACTION_onError = 2;
        static final int TRANSACTION_onSuccess = 1;

        public Stub() {
            boolean[] probes = (boolean[]) BoolStubProbes.get();
            probes[0] = true;
            // Attaching under DESCRIPTOR lets asInterface return this object directly within the
            // same process.
            attachInterface(this, DESCRIPTOR);
            probes[1] = true;
        }

        /**
         * Null maps to null, and a local IRnsBoolCallback is returned as is. Any other binder,
         * including a local one of a different type, is wrapped in a new Proxy.
         */
        public static IRnsBoolCallback asInterface(android.os.IBinder obj) {
            boolean[] probes = (boolean[]) BoolStubProbes.get();
            if (obj == null) {
                probes[2] = true;
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null) {
                probes[3] = true;
            } else {
                if (iin instanceof IRnsBoolCallback) {
                    IRnsBoolCallback rnsBoolCallback = (IRnsBoolCallback) iin;
                    probes[5] = true;
                    return rnsBoolCallback;
                }
                probes[4] = true;
            }
            Proxy proxy = new Proxy(obj);
            probes[6] = true;
            return proxy;
        }

        @Override // android.os.IInterface
        public android.os.IBinder asBinder() {
            ((boolean[]) BoolStubProbes.get())[7] = true;
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            boolean _arg0;
            boolean[] probes = (boolean[]) BoolStubProbes.get();
            // Only codes 1 to 16777215 must carry the interface token. Codes outside that range,
            // such as 1598968902, bypass enforceInterface.
            if (code < 1) {
                probes[8] = true;
            } else if (code > 16777215) {
                probes[9] = true;
            } else {
                probes[10] = true;
                data.enforceInterface(DESCRIPTOR);
                probes[11] = true;
            }
            // Answered by returning the descriptor in reply instead of dispatching a callback.
            if (code == 1598968902) {
                probes[12] = true;
                reply.writeString(DESCRIPTOR);
                probes[13] = true;
                return true;
            }
            switch (code) {
                case 1:
                    // Decodes the boolean from an int: 0 gives false, and any other value gives
                    // true. For example, 1 written by the Proxy, or even 5, both give true.
                    if (data.readInt() != 0) {
                        probes[14] = true;
                        _arg0 = true;
                    } else {
                        probes[15] = true;
                        _arg0 = false;
                    }
                    probes[16] = true;
                    onSuccess(_arg0);
                    probes[17] = true;
                    break;
                case 2:
                    // Null arrives when the Proxy sent a null error behind flag 0.
                    RnsError error = (RnsError) _Parcel.readTypedObject(data, RnsError.CREATOR);
                    probes[18] = true;
                    onError(error);
                    probes[19] = true;
                    break;
                default:
                    // Unknown codes are passed to Binder.onTransact, and its result is returned
                    // directly.
                    boolean onTransact = super.onTransact(code, data, reply, flags);
                    probes[20] = true;
                    return onTransact;
            }
            // Both handled cases end here and report the transaction as consumed. Neither writes
            // to reply.
            probes[21] = true;
            return true;
        }

        // Coverage probes of this class; the arguments are not used.
        public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
            // Its 22 slots match the probe indices 0 to 21 used in Stub.
            return Offline.getProbes(5123030130606640853L, "network/columba/app/rns/ipc/callback/IRnsBoolCallback$Stub", 22);
        }

        /**
         * Sending side: marshals each call and transacts it on the remote binder held in mRemote.
         */
        static class Proxy implements IRnsBoolCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                boolean[] probes = (boolean[]) BoolStubProxyProbes.get();
                this.mRemote = remote;
                probes[0] = true;
            }

            @Override // android.os.IInterface
            public android.os.IBinder asBinder() {
                boolean[] probes = (boolean[]) BoolStubProxyProbes.get();
                android.os.IBinder iBinder = this.mRemote;
                probes[1] = true;
                return iBinder;
            }

            public java.lang.String getInterfaceDescriptor() {
                ((boolean[]) BoolStubProxyProbes.get())[2] = true;
                return Stub.DESCRIPTOR;
            }

            @Override // network.columba.app.rns.ipc.callback.IRnsBoolCallback
            public void onSuccess(boolean success) throws android.os.RemoteException {
                boolean[] probes = (boolean[]) BoolStubProxyProbes.get();
                // The Parcel is taken from a pool and recycled whether transact succeeds or
                // throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    probes[3] = true;
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    probes[4] = true;
                    int i;
                    // The boolean is sent as int 1 or 0, which onTransact reads back as nonzero or
                    // zero.
                    if (success) {
                        probes[5] = true;
                        i = 1;
                    } else {
                        probes[6] = true;
                        i = 0;
                    }
                    _data.writeInt(i);
                    probes[7] = true;
                    // Flag 1 makes the call one-way, so reply is null and the caller does not wait
                    // for onSuccess to run.
                    this.mRemote.transact(1, _data, null, 1);
                } catch (Throwable e) {
                    _data.recycle();
                    probes[9] = true;
                    // Rethrown after recycling, so the transact failure still reaches the caller.
                    throw e;
                }
                probes[8] = true;
                _data.recycle();
                probes[10] = true;
            }

            @Override // network.columba.app.rns.ipc.callback.IRnsBoolCallback
            public void onError(RnsError error) throws android.os.RemoteException {
                boolean[] probes = (boolean[]) BoolStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    probes[11] = true;
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    probes[12] = true;
                    // A null error is sent as a lone 0 flag, so the receiver gets null.
                    _Parcel.writeTypedObject(_data, error, 0);
                    probes[13] = true;
                    // Code 2 selects onError on the receiving side, and flag 1 again makes the
                    // call one-way.
                    this.mRemote.transact(2, _data, null, 1);
                } catch (Throwable e) {
                    _data.recycle();
                    probes[15] = true;
                    throw e;
                }
                probes[14] = true;
                _data.recycle();
                probes[16] = true;
            }

            // Coverage probes of this class; the arguments are not used.
            public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
                return Offline.getProbes(4671156813690503432L, "network/columba/app/rns/ipc/callback/IRnsBoolCallback$Stub$Proxy", 17);
            }
        }
    }

    /**
     * Proxy writes this token and Stub enforces it, so both ends must use the same string.
     */
    String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsBoolCallback";

    void onError(RnsError rnsError) throws android.os.RemoteException;

    void onSuccess(boolean success) throws android.os.RemoteException;

    /**
     * A do-nothing implementation: both callbacks only mark a probe, and asBinder returns null
     * because no binder backs it.
     */
    public static class Default implements IRnsBoolCallback {

        @Override // network.columba.app.rns.ipc.callback.IRnsBoolCallback
        public void onSuccess(boolean success) throws android.os.RemoteException {
            ((boolean[]) BoolDefaultProbes.get())[1] = true;
        }

        @Override // network.columba.app.rns.ipc.callback.IRnsBoolCallback
        public void onError(RnsError error) throws android.os.RemoteException {
            ((boolean[]) BoolDefaultProbes.get())[2] = true;
        }

        @Override // android.os.IInterface
        public android.os.IBinder asBinder() {
            ((boolean[]) BoolDefaultProbes.get())[3] = true;
            return null;
        }

        // Coverage probes of this class; the arguments are not used.
        public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
            // Four slots, one each for the constructor, onSuccess, onError and asBinder.
            return Offline.getProbes(3510879004637001017L, "network/columba/app/rns/ipc/callback/IRnsBoolCallback$Default", 4);
        }

        public Default() {
            ((boolean[]) BoolDefaultProbes.get())[0] = true;
        }
    }
}
