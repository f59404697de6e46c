/*
 * Defines a Binder callback that hands one BackendCapabilities object to a receiver, possibly in
 * another process, using the usual AIDL stub and proxy pattern. Stub.asInterface picks either the
 * local implementation or a Proxy. The Proxy writes the interface token and the capabilities,
 * prefixed by a presence flag from _Parcel, and sends a one-way call. Stub.onTransact verifies
 * that call, unpacks it with the same helper and forwards it to onCapabilities. Default ignores
 * the call, and each nested class records coverage flags through its probes holder.
 */
package network.columba.app.rns.ipc.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import network.columba.app.rns.api.BackendCapabilities;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Callback interface for receiving RNS backend capabilities.
 */
public interface IRnsCapabilitiesCallback extends IInterface {
    String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsCapabilitiesCallback";

    /**
     * Over a Proxy this arrives one-way, and capabilities may be null because the presence flag
     * encodes a missing value.
     */
    void onCapabilities(BackendCapabilities capabilities) throws RemoteException;

    abstract class Stub extends Binder implements IRnsCapabilitiesCallback {
        public Stub() {
            boolean[] probes = (boolean[]) IRnsCapabilitiesCallbackStubProbes.get();
            probes[0] = true;
            // Attaching under DESCRIPTOR is what lets queryLocalInterface in the same process find
            // this object again.
            this.attachInterface(this, DESCRIPTOR);
            probes[1] = true;
        }

        /**
         * A binder owned by this process that implements this interface is returned as is, so
         * calls on it are direct and nothing is parcelled. A null binder gives null, and anything
         * else is wrapped in a Proxy.
         */
        public static IRnsCapabilitiesCallback asInterface(IBinder obj) {
            boolean[] probes = (boolean[]) IRnsCapabilitiesCallbackStubProbes.get();
            if (obj == null) {
                probes[2] = true;
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null) {
                if (iin instanceof IRnsCapabilitiesCallback) {
                    IRnsCapabilitiesCallback callback = (IRnsCapabilitiesCallback) iin;
                    probes[5] = true;
                    return callback;
                }
                probes[4] = true;
            } else {
                probes[3] = true;
            }
            Proxy proxy = new Proxy(obj);
            probes[6] = true;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            ((boolean[]) IRnsCapabilitiesCallbackStubProbes.get())[7] = true;
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean[] probes = (boolean[]) IRnsCapabilitiesCallbackStubProbes.get();
            // Codes 1 to 16777215 (FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION) are app calls
            // that must start with the token. So enforceInterface runs for
            // TRANSACTION_onCapabilities (1) but not for INTERFACE_TRANSACTION, which lies above
            // that range.
            if (code < 1) {
                probes[8] = true;
            } else if (code > 16777215) {
                probes[9] = true;
            } else {
                probes[10] = true;
                data.enforceInterface(DESCRIPTOR);
                probes[11] = true;
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    probes[12] = true;
                    // Replies with the descriptor so a caller can check which interface this
                    // binder serves.
                    reply.writeString(DESCRIPTOR);
                    probes[13] = true;
                    return true;
                case TRANSACTION_onCapabilities:
                    // Reads the flag and then the object; a flag of 0, written for a null
                    // argument, delivers null to onCapabilities.
                    BackendCapabilities _arg0 = _Parcel.readTypedObject(data, BackendCapabilities.CREATOR);
                    probes[14] = true;
                    this.onCapabilities(_arg0);
                    probes[16] = true;
                    return true;
                default:
                    boolean onTransact = super.onTransact(code, data, reply, flags);
                    probes[15] = true;
                    return onTransact;
            }
        }

        static class Proxy implements IRnsCapabilitiesCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                boolean[] probes = (boolean[]) IRnsCapabilitiesCallbackStubProxyProbes.get();
                this.mRemote = remote;
                probes[0] = true;
            }

            @Override
            public IBinder asBinder() {
                boolean[] probes = (boolean[]) IRnsCapabilitiesCallbackStubProxyProbes.get();
                IBinder remote = this.mRemote;
                probes[1] = true;
                return remote;
            }

            public String getInterfaceDescriptor() {
                boolean[] probes = (boolean[]) IRnsCapabilitiesCallbackStubProxyProbes.get();
                probes[2] = true;
                return DESCRIPTOR;
            }

            @Override
            public void onCapabilities(BackendCapabilities capabilities) throws RemoteException {
                boolean[] probes = (boolean[]) IRnsCapabilitiesCallbackStubProxyProbes.get();
                Parcel data = Parcel.obtain();
                try {
                    probes[3] = true;
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    probes[4] = true;
                    // Flags of 0 are passed to writeToParcel. The leading presence int written
                    // here is what readTypedObject checks on the other side.
                    _Parcel.writeTypedObject(data, capabilities, 0);
                    probes[5] = true;
                    // The call is one-way, so transact returns without a reply parcel and without
                    // waiting for the receiver to run onCapabilities.
                    this.mRemote.transact(TRANSACTION_onCapabilities, data, null, FLAG_ONEWAY);
                } catch (Throwable e) {
                    // Recycles before rethrowing so a failed transact does not leak the pooled
                    // Parcel; the original error then propagates.
                    data.recycle();
                    probes[7] = true;
                    throw e;
                }
                probes[6] = true;
                data.recycle();
                probes[8] = true;
            }

            public static boolean[] $jacocoInit(Object o, String s, Class c) {
                boolean[] __jacocoData = Offline.getProbes(450105385452918953L, "network/columba/app/rns/ipc/callback/IRnsCapabilitiesCallback$Stub$Proxy", 9);
                return __jacocoData;
            }
        }

        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            boolean[] __jacocoData = Offline.getProbes(-7762255727355083907L, "network/columba/app/rns/ipc/callback/IRnsCapabilitiesCallback$Stub", 17);
            return __jacocoData;
        }

        /**
         * Equals FIRST_CALL_TRANSACTION, the only app transaction this Stub defines.
         */
        static final int TRANSACTION_onCapabilities = IBinder.FIRST_CALL_TRANSACTION + 0;
    }

    class _Parcel {
        public _Parcel() {
            boolean[] probes = (boolean[]) IRnsCapabilitiesCallbackParcelProbes.get();
            probes[0] = true;
        }

        /**
         * For example, a parcel whose next int is 1 is passed to creator.createFromParcel for what
         * follows, while 0 yields null and reads nothing more.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            boolean[] probes = (boolean[]) IRnsCapabilitiesCallbackParcelProbes.get();
            if (parcel.readInt() != 0) {
                probes[1] = true;
                T t = creator.createFromParcel(parcel);
                probes[2] = true;
                return t;
            }
            probes[3] = true;
            return null;
        }

        private static <T extends Parcelable> void writeTypedObject(
                Parcel parcel,
                T value,
                int parcelableFlags) {
            boolean[] probes = (boolean[]) IRnsCapabilitiesCallbackParcelProbes.get();
            // A null value writes just the int 0; otherwise the method writes 1 and then the
            // object's own fields, in the order readTypedObject expects.
            if (value != null) {
                probes[4] = true;
                parcel.writeInt(1);
                probes[5] = true;
                value.writeToParcel(parcel, parcelableFlags);
                probes[6] = true;
            } else {
                parcel.writeInt(0);
                probes[7] = true;
            }
            probes[8] = true;
        }

        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            return Offline.getProbes(2492726295640804875L,
                    "network/columba/app/rns/ipc/callback/IRnsCapabilitiesCallback$_Parcel", 9);
        }

    }

    /**
     * Fallback whose onCapabilities does nothing and whose asBinder returns null.
     */
    class Default implements IRnsCapabilitiesCallback {
        @Override
        public void onCapabilities(BackendCapabilities capabilities) throws RemoteException {
            ((boolean[]) IRnsCapabilitiesCallbackDefaultProbes.get())[1] = true;
        }

        @Override
        public IBinder asBinder() {
            ((boolean[]) IRnsCapabilitiesCallbackDefaultProbes.get())[2] = true;
            return null;
        }

        public Default() {
            ((boolean[]) IRnsCapabilitiesCallbackDefaultProbes.get())[0] = true;
        }

        /**
         * Three flags, set by the constructor, onCapabilities and asBinder.
         */
        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            boolean[] __jacocoData = Offline.getProbes(5998678084527626015L, "network/columba/app/rns/ipc/callback/IRnsCapabilitiesCallback$Default", 3);
            return __jacocoData;
        }
    }
}
