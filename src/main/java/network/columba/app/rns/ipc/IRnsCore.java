/*
 * Defines the one-way Binder contract between a client and the Reticulum core: no method returns a
 * value, and each takes a callback binder as its last argument through which the service reports
 * back. A caller turns an IBinder into an IRnsCore with Stub.asInterface; in the same process that
 * yields the Stub object itself and calls are plain Java calls. Across processes it yields a
 * Proxy, which writes the interface token, then each argument in declared order, then the callback
 * binder, and sends the parcel with FLAG_ONEWAY and no reply parcel. On the service side
 * Stub.onTransact checks the token, reads the arguments back in that same order and calls the
 * abstract method a service subclass implements. The Proxy and onTransact share the transaction
 * code constants and the _Parcel helpers, so codes and argument order must change on both sides
 * together.
 */
package network.columba.app.rns.ipc;

import java.util.List;

import network.columba.app.rns.api.model.AnnounceRestoreEntry;
import network.columba.app.rns.api.model.Destination;
import network.columba.app.rns.api.model.DestinationType;
import network.columba.app.rns.api.model.Direction;
import network.columba.app.rns.api.model.Identity;
import network.columba.app.rns.api.model.Link;
import network.columba.app.rns.api.model.PacketType;
import network.columba.app.rns.api.model.PeerIdentityEntry;
import network.columba.app.rns.api.model.ReticulumConfig;
import network.columba.app.rns.ipc.callback.IRnsAnnounceCallback;
import network.columba.app.rns.ipc.callback.IRnsBoolCallback;
import network.columba.app.rns.ipc.callback.IRnsByteArrayCallback;
import network.columba.app.rns.ipc.callback.IRnsIntCallback;
import network.columba.app.rns.ipc.callback.IRnsLinkEventCallback;
import network.columba.app.rns.ipc.callback.IRnsNetworkStatusCallback;
import network.columba.app.rns.ipc.callback.IRnsPacketCallback;
import network.columba.app.rns.ipc.callback.IRnsResultCallback;
import network.columba.app.rns.ipc.callback.IRnsStringCallback;
import network.columba.app.rns.ipc.callback.IRnsStringListCallback;

/**
 * Binder interface to the Reticulum core.
 *
 * All calls are one-way: methods return void and deliver results/errors via the callback
 * parameter.
 */
public interface IRnsCore extends android.os.IInterface
{
  /**Default implementation for IRnsCore.*/
  public static class Default implements IRnsCore
  {
    /**
     * Returns the JaCoCo probe array for this nested class from the agent's Offline runtime; the
     * three parameters are ignored, and only the fixed class id, class path and probe count handed
     * to getProbes decide which array comes back.
     */
    public static boolean[] $jacocoInit(Object o, String s, Class<?> c) { return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(862750003794966L, "network/columba/app/rns/ipc/IRnsCore$Default", 1); }
    /**
     * Default holds no fields, so any number of instances behave the same and one can stand in
     * wherever an IRnsCore is needed without a running service behind it.
     */
    public Default() {
    }

    /**
     * Every Default method ignores its arguments and never calls cb, so a caller that waits on the
     * callback for a result or an error never receives one; none of them throws RemoteException
     * either.
     */
    @Override public void initialize(ReticulumConfig config, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void shutdown(IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void getCurrentNetworkStatus(IRnsNetworkStatusCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void registerNetworkStatusObserver(IRnsNetworkStatusCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void unregisterNetworkStatusObserver(IRnsNetworkStatusCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void createIdentity(IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void loadIdentity(String path, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void saveIdentity(Identity identity, String path, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void recallIdentity(byte[] hash, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void createIdentityWithName(String displayName, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void importIdentityFile(byte[] fileData, String displayName, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    /**
     * exportIdentityFile answers through IRnsByteArrayCallback rather than the result callback,
     * but here too nothing is sent back, so no byte array and no error ever arrives.
     */
    @Override public void exportIdentityFile(byte[] keyData, String filePath, IRnsByteArrayCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void getFullIdentityKey(IRnsByteArrayCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void createDestination(Identity identity, Direction direction, DestinationType type, String appName, List<String> aspects, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void announceDestination(Destination destination, byte[] appData, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void triggerAutoAnnounce(String displayName, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void sendPacket(Destination destination, byte[] data, PacketType packetType, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void registerPacketObserver(IRnsPacketCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void unregisterPacketObserver(IRnsPacketCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void establishLink(Destination destination, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void closeLink(Link link, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void sendOverLink(Link link, byte[] data, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void registerLinkObserver(IRnsLinkEventCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void unregisterLinkObserver(IRnsLinkEventCallback cb) throws android.os.RemoteException
    {
    }
    /**
     * The typed query methods such as hasPath, getHopCount and isTransportEnabled also leave their
     * callbacks uncalled, so a Default never reports a false, zero or empty answer; it reports
     * nothing.
     */
    @Override public void hasPath(byte[] destinationHash, IRnsBoolCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void requestPath(byte[] destinationHash, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void persistTransportData(IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void getHopCount(byte[] destinationHash, IRnsIntCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void getNextHopInterfaceName(byte[] destinationHash, IRnsStringCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void getPathTableHashes(IRnsStringListCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void probeLinkSpeed(byte[] destinationHash, float timeoutSeconds, String deliveryMethod, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void isTransportEnabled(IRnsBoolCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void establishConversationLink(byte[] destinationHash, float timeoutSeconds, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void closeConversationLink(byte[] destinationHash, IRnsBoolCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void getConversationLinkStatus(byte[] destinationHash, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void registerAnnounceObserver(IRnsAnnounceCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void unregisterAnnounceObserver(IRnsAnnounceCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void restorePeerIdentities(List<PeerIdentityEntry> entries, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void restoreAnnounceIdentities(List<AnnounceRestoreEntry> entries, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void blockDestination(String destinationHashHex, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void unblockDestination(String destinationHashHex, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void blockIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void unblockIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void blackholeIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override public void unblackholeIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // Returns null because Default is not backed by a Binder; handing a Default to code that
      // parcels its asBinder() writes a null binder, which the receiving Stub turns into a null
      // interface.
      return null;
    }
  }
  /**Local-object implementation of the IPC interface.*/
  public static abstract class Stub extends android.os.Binder implements IRnsCore
  {
    /**
     * Same probe lookup as Default's, keyed to the Stub class path so its coverage data is kept
     * apart.
     */
    public static boolean[] $jacocoInit(Object o, String s, Class<?> c) { return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(893259972328845L, "network/columba/app/rns/ipc/IRnsCore$Stub", 1); }
    /**
     * Each code is FIRST_CALL_TRANSACTION plus the method's position in the interface. The Proxy
     * sends these constants and onTransact switches on them, so if one side changes an offset, the
     * call lands in a different case and reads the parcel with the wrong layout.
     */
    static final int TRANSACTION_announceDestination = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    /**
     * The constants are sorted by name, not by code. In declaration order the offsets run without
     * gaps from 0 for initialize to 44 for unblackholeIdentity, so 45 distinct codes are in use
     * and the next free offset is 45.
     */
    static final int TRANSACTION_blackholeIdentity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
    static final int TRANSACTION_blockDestination = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
    static final int TRANSACTION_blockIdentity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
    static final int TRANSACTION_closeConversationLink = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
    static final int TRANSACTION_closeLink = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
    static final int TRANSACTION_createDestination = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_createIdentity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_createIdentityWithName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_establishConversationLink = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
    static final int TRANSACTION_establishLink = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
    static final int TRANSACTION_exportIdentityFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_getConversationLinkStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    static final int TRANSACTION_getCurrentNetworkStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_getFullIdentityKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_getHopCount = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
    static final int TRANSACTION_getNextHopInterfaceName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
    static final int TRANSACTION_getPathTableHashes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
    static final int TRANSACTION_hasPath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
    static final int TRANSACTION_importIdentityFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    /**
     * initialize has offset 0, so its code equals FIRST_CALL_TRANSACTION itself, which is 1 on
     * Android; that is the lowest value the range check in onTransact accepts, so even this call
     * has its token verified.
     */
    static final int TRANSACTION_initialize = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_isTransportEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
    static final int TRANSACTION_loadIdentity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_persistTransportData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
    static final int TRANSACTION_probeLinkSpeed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
    static final int TRANSACTION_recallIdentity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_registerAnnounceObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
    static final int TRANSACTION_registerLinkObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
    static final int TRANSACTION_registerNetworkStatusObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_registerPacketObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_requestPath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
    static final int TRANSACTION_restoreAnnounceIdentities = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
    static final int TRANSACTION_restorePeerIdentities = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
    static final int TRANSACTION_saveIdentity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_sendOverLink = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
    static final int TRANSACTION_sendPacket = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_shutdown = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_triggerAutoAnnounce = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    /**
     * unblackholeIdentity has the highest offset, 44, giving code 45, far below
     * LAST_CALL_TRANSACTION, so every code declared here falls inside the range where onTransact
     * enforces the interface token.
     */
    static final int TRANSACTION_unblackholeIdentity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
    static final int TRANSACTION_unblockDestination = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
    static final int TRANSACTION_unblockIdentity = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
    static final int TRANSACTION_unregisterAnnounceObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
    static final int TRANSACTION_unregisterLinkObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
    static final int TRANSACTION_unregisterNetworkStatusObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_unregisterPacketObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    
    public Stub()
    {
      // Registers this object under DESCRIPTOR as the local interface of its own Binder;
      // asInterface relies on that registration to return the Stub directly to same-process
      // callers instead of wrapping it in a Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an network.columba.app.rns.ipc.IRnsCore interface,
     * generating a proxy if needed.
     */
    public static IRnsCore asInterface(android.os.IBinder obj)
    {
      // A null binder, such as a service connection that never delivered one, maps to a null
      // interface, so callers must check the result before use.
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface returns the object attached in the Stub constructor only when the
      // binder lives in this process; for a remote binder it yields null and control falls through
      // to the Proxy.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof test keeps a local object registered under the same descriptor but not
      // implementing IRnsCore from being cast; such a binder is wrapped in a Proxy like a remote
      // one.
      if (((iin!=null)&&(iin instanceof IRnsCore))) {
        return ((IRnsCore)iin);
      }
      // A fresh Proxy is built on every call, with no caching, so two asInterface calls on one
      // remote binder give two distinct Proxy objects that share the same underlying binder.
      return new IRnsCore.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // The Stub is itself the Binder, so it returns itself; this is what writeStrongInterface
      // uses when a local implementation is passed to another process.
      return this;
    }
    /**
     * Handles each incoming transaction: it checks the token, reads the arguments in exactly the
     * order the matching Proxy method wrote them, and calls the abstract method the service
     * subclass implements. It returns without writing anything to reply, because every result goes
     * out through the callback.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      String descriptor = DESCRIPTOR;
      // Only codes in the user call range carry a token; enforceInterface reads the descriptor the
      // Proxy wrote first and throws SecurityException on a mismatch, before any argument is read.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      // INTERFACE_TRANSACTION lies outside the call range, so it skips the token check and simply
      // answers with the descriptor, which lets a peer learn which interface this binder serves.
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(descriptor);
        return true;
      }
      // Every case reads its plain arguments first and the callback binder last, mirroring its
      // Proxy; reading one field out of order shifts every later read and hands wrong values to
      // the implementation or throws while unmarshalling.
      switch (code)
      {
        case TRANSACTION_initialize:
          {
            ReticulumConfig _arg0;
            // readTypedObject first consumes the presence int the Proxy wrote, so a null config
            // sent by the caller arrives here as null rather than as an empty object.
            _arg0 = _Parcel.readTypedObject(data, ReticulumConfig.CREATOR);
            IRnsResultCallback _arg1;
            // The callback travels as a binder and is rebuilt with its own asInterface; a caller
            // that passed a null callback produces a null cb here, which the implementation
            // receives as is.
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.initialize(_arg0, _arg1);
            // Leaving the switch without writing to reply is intended: the call was sent one-way,
            // so no reply parcel exists on the caller's side.
            break;
          }
        case TRANSACTION_shutdown:
          {
            IRnsResultCallback _arg0;
            _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.shutdown(_arg0);
            break;
          }
        case TRANSACTION_getCurrentNetworkStatus:
          {
            IRnsNetworkStatusCallback _arg0;
            _arg0 = IRnsNetworkStatusCallback.Stub.asInterface(data.readStrongBinder());
            this.getCurrentNetworkStatus(_arg0);
            break;
          }
        case TRANSACTION_registerNetworkStatusObserver:
          {
            IRnsNetworkStatusCallback _arg0;
            _arg0 = IRnsNetworkStatusCallback.Stub.asInterface(data.readStrongBinder());
            this.registerNetworkStatusObserver(_arg0);
            break;
          }
        case TRANSACTION_unregisterNetworkStatusObserver:
          {
            IRnsNetworkStatusCallback _arg0;
            _arg0 = IRnsNetworkStatusCallback.Stub.asInterface(data.readStrongBinder());
            this.unregisterNetworkStatusObserver(_arg0);
            break;
          }
        case TRANSACTION_createIdentity:
          {
            IRnsResultCallback _arg0;
            _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.createIdentity(_arg0);
            break;
          }
        case TRANSACTION_loadIdentity:
          {
            String _arg0;
            // readString returns null when the Proxy wrote a null string, so the path given to
            // loadIdentity can be null.
            _arg0 = data.readString();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.loadIdentity(_arg0, _arg1);
            break;
          }
        case TRANSACTION_saveIdentity:
          {
            Identity _arg0;
            // saveIdentity reads the Identity with its presence flag, then the path string, then
            // the callback, the same three steps in the same order as the Proxy's saveIdentity.
            _arg0 = _Parcel.readTypedObject(data, Identity.CREATOR);
            String _arg1;
            _arg1 = data.readString();
            IRnsResultCallback _arg2;
            _arg2 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.saveIdentity(_arg0, _arg1, _arg2);
            break;
          }
        case TRANSACTION_recallIdentity:
          {
            byte[] _arg0;
            // createByteArray reads a length and then that many bytes; a length of -1, written by
            // writeByteArray for a null array, yields null here instead of an empty array.
            _arg0 = data.createByteArray();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.recallIdentity(_arg0, _arg1);
            break;
          }
        case TRANSACTION_createIdentityWithName:
          {
            String _arg0;
            _arg0 = data.readString();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.createIdentityWithName(_arg0, _arg1);
            break;
          }
        case TRANSACTION_importIdentityFile:
          {
            byte[] _arg0;
            // importIdentityFile carries the whole file content as a byte array followed by the
            // display name string; both may arrive as null if the caller sent null.
            _arg0 = data.createByteArray();
            String _arg1;
            _arg1 = data.readString();
            IRnsResultCallback _arg2;
            _arg2 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.importIdentityFile(_arg0, _arg1, _arg2);
            break;
          }
        case TRANSACTION_exportIdentityFile:
          {
            byte[] _arg0;
            // exportIdentityFile reads the key bytes, then the target path string, and answers
            // through IRnsByteArrayCallback rather than the result callback used by most other
            // calls.
            _arg0 = data.createByteArray();
            String _arg1;
            _arg1 = data.readString();
            IRnsByteArrayCallback _arg2;
            _arg2 = IRnsByteArrayCallback.Stub.asInterface(data.readStrongBinder());
            this.exportIdentityFile(_arg0, _arg1, _arg2);
            break;
          }
        case TRANSACTION_getFullIdentityKey:
          {
            IRnsByteArrayCallback _arg0;
            _arg0 = IRnsByteArrayCallback.Stub.asInterface(data.readStrongBinder());
            this.getFullIdentityKey(_arg0);
            break;
          }
        case TRANSACTION_createDestination:
          {
            Identity _arg0;
            // createDestination reads three typed objects in a row, Identity, Direction and
            // DestinationType, each preceded by its own presence flag, so any of them can
            // independently arrive as null.
            _arg0 = _Parcel.readTypedObject(data, Identity.CREATOR);
            Direction _arg1;
            _arg1 = _Parcel.readTypedObject(data, Direction.CREATOR);
            DestinationType _arg2;
            _arg2 = _Parcel.readTypedObject(data, DestinationType.CREATOR);
            String _arg3;
            _arg3 = data.readString();
            List<String> _arg4;
            // createStringArrayList reads a count and the strings; a count of -1, written for a
            // null list, yields null, and an empty list arrives as an empty list.
            _arg4 = data.createStringArrayList();
            IRnsResultCallback _arg5;
            _arg5 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.createDestination(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
            break;
          }
        case TRANSACTION_announceDestination:
          {
            Destination _arg0;
            // announceDestination reads the Destination and then the app data bytes; a null
            // appData from the caller arrives as null.
            _arg0 = _Parcel.readTypedObject(data, Destination.CREATOR);
            byte[] _arg1;
            _arg1 = data.createByteArray();
            IRnsResultCallback _arg2;
            _arg2 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.announceDestination(_arg0, _arg1, _arg2);
            break;
          }
        case TRANSACTION_triggerAutoAnnounce:
          {
            String _arg0;
            _arg0 = data.readString();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.triggerAutoAnnounce(_arg0, _arg1);
            break;
          }
        case TRANSACTION_sendPacket:
          {
            Destination _arg0;
            _arg0 = _Parcel.readTypedObject(data, Destination.CREATOR);
            byte[] _arg1;
            _arg1 = data.createByteArray();
            PacketType _arg2;
            // In sendPacket the PacketType comes after the byte payload, not next to the
            // Destination; this order must match the Proxy, which writes destination, data,
            // packetType, callback.
            _arg2 = _Parcel.readTypedObject(data, PacketType.CREATOR);
            IRnsResultCallback _arg3;
            _arg3 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.sendPacket(_arg0, _arg1, _arg2, _arg3);
            break;
          }
        case TRANSACTION_registerPacketObserver:
          {
            IRnsPacketCallback _arg0;
            _arg0 = IRnsPacketCallback.Stub.asInterface(data.readStrongBinder());
            this.registerPacketObserver(_arg0);
            break;
          }
        case TRANSACTION_unregisterPacketObserver:
          {
            IRnsPacketCallback _arg0;
            _arg0 = IRnsPacketCallback.Stub.asInterface(data.readStrongBinder());
            this.unregisterPacketObserver(_arg0);
            break;
          }
        case TRANSACTION_establishLink:
          {
            Destination _arg0;
            _arg0 = _Parcel.readTypedObject(data, Destination.CREATOR);
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.establishLink(_arg0, _arg1);
            break;
          }
        case TRANSACTION_closeLink:
          {
            Link _arg0;
            // Link arguments use the same presence flag scheme as other typed objects, so
            // closeLink and sendOverLink can receive a null Link.
            _arg0 = _Parcel.readTypedObject(data, Link.CREATOR);
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.closeLink(_arg0, _arg1);
            break;
          }
        case TRANSACTION_sendOverLink:
          {
            Link _arg0;
            _arg0 = _Parcel.readTypedObject(data, Link.CREATOR);
            byte[] _arg1;
            _arg1 = data.createByteArray();
            IRnsResultCallback _arg2;
            _arg2 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.sendOverLink(_arg0, _arg1, _arg2);
            break;
          }
        case TRANSACTION_registerLinkObserver:
          {
            IRnsLinkEventCallback _arg0;
            _arg0 = IRnsLinkEventCallback.Stub.asInterface(data.readStrongBinder());
            this.registerLinkObserver(_arg0);
            break;
          }
        case TRANSACTION_unregisterLinkObserver:
          {
            IRnsLinkEventCallback _arg0;
            _arg0 = IRnsLinkEventCallback.Stub.asInterface(data.readStrongBinder());
            this.unregisterLinkObserver(_arg0);
            break;
          }
        case TRANSACTION_hasPath:
          {
            byte[] _arg0;
            // Path queries identify a destination by raw hash bytes, whereas the block and unblock
            // calls further down take hex strings.
            _arg0 = data.createByteArray();
            IRnsBoolCallback _arg1;
            _arg1 = IRnsBoolCallback.Stub.asInterface(data.readStrongBinder());
            this.hasPath(_arg0, _arg1);
            break;
          }
        case TRANSACTION_requestPath:
          {
            byte[] _arg0;
            _arg0 = data.createByteArray();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.requestPath(_arg0, _arg1);
            break;
          }
        case TRANSACTION_persistTransportData:
          {
            IRnsResultCallback _arg0;
            _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.persistTransportData(_arg0);
            break;
          }
        case TRANSACTION_getHopCount:
          {
            byte[] _arg0;
            _arg0 = data.createByteArray();
            IRnsIntCallback _arg1;
            _arg1 = IRnsIntCallback.Stub.asInterface(data.readStrongBinder());
            this.getHopCount(_arg0, _arg1);
            break;
          }
        case TRANSACTION_getNextHopInterfaceName:
          {
            byte[] _arg0;
            _arg0 = data.createByteArray();
            IRnsStringCallback _arg1;
            _arg1 = IRnsStringCallback.Stub.asInterface(data.readStrongBinder());
            this.getNextHopInterfaceName(_arg0, _arg1);
            break;
          }
        case TRANSACTION_getPathTableHashes:
          {
            IRnsStringListCallback _arg0;
            _arg0 = IRnsStringListCallback.Stub.asInterface(data.readStrongBinder());
            this.getPathTableHashes(_arg0);
            break;
          }
        case TRANSACTION_probeLinkSpeed:
          {
            byte[] _arg0;
            _arg0 = data.createByteArray();
            float _arg1;
            // readFloat restores the timeout exactly as the Proxy wrote it; nothing here checks
            // its range, so a zero or negative value reaches probeLinkSpeed unchanged.
            _arg1 = data.readFloat();
            String _arg2;
            // The delivery method arrives as a free-form string, which may be null; its allowed
            // values are left to the implementation.
            _arg2 = data.readString();
            IRnsResultCallback _arg3;
            _arg3 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.probeLinkSpeed(_arg0, _arg1, _arg2, _arg3);
            break;
          }
        case TRANSACTION_isTransportEnabled:
          {
            IRnsBoolCallback _arg0;
            _arg0 = IRnsBoolCallback.Stub.asInterface(data.readStrongBinder());
            this.isTransportEnabled(_arg0);
            break;
          }
        case TRANSACTION_establishConversationLink:
          {
            byte[] _arg0;
            // establishConversationLink reads the destination hash, then the float timeout in
            // seconds, then the callback.
            _arg0 = data.createByteArray();
            float _arg1;
            _arg1 = data.readFloat();
            IRnsResultCallback _arg2;
            _arg2 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.establishConversationLink(_arg0, _arg1, _arg2);
            break;
          }
        case TRANSACTION_closeConversationLink:
          {
            byte[] _arg0;
            _arg0 = data.createByteArray();
            IRnsBoolCallback _arg1;
            _arg1 = IRnsBoolCallback.Stub.asInterface(data.readStrongBinder());
            this.closeConversationLink(_arg0, _arg1);
            break;
          }
        case TRANSACTION_getConversationLinkStatus:
          {
            byte[] _arg0;
            _arg0 = data.createByteArray();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.getConversationLinkStatus(_arg0, _arg1);
            break;
          }
        case TRANSACTION_registerAnnounceObserver:
          {
            IRnsAnnounceCallback _arg0;
            _arg0 = IRnsAnnounceCallback.Stub.asInterface(data.readStrongBinder());
            this.registerAnnounceObserver(_arg0);
            break;
          }
        case TRANSACTION_unregisterAnnounceObserver:
          {
            IRnsAnnounceCallback _arg0;
            _arg0 = IRnsAnnounceCallback.Stub.asInterface(data.readStrongBinder());
            this.unregisterAnnounceObserver(_arg0);
            break;
          }
        case TRANSACTION_restorePeerIdentities:
          {
            List<PeerIdentityEntry> _arg0;
            // createTypedArrayList reads the count written by _Parcel.writeTypedList and then one
            // presence flag plus body per element; a count of -1 yields a null list, and a zero
            // flag yields a null entry in the list.
            _arg0 = data.createTypedArrayList(PeerIdentityEntry.CREATOR);
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.restorePeerIdentities(_arg0, _arg1);
            break;
          }
        case TRANSACTION_restoreAnnounceIdentities:
          {
            List<AnnounceRestoreEntry> _arg0;
            // Restoring announce identities uses the same list layout as peer identities, only
            // with the AnnounceRestoreEntry creator.
            _arg0 = data.createTypedArrayList(AnnounceRestoreEntry.CREATOR);
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.restoreAnnounceIdentities(_arg0, _arg1);
            break;
          }
        case TRANSACTION_blockDestination:
          {
            String _arg0;
            // Block and blackhole calls each carry a single hash string then the callback; no
            // format check on the hex happens in this layer.
            _arg0 = data.readString();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.blockDestination(_arg0, _arg1);
            break;
          }
        case TRANSACTION_unblockDestination:
          {
            String _arg0;
            _arg0 = data.readString();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.unblockDestination(_arg0, _arg1);
            break;
          }
        case TRANSACTION_blockIdentity:
          {
            String _arg0;
            _arg0 = data.readString();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.blockIdentity(_arg0, _arg1);
            break;
          }
        case TRANSACTION_unblockIdentity:
          {
            String _arg0;
            _arg0 = data.readString();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.unblockIdentity(_arg0, _arg1);
            break;
          }
        case TRANSACTION_blackholeIdentity:
          {
            String _arg0;
            _arg0 = data.readString();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.blackholeIdentity(_arg0, _arg1);
            break;
          }
        case TRANSACTION_unblackholeIdentity:
          {
            String _arg0;
            _arg0 = data.readString();
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            this.unblackholeIdentity(_arg0, _arg1);
            break;
          }
        default:
          {
            // Codes not handled above go to Binder.onTransact, which deals with the framework's
            // own codes and returns false for unrecognized ones.
            return super.onTransact(code, data, reply, flags);
          }
      }
      // Returning true tells Binder the code was handled; the reply parcel stays untouched.
      return true;
    }
    /**
     * Proxy is what remote callers hold: each method packs its arguments into a Parcel in the
     * fixed order onTransact expects and sends it through mRemote without waiting for the service.
     */
    static class Proxy implements IRnsCore
    {
    public static boolean[] $jacocoInit(Object o, String s, Class<?> c) { return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(58153389590150L, "network/columba/app/rns/ipc/IRnsCore$Stub$Proxy", 1); }
      /**
       * Set once in the constructor and never changed; it is the binder of the remote Stub that
       * every transaction goes through.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        this.mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        // Returns the remote binder rather than itself, so passing this Proxy to another Binder
        // call forwards the original service binder.
        return this.mRemote;
      }
      public String getInterfaceDescriptor()
      {
        // Answers from the local constant without a transaction, so it does not confirm what the
        // remote side actually serves; that check happens in enforceInterface on each call.
        return DESCRIPTOR;
      }
      /**
       * Every Proxy method follows this pattern: obtain a parcel, write the token, the arguments
       * and the callback binder, send one-way with a null reply, and recycle the parcel in finally
       * so it is returned even when transact throws.
       */
      @Override public void initialize(ReticulumConfig config, IRnsResultCallback cb) throws android.os.RemoteException
      {
        // Parcel.obtain takes a parcel from the framework pool; the recycle call in finally gives
        // it back.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          // The token must be written first, since onTransact's enforceInterface reads it before
          // any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          // writes 1 followed by the config body, or just 0 when config is null; this is the
          // layout readTypedObject in onTransact expects.
          _Parcel.writeTypedObject(_data, config, 0);
          // writeStrongInterface writes cb's binder, or a null binder when cb is null, so the
          // service can call back into this process through it.
          _data.writeStrongInterface(cb);
          // With FLAG_ONEWAY and a null reply, transact returns once the call is queued, without
          // waiting for the service to run initialize; failures inside the service never come back
          // here, though a RemoteException such as DeadObjectException can still be thrown to this
          // caller.
          boolean _status = mRemote.transact(Stub.TRANSACTION_initialize, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          // After recycle the parcel may be reused by other code, so nothing here touches _data
          // once the finally block has run.
          _data.recycle();
        }
      }
      @Override public void shutdown(IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          // shutdown is one-way as well; the call returns before the service acts, so the caller
          // learns of completion only through cb.
          boolean _status = mRemote.transact(Stub.TRANSACTION_shutdown, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void getCurrentNetworkStatus(IRnsNetworkStatusCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          // The only payload is the callback binder; getCurrentNetworkStatus and both observer
          // calls send the same kind of callback and differ only in transaction code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentNetworkStatus, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void registerNetworkStatusObserver(IRnsNetworkStatusCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerNetworkStatusObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void unregisterNetworkStatusObserver(IRnsNetworkStatusCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterNetworkStatusObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void createIdentity(IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_createIdentity, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void loadIdentity(String path, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeString accepts null, which the Stub reads back as null, so no null check is made
          // on path here.
          _data.writeString(path);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_loadIdentity, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void saveIdentity(Identity identity, String path, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(_data, identity, 0);
          // The Identity goes before the path string, matching the read order in the saveIdentity
          // case of onTransact.
          _data.writeString(path);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_saveIdentity, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void recallIdentity(byte[] hash, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeByteArray writes the length and then the bytes, or -1 alone for a null array,
          // which createByteArray on the Stub side maps back to null.
          _data.writeByteArray(hash);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_recallIdentity, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void createIdentityWithName(String displayName, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(displayName);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_createIdentityWithName, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void importIdentityFile(byte[] fileData, String displayName, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The whole file content is copied into the parcel, so a large file makes the
          // transaction large, and Binder rejects transactions that exceed its buffer limit.
          _data.writeByteArray(fileData);
          _data.writeString(displayName);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_importIdentityFile, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void exportIdentityFile(byte[] keyData, String filePath, IRnsByteArrayCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Key bytes go first and the target path second; the result arrives later as a byte
          // array through IRnsByteArrayCallback.
          _data.writeByteArray(keyData);
          _data.writeString(filePath);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_exportIdentityFile, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void getFullIdentityKey(IRnsByteArrayCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          // getFullIdentityKey sends no arguments besides the callback; the key comes back as
          // bytes through IRnsByteArrayCallback.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getFullIdentityKey, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void createDestination(Identity identity, Direction direction, DestinationType type, String appName, List<String> aspects, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Identity, Direction and DestinationType are written as three separate typed objects,
          // each with its own presence flag, before the app name and aspects.
          _Parcel.writeTypedObject(_data, identity, 0);
          _Parcel.writeTypedObject(_data, direction, 0);
          _Parcel.writeTypedObject(_data, type, 0);
          _data.writeString(appName);
          // writeStringList writes the count and the strings, or -1 for a null list, pairing with
          // createStringArrayList in onTransact.
          _data.writeStringList(aspects);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_createDestination, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void announceDestination(Destination destination, byte[] appData, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(_data, destination, 0);
          // appData may be null; writeByteArray then writes -1 and the service receives null.
          _data.writeByteArray(appData);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_announceDestination, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void triggerAutoAnnounce(String displayName, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(displayName);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_triggerAutoAnnounce, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void sendPacket(Destination destination, byte[] data, PacketType packetType, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(_data, destination, 0);
          _data.writeByteArray(data);
          // The packet type follows the payload bytes; swapping these two writes without changing
          // onTransact would make the Stub read the bytes with the wrong reader.
          _Parcel.writeTypedObject(_data, packetType, 0);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendPacket, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void registerPacketObserver(IRnsPacketCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerPacketObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void unregisterPacketObserver(IRnsPacketCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterPacketObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void establishLink(Destination destination, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the Destination and callback are sent; the established Link reaches the caller
          // through cb.
          _Parcel.writeTypedObject(_data, destination, 0);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_establishLink, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void closeLink(Link link, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _Parcel.writeTypedObject(_data, link, 0);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_closeLink, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void sendOverLink(Link link, byte[] data, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // sendOverLink writes the Link, then the payload bytes, then the callback, matching the
          // Stub's read order.
          _Parcel.writeTypedObject(_data, link, 0);
          _data.writeByteArray(data);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendOverLink, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void registerLinkObserver(IRnsLinkEventCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerLinkObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void unregisterLinkObserver(IRnsLinkEventCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterLinkObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void hasPath(byte[] destinationHash, IRnsBoolCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The hash is passed as raw bytes; the boolean answer comes back through
          // IRnsBoolCallback.
          _data.writeByteArray(destinationHash);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_hasPath, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void requestPath(byte[] destinationHash, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(destinationHash);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_requestPath, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void persistTransportData(IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          // persistTransportData carries no data of its own; it only triggers the service, which
          // reports success or failure through cb.
          boolean _status = mRemote.transact(Stub.TRANSACTION_persistTransportData, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void getHopCount(byte[] destinationHash, IRnsIntCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(destinationHash);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getHopCount, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void getNextHopInterfaceName(byte[] destinationHash, IRnsStringCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(destinationHash);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getNextHopInterfaceName, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void getPathTableHashes(IRnsStringListCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPathTableHashes, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void probeLinkSpeed(byte[] destinationHash, float timeoutSeconds, String deliveryMethod, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(destinationHash);
          // The timeout is sent as a float in seconds and is not validated here.
          _data.writeFloat(timeoutSeconds);
          // deliveryMethod is written after the timeout, and onTransact reads it in that same
          // position.
          _data.writeString(deliveryMethod);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_probeLinkSpeed, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void isTransportEnabled(IRnsBoolCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isTransportEnabled, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void establishConversationLink(byte[] destinationHash, float timeoutSeconds, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(destinationHash);
          // establishConversationLink writes the hash, then the float timeout, then the callback,
          // mirroring probeLinkSpeed without the delivery method.
          _data.writeFloat(timeoutSeconds);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_establishConversationLink, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void closeConversationLink(byte[] destinationHash, IRnsBoolCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(destinationHash);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_closeConversationLink, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void getConversationLinkStatus(byte[] destinationHash, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(destinationHash);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getConversationLinkStatus, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void registerAnnounceObserver(IRnsAnnounceCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerAnnounceObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void unregisterAnnounceObserver(IRnsAnnounceCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterAnnounceObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void restorePeerIdentities(List<PeerIdentityEntry> entries, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Uses _Parcel.writeTypedList, which writes the count and one presence flag plus body
          // per element, so null entries in the list survive the trip as null.
          _Parcel.writeTypedList(_data, entries, 0);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_restorePeerIdentities, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void restoreAnnounceIdentities(List<AnnounceRestoreEntry> entries, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Same list layout as restorePeerIdentities, read back with the AnnounceRestoreEntry
          // creator.
          _Parcel.writeTypedList(_data, entries, 0);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_restoreAnnounceIdentities, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void blockDestination(String destinationHashHex, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Block and blackhole calls send the hash as a hex string, not as bytes like the path
          // queries.
          _data.writeString(destinationHashHex);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_blockDestination, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void unblockDestination(String destinationHashHex, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(destinationHashHex);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unblockDestination, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void blockIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(identityHashHex);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_blockIdentity, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void unblockIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(identityHashHex);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_unblockIdentity, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void blackholeIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // blackholeIdentity and unblackholeIdentity share the same layout, a hex string then the
          // callback, and differ only in transaction code.
          _data.writeString(identityHashHex);
          _data.writeStrongInterface(cb);
          boolean _status = mRemote.transact(Stub.TRANSACTION_blackholeIdentity, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
      @Override public void unblackholeIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(identityHashHex);
          _data.writeStrongInterface(cb);
          // The last method uses offset 44, the highest transaction code of the interface.
          boolean _status = mRemote.transact(Stub.TRANSACTION_unblackholeIdentity, _data, null, android.os.IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
    }
  }
  /** The canonical descriptor string for this interface. */
  public static final java.lang.String DESCRIPTOR = "network.columba.app.rns.ipc.IRnsCore";
  /** @hide */
  public static class _Parcel {
    /**
     * Same probe lookup as the other nested classes, keyed to the _Parcel class path.
     */
    public static boolean[] $jacocoInit(Object o, String s, Class<?> c) { return org.jacoco.agent.rt.internal_29a6edd.Offline.getProbes(862798005221625L, "network/columba/app/rns/ipc/IRnsCore$_Parcel", 1); }
    /**
     * _Parcel has only static members; the constructor creates an instance with nothing in it.
     */
    public _Parcel() {
    }
    /**
     * Reads one typed object written by writeTypedObject: an int flag, then the body only if the
     * flag is non-zero.
     */
    private static <T> T readTypedObject(
        android.os.Parcel parcel,android.os.Parcelable.Creator<T> c) {
      // Any non-zero flag counts as present, though writeTypedObject only ever writes 1; a zero
      // flag leaves the body unread and returns null.
      if ((parcel.readInt() != 0)) {
        return c.createFromParcel(parcel);
      }
      return null;
    }
    /**
     * Writes a presence flag and then the object, so null values can travel and keep the following
     * fields aligned.
     */
    private static <T extends android.os.Parcelable> void writeTypedObject(
        android.os.Parcel parcel, T value, int parcelableFlags) {
      if ((value != null)) {
        // Marker 1 tells readTypedObject a body follows; the flags argument is passed unchanged to
        // writeToParcel.
        parcel.writeInt(1);
        value.writeToParcel(parcel, parcelableFlags);
      } else {
        // For null only the 0 marker is written, so the next field starts right after it.
        parcel.writeInt(0);
      }
    }
    /**
     * Writes a list as its size followed by each element through writeTypedObject. For example a
     * list of three with a null in the middle becomes the ints 3, 1, body, 0, 1, body.
     */
    private static <T extends android.os.Parcelable> void writeTypedList(
        android.os.Parcel parcel, List<T> value, int parcelableFlags) {
      if ((value != null)) {
        // The size is read once up front, so the loop writes exactly that many elements.
        int _N = value.size();
        parcel.writeInt(_N);
        int _i = 0;
        for (;(_i < _N);) {
          writeTypedObject(parcel, value.get(_i), parcelableFlags);
          _i++;
        }
      } else {
        // A null list is written as -1, which createTypedArrayList on the receiving side turns
        // back into null; an empty list writes 0 and arrives as an empty list.
        parcel.writeInt(-1);
      }
    }
  }
  // --- Lifecycle ---
  public void initialize(ReticulumConfig config, IRnsResultCallback cb) throws android.os.RemoteException;
  /**
   * shutdown is declared beside initialize; both report their outcome only through the result
   * callback.
   */
  public void shutdown(IRnsResultCallback cb) throws android.os.RemoteException;
  // --- Network status ---
  public void getCurrentNetworkStatus(IRnsNetworkStatusCallback cb) throws android.os.RemoteException;
  /**
   * Observer registration passes a callback binder the service can call repeatedly; unregistration
   * sends the same kind of binder under its own code.
   */
  public void registerNetworkStatusObserver(IRnsNetworkStatusCallback cb) throws android.os.RemoteException;
  public void unregisterNetworkStatusObserver(IRnsNetworkStatusCallback cb) throws android.os.RemoteException;
  // --- Identity lifecycle ---
  // All methods return void; results are delivered asynchronously via the callback.
  // Each method takes a callback parameter as its last argument.
  public void createIdentity(IRnsResultCallback cb) throws android.os.RemoteException;
  /**
   * Takes a path string and reports the loaded identity or an error through the result callback.
   */
  public void loadIdentity(String path, IRnsResultCallback cb) throws android.os.RemoteException;
  public void saveIdentity(Identity identity, String path, IRnsResultCallback cb) throws android.os.RemoteException;
  /**
   * Looks an identity up by raw hash bytes; the outcome arrives through the result callback.
   */
  public void recallIdentity(byte[] hash, IRnsResultCallback cb) throws android.os.RemoteException;
  public void createIdentityWithName(String displayName, IRnsResultCallback cb) throws android.os.RemoteException;
  public void importIdentityFile(byte[] fileData, String displayName, IRnsResultCallback cb) throws android.os.RemoteException;
  /**
   * The only identity call answering with raw bytes, through IRnsByteArrayCallback; it takes key
   * bytes and a target file path.
   */
  public void exportIdentityFile(byte[] keyData, String filePath, IRnsByteArrayCallback cb) throws android.os.RemoteException;
  public void getFullIdentityKey(IRnsByteArrayCallback cb) throws android.os.RemoteException;
  // --- Destination ---
  public void createDestination(Identity identity, Direction direction, DestinationType type, String appName, List<String> aspects, IRnsResultCallback cb) throws android.os.RemoteException;
  /**
   * appData is an opaque byte array passed with the Destination; it may be null.
   */
  public void announceDestination(Destination destination, byte[] appData, IRnsResultCallback cb) throws android.os.RemoteException;
  public void triggerAutoAnnounce(String displayName, IRnsResultCallback cb) throws android.os.RemoteException;
  // --- Packet ---
  public void sendPacket(Destination destination, byte[] data, PacketType packetType, IRnsResultCallback cb) throws android.os.RemoteException;
  /**
   * Packet observers get their own callback type, IRnsPacketCallback, distinct from the result
   * callback used by sendPacket.
   */
  public void registerPacketObserver(IRnsPacketCallback cb) throws android.os.RemoteException;
  public void unregisterPacketObserver(IRnsPacketCallback cb) throws android.os.RemoteException;
  // --- Link ---
  public void establishLink(Destination destination, IRnsResultCallback cb) throws android.os.RemoteException;
  public void closeLink(Link link, IRnsResultCallback cb) throws android.os.RemoteException;
  public void sendOverLink(Link link, byte[] data, IRnsResultCallback cb) throws android.os.RemoteException;
  public void registerLinkObserver(IRnsLinkEventCallback cb) throws android.os.RemoteException;
  public void unregisterLinkObserver(IRnsLinkEventCallback cb) throws android.os.RemoteException;
  // --- Transport ---
  public void hasPath(byte[] destinationHash, IRnsBoolCallback cb) throws android.os.RemoteException;
  /**
   * Unlike hasPath, requestPath answers through the general result callback rather than a boolean
   * one.
   */
  public void requestPath(byte[] destinationHash, IRnsResultCallback cb) throws android.os.RemoteException;
  public void persistTransportData(IRnsResultCallback cb) throws android.os.RemoteException;
  /**
   * The hop count is delivered as an int through IRnsIntCallback.
   */
  public void getHopCount(byte[] destinationHash, IRnsIntCallback cb) throws android.os.RemoteException;
  public void getNextHopInterfaceName(byte[] destinationHash, IRnsStringCallback cb) throws android.os.RemoteException;
  /**
   * Path table entries come back as a list of strings through IRnsStringListCallback.
   */
  public void getPathTableHashes(IRnsStringListCallback cb) throws android.os.RemoteException;
  /**
   * Takes the hash as bytes, a timeout in seconds and a delivery method string, all passed through
   * unchecked.
   */
  public void probeLinkSpeed(byte[] destinationHash, float timeoutSeconds, String deliveryMethod, IRnsResultCallback cb) throws android.os.RemoteException;
  public void isTransportEnabled(IRnsBoolCallback cb) throws android.os.RemoteException;
  // --- Conversation link ---
  public void establishConversationLink(byte[] destinationHash, float timeoutSeconds, IRnsResultCallback cb) throws android.os.RemoteException;
  /**
   * Closing a conversation link reports through a boolean callback, while establishing one and
   * querying its status use the result callback.
   */
  public void closeConversationLink(byte[] destinationHash, IRnsBoolCallback cb) throws android.os.RemoteException;
  public void getConversationLinkStatus(byte[] destinationHash, IRnsResultCallback cb) throws android.os.RemoteException;
  // --- Announce observer ---
  public void registerAnnounceObserver(IRnsAnnounceCallback cb) throws android.os.RemoteException;
  /**
   * Announce observers use IRnsAnnounceCallback, a type separate from the packet and link
   * observers.
   */
  public void unregisterAnnounceObserver(IRnsAnnounceCallback cb) throws android.os.RemoteException;
  // --- Restoration ---
  public void restorePeerIdentities(List<PeerIdentityEntry> entries, IRnsResultCallback cb) throws android.os.RemoteException;
  /**
   * Both restore calls accept whole lists in one transaction, so their entry counts are bounded
   * only by the Binder transaction size.
   */
  public void restoreAnnounceIdentities(List<AnnounceRestoreEntry> entries, IRnsResultCallback cb) throws android.os.RemoteException;
  // --- Block/blackhole ---
  public void blockDestination(String destinationHashHex, IRnsResultCallback cb) throws android.os.RemoteException;
  /**
   * Destination block and unblock take a hex string, as the identity block and blackhole calls
   * below do.
   */
  public void unblockDestination(String destinationHashHex, IRnsResultCallback cb) throws android.os.RemoteException;
  public void blockIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException;
  public void unblockIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException;
  public void blackholeIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException;
  /**
   * unblackholeIdentity is the last declaration and matches the highest transaction code.
   */
  public void unblackholeIdentity(String identityHashHex, IRnsResultCallback cb) throws android.os.RemoteException;
}
