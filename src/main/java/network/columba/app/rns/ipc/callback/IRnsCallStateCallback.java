/*
 * Defines a Binder callback that delivers CallState updates across processes, in the usual AIDL
 * stub and proxy form. A sender gets an object through Stub.asInterface and calls onState. Across
 * processes, Proxy writes the interface token and the encoded state into a Parcel and sends a
 * one-way transaction. On the receiving side, Stub.onTransact checks that transaction, decodes it
 * and passes the state to the subclass. Default ignores updates, and each nested class marks
 * JaCoCo coverage flags in an array taken from its own probes holder.
 */
package network.columba.app.rns.ipc.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import network.columba.app.rns.ipc.CallStateParcel;
import network.columba.app.rns.api.model.CallState;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Callback interface for receiving RNS call state updates.
 */
public interface IRnsCallStateCallback extends IInterface {
    /**
     * Proxy writes this token and onTransact checks it, so both ends must hold the identical
     * string or enforceInterface throws.
     */
    String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsCallStateCallback";

    void onState(CallState state) throws RemoteException;

    abstract class Stub extends Binder implements IRnsCallStateCallback {
        public Stub() {
            boolean[] probes = (boolean[]) IRnsCallStateCallbackStubProbes.get();
            probes[0] = true;
            // Registering under DESCRIPTOR lets queryLocalInterface in this process return this
            // object, which asInterface uses to skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
            probes[1] = true;
        }

        /**
         * Returns null for a null binder and the object itself when it is local and implements
         * this interface; otherwise it returns a new Proxy, and a local object of another type
         * under this descriptor is also wrapped.
         */
        public static IRnsCallStateCallback asInterface(IBinder obj) {
            boolean[] probes = (boolean[]) IRnsCallStateCallbackStubProbes.get();
            if (obj == null) {
                probes[2] = true;
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null) {
                if (iin instanceof IRnsCallStateCallback) {
                    IRnsCallStateCallback callback = (IRnsCallStateCallback) iin;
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
            ((boolean[]) IRnsCallStateCallbackStubProbes.get())[7] = true;
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean[] probes = (boolean[]) IRnsCallStateCallbackStubProbes.get();
            // Only codes from FIRST_CALL_TRANSACTION (1) through LAST_CALL_TRANSACTION (16777215)
            // carry a token, so system codes such as INTERFACE_TRANSACTION skip the check.
            // TRANSACTION_onState is 1, so a caller with a different token fails here before
            // onState runs.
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
                    reply.writeString(DESCRIPTOR);
                    probes[13] = true;
                    return true;
                case TRANSACTION_onState:
                    // This read must consume exactly what CallStateParcel.write produced in
                    // Proxy.onState, in the same order. No reply is written because the call
                    // arrives one-way.
                    CallState _arg0 = CallStateParcel.read(data);
                    probes[14] = true;
                    this.onState(_arg0);
                    probes[16] = true;
                    return true;
                default:
                    // Unknown codes fall to Binder's default handling, whose boolean tells the
                    // caller whether the code was handled.
                    boolean onTransact = super.onTransact(code, data, reply, flags);
                    probes[15] = true;
                    return onTransact;
            }
        }

        static class Proxy implements IRnsCallStateCallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                boolean[] probes = (boolean[]) IRnsCallStateCallbackStubProxyProbes.get();
                this.mRemote = remote;
                probes[0] = true;
            }

            @Override
            public IBinder asBinder() {
                boolean[] probes = (boolean[]) IRnsCallStateCallbackStubProxyProbes.get();
                IBinder remote = this.mRemote;
                probes[1] = true;
                return remote;
            }

            public String getInterfaceDescriptor() {
                boolean[] probes = (boolean[]) IRnsCallStateCallbackStubProxyProbes.get();
                probes[2] = true;
                return DESCRIPTOR;
            }

            @Override
            public void onState(CallState state) throws RemoteException {
                boolean[] probes = (boolean[]) IRnsCallStateCallbackStubProxyProbes.get();
                // The pooled Parcel is recycled on both the normal and the exception path, and
                // must not be touched afterwards.
                Parcel data = Parcel.obtain();
                try {
                    probes[3] = true;
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    probes[4] = true;
                    CallStateParcel.write(data, state);
                    probes[5] = true;
                    // FLAG_ONEWAY with a null reply makes transact return without waiting, so
                    // errors thrown by the receiver's onState never reach this caller.
                    this.mRemote.transact(TRANSACTION_onState, data, null, FLAG_ONEWAY);
                } catch (Throwable e) {
                    data.recycle();
                    probes[7] = true;
                    throw e;
                }
                probes[6] = true;
                data.recycle();
                probes[8] = true;
            }

            public static boolean[] $jacocoInit(Object o, String s, Class c) {
                boolean[] __jacocoData = Offline.getProbes(-4959103405327566498L, "network/columba/app/rns/ipc/callback/IRnsCallStateCallback$Stub$Proxy", 9);
                return __jacocoData;
            }
        }

        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            boolean[] __jacocoData = Offline.getProbes(-8981522381551311565L, "network/columba/app/rns/ipc/callback/IRnsCallStateCallback$Stub", 17);
            return __jacocoData;
        }

        static final int TRANSACTION_onState = IBinder.FIRST_CALL_TRANSACTION + 0;
    }

    /**
     * These helpers handle optional Parcelable values: an int of 1 written before the object marks
     * it present, and 0 marks null.
     */
    class _Parcel {
        public _Parcel() {
            boolean[] probes = (boolean[]) IRnsCallStateCallbackParcelProbes.get();
            probes[0] = true;
        }

        /**
         * A parcel starting with 0 yields null without touching the creator, while any nonzero
         * flag passes the rest to createFromParcel.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            boolean[] probes = (boolean[]) IRnsCallStateCallbackParcelProbes.get();
            if (parcel.readInt() != 0) {
                probes[1] = true;
                T t = creator.createFromParcel(parcel);
                probes[2] = true;
                return t;
            }
            probes[3] = true;
            return null;
        }

        /**
         * Writes the presence flag before the fields so the reader can tell null from present;
         * parcelableFlags goes straight to writeToParcel.
         */
        private static <T extends Parcelable> void writeTypedObject(
                Parcel parcel,
                T value,
                int parcelableFlags) {
            boolean[] probes = (boolean[]) IRnsCallStateCallbackParcelProbes.get();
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
            return Offline.getProbes(-3798059462492256035L,
                    "network/columba/app/rns/ipc/callback/IRnsCallStateCallback$_Parcel", 9);
        }

    }

    /**
     * Drops every update, and asBinder returns null, so it offers no Binder to pass elsewhere.
     */
    class Default implements IRnsCallStateCallback {
        @Override
        public void onState(CallState state) throws RemoteException {
            ((boolean[]) IRnsCallStateCallbackDefaultProbes.get())[1] = true;
        }

        @Override
        public IBinder asBinder() {
            ((boolean[]) IRnsCallStateCallbackDefaultProbes.get())[2] = true;
            return null;
        }

        public Default() {
            ((boolean[]) IRnsCallStateCallbackDefaultProbes.get())[0] = true;
        }

        public static boolean[] $jacocoInit(Object o, String s, Class c) {
            boolean[] __jacocoData = Offline.getProbes(-3671266901145184693L, "network/columba/app/rns/ipc/callback/IRnsCallStateCallback$Default", 3);
            return __jacocoData;
        }
    }
}
