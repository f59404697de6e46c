/*
 * Defines a one-way Binder callback that reports either a list of strings or an RnsError. Proxy
 * packs each call into a Parcel, and Stub unpacks it and runs onSuccess or onError. asInterface
 * returns the local Stub for a binder in this process and wraps any other binder in a Proxy. The
 * RnsError passes through the _Parcel helpers, which put an int presence marker before the object,
 * so Proxy's writeTypedObject and Stub's readTypedObject must stay paired. Codes 1 and 2 and the
 * descriptor must match on both ends, and coverage probe flags do not change results.
 */
package network.columba.app.rns.ipc.callback;

import java.util.List;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * One-way callback that delivers a list of strings or an error.
 */
public interface IRnsStringListCallback extends android.os.IInterface {
    /**
     * Token that Proxy writes first into each Parcel and that onTransact checks with
     * enforceInterface; both ends need the same text.
     */
    String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsStringListCallback";

    /**
     * Receives the list rebuilt by createStringArrayList; a null list written by the Proxy arrives
     * as null, not as an empty list.
     */
    void onSuccess(List<String> values) throws android.os.RemoteException;
    /**
     * Receives the error, or null when the Proxy was given null, because writeTypedObject then
     * writes only the 0 marker.
     */
    void onError(network.columba.app.rns.api.RnsError error) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IRnsStringListCallback {
        /**
         * Code 1 selects onSuccess and code 2 selects onError; the Proxy sends these values and
         * onTransact dispatches on them.
         */
        static final int TRANSACTION_onSuccess = 1;
        static final int TRANSACTION_onError = 2;
        { Offline.getProbes(-2797885106929118184L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub", 20)[0] = true; this.attachInterface(this, "network.columba.app.rns.ipc.callback.IRnsStringListCallback"); Offline.getProbes(-2797885106929118184L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub", 20)[1] = true; }

        /**
         * A null binder gives null. An in-process IRnsStringListCallback found by
         * queryLocalInterface is returned directly and used without Parcels. Any other binder, or
         * a local interface of another type, is wrapped in a new Proxy.
         */
        public static IRnsStringListCallback asInterface(android.os.IBinder obj) {
            boolean[] probes = Offline.getProbes(-2797885106929118184L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub", 20);
            if (obj == null) { probes[2] = true; return null; }
            var iin = obj.queryLocalInterface("network.columba.app.rns.ipc.callback.IRnsStringListCallback");
            if (iin == null) { probes[3] = true; } else if (iin instanceof IRnsStringListCallback) { probes[5] = true; return (IRnsStringListCallback) iin; } else { probes[4] = true; }
            IRnsStringListCallback proxy = new Proxy(obj);
            probes[6] = true;
            return proxy;
        }

        @Override
        public android.os.IBinder asBinder() {
            Offline.getProbes(-2797885106929118184L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub", 20)[7] = true;
            return this;
        }

        /**
         * The token is checked for user codes 1..16777215 only, so INTERFACE_TRANSACTION,
         * 1598968902, is answered with the descriptor without a token. An unknown code such as 3
         * goes to Binder.onTransact, and its result is returned.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            boolean[] probes = Offline.getProbes(-2797885106929118184L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub", 20);
            var descriptor = "network.columba.app.rns.ipc.callback.IRnsStringListCallback";
            // Only user transaction codes carry the interface token
            if (code < 1) { probes[8] = true; } else if (code > 16777215) { probes[9] = true; } else { probes[10] = true; data.enforceInterface(descriptor); probes[11] = true; }
            // INTERFACE_TRANSACTION: answer with the descriptor
            if (code == 1598968902) { probes[12] = true; reply.writeString(descriptor); probes[13] = true; return true; }
            // Neither known case writes a reply. Both leave the switch and reach the final return
            // true, and arrow cases never fall through into one another.
            switch (code) {
                case TRANSACTION_onSuccess -> {
                    var values = data.createStringArrayList();
                    probes[14] = true;
                    onSuccess(values);
                    probes[15] = true;
                }
                case TRANSACTION_onError -> {
                    // Reads the int marker first: 0 gives a null error, and any other value lets
                    // RnsError.CREATOR build the object from the bytes that follow.
                    var error = _Parcel.readTypedObject(data, network.columba.app.rns.api.RnsError.CREATOR);
                    probes[16] = true;
                    onError(error);
                    probes[17] = true;
                }
                default -> {
                    var onTransact = super.onTransact(code, data, reply, flags);
                    probes[18] = true;
                    return onTransact;
                }
            }
            probes[19] = true;
            return true;
        }

        /**
         * Returns the Stub's 20-entry probe array and ignores the arguments;
         * IRnsStringListCallbackStubProbes calls it.
         */
        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            return Offline.getProbes(-2797885106929118184L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub", 20);
        }

        private static class Proxy implements IRnsStringListCallback {
            /**
             * Binder through which every call is sent; it is assigned only in the constructor.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                var probes = Offline.getProbes(1003702421927901684L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub$Proxy", 15);
                mRemote = remote;
                probes[0] = true;
            }

            @Override
            public android.os.IBinder asBinder() {
                var probes = Offline.getProbes(1003702421927901684L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub$Proxy", 15);
                var mRemote = this.mRemote;
                probes[1] = true;
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                Offline.getProbes(1003702421927901684L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub$Proxy", 15)[2] = true;
                return DESCRIPTOR;
            }

            /**
             * Writes the token and then the list, in the order onTransact reads them, and sends
             * code 1 one-way with no reply Parcel, so transact does not wait for onSuccess to run.
             */
            @Override
            public void onSuccess(List<String> values) throws android.os.RemoteException {
                var probes = Offline.getProbes(1003702421927901684L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub$Proxy", 15);
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    probes[3] = true;
                    _data.writeInterfaceToken("network.columba.app.rns.ipc.callback.IRnsStringListCallback");
                    probes[4] = true;
                    _data.writeStringList(values);
                    probes[5] = true;
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    probes[7] = true;
                    throw e;
                }
                probes[6] = true;
                _data.recycle();
                probes[8] = true;
            }

            /**
             * Follows the same steps as onSuccess with code 2. The error is written by
             * writeTypedObject with flags 0, so a null error becomes a lone 0 marker.
             */
            @Override
            public void onError(network.columba.app.rns.api.RnsError error) throws android.os.RemoteException {
                var probes = Offline.getProbes(1003702421927901684L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Stub$Proxy", 15);
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    probes[9] = true;
                    _data.writeInterfaceToken("network.columba.app.rns.ipc.callback.IRnsStringListCallback");
                    probes[10] = true;
                    _Parcel.writeTypedObject(_data, error, 0);
                    probes[11] = true;
                    mRemote.transact(Stub.TRANSACTION_onError, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    probes[13] = true;
                    throw e;
                }
                probes[12] = true;
                _data.recycle();
                probes[14] = true;
            }
        }
    }

    /**
     * No-op implementation: both callbacks discard their argument and asBinder returns null.
     */
    class Default implements IRnsStringListCallback {
        { Offline.getProbes(5710713901014451028L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Default", 4)[0] = true; }

        @Override
        public void onSuccess(List<String> values) throws android.os.RemoteException { Offline.getProbes(5710713901014451028L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Default", 4)[1] = true; }

        @Override
        public void onError(network.columba.app.rns.api.RnsError error) throws android.os.RemoteException { Offline.getProbes(5710713901014451028L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Default", 4)[2] = true; }

        @Override
        public android.os.IBinder asBinder() { Offline.getProbes(5710713901014451028L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Default", 4)[3] = true; return null; }

        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            return Offline.getProbes(5710713901014451028L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$Default", 4);
        }
    }

    /**
     * Helpers that write a possibly null Parcelable as an int marker followed by the object's own
     * fields; reader and writer must agree on this layout.
     */
    class _Parcel {
        { Offline.getProbes(-7174132569200276635L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$_Parcel", 9)[0] = true; }

        /**
         * Any nonzero marker counts as present, although writeTypedObject writes only 1; when the
         * marker is 0, nothing more is read from the parcel.
         */
        private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
            boolean[] probes = Offline.getProbes(-7174132569200276635L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$_Parcel", 9);
            if (parcel.readInt() != 0) { probes[1] = true; T o = c.createFromParcel(parcel); probes[2] = true; return o; }
            else { probes[3] = true; return null; }
        }

        /**
         * A non-null value becomes 1 followed by its fields; null becomes a single 0.
         * parcelableFlags is passed on to writeToParcel unchanged.
         */
        private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
            boolean[] probes = Offline.getProbes(-7174132569200276635L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$_Parcel", 9);
            if (value != null) { probes[4] = true; parcel.writeInt(1); probes[5] = true; value.writeToParcel(parcel, parcelableFlags); probes[6] = true; }
            else { parcel.writeInt(0); probes[7] = true; }
            probes[8] = true;
        }

        /**
         * Returns the 9-entry probe array for _Parcel and ignores the arguments;
         * IRnsStringListCallbackParcelProbes calls it.
         */
        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            return Offline.getProbes(-7174132569200276635L, "network/columba/app/rns/ipc/callback/IRnsStringListCallback$_Parcel", 9);
        }
    }
}
