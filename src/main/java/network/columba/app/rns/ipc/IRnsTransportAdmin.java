/*
 * Defines a cross-process admin surface for a transport service over Android Binder, plus the
 * hand-written plumbing on both ends. A caller gets an implementation from Stub.asInterface:
 * in-process this is the service object itself, and otherwise it is a Proxy that writes the
 * arguments into a Parcel and sends it under a fixed transaction code. On the service side,
 * Stub.onTransact checks the interface token, reads the arguments back in the same order and calls
 * the matching abstract method. Every call is one-way, so answers come back only through the
 * callback binders passed in. _Parcel supplies the null-aware Parcelable encoding that both ends
 * share.
 */
package network.columba.app.rns.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

import network.columba.app.rns.api.model.BatteryProfile;
import network.columba.app.rns.api.model.InterfaceConfig;
import network.columba.app.rns.ipc.callback.IRnsBoolCallback;
import network.columba.app.rns.ipc.callback.IRnsIntCallback;
import network.columba.app.rns.ipc.callback.IRnsResultCallback;
import network.columba.app.rns.ipc.callback.IRnsStringCallback;
import network.columba.app.rns.ipc.callback.IRnsStringEventCallback;
import network.columba.app.rns.ipc.callback.IRnsStringListCallback;
import network.columba.app.rns.ipc.callback.IRnsUnitEventCallback;

/** Transport administration operations via Binder IPC. */
public interface IRnsTransportAdmin extends IInterface {
    /**
     * Used in four places that must agree: the token the Proxy writes first, the check in
     * onTransact, the key attachInterface registers, and the reply to INTERFACE_TRANSACTION.
     * Client and service must hold the identical string, or every remote call fails the token
     * check.
     */
    String DESCRIPTOR = "network.columba.app.rns.ipc.IRnsTransportAdmin";

    /**
     * This is the only operation with no callback, so a remote caller learns nothing about whether
     * the profile was applied. A null profile is encoded as a 0 marker and arrives at the service
     * as null.
     */
    void setBatteryProfile(BatteryProfile profile) throws RemoteException;

    /**
     * The list is encoded by _Parcel.writeTypedList and decoded with createTypedArrayList, so a
     * null list reaches the service as null rather than as an empty list. The outcome is reported
     * only through cb.
     */
    void reloadInterfaces(List<InterfaceConfig> configs, IRnsResultCallback cb)
            throws RemoteException;

    /**
     * The flag travels as an int, 1 or 0, and the service treats any nonzero value as true.
     */
    void setDiscoveryEnabled(boolean enabled, IRnsResultCallback cb) throws RemoteException;

    /**
     * The limit passes through unchanged. Neither end shown here checks its range, so a negative
     * value or zero reaches the implementation as given.
     */
    void setAutoconnectLimit(int limit, IRnsResultCallback cb) throws RemoteException;

    /**
     * Encoded the same way as setDiscoveryEnabled: 1 or 0 on the wire, any nonzero value read as
     * true.
     */
    void setAutoconnectIfacOnly(boolean enabled, IRnsResultCallback cb) throws RemoteException;

    /**
     * Like every query here, this returns void. The call is one-way, so the answer can only arrive
     * later through cb.
     */
    void getDiscoveredInterfaces(IRnsResultCallback cb) throws RemoteException;

    /**
     * The boolean answer comes through IRnsBoolCallback, not through a return value, because the
     * transaction is one-way and has no reply parcel.
     */
    void isDiscoveryEnabled(IRnsBoolCallback cb) throws RemoteException;

    /**
     * The endpoints are delivered as a string list through IRnsStringListCallback.
     */
    void getAutoconnectedEndpoints(IRnsStringListCallback cb) throws RemoteException;

    /**
     * The answer comes asynchronously through the boolean callback.
     */
    void isSharedInstanceAvailable(IRnsBoolCallback cb) throws RemoteException;

    /**
     * The answer comes asynchronously through the boolean callback.
     */
    void isHostingSharedInstance(IRnsBoolCallback cb) throws RemoteException;

    /**
     * The configuration comes back as a single string through IRnsStringCallback.
     */
    void getSharedInstanceAccessConfig(IRnsStringCallback cb) throws RemoteException;

    /**
     * The result is delivered through cb once the service has handled the request.
     */
    void getDebugInfo(IRnsResultCallback cb) throws RemoteException;

    /**
     * The result is delivered through cb once the service has handled the request.
     */
    void getFailedInterfaces(IRnsResultCallback cb) throws RemoteException;

    /**
     * interfaceName is written with writeString, which accepts null, so the service can receive a
     * null name and must handle that case itself.
     */
    void getInterfaceStats(String interfaceName, IRnsResultCallback cb)
            throws RemoteException;

    /**
     * Only the callback crosses the wire; the service decides what to reconnect.
     */
    void reconnectRNodeInterface(IRnsResultCallback cb) throws RemoteException;

    /**
     * The integer reading comes back through IRnsIntCallback rather than as a return value.
     */
    void getRNodeRssi(IRnsIntCallback cb) throws RemoteException;

    /**
     * The integer reading comes back through IRnsIntCallback rather than as a return value.
     */
    void getRNodeBattery(IRnsIntCallback cb) throws RemoteException;

    /**
     * The details arrive as one string through IRnsStringCallback.
     */
    void getBleConnectionDetails(IRnsStringCallback cb) throws RemoteException;

    /**
     * Declared here but assigned transaction code 29, the last number. Dispatch goes by the
     * constant's value, not by where the method is declared.
     */
    void disconnectBlePeer(String address, IRnsResultCallback cb) throws RemoteException;

    /**
     * Starts a subscription that pairs with unregisterInterfaceStatusChangedObserver. The callback
     * carries no payload, being a unit event.
     */
    void registerInterfaceStatusChangedObserver(IRnsUnitEventCallback cb)
            throws RemoteException;

    /**
     * Sends the callback binder again, so the service can find the registration to drop.
     */
    void unregisterInterfaceStatusChangedObserver(IRnsUnitEventCallback cb)
            throws RemoteException;

    /**
     * Subscribes a string-event callback; it pairs with unregisterBleConnectionsObserver.
     */
    void registerBleConnectionsObserver(IRnsStringEventCallback cb) throws RemoteException;

    /**
     * Removes a registration made by registerBleConnectionsObserver with the same callback.
     */
    void unregisterBleConnectionsObserver(IRnsStringEventCallback cb) throws RemoteException;

    /**
     * Subscribes a string-event callback; it pairs with unregisterDebugInfoObserver.
     */
    void registerDebugInfoObserver(IRnsStringEventCallback cb) throws RemoteException;

    /**
     * Removes a registration made by registerDebugInfoObserver with the same callback.
     */
    void unregisterDebugInfoObserver(IRnsStringEventCallback cb) throws RemoteException;

    /**
     * Carries two callback binders, cb then readyCb. The Proxy's write order and the Stub's read
     * order must stay the same, or the service would receive them swapped.
     */
    void registerInterfaceStatusObserver(IRnsStringEventCallback cb, IRnsUnitEventCallback readyCb)
            throws RemoteException;

    /**
     * Takes only the string-event callback; readyCb is not sent when unregistering.
     */
    void unregisterInterfaceStatusObserver(IRnsStringEventCallback cb) throws RemoteException;

    /**
     * Subscribes a string-event callback; it pairs with unregisterReactionReceivedObserver.
     */
    void registerReactionReceivedObserver(IRnsStringEventCallback cb) throws RemoteException;

    /**
     * Removes a registration made by registerReactionReceivedObserver with the same callback.
     */
    void unregisterReactionReceivedObserver(IRnsStringEventCallback cb)
            throws RemoteException;

    /**
     * Hand-coded binder base. {@link #asInterface} returns the local object in-process and a
     * {@link Proxy} that serializes each call otherwise.
     */
    abstract class Stub extends Binder implements IRnsTransportAdmin {

        /**
         * Codes start at 1, which is IBinder.FIRST_CALL_TRANSACTION, so all 29 fall inside the
         * range where onTransact enforces the token. Both processes must use the same number for
         * each method; renumbering one constant on only one side routes calls into the wrong case.
         */
        static final int TRANSACTION_setBatteryProfile = 1;
        static final int TRANSACTION_reloadInterfaces = 2;
        static final int TRANSACTION_setDiscoveryEnabled = 3;
        static final int TRANSACTION_setAutoconnectLimit = 4;
        static final int TRANSACTION_setAutoconnectIfacOnly = 5;
        static final int TRANSACTION_getDiscoveredInterfaces = 6;
        static final int TRANSACTION_isDiscoveryEnabled = 7;
        static final int TRANSACTION_getAutoconnectedEndpoints = 8;
        static final int TRANSACTION_isSharedInstanceAvailable = 9;
        static final int TRANSACTION_isHostingSharedInstance = 10;
        static final int TRANSACTION_getSharedInstanceAccessConfig = 11;
        static final int TRANSACTION_getDebugInfo = 12;
        static final int TRANSACTION_getFailedInterfaces = 13;
        static final int TRANSACTION_getInterfaceStats = 14;
        static final int TRANSACTION_reconnectRNodeInterface = 15;
        static final int TRANSACTION_getRNodeRssi = 16;
        static final int TRANSACTION_getRNodeBattery = 17;
        static final int TRANSACTION_getBleConnectionDetails = 18;
        static final int TRANSACTION_registerInterfaceStatusChangedObserver = 19;
        static final int TRANSACTION_unregisterInterfaceStatusChangedObserver = 20;
        static final int TRANSACTION_registerBleConnectionsObserver = 21;
        static final int TRANSACTION_unregisterBleConnectionsObserver = 22;
        static final int TRANSACTION_registerDebugInfoObserver = 23;
        static final int TRANSACTION_unregisterDebugInfoObserver = 24;
        static final int TRANSACTION_registerInterfaceStatusObserver = 25;
        static final int TRANSACTION_unregisterInterfaceStatusObserver = 26;
        static final int TRANSACTION_registerReactionReceivedObserver = 27;
        static final int TRANSACTION_unregisterReactionReceivedObserver = 28;
        /**
         * The highest code in use. A new operation needs a number not yet taken here, plus a
         * matching case in onTransact and a Proxy method.
         */
        static final int TRANSACTION_disconnectBlePeer = 29;

        /**
         * Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface finds it
         * when the binder lives in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Has three outcomes: null for a null binder, the local implementation when the binder
         * belongs to this process, and otherwise a new Proxy. In the local case calls run directly
         * on the caller's thread with no parceling and no one-way behaviour.
         */
        public static IRnsTransportAdmin asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the object attached by the constructor only for a local binder; for a remote
            // binder this yields null and the instanceof test fails.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRnsTransportAdmin) {
                return (IRnsTransportAdmin) iin;
            }
            // A new Proxy is created on each call, and all of them wrap the same remote binder.
            return new IRnsTransportAdmin.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so handing out this lets the service be written into
            // parcels or returned from a service connection.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Reads and checks the token the Proxy wrote first. A caller using a different
            // descriptor is rejected with a SecurityException before any argument is read.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION lies outside the call range, so no token is checked for it. It
            // is answered with the descriptor so the framework can report which interface this
            // binder serves.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Every case reads arguments in the order the Proxy wrote them, calls the method and
            // returns true. None writes to reply, since the calls are one-way.
            switch (code) {
                case TRANSACTION_setBatteryProfile:
                    {
                        // Reads the presence int first: 0 yields null, and any other value lets
                        // BatteryProfile.CREATOR build the object from the bytes that follow.
                        BatteryProfile arg0 = _Parcel.readTypedObject(data, BatteryProfile.CREATOR);
                        this.setBatteryProfile(arg0);
                        return true;
                    }
                case TRANSACTION_reloadInterfaces:
                    {
                        // Reads a count and then one presence flag per element, the layout written
                        // by _Parcel.writeTypedList. A count of -1 gives a null list.
                        List<InterfaceConfig> arg0 = data.createTypedArrayList(InterfaceConfig.CREATOR);
                        IRnsResultCallback arg1 =
                                IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                        this.reloadInterfaces(arg0, arg1);
                        return true;
                    }
                case TRANSACTION_setDiscoveryEnabled:
                    {
                        // Any nonzero int becomes true; the Proxy itself writes only 1 or 0.
                        boolean arg0 = (0 != data.readInt());
                        IRnsResultCallback arg1 =
                                IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                        this.setDiscoveryEnabled(arg0, arg1);
                        return true;
                    }
                case TRANSACTION_setAutoconnectLimit:
                    {
                        // The int is taken as sent, with no range check before it reaches
                        // setAutoconnectLimit.
                        int arg0 = data.readInt();
                        IRnsResultCallback arg1 =
                                IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                        this.setAutoconnectLimit(arg0, arg1);
                        return true;
                    }
                case TRANSACTION_setAutoconnectIfacOnly:
                    {
                        boolean arg0 = (0 != data.readInt());
                        IRnsResultCallback arg1 =
                                IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                        this.setAutoconnectIfacOnly(arg0, arg1);
                        return true;
                    }
                case TRANSACTION_getDiscoveredInterfaces:
                    {
                        IRnsResultCallback arg0 =
                                IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                        this.getDiscoveredInterfaces(arg0);
                        return true;
                    }
                case TRANSACTION_isDiscoveryEnabled:
                    {
                        IRnsBoolCallback arg0 =
                                IRnsBoolCallback.Stub.asInterface(data.readStrongBinder());
                        this.isDiscoveryEnabled(arg0);
                        return true;
                    }
                case TRANSACTION_getAutoconnectedEndpoints:
                    {
                        IRnsStringListCallback arg0 =
                                IRnsStringListCallback.Stub.asInterface(data.readStrongBinder());
                        this.getAutoconnectedEndpoints(arg0);
                        return true;
                    }
                case TRANSACTION_isSharedInstanceAvailable:
                    {
                        IRnsBoolCallback arg0 =
                                IRnsBoolCallback.Stub.asInterface(data.readStrongBinder());
                        this.isSharedInstanceAvailable(arg0);
                        return true;
                    }
                case TRANSACTION_isHostingSharedInstance:
                    {
                        IRnsBoolCallback arg0 =
                                IRnsBoolCallback.Stub.asInterface(data.readStrongBinder());
                        this.isHostingSharedInstance(arg0);
                        return true;
                    }
                case TRANSACTION_getSharedInstanceAccessConfig:
                    {
                        IRnsStringCallback arg0 =
                                IRnsStringCallback.Stub.asInterface(data.readStrongBinder());
                        this.getSharedInstanceAccessConfig(arg0);
                        return true;
                    }
                case TRANSACTION_getDebugInfo:
                    {
                        IRnsResultCallback arg0 =
                                IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                        this.getDebugInfo(arg0);
                        return true;
                    }
                case TRANSACTION_getFailedInterfaces:
                    {
                        IRnsResultCallback arg0 =
                                IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                        this.getFailedInterfaces(arg0);
                        return true;
                    }
                case TRANSACTION_getInterfaceStats:
                    {
                        // Must be read before the callback binder, because the Proxy writes the
                        // name first.
                        String arg0 = data.readString();
                        IRnsResultCallback arg1 =
                                IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                        this.getInterfaceStats(arg0, arg1);
                        return true;
                    }
                case TRANSACTION_reconnectRNodeInterface:
                    {
                        IRnsResultCallback arg0 =
                                IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                        this.reconnectRNodeInterface(arg0);
                        return true;
                    }
                case TRANSACTION_getRNodeRssi:
                    {
                        IRnsIntCallback arg0 =
                                IRnsIntCallback.Stub.asInterface(data.readStrongBinder());
                        this.getRNodeRssi(arg0);
                        return true;
                    }
                case TRANSACTION_getRNodeBattery:
                    {
                        IRnsIntCallback arg0 =
                                IRnsIntCallback.Stub.asInterface(data.readStrongBinder());
                        this.getRNodeBattery(arg0);
                        return true;
                    }
                case TRANSACTION_getBleConnectionDetails:
                    {
                        IRnsStringCallback arg0 =
                                IRnsStringCallback.Stub.asInterface(data.readStrongBinder());
                        this.getBleConnectionDetails(arg0);
                        return true;
                    }
                case TRANSACTION_disconnectBlePeer:
                    {
                        // The address string precedes the callback, mirroring the write order in
                        // the Proxy.
                        String arg0 = data.readString();
                        IRnsResultCallback arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                        this.disconnectBlePeer(arg0, arg1);
                        return true;
                    }
                case TRANSACTION_registerInterfaceStatusChangedObserver:
                    {
                        IRnsUnitEventCallback arg0 = IRnsUnitEventCallback.Stub
                                .asInterface(data.readStrongBinder());
                        this.registerInterfaceStatusChangedObserver(arg0);
                        return true;
                    }
                case TRANSACTION_unregisterInterfaceStatusChangedObserver:
                    {
                        IRnsUnitEventCallback arg0 = IRnsUnitEventCallback.Stub
                                .asInterface(data.readStrongBinder());
                        this.unregisterInterfaceStatusChangedObserver(arg0);
                        return true;
                    }
                case TRANSACTION_registerBleConnectionsObserver:
                    {
                        IRnsStringEventCallback arg0 = IRnsStringEventCallback.Stub
                                .asInterface(data.readStrongBinder());
                        this.registerBleConnectionsObserver(arg0);
                        return true;
                    }
                case TRANSACTION_unregisterBleConnectionsObserver:
                    {
                        IRnsStringEventCallback arg0 = IRnsStringEventCallback.Stub
                                .asInterface(data.readStrongBinder());
                        this.unregisterBleConnectionsObserver(arg0);
                        return true;
                    }
                case TRANSACTION_registerDebugInfoObserver:
                    {
                        IRnsStringEventCallback arg0 = IRnsStringEventCallback.Stub
                                .asInterface(data.readStrongBinder());
                        this.registerDebugInfoObserver(arg0);
                        return true;
                    }
                case TRANSACTION_unregisterDebugInfoObserver:
                    {
                        IRnsStringEventCallback arg0 = IRnsStringEventCallback.Stub
                                .asInterface(data.readStrongBinder());
                        this.unregisterDebugInfoObserver(arg0);
                        return true;
                    }
                case TRANSACTION_registerInterfaceStatusObserver:
                    {
                        // First binder in the parcel: the event observer.
                        IRnsStringEventCallback arg0 = IRnsStringEventCallback.Stub
                                .asInterface(data.readStrongBinder());
                        // Second binder: readyCb. Reading these two in the other order would pass
                        // each callback as the wrong kind.
                        IRnsUnitEventCallback arg1 = IRnsUnitEventCallback.Stub
                                .asInterface(data.readStrongBinder());
                        this.registerInterfaceStatusObserver(arg0, arg1);
                        return true;
                    }
                case TRANSACTION_unregisterInterfaceStatusObserver:
                    {
                        IRnsStringEventCallback arg0 = IRnsStringEventCallback.Stub
                                .asInterface(data.readStrongBinder());
                        this.unregisterInterfaceStatusObserver(arg0);
                        return true;
                    }
                case TRANSACTION_registerReactionReceivedObserver:
                    {
                        IRnsStringEventCallback arg0 = IRnsStringEventCallback.Stub
                                .asInterface(data.readStrongBinder());
                        this.registerReactionReceivedObserver(arg0);
                        return true;
                    }
                case TRANSACTION_unregisterReactionReceivedObserver:
                    {
                        IRnsStringEventCallback arg0 = IRnsStringEventCallback.Stub
                                .asInterface(data.readStrongBinder());
                        this.unregisterReactionReceivedObserver(arg0);
                        return true;
                    }
                default:
                    // Codes not listed fall through to Binder's own handling, which covers
                    // framework transactions and returns false for anything it does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Raw Binder dispatcher for {@link IRnsTransportAdmin} over the wire. */
        private static class Proxy implements IRnsTransportAdmin {
            /**
             * The remote binder this proxy forwards every call to; asBinder hands it back, so
             * re-wrapping a Proxy's binder yields another Proxy for the same service.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not part of the interface. It reports the same constant the proxy writes as its
             * token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void setBatteryProfile(BatteryProfile profile) throws RemoteException {
                // Takes a Parcel from the framework's pool. The finally block below returns it
                // whether or not transact throws.
                Parcel _data = Parcel.obtain();
                try {
                    // The token must come first, because onTransact enforces it before reading
                    // anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes a 1 followed by the profile's fields, or a lone 0 for null, matching
                    // readTypedObject on the service side.
                    _Parcel.writeTypedObject(_data, profile, 0);
                    // FLAG_ONEWAY with a null reply means transact returns without waiting for the
                    // service to run setBatteryProfile. It can still throw RemoteException if the
                    // transaction cannot be delivered.
                    mRemote.transact(TRANSACTION_setBatteryProfile, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycling in finally puts the parcel back in the pool even when transact
                    // fails; skipping it would leak pooled parcels on error paths.
                    _data.recycle();
                }
            }

            @Override
            public void reloadInterfaces(List<InterfaceConfig> configs, IRnsResultCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Example: a list of two configs is written as 2, then 1 plus the first
                    // config's fields, then 1 plus the second config's fields. A null list is
                    // written as -1.
                    _Parcel.writeTypedList(_data, configs, 0);
                    // Writes the callback's binder, or a null binder when cb is null. Through it
                    // the service later reports the result back into this process.
                    _data.writeStrongInterface(cb);
                    // One-way like the other calls, so a failed reload is visible only through cb.
                    mRemote.transact(TRANSACTION_reloadInterfaces, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setDiscoveryEnabled(boolean enabled, IRnsResultCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is widened to an int because the stub reads an int and compares
                    // it against 0.
                    _data.writeInt(enabled ? 1 : 0);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_setDiscoveryEnabled, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setAutoconnectLimit(int limit, IRnsResultCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The limit is written as a raw int.
                    _data.writeInt(limit);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_setAutoconnectLimit, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void setAutoconnectIfacOnly(boolean enabled, IRnsResultCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same 1/0 encoding as setDiscoveryEnabled.
                    _data.writeInt(enabled ? 1 : 0);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_setAutoconnectIfacOnly, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getDiscoveredInterfaces(IRnsResultCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    // No argument besides the callback, so the parcel holds just the token and one
                    // binder.
                    mRemote.transact(TRANSACTION_getDiscoveredInterfaces, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void isDiscoveryEnabled(IRnsBoolCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    // The boolean answer cannot travel in a reply here; it comes back through cb.
                    mRemote.transact(TRANSACTION_isDiscoveryEnabled, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getAutoconnectedEndpoints(IRnsStringListCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    // The string list result is delivered through the callback passed in the
                    // parcel.
                    mRemote.transact(TRANSACTION_getAutoconnectedEndpoints, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void isSharedInstanceAvailable(IRnsBoolCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_isSharedInstanceAvailable, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void isHostingSharedInstance(IRnsBoolCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_isHostingSharedInstance, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getSharedInstanceAccessConfig(IRnsStringCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    // The access configuration string is returned asynchronously through cb.
                    mRemote.transact(TRANSACTION_getSharedInstanceAccessConfig, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getDebugInfo(IRnsResultCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_getDebugInfo, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getFailedInterfaces(IRnsResultCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_getFailedInterfaces, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getInterfaceStats(String interfaceName, IRnsResultCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The name is written before the callback; onTransact reads the two in this
                    // same order.
                    _data.writeString(interfaceName);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_getInterfaceStats, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void reconnectRNodeInterface(IRnsResultCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_reconnectRNodeInterface, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getRNodeRssi(IRnsIntCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    // Only the token and the callback binder are sent; the reading comes back
                    // through cb.
                    mRemote.transact(TRANSACTION_getRNodeRssi, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getRNodeBattery(IRnsIntCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_getRNodeBattery, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void getBleConnectionDetails(IRnsStringCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_getBleConnectionDetails, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void disconnectBlePeer(String address, IRnsResultCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The address is written first, then the callback, matching the reads in case
                    // TRANSACTION_disconnectBlePeer.
                    _data.writeString(address);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_disconnectBlePeer, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void registerInterfaceStatusChangedObserver(IRnsUnitEventCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Passes the observer's binder so the service can call it for later events.
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_registerInterfaceStatusChangedObserver, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void unregisterInterfaceStatusChangedObserver(IRnsUnitEventCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    // The same callback binder is sent again so the service can match it against
                    // what it registered.
                    mRemote.transact(TRANSACTION_unregisterInterfaceStatusChangedObserver, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void registerBleConnectionsObserver(IRnsStringEventCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_registerBleConnectionsObserver, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void unregisterBleConnectionsObserver(IRnsStringEventCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_unregisterBleConnectionsObserver, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void registerDebugInfoObserver(IRnsStringEventCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_registerDebugInfoObserver, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void unregisterDebugInfoObserver(IRnsStringEventCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    mRemote.transact(TRANSACTION_unregisterDebugInfoObserver, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void registerInterfaceStatusObserver(IRnsStringEventCallback cb, IRnsUnitEventCallback readyCb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    // readyCb goes second; the stub reads it as arg1.
                    _data.writeStrongInterface(readyCb);
                    mRemote.transact(TRANSACTION_registerInterfaceStatusObserver, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void unregisterInterfaceStatusObserver(IRnsStringEventCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    // Only the observer binder is sent; any readyCb given at registration is not
                    // referenced here.
                    mRemote.transact(TRANSACTION_unregisterInterfaceStatusObserver, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void registerReactionReceivedObserver(IRnsStringEventCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    // The observer binder lets the service push string events into this process.
                    mRemote.transact(TRANSACTION_registerReactionReceivedObserver, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void unregisterReactionReceivedObserver(IRnsStringEventCallback cb)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(cb);
                    // The same binder as at registration, so the service can locate and drop that
                    // subscription.
                    mRemote.transact(TRANSACTION_unregisterReactionReceivedObserver, _data, null, FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * A no-op implementation: every method returns at once without invoking its callback. A caller
     * that waits for a callback from it therefore never receives one.
     */
    class Default implements IRnsTransportAdmin {
        @Override
        public void setBatteryProfile(BatteryProfile profile) throws RemoteException {}

        @Override
        public void reloadInterfaces(List<InterfaceConfig> configs, IRnsResultCallback cb)
                throws RemoteException {}

        @Override
        public void setDiscoveryEnabled(boolean enabled, IRnsResultCallback cb)
                throws RemoteException {}

        @Override
        public void setAutoconnectLimit(int limit, IRnsResultCallback cb)
                throws RemoteException {}

        @Override
        public void setAutoconnectIfacOnly(boolean enabled, IRnsResultCallback cb)
                throws RemoteException {}

        @Override
        public void getDiscoveredInterfaces(IRnsResultCallback cb)
                throws RemoteException {}

        @Override
        public void isDiscoveryEnabled(IRnsBoolCallback cb)
                throws RemoteException {}

        @Override
        public void getAutoconnectedEndpoints(IRnsStringListCallback cb)
                throws RemoteException {}

        @Override
        public void isSharedInstanceAvailable(IRnsBoolCallback cb)
                throws RemoteException {}

        @Override
        public void isHostingSharedInstance(IRnsBoolCallback cb)
                throws RemoteException {}

        @Override
        public void getSharedInstanceAccessConfig(IRnsStringCallback cb)
                throws RemoteException {}

        @Override
        public void getDebugInfo(IRnsResultCallback cb)
                throws RemoteException {}

        @Override
        public void getFailedInterfaces(IRnsResultCallback cb)
                throws RemoteException {}

        @Override
        public void getInterfaceStats(String interfaceName, IRnsResultCallback cb)
                throws RemoteException {}

        @Override
        public void reconnectRNodeInterface(IRnsResultCallback cb)
                throws RemoteException {}

        @Override
        public void getRNodeRssi(IRnsIntCallback cb)
                throws RemoteException {}

        @Override
        public void getRNodeBattery(IRnsIntCallback cb)
                throws RemoteException {}

        @Override
        public void getBleConnectionDetails(IRnsStringCallback cb)
                throws RemoteException {}

        @Override
        public void disconnectBlePeer(String address, IRnsResultCallback cb)
                throws RemoteException {}

        @Override
        public void registerInterfaceStatusChangedObserver(IRnsUnitEventCallback cb)
                throws RemoteException {}

        @Override
        public void unregisterInterfaceStatusChangedObserver(IRnsUnitEventCallback cb)
                throws RemoteException {}

        @Override
        public void registerBleConnectionsObserver(IRnsStringEventCallback cb)
                throws RemoteException {}

        @Override
        public void unregisterBleConnectionsObserver(IRnsStringEventCallback cb)
                throws RemoteException {}

        @Override
        public void registerDebugInfoObserver(IRnsStringEventCallback cb)
                throws RemoteException {}

        @Override
        public void unregisterDebugInfoObserver(IRnsStringEventCallback cb)
                throws RemoteException {}

        @Override
        public void registerInterfaceStatusObserver(IRnsStringEventCallback cb, IRnsUnitEventCallback readyCb)
                throws RemoteException {}

        @Override
        public void unregisterInterfaceStatusObserver(IRnsStringEventCallback cb)
                throws RemoteException {}

        @Override
        public void registerReactionReceivedObserver(IRnsStringEventCallback cb)
                throws RemoteException {}

        @Override
        public void unregisterReactionReceivedObserver(IRnsStringEventCallback cb)
                throws RemoteException {}

        @Override
        public IBinder asBinder() {
            // It is backed by no Binder, so it cannot be handed to another process as a live
            // service.
            return null;
        }
    }

    /** Null-aware Parcelable marshalling helpers used by {@link Stub} and its proxy. */
    class _Parcel {
        /**
         * The counterpart of writeTypedObject. Example: for the bytes 1 followed by an encoded
         * object it returns c's new instance, and for a leading 0 it returns null without touching
         * the creator.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * Prefixes the object with a presence int (1 present, 0 null) so the reader can tell a
         * null argument from an encoded one.
         */
        private static <T extends Parcelable> void writeTypedObject(
                Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }

        /**
         * Gives the list layout that createTypedArrayList reads: the element count, then each
         * element in the writeTypedObject form, so null elements survive as 0 markers.
         */
        private static <T extends Parcelable> void writeTypedList(
                Parcel parcel, List<T> value, int parcelableFlags) {
            if (value != null) {
                // The size is read once, before the loop writes N elements; changing the list
                // while this runs would make the count disagree with what follows.
                int N = value.size();
                parcel.writeInt(N);
                for (int i = 0; i < N; i++) {
                    writeTypedObject(parcel, value.get(i), parcelableFlags);
                }
            } else {
                // -1 marks a null list, distinct from 0 for an empty one, so the reader can
                // restore null.
                parcel.writeInt(-1);
            }
        }
    }
}
