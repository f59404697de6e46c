/*
 * Delivers announce events across a Binder boundary as one-way calls. asInterface returns either
 * the local Stub or a Proxy. The Proxy writes the interface token and an AnnounceEvent into a
 * Parcel and transacts code 1. Stub.onTransact then checks the token, reads the event back through
 * _Parcel and calls the abstract onAnnounce. Each constructor and method apart from the
 * $jacocoInit ones also marks a slot in a per-class probe array, fetched from a holder such as
 * AnnounceStubProbes.
 */
package network.columba.app.rns.ipc.callback;

import network.columba.app.rns.api.model.AnnounceEvent;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public interface IRnsAnnounceCallback extends android.os.IInterface {
    /**
     * Frames a possibly null Parcelable behind an int presence flag, so that a null event survives
     * the trip.
     */
    public static class _Parcel {

        public _Parcel() {
            boolean[] probes = (boolean[]) AnnounceParcelProbes.get();
            probes[0] = true;
        }

        private static <T> T readTypedObject(android.os.Parcel in, android.os.Parcelable.Creator<T> creator) {
            boolean[] probes = (boolean[]) AnnounceParcelProbes.get();
            // Any nonzero flag counts as present, and 0 yields null without calling the creator,
            // so the reader consumes exactly what writeTypedObject wrote.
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
            boolean[] probes = (boolean[]) AnnounceParcelProbes.get();
            // Writes flag 1 followed by the object's own fields, or a lone 0 for null;
            // readTypedObject depends on this order.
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
            return Offline.getProbes(5425936341678988860L, "network/columba/app/rns/ipc/callback/IRnsAnnounceCallback$_Parcel", 9);
        }
    }

    /**
     * This is the receiving side: subclasses implement onAnnounce, and incoming transactions
     * arrive through onTransact.
     */
    public static abstract class Stub extends android.os.Binder implements IRnsAnnounceCallback {

        /**
         * Must match both the code that Proxy.onAnnounce passes to transact and the case in
         * onTransact.
         */
        static final int TRANSACTION_onAnnounce = 1;

        public Stub() {
            boolean[] probes = (boolean[]) AnnounceStubProbes.get();
            probes[0] = true;
            // Registers this object under DESCRIPTOR, so that a same-process queryLocalInterface
            // returns it and asInterface needs no Proxy.
            attachInterface(this, DESCRIPTOR);
            probes[1] = true;
        }

        /**
         * Returns null for a null binder, or the local object when it implements this interface.
         * Otherwise it returns a new Proxy, which also happens when the local object is of another
         * type.
         */
        public static IRnsAnnounceCallback asInterface(android.os.IBinder obj) {
            boolean[] probes = (boolean[]) AnnounceStubProbes.get();
            if (obj == null) {
                probes[2] = true;
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null) {
                probes[3] = true;
            } else {
                if (iin instanceof IRnsAnnounceCallback) {
                    IRnsAnnounceCallback rnsAnnounceCallback = (IRnsAnnounceCallback) iin;
                    probes[5] = true;
                    return rnsAnnounceCallback;
                }
                probes[4] = true;
            }
            Proxy proxy = new Proxy(obj);
            probes[6] = true;
            return proxy;
        }

        @Override // android.os.IInterface
        public android.os.IBinder asBinder() {
            ((boolean[]) AnnounceStubProbes.get())[7] = true;
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            boolean[] probes = (boolean[]) AnnounceStubProbes.get();
            // Only codes from 1 to 16777215 go through enforceInterface. Codes outside that range
            // skip the token check: 1598968902, for example, fails the second test.
            if (code < 1) {
                probes[8] = true;
            } else if (code > 16777215) {
                probes[9] = true;
            } else {
                probes[10] = true;
                data.enforceInterface("network.columba.app.rns.ipc.callback.IRnsAnnounceCallback");
                probes[11] = true;
            }
            // This code is answered by writing the descriptor into reply, with no dispatch to
            // onAnnounce.
            if (code == 1598968902) {
                probes[12] = true;
                reply.writeString("network.columba.app.rns.ipc.callback.IRnsAnnounceCallback");
                probes[13] = true;
                return true;
            }
            switch (code) {
                case 1:
                    // The event is null when the Proxy was given null. Nothing is written to
                    // reply.
                    AnnounceEvent _arg0 = (AnnounceEvent) _Parcel.readTypedObject(data, AnnounceEvent.CREATOR);
                    probes[14] = true;
                    onAnnounce(_arg0);
                    probes[16] = true;
                    return true;
                default:
                    // Unrecognised codes fall through to Binder.onTransact, and its result is
                    // returned unchanged.
                    boolean onTransact = super.onTransact(code, data, reply, flags);
                    probes[15] = true;
                    return onTransact;
            }
        }

        // Coverage probes of this class; the arguments are not used.
        public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
            // Its 17 slots match the probe indices 0 to 16 used in Stub.
            return Offline.getProbes(-3980443403245041075L, "network/columba/app/rns/ipc/callback/IRnsAnnounceCallback$Stub", 17);
        }

        /**
         * This is the sending side: each call is marshalled and forwarded to the remote binder in
         * mRemote.
         */
        static class Proxy implements IRnsAnnounceCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                boolean[] probes = (boolean[]) AnnounceStubProxyProbes.get();
                this.mRemote = remote;
                probes[0] = true;
            }

            @Override // android.os.IInterface
            public android.os.IBinder asBinder() {
                boolean[] probes = (boolean[]) AnnounceStubProxyProbes.get();
                android.os.IBinder iBinder = this.mRemote;
                probes[1] = true;
                return iBinder;
            }

            public java.lang.String getInterfaceDescriptor() {
                ((boolean[]) AnnounceStubProxyProbes.get())[2] = true;
                return Stub.DESCRIPTOR;
            }

            @Override // network.columba.app.rns.ipc.callback.IRnsAnnounceCallback
            public void onAnnounce(AnnounceEvent event) throws android.os.RemoteException {
                boolean[] probes = (boolean[]) AnnounceStubProxyProbes.get();
                // The pooled Parcel is recycled on both the normal path and the exception path.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    probes[3] = true;
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    probes[4] = true;
                    _Parcel.writeTypedObject(_data, event, 0);
                    probes[5] = true;
                    // Flag 1 makes the call one-way, so no reply Parcel is passed and the call
                    // does not wait for onAnnounce to run.
                    this.mRemote.transact(1, _data, null, 1);
                } catch (Throwable e) {
                    _data.recycle();
                    probes[7] = true;
                    // The failure is rethrown after the Parcel is recycled, so the caller still
                    // sees it.
                    throw e;
                }
                probes[6] = true;
                _data.recycle();
                probes[8] = true;
            }

            // Coverage probes of this class; the arguments are not used.
            public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
                return Offline.getProbes(-6606901428153423236L, "network/columba/app/rns/ipc/callback/IRnsAnnounceCallback$Stub$Proxy", 9);
            }
        }
    }

    /**
     * Proxy writes this token and Stub checks it, so both sides must agree on the string.
     */
    String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsAnnounceCallback";

    void onAnnounce(AnnounceEvent announceEvent) throws android.os.RemoteException;

    /**
     * A do-nothing implementation: onAnnounce only marks a probe, and asBinder returns null
     * because no binder backs it.
     */
    public static class Default implements IRnsAnnounceCallback {

        @Override // network.columba.app.rns.ipc.callback.IRnsAnnounceCallback
        public void onAnnounce(AnnounceEvent event) throws android.os.RemoteException {
            ((boolean[]) AnnounceDefaultProbes.get())[1] = true;
        }

        @Override // android.os.IInterface
        public android.os.IBinder asBinder() {
            ((boolean[]) AnnounceDefaultProbes.get())[2] = true;
            return null;
        }

        // Coverage probes of this class; the arguments are not used.
        public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
            return Offline.getProbes(-5767357869052170308L, "network/columba/app/rns/ipc/callback/IRnsAnnounceCallback$Default", 3);
        }

        public Default() {
            ((boolean[]) AnnounceDefaultProbes.get())[0] = true;
        }
    }
}
