/*
 * Passes a live IRnsTransportAdmin binder to another process in a one-way callback. The argument
 * is an object reference, not data. Proxy writes it with writeStrongInterface, and Stub turns the
 * received IBinder back into an IRnsTransportAdmin through that interface's asInterface. The
 * receiver therefore gets either a local object or a proxy whose calls travel back to the process
 * that sent it.
 */
package network.columba.app.rns.ipc.callback;

import network.columba.app.rns.ipc.IRnsTransportAdmin;

/**
 * Hands over the IRnsTransportAdmin binder of the backend.
 */
public interface IRnsTransportAdminCallback extends android.os.IInterface {
    /**
     * Both sides must use this token; enforceInterface in Stub refuses Parcels that carry any
     * other token.
     */
    String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsTransportAdminCallback";

    void onTransportAdmin(IRnsTransportAdmin admin) throws android.os.RemoteException;


    /** No-op implementation; asBinder returns null. */
    class Default implements IRnsTransportAdminCallback {
        @Override
        public void onTransportAdmin(IRnsTransportAdmin admin) throws android.os.RemoteException { }


        @Override
        public android.os.IBinder asBinder() { return null; }
    }

    /** Receiving side; a binder of this process is returned as itself by asInterface. */
    abstract class Stub extends android.os.Binder implements IRnsTransportAdminCallback {
        /**
         * This is the only user call code; any other code falls to Binder.onTransact and returns
         * false.
         */
        static final int TRANSACTION_onTransportAdmin = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() { this.attachInterface(this, DESCRIPTOR); }

        /**
         * A binder from this process is used directly, a remote one is wrapped in a Proxy, and a
         * null binder gives null.
         */
        public static IRnsTransportAdminCallback asInterface(android.os.IBinder obj) {
            if (obj == null) return null;
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRnsTransportAdminCallback) return (IRnsTransportAdminCallback) iin;
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() { return this; }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only user call codes are token-checked; the system codes carry no token.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) data.enforceInterface(DESCRIPTOR);
            if (code == INTERFACE_TRANSACTION) { reply.writeString(DESCRIPTOR); return true; }
            switch (code) {
                case TRANSACTION_onTransportAdmin: {
                    // A null binder written by the sender reads back as null, and
                    // IRnsTransportAdmin.Stub.asInterface then returns null, so onTransportAdmin
                    // may receive null.
                    IRnsTransportAdmin _arg0 = IRnsTransportAdmin.Stub.asInterface(data.readStrongBinder());
                    this.onTransportAdmin(_arg0);
                    return true;
                }

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Sending side; every call is one-way, so it never waits for the receiver. */
        private static class Proxy implements IRnsTransportAdminCallback {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) { mRemote = remote; }

            @Override
            public android.os.IBinder asBinder() { return mRemote; }

            public String getInterfaceDescriptor() { return DESCRIPTOR; }

            @Override
            public void onTransportAdmin(IRnsTransportAdmin admin) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The binder of admin crosses the process boundary, so calls the other side
                    // makes on it come back to this process; a null admin writes a null binder.
                    _data.writeStrongInterface(admin);
                    // The call is one-way: it returns without waiting for the receiver, and no
                    // reply Parcel is used.
                    mRemote.transact(Stub.TRANSACTION_onTransportAdmin, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // The finally block recycles the Parcel whether or not transact throws.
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

        static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel out, T t, int flags) {
            if (t != null) { out.writeInt(1); t.writeToParcel(out, flags); } else out.writeInt(0);
        }
    }
}
