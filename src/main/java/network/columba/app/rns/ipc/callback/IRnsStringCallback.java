/*
 * Carries a nullable String result, or an RnsError, from one process to another as one-way Binder
 * callbacks. The sending Proxy writes the interface token and then the argument into a Parcel and
 * transacts without a reply Parcel. The receiving Stub checks the token, reads the argument back
 * in the same order and calls onSuccess or onError on its subclass. Both sides must agree on the
 * transaction codes and the Parcel layout, since each side reads exactly what the other wrote.
 */
package network.columba.app.rns.ipc.callback;

import network.columba.app.rns.api.RnsError;

/**
 * Result callback for a nullable String, or an RnsError.
 */
public interface IRnsStringCallback extends android.os.IInterface {
    /**
     * Proxy writes this token first and Stub enforces it on receipt, so both processes must use
     * the same string or every call is rejected.
     */
    String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsStringCallback";

    void onSuccess(String value) throws android.os.RemoteException;

    void onError(RnsError error) throws android.os.RemoteException;


    /** No-op implementation; asBinder returns null. */
    class Default implements IRnsStringCallback {
        @Override
        public void onSuccess(String value) throws android.os.RemoteException { }

        @Override
        public void onError(RnsError error) throws android.os.RemoteException { }


        @Override
        public android.os.IBinder asBinder() { return null; }
    }

    /** Receiving side; a binder of this process is returned as itself by asInterface. */
    abstract class Stub extends android.os.Binder implements IRnsStringCallback {
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, with onSuccess at +0 and onError at +1;
         * swapping them on one side only would deliver a string to onError.
         */
        static final int TRANSACTION_onSuccess = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onError = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * attachInterface registers this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface find it within the same process.
         */
        public Stub() { this.attachInterface(this, DESCRIPTOR); }

        /**
         * A null binder gives null. A binder whose local interface is an IRnsStringCallback is
         * used directly, with no parcelling. Any other binder is wrapped in a Proxy.
         */
        public static IRnsStringCallback asInterface(android.os.IBinder obj) {
            if (obj == null) return null;
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRnsStringCallback) return (IRnsStringCallback) iin;
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() { return this; }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // The token is checked only for user call codes; system codes such as
            // INTERFACE_TRANSACTION carry no token, and a mismatch makes enforceInterface throw.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) data.enforceInterface(DESCRIPTOR);
            if (code == INTERFACE_TRANSACTION) { reply.writeString(DESCRIPTOR); return true; }
            switch (code) {
                case TRANSACTION_onSuccess: {
                    String _arg0 = data.readString();
                    this.onSuccess(_arg0);
                    return true;
                }
                case TRANSACTION_onError: {
                    // The marker convention of _Parcel applies here: a 0 marker gives null, so
                    // onError implementations can receive a null error.
                    RnsError _arg0 = _Parcel.readTypedObject(data, RnsError.CREATOR);
                    this.onError(_arg0);
                    return true;
                }

                default:
                    // Binder.onTransact handles the remaining system codes and returns false for
                    // unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sending side; every call is one-way, so it never waits for the receiver. */
        private static class Proxy implements IRnsStringCallback {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) { mRemote = remote; }

            @Override
            public android.os.IBinder asBinder() { return mRemote; }

            public String getInterfaceDescriptor() { return DESCRIPTOR; }

            @Override
            public void onSuccess(String value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(value);
                    // With FLAG_ONEWAY and a null reply, transact does not wait for onSuccess to
                    // run, and exceptions thrown by the receiver never come back here.
                    mRemote.transact(Stub.TRANSACTION_onSuccess, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // The finally block returns the pooled Parcel even when transact throws, for
                    // example on a dead receiver.
                    _data.recycle();
                }
            }

            @Override
            public void onError(RnsError error) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, error, 0);
                    mRemote.transact(Stub.TRANSACTION_onError, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

        }
    }

    /** Null-aware Parcelable reads and writes: a 0 marker stands for null. */
    class _Parcel {
        static <T> T readTypedObject(android.os.Parcel in, android.os.Parcelable.Creator<T> c) {
            return in.readInt() != 0 ? c.createFromParcel(in) : null;
        }

        /**
         * A null object writes only the int 0. A non-null object writes 1 followed by its own
         * fields, which is the order readTypedObject expects.
         */
        static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel out, T t, int flags) {
            if (t != null) { out.writeInt(1); t.writeToParcel(out, flags); } else out.writeInt(0);
        }
    }
}
