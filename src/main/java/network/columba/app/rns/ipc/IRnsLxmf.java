/*
 * Defines a Binder interface for sending messages and reactions, registering observers and
 * controlling propagation-node sync, together with the classes that carry it between processes. A
 * client turns an IBinder into an IRnsLxmf through Stub.asInterface. That call returns the local
 * object when the binder belongs to this process, and otherwise wraps the binder in Proxy. Each
 * Proxy method writes the interface token and its arguments into a Parcel in a fixed order, then
 * sends it one-way under its TRANSACTION_ code, so nothing is returned directly and answers travel
 * only through the callback binders passed along. Stub.onTransact reads the same fields in the
 * same order and calls the matching abstract method, while _Parcel encodes nullable Parcelables
 * with a leading presence int. Every method body also marks a JaCoCo coverage probe, fetched
 * through the per-class Probes holders.
 */
package network.columba.app.rns.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import network.columba.app.rns.api.model.DeliveryMethod;
import network.columba.app.rns.api.model.IconAppearance;
import network.columba.app.rns.api.model.Identity;
import network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback;
import network.columba.app.rns.ipc.callback.IRnsMessageCallback;
import network.columba.app.rns.ipc.callback.IRnsPropagationStateCallback;
import network.columba.app.rns.ipc.callback.IRnsResultCallback;
import network.columba.app.rns.ipc.callback.IRnsStringCallback;
import network.columba.app.rns.ipc.callback.IRnsTransferProgressCallback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Message-oriented LXMF API.
 */
public interface IRnsLxmf extends IInterface {
    /** The local name this class is declared as */
    @SuppressWarnings("hiding")
    String DESCRIPTOR = "network.columba.app.rns.ipc.IRnsLxmf";

    /**
     * Send a message. {@code attachmentsBlob} may be null.
     */
    void sendLxmfMessage(
        byte[] destinationHash,
        String content,
        Identity sourceIdentity,
        ParcelFileDescriptor attachmentsBlob,
        IRnsResultCallback callback
    ) throws RemoteException;

    /**
     * Send a message using an explicit delivery method.
     * {@code tryPropagationOnFail} asks for a propagation-node fallback.
     * {@code replyToMessageId} / {@code quotedContent} are the reply-to fields.
     * {@code iconAppearance} and {@code extraFields} may be null.
     */
    void sendLxmfMessageWithMethod(
        byte[] destinationHash,
        String content,
        Identity sourceIdentity,
        DeliveryMethod deliveryMethod,
        boolean tryPropagationOnFail,
        ParcelFileDescriptor attachmentsBlob,
        String replyToMessageId,
        String quotedContent,
        IconAppearance iconAppearance,
        Bundle extraFields,
        byte[] threadId,
        IRnsResultCallback callback
    ) throws RemoteException;

    /**
     * Send an emoji reaction to a target message.
     */
    void sendReaction(
        byte[] destinationHash,
        String targetMessageId,
        String emoji,
        Identity sourceIdentity,
        IRnsResultCallback callback
    ) throws RemoteException;

    /**
     * Adds a callback that receives messages. Like every call on this interface, the proxy sends
     * it one-way, so a return from this method only means the request was handed to Binder, not
     * that the service stored the observer.
     */
    void registerMessageObserver(IRnsMessageCallback callback) throws RemoteException;

    /**
     * Counterpart of registerMessageObserver. Both calls write the callback with
     * writeStrongInterface, so passing the same callback object gives the service the same binder
     * it got at registration.
     */
    void unregisterMessageObserver(IRnsMessageCallback callback) throws RemoteException;

    /**
     * Adds a callback for delivery-status updates; it is carried as a strong binder, the same way
     * as the message observer.
     */
    void registerDeliveryStatusObserver(IRnsDeliveryStatusCallback callback) throws RemoteException;

    /**
     * Counterpart of registerDeliveryStatusObserver; pass the same callback object that was
     * registered.
     */
    void unregisterDeliveryStatusObserver(IRnsDeliveryStatusCallback callback) throws RemoteException;

    /**
     * Adds a callback for transfer progress, sent one-way like the other registrations.
     */
    void registerTransferProgressObserver(IRnsTransferProgressCallback callback) throws RemoteException;

    /**
     * Counterpart of registerTransferProgressObserver; pass the same callback object that was
     * registered.
     */
    void unregisterTransferProgressObserver(IRnsTransferProgressCallback callback) throws RemoteException;

    /**
     * Has no return value: because the call is one-way, the identity can only reach the caller
     * later through the result callback.
     */
    void getLxmfIdentity(IRnsResultCallback callback) throws RemoteException;

    /**
     * Like getLxmfIdentity, the answer can only come back through the result callback.
     */
    void getLxmfDestination(IRnsResultCallback callback) throws RemoteException;

    /**
     * The hash is written with writeByteArray and read back with createByteArray, so a null array
     * arrives at the service as null rather than as an empty array.
     */
    void setOutboundPropagationNode(byte[] destHash, IRnsResultCallback callback) throws RemoteException;

    /**
     * Takes an IRnsStringCallback rather than an IRnsResultCallback, so its answer comes back
     * through that string callback type.
     */
    void getOutboundPropagationNode(IRnsStringCallback callback) throws RemoteException;

    /**
     * Sends identityPrivateKey as a raw byte array and maxMessages as a plain int. Nothing in this
     * interface's marshalling checks the key length or the sign of maxMessages.
     */
    void requestMessagesFromPropagationNode(
        byte[] identityPrivateKey,
        int maxMessages,
        IRnsResultCallback callback
    ) throws RemoteException;

    /**
     * A one-way query; the current state can only be reported through the callback.
     */
    void getPropagationState(IRnsResultCallback callback) throws RemoteException;

    /**
     * Cancel in-flight propagation sync.
     */
    void cancelMessageSync(IRnsResultCallback callback) throws RemoteException;

    /**
     * Register an observer for propagation-transfer state.
     */
    void registerPropagationStateObserver(IRnsPropagationStateCallback cb) throws RemoteException;

    /**
     * Counterpart of registerPropagationStateObserver; the proxy writes cb exactly as it did at
     * registration.
     */
    void unregisterPropagationStateObserver(IRnsPropagationStateCallback cb) throws RemoteException;

    /**
     * Declare whether a conversation surface is currently active.
     */
    void setConversationActive(boolean active) throws RemoteException;

    /**
     * Set the incoming-message size limit, in KiB.
     */
    void setIncomingMessageSizeLimit(int limitKb) throws RemoteException;

    /** Default implementation for IRnsLxmf. */
    public static class Default implements IRnsLxmf {
        /**
         * Default keeps no state. Its constructor only marks probe 0, and each method below marks
         * the probe whose index matches its place in the class, from 1 to 21.
         */
        public Default() {
            boolean[] $jacocoInit = (boolean[]) IRnsLxmfDefaultProbes.get();
            $jacocoInit[0] = true;
        }
        /**
         * Every method of Default ignores all its arguments and only records coverage, so no
         * message is sent and a callback passed to it is never called.
         */
        @Override public void sendLxmfMessage(byte[] destinationHash, String content, Identity sourceIdentity, ParcelFileDescriptor attachmentsBlob, IRnsResultCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[1] = true;
        }
        @Override public void sendLxmfMessageWithMethod(byte[] destinationHash, String content, Identity sourceIdentity, DeliveryMethod deliveryMethod, boolean tryPropagationOnFail, ParcelFileDescriptor attachmentsBlob, String replyToMessageId, String quotedContent, IconAppearance iconAppearance, Bundle extraFields, byte[] threadId, IRnsResultCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[2] = true;
        }
        @Override public void sendReaction(byte[] destinationHash, String targetMessageId, String emoji, Identity sourceIdentity, IRnsResultCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[3] = true;
        }
        @Override public void registerMessageObserver(IRnsMessageCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[4] = true;
        }
        @Override public void unregisterMessageObserver(IRnsMessageCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[5] = true;
        }
        @Override public void registerDeliveryStatusObserver(IRnsDeliveryStatusCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[6] = true;
        }
        @Override public void unregisterDeliveryStatusObserver(IRnsDeliveryStatusCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[7] = true;
        }
        @Override public void registerTransferProgressObserver(IRnsTransferProgressCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[8] = true;
        }
        @Override public void unregisterTransferProgressObserver(IRnsTransferProgressCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[9] = true;
        }
        @Override public void getLxmfIdentity(IRnsResultCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[10] = true;
        }
        @Override public void getLxmfDestination(IRnsResultCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[11] = true;
        }
        @Override public void setOutboundPropagationNode(byte[] destHash, IRnsResultCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[12] = true;
        }
        @Override public void getOutboundPropagationNode(IRnsStringCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[13] = true;
        }
        @Override public void requestMessagesFromPropagationNode(byte[] identityPrivateKey, int maxMessages, IRnsResultCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[14] = true;
        }
        @Override public void getPropagationState(IRnsResultCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[15] = true;
        }
        @Override public void cancelMessageSync(IRnsResultCallback callback) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[16] = true;
        }
        @Override public void registerPropagationStateObserver(IRnsPropagationStateCallback cb) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[17] = true;
        }
        @Override public void unregisterPropagationStateObserver(IRnsPropagationStateCallback cb) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[18] = true;
        }
        @Override public void setConversationActive(boolean active) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[19] = true;
        }
        @Override public void setIncomingMessageSizeLimit(int limitKb) throws RemoteException {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[20] = true;
        }
        /**
         * Returns null because Default owns no binder, so it cannot be written into a Parcel as an
         * interface or reached from another process.
         */
        @Override public android.os.IBinder asBinder() {
            ((boolean[]) IRnsLxmfDefaultProbes.get())[21] = true;
            return null;
        }

        /** Creates the JaCoCo probe array of this class; the arguments are unused. */
        public static boolean[] $jacocoInit(Object o, String s, Class<?> c) {
            // Asks JaCoCo for this class's array of 22 probes: index 0 for the constructor, 1 to
            // 20 for the twenty interface methods and 21 for asBinder.
            return Offline.getProbes(1555175300680492991L, "network/columba/app/rns/ipc/IRnsLxmf$Default", 22);
        }
    }

    /** Local-object abstract base class for IRnsLxmf. */
    public static abstract class Stub extends android.os.Binder implements IRnsLxmf {
        /** Transaction: sendLxmfMessage */
        static final int TRANSACTION_sendLxmfMessage = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;

        /** Transaction: sendLxmfMessageWithMethod */
        static final int TRANSACTION_sendLxmfMessageWithMethod = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;

        /** Transaction: sendReaction */
        static final int TRANSACTION_sendReaction = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;

        /** Transaction: registerMessageObserver */
        static final int TRANSACTION_registerMessageObserver = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;

        /** Transaction: unregisterMessageObserver */
        static final int TRANSACTION_unregisterMessageObserver = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;

        /** Transaction: registerDeliveryStatusObserver */
        static final int TRANSACTION_registerDeliveryStatusObserver = android.os.IBinder.FIRST_CALL_TRANSACTION + 5;

        /** Transaction: unregisterDeliveryStatusObserver */
        static final int TRANSACTION_unregisterDeliveryStatusObserver = android.os.IBinder.FIRST_CALL_TRANSACTION + 6;

        /** Transaction: registerTransferProgressObserver */
        static final int TRANSACTION_registerTransferProgressObserver = android.os.IBinder.FIRST_CALL_TRANSACTION + 7;

        /** Transaction: unregisterTransferProgressObserver */
        static final int TRANSACTION_unregisterTransferProgressObserver = android.os.IBinder.FIRST_CALL_TRANSACTION + 8;

        /** Transaction: getLxmfIdentity */
        static final int TRANSACTION_getLxmfIdentity = android.os.IBinder.FIRST_CALL_TRANSACTION + 9;

        /** Transaction: getLxmfDestination */
        static final int TRANSACTION_getLxmfDestination = android.os.IBinder.FIRST_CALL_TRANSACTION + 10;

        /** Transaction: setOutboundPropagationNode */
        static final int TRANSACTION_setOutboundPropagationNode = android.os.IBinder.FIRST_CALL_TRANSACTION + 11;

        /** Transaction: getOutboundPropagationNode */
        static final int TRANSACTION_getOutboundPropagationNode = android.os.IBinder.FIRST_CALL_TRANSACTION + 12;

        /** Transaction: requestMessagesFromPropagationNode */
        static final int TRANSACTION_requestMessagesFromPropagationNode = android.os.IBinder.FIRST_CALL_TRANSACTION + 13;

        /** Transaction: getPropagationState */
        static final int TRANSACTION_getPropagationState = android.os.IBinder.FIRST_CALL_TRANSACTION + 14;

        /** Transaction: cancelMessageSync */
        static final int TRANSACTION_cancelMessageSync = android.os.IBinder.FIRST_CALL_TRANSACTION + 15;

        /** Transaction: registerPropagationStateObserver */
        static final int TRANSACTION_registerPropagationStateObserver = android.os.IBinder.FIRST_CALL_TRANSACTION + 16;

        /** Transaction: unregisterPropagationStateObserver */
        static final int TRANSACTION_unregisterPropagationStateObserver = android.os.IBinder.FIRST_CALL_TRANSACTION + 17;

        /** Transaction: setConversationActive */
        static final int TRANSACTION_setConversationActive = android.os.IBinder.FIRST_CALL_TRANSACTION + 18;

        /** Transaction: setIncomingMessageSizeLimit */
        static final int TRANSACTION_setIncomingMessageSizeLimit = android.os.IBinder.FIRST_CALL_TRANSACTION + 19;

        /** Construct the stub and attach it to the interface. */
        public Stub() {
            boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProbes.get();
            $jacocoInit[0] = true;
            // Attaches this object to itself under DESCRIPTOR. This is what lets
            // queryLocalInterface in asInterface find it later, so a caller in the same process
            // gets this object directly and skips Proxy.
            this.attachInterface(this, DESCRIPTOR);
            $jacocoInit[1] = true;
        }

        /**
         * Cast an IBinder object into an IRnsLxmf interface,
         * generating a proxy if needed.
         */
        public static IRnsLxmf asInterface(android.os.IBinder obj) {
            boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProbes.get();
            // A null binder gives back null, never a Proxy wrapping null.
            if (obj == null) {
                $jacocoInit[2] = true;
                return null;
            }
            // queryLocalInterface finds an object only when obj is a local Binder on which
            // attachInterface was called with this same descriptor; for a binder from another
            // process it returns null.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // No local object was found, so control falls through to building a Proxy.
            if (iin == null) {
                $jacocoInit[3] = true;
            } else if (iin instanceof IRnsLxmf) {
                // When the object is in the same process and of the right type, calls go straight
                // to the implementation with no parceling. The one-way rule of Proxy then does not
                // apply, and the methods run on the caller's own thread.
                IRnsLxmf rnsLxmf = (IRnsLxmf) iin;
                $jacocoInit[5] = true;
                return rnsLxmf;
            } else {
                // A local object under this descriptor that is not an IRnsLxmf is not used; a
                // Proxy is made instead.
                $jacocoInit[4] = true;
            }
            // In the remote case, every call from here on is written into a Parcel and sent
            // through obj.
            Proxy proxy = new Proxy(obj);
            $jacocoInit[6] = true;
            return proxy;
        }

        /**
         * The stub is itself the Binder, so handing it out gives other processes a reference to
         * this object.
         */
        @Override
        public android.os.IBinder asBinder() {
            ((boolean[]) IRnsLxmfStubProbes.get())[7] = true;
            return this;
        }

        /**
         * Reads one incoming transaction, checks its interface token, decodes the arguments in the
         * order Proxy wrote them and calls the matching abstract method. Codes 1 to 20 map to the
         * TRANSACTION_ constants because FIRST_CALL_TRANSACTION is 1: sendLxmfMessage is 1 + 0 = 1
         * and setIncomingMessageSizeLimit is 1 + 19 = 20.
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProbes.get();
            String descriptor = DESCRIPTOR;
            // Only codes from 1 to 16777215 pass through enforceInterface, which reads the token
            // Proxy writes first and throws SecurityException if it is not DESCRIPTOR. Codes
            // outside that range, including 1598968902 below, skip the check.
            if (code < 1) {
                $jacocoInit[8] = true;
            } else if (code > 16777215) {
                $jacocoInit[9] = true;
            } else {
                $jacocoInit[10] = true;
                data.enforceInterface(descriptor);
                $jacocoInit[11] = true;
            }
            // Code 1598968902 is answered by writing the descriptor into reply and returning true,
            // without calling any method of the interface.
            if (code == 1598968902) {
                $jacocoInit[12] = true;
                reply.writeString(descriptor);
                $jacocoInit[13] = true;
                return true;
            }
            // This flag is used only by the setConversationActive case. It starts false and
            // becomes true only when a nonzero int is read.
            boolean enabled = false;
            // Each case must read exactly what the Proxy method of the same name writes, in the
            // same order. A mismatch in one field shifts every later read and corrupts the
            // remaining arguments.
            switch (code) {
                case TRANSACTION_sendLxmfMessage: {
                    // The destination hash comes first; createByteArray returns null when the
                    // sender wrote a null array.
                    byte[] _arg0 = data.createByteArray();
                    $jacocoInit[14] = true;
                    String _arg1 = data.readString();
                    $jacocoInit[15] = true;
                    // readTypedObject first reads the presence int written by writeTypedObject, so
                    // a null Identity on the sending side arrives here as null.
                    Identity _arg2 = _Parcel.readTypedObject(data, Identity.CREATOR);
                    $jacocoInit[16] = true;
                    // The attachments descriptor may be absent; in that case the presence int is 0
                    // and the argument is null.
                    ParcelFileDescriptor _arg3 = _Parcel.readTypedObject(data, ParcelFileDescriptor.CREATOR);
                    $jacocoInit[17] = true;
                    // The callback binder comes last and is wrapped through
                    // IRnsResultCallback.Stub, so the implementation can call back into the
                    // sender's process.
                    IRnsResultCallback _arg4 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[18] = true;
                    // Runs on the Binder thread that received the transaction, not on the sender's
                    // thread.
                    this.sendLxmfMessage(_arg0, _arg1, _arg2, _arg3, _arg4);
                    $jacocoInit[19] = true;
                    break;
                }
                // Twelve fields arrive in this order: hash, content, identity, delivery method,
                // fallback flag, attachments, replyToMessageId, quotedContent, icon, extra fields,
                // threadId and callback.
                case TRANSACTION_sendLxmfMessageWithMethod: {
                    byte[] _arg0 = data.createByteArray();
                    $jacocoInit[20] = true;
                    String _arg1 = data.readString();
                    $jacocoInit[21] = true;
                    Identity _arg2 = _Parcel.readTypedObject(data, Identity.CREATOR);
                    $jacocoInit[22] = true;
                    DeliveryMethod _arg3 = _Parcel.readTypedObject(data, DeliveryMethod.CREATOR);
                    $jacocoInit[23] = true;
                    boolean _arg4;
                    // The boolean travels as an int: Proxy writes 1 or 0, and any nonzero value
                    // reads as true.
                    if (0 != data.readInt()) {
                        $jacocoInit[24] = true;
                        _arg4 = true;
                    } else {
                        $jacocoInit[25] = true;
                        _arg4 = false;
                    }
                    $jacocoInit[26] = true;
                    ParcelFileDescriptor _arg5 = _Parcel.readTypedObject(data, ParcelFileDescriptor.CREATOR);
                    $jacocoInit[27] = true;
                    // replyToMessageId and quotedContent are both strings read back to back, and
                    // nothing in the parcel marks which is which. Their order here and in Proxy
                    // must stay the same, or the two values swap silently.
                    String _arg6 = data.readString();
                    $jacocoInit[28] = true;
                    String _arg7 = data.readString();
                    $jacocoInit[29] = true;
                    IconAppearance _arg8 = _Parcel.readTypedObject(data, IconAppearance.CREATOR);
                    $jacocoInit[30] = true;
                    // extraFields may be absent; the presence int decides between a Bundle and
                    // null.
                    Bundle _arg9 = _Parcel.readTypedObject(data, Bundle.CREATOR);
                    $jacocoInit[31] = true;
                    // threadId is read after extraFields and before the callback, the same
                    // position where Proxy writes it.
                    byte[] _arg10 = data.createByteArray();
                    $jacocoInit[32] = true;
                    IRnsResultCallback _arg11 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[33] = true;
                    this.sendLxmfMessageWithMethod(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7, _arg8, _arg9, _arg10, _arg11);
                    $jacocoInit[34] = true;
                    break;
                }
                // targetMessageId and then emoji are read as consecutive strings; only their
                // position tells them apart.
                case TRANSACTION_sendReaction: {
                    byte[] _arg0 = data.createByteArray();
                    $jacocoInit[35] = true;
                    String _arg1 = data.readString();
                    $jacocoInit[36] = true;
                    String _arg2 = data.readString();
                    $jacocoInit[37] = true;
                    Identity _arg3 = _Parcel.readTypedObject(data, Identity.CREATOR);
                    $jacocoInit[38] = true;
                    IRnsResultCallback _arg4 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[39] = true;
                    this.sendReaction(_arg0, _arg1, _arg2, _arg3, _arg4);
                    $jacocoInit[40] = true;
                    break;
                }
                // The observer registration and removal cases carry only a callback binder, which
                // is read and wrapped through the matching callback Stub.
                case TRANSACTION_registerMessageObserver: {
                    IRnsMessageCallback _arg0 = IRnsMessageCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[41] = true;
                    this.registerMessageObserver(_arg0);
                    $jacocoInit[42] = true;
                    break;
                }
                case TRANSACTION_unregisterMessageObserver: {
                    IRnsMessageCallback _arg0 = IRnsMessageCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[43] = true;
                    this.unregisterMessageObserver(_arg0);
                    $jacocoInit[44] = true;
                    break;
                }
                case TRANSACTION_registerDeliveryStatusObserver: {
                    IRnsDeliveryStatusCallback _arg0 = IRnsDeliveryStatusCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[45] = true;
                    this.registerDeliveryStatusObserver(_arg0);
                    $jacocoInit[46] = true;
                    break;
                }
                case TRANSACTION_unregisterDeliveryStatusObserver: {
                    IRnsDeliveryStatusCallback _arg0 = IRnsDeliveryStatusCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[47] = true;
                    this.unregisterDeliveryStatusObserver(_arg0);
                    $jacocoInit[48] = true;
                    break;
                }
                case TRANSACTION_registerTransferProgressObserver: {
                    IRnsTransferProgressCallback _arg0 = IRnsTransferProgressCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[49] = true;
                    this.registerTransferProgressObserver(_arg0);
                    $jacocoInit[50] = true;
                    break;
                }
                case TRANSACTION_unregisterTransferProgressObserver: {
                    IRnsTransferProgressCallback _arg0 = IRnsTransferProgressCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[51] = true;
                    this.unregisterTransferProgressObserver(_arg0);
                    $jacocoInit[52] = true;
                    break;
                }
                // Query cases such as this one carry only the callback; the answer goes back
                // through it, never through reply.
                case TRANSACTION_getLxmfIdentity: {
                    IRnsResultCallback _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[53] = true;
                    this.getLxmfIdentity(_arg0);
                    $jacocoInit[54] = true;
                    break;
                }
                case TRANSACTION_getLxmfDestination: {
                    IRnsResultCallback _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[55] = true;
                    this.getLxmfDestination(_arg0);
                    $jacocoInit[56] = true;
                    break;
                }
                // Reads a byte array and then the callback, matching
                // Proxy.setOutboundPropagationNode.
                case TRANSACTION_setOutboundPropagationNode: {
                    byte[] _arg0 = data.createByteArray();
                    $jacocoInit[57] = true;
                    IRnsResultCallback _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[58] = true;
                    this.setOutboundPropagationNode(_arg0, _arg1);
                    $jacocoInit[59] = true;
                    break;
                }
                // Wraps the binder with IRnsStringCallback.Stub rather than with the result
                // callback's Stub.
                case TRANSACTION_getOutboundPropagationNode: {
                    IRnsStringCallback _arg0 = IRnsStringCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[60] = true;
                    this.getOutboundPropagationNode(_arg0);
                    $jacocoInit[61] = true;
                    break;
                }
                // Reads the key bytes, then maxMessages as an int, then the callback. maxMessages
                // is passed on unchanged, including zero or negative values.
                case TRANSACTION_requestMessagesFromPropagationNode: {
                    byte[] _arg0 = data.createByteArray();
                    $jacocoInit[62] = true;
                    int _arg1 = data.readInt();
                    $jacocoInit[63] = true;
                    IRnsResultCallback _arg2 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[64] = true;
                    this.requestMessagesFromPropagationNode(_arg0, _arg1, _arg2);
                    $jacocoInit[65] = true;
                    break;
                }
                case TRANSACTION_getPropagationState: {
                    IRnsResultCallback _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[66] = true;
                    this.getPropagationState(_arg0);
                    $jacocoInit[67] = true;
                    break;
                }
                case TRANSACTION_cancelMessageSync: {
                    IRnsResultCallback _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[68] = true;
                    this.cancelMessageSync(_arg0);
                    $jacocoInit[69] = true;
                    break;
                }
                case TRANSACTION_registerPropagationStateObserver: {
                    IRnsPropagationStateCallback _arg0 = IRnsPropagationStateCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[70] = true;
                    this.registerPropagationStateObserver(_arg0);
                    $jacocoInit[71] = true;
                    break;
                }
                case TRANSACTION_unregisterPropagationStateObserver: {
                    IRnsPropagationStateCallback _arg0 = IRnsPropagationStateCallback.Stub.asInterface(data.readStrongBinder());
                    $jacocoInit[72] = true;
                    this.unregisterPropagationStateObserver(_arg0);
                    $jacocoInit[73] = true;
                    break;
                }
                // A nonzero int sets the shared enabled flag to true and 0 leaves it false, so the
                // method is always called with a defined value.
                case TRANSACTION_setConversationActive: {
                    if (0 != data.readInt()) {
                        $jacocoInit[74] = true;
                        enabled = true;
                    } else {
                        $jacocoInit[75] = true;
                    }
                    $jacocoInit[76] = true;
                    this.setConversationActive(enabled);
                    $jacocoInit[77] = true;
                    break;
                }
                // limitKb is passed on as read, with no range check in this method.
                case TRANSACTION_setIncomingMessageSizeLimit: {
                    int _arg0 = data.readInt();
                    $jacocoInit[78] = true;
                    this.setIncomingMessageSizeLimit(_arg0);
                    $jacocoInit[79] = true;
                    break;
                }
                // Any other code, for example 21, is not part of this interface and goes to
                // Binder.onTransact, whose result is returned as is.
                default: {
                    boolean onTransact = super.onTransact(code, data, reply, flags);
                    $jacocoInit[80] = true;
                    return onTransact;
                }
            }
            // A handled code returns true and writes nothing to reply, because every Proxy call is
            // one-way and supplies no reply parcel.
            $jacocoInit[81] = true;
            return true;
        }

        /** Creates the JaCoCo probe array of this class; the arguments are unused. */
        public static boolean[] $jacocoInit(Object o, String s, Class<?> c) {
            // Asks JaCoCo for the 82-probe array marked by the Stub constructor, asInterface,
            // asBinder and onTransact.
            return Offline.getProbes(1044652322035152549L, "network/columba/app/rns/ipc/IRnsLxmf$Stub", 82);
        }

        /**
         * Client-side IRnsLxmf for a binder in another process. Each method writes DESCRIPTOR and
         * its arguments into a fresh Parcel, sends it one-way under its transaction code, and
         * recycles the Parcel whether or not sending throws.
         */
        static class Proxy implements IRnsLxmf {
            /**
             * The remote binder given at construction; every transaction goes through it, and it
             * is never replaced.
             */
            private android.os.IBinder mRemote;

            /**
             * Stub.asInterface constructs a Proxy only after checking that the binder is not null.
             */
            Proxy(android.os.IBinder remote) {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                this.mRemote = remote;
                $jacocoInit[0] = true;
            }

            /**
             * Returns the wrapped remote binder, so writing this proxy into a Parcel passes the
             * original binder onward.
             */
            @Override
            public android.os.IBinder asBinder() {
                ((boolean[]) IRnsLxmfStubProxyProbes.get())[1] = true;
                return mRemote;
            }

            /**
             * Returns the same descriptor that every transaction of this proxy carries as its
             * interface token.
             */
            public String getInterfaceDescriptor() {
                ((boolean[]) IRnsLxmfStubProxyProbes.get())[2] = true;
                return DESCRIPTOR;
            }

            /**
             * Writes the token, hash, content, identity, attachments and callback, in the order
             * the sendLxmfMessage case of onTransact reads them.
             */
            @Override
            public void sendLxmfMessage(byte[] destinationHash, String content, Identity sourceIdentity, ParcelFileDescriptor attachmentsBlob, IRnsResultCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                // Parcel.obtain takes a parcel from a shared pool; both exit paths below return it
                // with recycle.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[3] = true;
                    // The token goes first because onTransact calls enforceInterface before
                    // reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[4] = true;
                    _data.writeByteArray(destinationHash);
                    $jacocoInit[5] = true;
                    _data.writeString(content);
                    $jacocoInit[6] = true;
                    // Writes a presence int and, if the object is present, the object itself with
                    // flags 0; a null Identity costs one int on the wire.
                    _Parcel.writeTypedObject(_data, sourceIdentity, 0);
                    $jacocoInit[7] = true;
                    // A null attachmentsBlob is allowed and reaches the service as null.
                    _Parcel.writeTypedObject(_data, attachmentsBlob, 0);
                    $jacocoInit[8] = true;
                    // The callback is written as a strong binder, so the service gets a live
                    // reference it can call back through.
                    _data.writeStrongInterface(callback);
                    $jacocoInit[9] = true;
                    // FLAG_ONEWAY with a null reply means transact returns once the data is handed
                    // to Binder, without waiting for the service. An exception thrown by the
                    // service implementation does not come back here.
                    mRemote.transact(Stub.TRANSACTION_sendLxmfMessage, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[11] = true;
                    throw e;
                }
                $jacocoInit[10] = true;
                // On the normal path, the parcel is recycled once the one-way call has been handed
                // off.
                _data.recycle();
                $jacocoInit[12] = true;
            }
            /**
             * Writes twelve values in the order onTransact reads them; adding or moving a
             * parameter means changing both sides together.
             */
            @Override
            public void sendLxmfMessageWithMethod(byte[] destinationHash, String content, Identity sourceIdentity, DeliveryMethod deliveryMethod, boolean tryPropagationOnFail, ParcelFileDescriptor attachmentsBlob, String replyToMessageId, String quotedContent, IconAppearance iconAppearance, Bundle extraFields, byte[] threadId, IRnsResultCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[13] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[14] = true;
                    _data.writeByteArray(destinationHash);
                    $jacocoInit[15] = true;
                    _data.writeString(content);
                    $jacocoInit[16] = true;
                    _Parcel.writeTypedObject(_data, sourceIdentity, 0);
                    $jacocoInit[17] = true;
                    _Parcel.writeTypedObject(_data, deliveryMethod, 0);
                    $jacocoInit[18] = true;
                    // The boolean is sent as 1 or 0 because it is written with writeInt;
                    // onTransact treats any nonzero value as true.
                    int propagationFlag;
                    if (tryPropagationOnFail) {
                        $jacocoInit[19] = true;
                        propagationFlag = 1;
                    } else {
                        $jacocoInit[20] = true;
                        propagationFlag = 0;
                    }
                    _data.writeInt(propagationFlag);
                    $jacocoInit[21] = true;
                    _Parcel.writeTypedObject(_data, attachmentsBlob, 0);
                    $jacocoInit[22] = true;
                    // replyToMessageId must come before quotedContent, because both are plain
                    // strings and the receiver tells them apart only by position.
                    _data.writeString(replyToMessageId);
                    $jacocoInit[23] = true;
                    _data.writeString(quotedContent);
                    $jacocoInit[24] = true;
                    _Parcel.writeTypedObject(_data, iconAppearance, 0);
                    $jacocoInit[25] = true;
                    // extraFields goes through writeTypedObject, so a null Bundle is sent as a
                    // single 0 int.
                    _Parcel.writeTypedObject(_data, extraFields, 0);
                    $jacocoInit[26] = true;
                    // threadId is written with writeByteArray, so a null array arrives as null.
                    _data.writeByteArray(threadId);
                    $jacocoInit[27] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[28] = true;
                    // One-way like every call here, so no outcome of the send is reported through
                    // the return path.
                    mRemote.transact(Stub.TRANSACTION_sendLxmfMessageWithMethod, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[30] = true;
                    throw e;
                }
                $jacocoInit[29] = true;
                _data.recycle();
                $jacocoInit[31] = true;
            }
            /**
             * Writes the token, hash, targetMessageId, emoji, identity and callback, in the order
             * the sendReaction case reads them.
             */
            @Override
            public void sendReaction(byte[] destinationHash, String targetMessageId, String emoji, Identity sourceIdentity, IRnsResultCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[32] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[33] = true;
                    _data.writeByteArray(destinationHash);
                    $jacocoInit[34] = true;
                    _data.writeString(targetMessageId);
                    $jacocoInit[35] = true;
                    _data.writeString(emoji);
                    $jacocoInit[36] = true;
                    _Parcel.writeTypedObject(_data, sourceIdentity, 0);
                    $jacocoInit[37] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[38] = true;
                    mRemote.transact(Stub.TRANSACTION_sendReaction, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[40] = true;
                    throw e;
                }
                $jacocoInit[39] = true;
                _data.recycle();
                $jacocoInit[41] = true;
            }
            /**
             * Carries only the token and the callback binder.
             */
            @Override
            public void registerMessageObserver(IRnsMessageCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[42] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[43] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[44] = true;
                    mRemote.transact(Stub.TRANSACTION_registerMessageObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[46] = true;
                    throw e;
                }
                $jacocoInit[45] = true;
                _data.recycle();
                $jacocoInit[47] = true;
            }
            /**
             * Sends the callback as a strong binder again, so the same callback object reaches the
             * service as the same binder it registered.
             */
            @Override
            public void unregisterMessageObserver(IRnsMessageCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[48] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[49] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[50] = true;
                    mRemote.transact(Stub.TRANSACTION_unregisterMessageObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[52] = true;
                    throw e;
                }
                $jacocoInit[51] = true;
                _data.recycle();
                $jacocoInit[53] = true;
            }
            /**
             * Same layout as registerMessageObserver, under its own transaction code.
             */
            @Override
            public void registerDeliveryStatusObserver(IRnsDeliveryStatusCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[54] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[55] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[56] = true;
                    mRemote.transact(Stub.TRANSACTION_registerDeliveryStatusObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[58] = true;
                    throw e;
                }
                $jacocoInit[57] = true;
                _data.recycle();
                $jacocoInit[59] = true;
            }
            @Override
            public void unregisterDeliveryStatusObserver(IRnsDeliveryStatusCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[60] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[61] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[62] = true;
                    mRemote.transact(Stub.TRANSACTION_unregisterDeliveryStatusObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[64] = true;
                    throw e;
                }
                $jacocoInit[63] = true;
                _data.recycle();
                $jacocoInit[65] = true;
            }
            @Override
            public void registerTransferProgressObserver(IRnsTransferProgressCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[66] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[67] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[68] = true;
                    mRemote.transact(Stub.TRANSACTION_registerTransferProgressObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[70] = true;
                    throw e;
                }
                $jacocoInit[69] = true;
                _data.recycle();
                $jacocoInit[71] = true;
            }
            /**
             * Same layout as the other removals: the token, then the callback.
             */
            @Override
            public void unregisterTransferProgressObserver(IRnsTransferProgressCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[72] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[73] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[74] = true;
                    mRemote.transact(Stub.TRANSACTION_unregisterTransferProgressObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[76] = true;
                    throw e;
                }
                $jacocoInit[75] = true;
                _data.recycle();
                $jacocoInit[77] = true;
            }
            /**
             * A query with no arguments beyond the callback; since the call is one-way, the
             * identity can only arrive through that callback.
             */
            @Override
            public void getLxmfIdentity(IRnsResultCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[78] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[79] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[80] = true;
                    mRemote.transact(Stub.TRANSACTION_getLxmfIdentity, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[82] = true;
                    throw e;
                }
                $jacocoInit[81] = true;
                _data.recycle();
                $jacocoInit[83] = true;
            }
            @Override
            public void getLxmfDestination(IRnsResultCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[84] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[85] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[86] = true;
                    mRemote.transact(Stub.TRANSACTION_getLxmfDestination, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[88] = true;
                    throw e;
                }
                $jacocoInit[87] = true;
                _data.recycle();
                $jacocoInit[89] = true;
            }
            /**
             * Writes the hash before the callback, the order in which the
             * setOutboundPropagationNode case reads them.
             */
            @Override
            public void setOutboundPropagationNode(byte[] destHash, IRnsResultCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[90] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[91] = true;
                    _data.writeByteArray(destHash);
                    $jacocoInit[92] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[93] = true;
                    mRemote.transact(Stub.TRANSACTION_setOutboundPropagationNode, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[95] = true;
                    throw e;
                }
                $jacocoInit[94] = true;
                _data.recycle();
                $jacocoInit[96] = true;
            }
            /**
             * The callback here is an IRnsStringCallback, and the receiving case wraps it through
             * IRnsStringCallback.Stub.
             */
            @Override
            public void getOutboundPropagationNode(IRnsStringCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[97] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[98] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[99] = true;
                    mRemote.transact(Stub.TRANSACTION_getOutboundPropagationNode, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[101] = true;
                    throw e;
                }
                $jacocoInit[100] = true;
                _data.recycle();
                $jacocoInit[102] = true;
            }
            /**
             * Writes the key bytes, then maxMessages, then the callback; the key goes into the
             * parcel as given.
             */
            @Override
            public void requestMessagesFromPropagationNode(byte[] identityPrivateKey, int maxMessages, IRnsResultCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[103] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[104] = true;
                    _data.writeByteArray(identityPrivateKey);
                    $jacocoInit[105] = true;
                    // maxMessages is sent as a plain int, and the receiving case passes it through
                    // without a check.
                    _data.writeInt(maxMessages);
                    $jacocoInit[106] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[107] = true;
                    mRemote.transact(Stub.TRANSACTION_requestMessagesFromPropagationNode, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[109] = true;
                    throw e;
                }
                $jacocoInit[108] = true;
                _data.recycle();
                $jacocoInit[110] = true;
            }
            @Override
            public void getPropagationState(IRnsResultCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[111] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[112] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[113] = true;
                    mRemote.transact(Stub.TRANSACTION_getPropagationState, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[115] = true;
                    throw e;
                }
                $jacocoInit[114] = true;
                _data.recycle();
                $jacocoInit[116] = true;
            }
            /**
             * Carries only the callback; cancellation is requested one-way, and any outcome comes
             * back through that callback.
             */
            @Override
            public void cancelMessageSync(IRnsResultCallback callback) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[117] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[118] = true;
                    _data.writeStrongInterface(callback);
                    $jacocoInit[119] = true;
                    mRemote.transact(Stub.TRANSACTION_cancelMessageSync, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[121] = true;
                    throw e;
                }
                $jacocoInit[120] = true;
                _data.recycle();
                $jacocoInit[122] = true;
            }
            /**
             * Takes the callback under the name cb but writes it the same way as the other
             * observers.
             */
            @Override
            public void registerPropagationStateObserver(IRnsPropagationStateCallback cb) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[123] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[124] = true;
                    _data.writeStrongInterface(cb);
                    $jacocoInit[125] = true;
                    mRemote.transact(Stub.TRANSACTION_registerPropagationStateObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[127] = true;
                    throw e;
                }
                $jacocoInit[126] = true;
                _data.recycle();
                $jacocoInit[128] = true;
            }
            @Override
            public void unregisterPropagationStateObserver(IRnsPropagationStateCallback cb) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[129] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[130] = true;
                    _data.writeStrongInterface(cb);
                    $jacocoInit[131] = true;
                    mRemote.transact(Stub.TRANSACTION_unregisterPropagationStateObserver, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[133] = true;
                    throw e;
                }
                $jacocoInit[132] = true;
                _data.recycle();
                $jacocoInit[134] = true;
            }
            @Override
            public void setConversationActive(boolean active) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[135] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[136] = true;
                    int activeFlag;
                    if (active) {
                        $jacocoInit[137] = true;
                        activeFlag = 1;
                    } else {
                        $jacocoInit[138] = true;
                        activeFlag = 0;
                    }
                    // The flag is sent as 1 or 0 so the setConversationActive case can read it
                    // back with readInt.
                    _data.writeInt(activeFlag);
                    $jacocoInit[139] = true;
                    mRemote.transact(Stub.TRANSACTION_setConversationActive, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[141] = true;
                    throw e;
                }
                $jacocoInit[140] = true;
                _data.recycle();
                $jacocoInit[142] = true;
            }
            /**
             * limitKb is sent as given; no range is enforced on this side.
             */
            @Override
            public void setIncomingMessageSizeLimit(int limitKb) throws android.os.RemoteException {
                boolean[] $jacocoInit = (boolean[]) IRnsLxmfStubProxyProbes.get();
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    $jacocoInit[143] = true;
                    _data.writeInterfaceToken(DESCRIPTOR);
                    $jacocoInit[144] = true;
                    _data.writeInt(limitKb);
                    $jacocoInit[145] = true;
                    mRemote.transact(Stub.TRANSACTION_setIncomingMessageSizeLimit, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } catch (Throwable e) {
                    _data.recycle();
                    $jacocoInit[147] = true;
                    throw e;
                }
                $jacocoInit[146] = true;
                _data.recycle();
                $jacocoInit[148] = true;
            }

            /** Creates the JaCoCo probe array of this class; the arguments are unused. */
            public static boolean[] $jacocoInit(Object o, String s, Class<?> c) {
                // Asks JaCoCo for the 149-probe array shared by all Proxy methods.
                return Offline.getProbes(4871008730387184411L, "network/columba/app/rns/ipc/IRnsLxmf$Stub$Proxy", 149);
            }
        }
    }

    /** Parcel helpers (typed object read/write with a presence flag). */
    public class _Parcel {
        /**
         * Records only constructor coverage; the helpers are static and are used by Stub and Proxy
         * without an instance.
         */
        public _Parcel() {
            boolean[] $jacocoInit = (boolean[]) IRnsLxmfParcelProbes.get();
            $jacocoInit[0] = true;
        }

        /**
         * Reads the presence int first. A nonzero value means the object follows and is built with
         * the creator; 0 means nothing follows and null is returned. For example, an absent
         * IconAppearance takes one 4-byte int on the wire and no further bytes.
         */
        private static <T> T readTypedObject(android.os.Parcel p, android.os.Parcelable.Creator<T> c) {
            boolean[] $jacocoInit = (boolean[]) IRnsLxmfParcelProbes.get();
            if (p.readInt() != 0) {
                $jacocoInit[1] = true;
                T _result = c.createFromParcel(p);
                $jacocoInit[2] = true;
                return _result;
            }
            $jacocoInit[3] = true;
            return null;
        }

        /**
         * Writes 1 and then the object, or just 0 for null. readTypedObject expects exactly this
         * layout, so each write must pair with a read at the same position.
         */
        private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel p, T v, int parcelableFlags) {
            boolean[] $jacocoInit = (boolean[]) IRnsLxmfParcelProbes.get();
            if (v != null) {
                $jacocoInit[4] = true;
                p.writeInt(1);
                $jacocoInit[5] = true;
                // Every caller in this interface passes flags 0.
                v.writeToParcel(p, parcelableFlags);
                $jacocoInit[6] = true;
            } else {
                p.writeInt(0);
                $jacocoInit[7] = true;
            }
            $jacocoInit[8] = true;
        }

        /** Creates the JaCoCo probe array of this class; the arguments are unused. */
        public static boolean[] $jacocoInit(Object o, String s, Class<?> c) {
            // Asks JaCoCo for the 9-probe array of the _Parcel helpers.
            return Offline.getProbes(-5617760441253196105L, "network/columba/app/rns/ipc/IRnsLxmf$_Parcel", 9);
        }
    }
}
