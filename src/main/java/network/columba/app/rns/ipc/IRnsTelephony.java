/*
 * Carries forty-three one-way calls across processes over Android Binder, using one descriptor and
 * one table of transaction codes shared by Proxy and Stub. Stub.asInterface returns the local
 * object when it lives in the caller's process and otherwise wraps the binder in Proxy. Proxy
 * writes each call's arguments into a Parcel and sends it without a reply, so nothing comes back
 * except through the callback argument. Stub.onTransact checks the interface token, reads the
 * arguments back in the order Proxy wrote them and calls the matching abstract method. Default
 * ignores every call, and each class marks coverage slots in a probe array.
 */
package network.columba.app.rns.ipc;

import network.columba.app.rns.ipc.callback.IRnsBoolEventCallback;
import network.columba.app.rns.ipc.callback.IRnsCallStateCallback;
import network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback;
import network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback;
import network.columba.app.rns.ipc.callback.IRnsResultCallback;
import network.columba.app.rns.ipc.callback.IRnsStringListCallback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Every method declared here returns void and takes a callback as its last argument, so a result
 * can come back only if the callee invokes that callback. DESCRIPTOR ties Proxy's
 * writeInterfaceToken to Stub's enforceInterface and attachInterface, so both ends of a connection
 * must agree on it exactly.
 */
public interface IRnsTelephony extends android.os.IInterface {
  /**
   * Proxy writes this token at the front of each parcel, and Stub.onTransact demands it for codes
   * 1 through 16777215. The INTERFACE_TRANSACTION reply carries it, and attachInterface registers
   * the stub under it so queryLocalInterface can find the stub. If only one side changes the
   * string, every user call fails the token check.
   */
  java.lang.String DESCRIPTOR = "network.columba.app.rns.ipc.IRnsTelephony";

  /** Default implementation for IRnsTelephony. */
  class Default implements IRnsTelephony {
    /**
     * The constructor only records its coverage slot; Default holds no fields, so every instance
     * behaves the same.
     */
    public Default() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[0] = true;
    }

    /**
     * Returns at once without touching its arguments or calling callback, so a caller that waits
     * on the callback to learn the outcome never hears back; the same holds for every other
     * Default method that takes a callback.
     */
    @Override
    public void initiateCall(
        java.lang.String destinationHash,
        int profileCode,
        boolean hasProfileCode,
        IRnsResultCallback callback)
        throws android.os.RemoteException {
      // Each method first fetches the class's shared probe array and then marks its own slot. Slot
      // numbers 0 through 44 are fixed per method and must stay below the 45 slots requested in
      // $jacocoInit(Object, String, Class).
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[1] = true;
    }

    @Override
    public void answerCall(IRnsResultCallback callback) throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[2] = true;
    }

    @Override
    public void hangupCall(IRnsResultCallback callback) throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[3] = true;
    }

    @Override
    public void declineCall(IRnsResultCallback callback) throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[4] = true;
    }

    @Override
    public void setCallMuted(boolean muted, IRnsResultCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[5] = true;
    }

    @Override
    public void setCallSpeaker(boolean speakerOn, IRnsResultCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[6] = true;
    }

    @Override
    public void getCallAudioRoutes(IRnsStringListCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[7] = true;
    }

    @Override
    public void selectCallAudioRoute(int deviceId, IRnsResultCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[8] = true;
    }

    @Override
    public void switchCallProfile(int profileCode, IRnsResultCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[9] = true;
    }

    @Override
    public void cycleCallMode(IRnsResultCallback callback) throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[10] = true;
    }

    @Override
    public void setPttActive(boolean active, IRnsResultCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[11] = true;
    }

    /**
     * Like initiateCall above, this ignores the callback, so a query made on a Default yields no
     * call state at all rather than an empty one.
     */
    @Override
    public void getCallState(IRnsResultCallback callback) throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[12] = true;
    }

    @Override
    public void getCurrentCallState(IRnsCallStateCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[13] = true;
    }

    /**
     * Stores nothing, so a later unregisterCallStateObserver on a Default has nothing to remove,
     * and no state change is ever reported to the observer.
     */
    @Override
    public void registerCallStateObserver(IRnsCallStateCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[14] = true;
    }

    @Override
    public void unregisterCallStateObserver(IRnsCallStateCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[15] = true;
    }

    @Override
    public void getCurrentRemoteIdentity(IRnsNullableStringEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[16] = true;
    }

    /**
     * Identity observers are ignored just as call-state observers are; registering and
     * unregistering on a Default leave no trace beyond probe slots 17 and 18.
     */
    @Override
    public void registerRemoteIdentityObserver(IRnsNullableStringEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[17] = true;
    }

    @Override
    public void unregisterRemoteIdentityObserver(IRnsNullableStringEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[18] = true;
    }

    @Override
    public void getCurrentIsMuted(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[19] = true;
    }

    @Override
    public void registerIsMutedObserver(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[20] = true;
    }

    @Override
    public void unregisterIsMutedObserver(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[21] = true;
    }

    @Override
    public void getCurrentIsSpeakerOn(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[22] = true;
    }

    @Override
    public void registerIsSpeakerOnObserver(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[23] = true;
    }

    @Override
    public void unregisterIsSpeakerOnObserver(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[24] = true;
    }

    @Override
    public void getCurrentIsPttMode(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[25] = true;
    }

    @Override
    public void registerIsPttModeObserver(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[26] = true;
    }

    @Override
    public void unregisterIsPttModeObserver(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[27] = true;
    }

    @Override
    public void getCurrentIsPttActive(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[28] = true;
    }

    @Override
    public void registerIsPttActiveObserver(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[29] = true;
    }

    @Override
    public void unregisterIsPttActiveObserver(IRnsBoolEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[30] = true;
    }

    @Override
    public void getCurrentActiveProfileCode(IRnsNullableIntEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[31] = true;
    }

    @Override
    public void registerActiveProfileCodeObserver(IRnsNullableIntEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[32] = true;
    }

    @Override
    public void unregisterActiveProfileCodeObserver(IRnsNullableIntEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[33] = true;
    }

    @Override
    public void getCurrentCallMode(IRnsNullableStringEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[34] = true;
    }

    @Override
    public void registerCallModeObserver(IRnsNullableStringEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[35] = true;
    }

    @Override
    public void unregisterCallModeObserver(IRnsNullableStringEventCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[36] = true;
    }

    /**
     * The destination string is dropped unread; a Default keeps no connecting state, so the
     * matching getters on it report nothing afterwards.
     */
    @Override
    public void setConnecting(java.lang.String destinationHash, IRnsResultCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[37] = true;
    }

    @Override
    public void setEnded(IRnsResultCallback callback) throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[38] = true;
    }

    @Override
    public void setMutedLocally(boolean muted, IRnsResultCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[39] = true;
    }

    @Override
    public void setSpeakerLocally(boolean enabled, IRnsResultCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[40] = true;
    }

    @Override
    public void setPttModeLocally(boolean enabled, IRnsResultCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[41] = true;
    }

    @Override
    public void setPttActiveLocally(boolean active, IRnsResultCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[42] = true;
    }

    @Override
    public void setIncomingEnabled(boolean enabled, IRnsResultCallback callback)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[43] = true;
    }

    /**
     * Returns null because a Default is not backed by any Binder; code that needs a binder from
     * this object gets null instead of something it can send or transact on.
     */
    @Override
    public android.os.IBinder asBinder() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[44] = true;
      return null;
    }

    /**
     * Looks up the probe array through IRnsTelephonyDefaultProbes, which builds it once on first
     * use and hands the same array to every later call, so all Default instances mark one shared
     * set of slots.
     */
    private static boolean[] $jacocoInit() {
      boolean[] $jacocoData = (boolean[]) IRnsTelephonyDefaultProbes.get();
      return $jacocoData;
    }

    // JaCoCo offline instrumentation probes for this class.
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      // Ignores its three arguments and asks the coverage runtime for this class's probe array,
      // identified by the id and class name, with 45 slots to match indices 0 through 44 used
      // above.
      return Offline.getProbes(
          6091767087978853548L, "network/columba/app/rns/ipc/IRnsTelephony$Default", 45);
    }
  }

  /** Local-side IPC implementation stub class. */
  abstract class Stub extends android.os.Binder implements IRnsTelephony {
    /** Construct the stub and attach it to the interface. */
    public Stub() {
      // Slot 0 is marked before attachInterface and slot 1 after it, so slot 1 being set shows the
      // stub has registered itself under DESCRIPTOR.
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[0] = true;
      // Registering this object under DESCRIPTOR is what lets queryLocalInterface on this binder
      // return the object itself, which asInterface relies on to skip parceling for callers in the
      // same process.
      attachInterface(this, DESCRIPTOR);
      $jacocoInit[1] = true;
    }

    /**
     * Cast an IBinder object into an network.columba.app.rns.ipc.IRnsTelephony interface, generating
     * a proxy if needed.
     */
    public static IRnsTelephony asInterface(android.os.IBinder obj) {
      // Picks among three results: null for a null binder, the stub itself when the binder belongs
      // to this process and was registered under DESCRIPTOR, and a new Proxy otherwise. A local
      // object registered under the same descriptor that does not implement IRnsTelephony also
      // falls through to Proxy, so its calls go through onTransact rather than a cast.
      boolean[] $jacocoInit = $jacocoInit();
      // A null binder yields null rather than a Proxy, so callers must check the result before
      // using it.
      if (obj == null) {
        $jacocoInit[2] = true;
        return null;
      }
      // queryLocalInterface returns the object passed to attachInterface only when the descriptor
      // matches and the binder lives in this process; for a binder from another process it returns
      // null.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin == null) {
        $jacocoInit[3] = true;
      } else if (iin instanceof IRnsTelephony) {
        $jacocoInit[5] = true;
        // Direct calls on the local object bypass Parcel entirely, so arguments are passed by
        // reference and the method runs on the caller's own thread instead of a binder thread.
        return (IRnsTelephony) iin;
      } else {
        $jacocoInit[4] = true;
      }
      // Each call here builds a fresh Proxy, so two asInterface calls on the same remote binder
      // give two distinct wrappers around it.
      IRnsTelephony proxy = new Proxy(obj);
      $jacocoInit[6] = true;
      return proxy;
    }

    @Override
    public android.os.IBinder asBinder() {
      boolean[] $jacocoInit = $jacocoInit();
      $jacocoInit[7] = true;
      // The stub is its own Binder, so the object returned here is the one that receives
      // transactions in onTransact.
      return this;
    }

    /**
     * Codes start at FIRST_CALL_TRANSACTION, which is 1, and rise by one per method in declaration
     * order, so initiateCall is 1 and setIncomingEnabled, at offset 42, is 43. Proxy sends these
     * values and onTransact switches on them, so both ends of a connection must share this
     * numbering, or a call lands on the wrong method with misread arguments.
     */
    static final int TRANSACTION_initiateCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    static final int TRANSACTION_answerCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

    static final int TRANSACTION_hangupCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

    static final int TRANSACTION_declineCall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);

    static final int TRANSACTION_setCallMuted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);

    static final int TRANSACTION_setCallSpeaker = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);

    static final int TRANSACTION_getCallAudioRoutes =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);

    static final int TRANSACTION_selectCallAudioRoute =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);

    static final int TRANSACTION_switchCallProfile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);

    static final int TRANSACTION_cycleCallMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);

    static final int TRANSACTION_setPttActive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);

    /**
     * getCallState is 12 and getCurrentCallState is 13; the two differ only in the callback type
     * each one expects.
     */
    static final int TRANSACTION_getCallState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);

    static final int TRANSACTION_getCurrentCallState =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);

    static final int TRANSACTION_registerCallStateObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);

    static final int TRANSACTION_unregisterCallStateObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);

    static final int TRANSACTION_getCurrentRemoteIdentity =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);

    static final int TRANSACTION_registerRemoteIdentityObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);

    static final int TRANSACTION_unregisterRemoteIdentityObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);

    static final int TRANSACTION_getCurrentIsMuted =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);

    static final int TRANSACTION_registerIsMutedObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);

    static final int TRANSACTION_unregisterIsMutedObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);

    static final int TRANSACTION_getCurrentIsSpeakerOn =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);

    static final int TRANSACTION_registerIsSpeakerOnObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);

    static final int TRANSACTION_unregisterIsSpeakerOnObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);

    static final int TRANSACTION_getCurrentIsPttMode =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);

    static final int TRANSACTION_registerIsPttModeObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);

    static final int TRANSACTION_unregisterIsPttModeObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);

    static final int TRANSACTION_getCurrentIsPttActive =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);

    static final int TRANSACTION_registerIsPttActiveObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);

    static final int TRANSACTION_unregisterIsPttActiveObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);

    static final int TRANSACTION_getCurrentActiveProfileCode =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);

    static final int TRANSACTION_registerActiveProfileCodeObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);

    static final int TRANSACTION_unregisterActiveProfileCodeObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);

    static final int TRANSACTION_getCurrentCallMode =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);

    static final int TRANSACTION_registerCallModeObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);

    static final int TRANSACTION_unregisterCallModeObserver =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);

    /**
     * setConnecting, at 37, opens the block of codes 37 to 43, each of which carries one value
     * followed by a callback, except setEnded.
     */
    static final int TRANSACTION_setConnecting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);

    static final int TRANSACTION_setEnded = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);

    static final int TRANSACTION_setMutedLocally = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);

    static final int TRANSACTION_setSpeakerLocally =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);

    static final int TRANSACTION_setPttModeLocally =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);

    static final int TRANSACTION_setPttActiveLocally =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);

    /**
     * The last code, 43, is far below 16777215, so every code declared here falls inside the range
     * for which onTransact checks the interface token.
     */
    static final int TRANSACTION_setIncomingEnabled =
        (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);

    /**
     * Runs for every incoming transaction on this binder. It checks the interface token for user
     * codes, reads the arguments in exactly the order the matching Proxy method wrote them, calls
     * the abstract method with them and returns true. Nothing is written to reply for those codes,
     * which matches Proxy sending each call one-way with a null reply. Codes it does not know go
     * to Binder.onTransact.
     */
    @Override
    public boolean onTransact(
        int code, android.os.Parcel data, android.os.Parcel reply, int flags)
        throws android.os.RemoteException {
      boolean[] $jacocoInit = $jacocoInit();
      java.lang.String descriptor = DESCRIPTOR;
      // Only user call transactions carry the interface token.
      if (code < 1) {
        $jacocoInit[8] = true;
      } else if (code > 16777215) {
        $jacocoInit[9] = true;
      } else {
        $jacocoInit[10] = true;
        // enforceInterface reads the token at the front of data and throws if it differs from
        // DESCRIPTOR. It must run before any case below, because each case starts reading where
        // the token ends.
        data.enforceInterface(descriptor);
        $jacocoInit[11] = true;
      }
      switch (code) {
        // Answers the framework's descriptor query by writing DESCRIPTOR into reply. This code
        // carries no token and no arguments, and it is the only case in this switch that writes to
        // reply.
        case INTERFACE_TRANSACTION:
          {
            $jacocoInit[12] = true;
            reply.writeString(descriptor);
            $jacocoInit[13] = true;
            return true;
          }
        // Reads four values in the order Proxy.initiateCall wrote them: the destination string,
        // the profile code, the hasProfileCode flag as an int, then the callback binder.
        // profileCode is read even when the flag is false, because Proxy always writes it.
        case TRANSACTION_initiateCall:
          {
            java.lang.String _arg0;
            _arg0 = data.readString();
            $jacocoInit[14] = true;
            int _arg1;
            _arg1 = data.readInt();
            $jacocoInit[15] = true;
            boolean _arg2;
            // Any nonzero int decodes as true. Proxy writes 1 or 0, so hasProfileCode true arrives
            // as 1, and 0 != 1 gives true. The if/else that follows only marks which branch ran
            // and changes nothing.
            _arg2 = (0 != data.readInt());
            if (_arg2) {
              $jacocoInit[16] = true;
            } else {
              $jacocoInit[17] = true;
            }
            $jacocoInit[18] = true;
            IRnsResultCallback _arg3;
            // The callback's Stub.asInterface converts the binder read from data into the callback
            // interface that the implementation calls to report the outcome.
            _arg3 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[19] = true;
            // For remote callers this runs on a binder pool thread, and because the call was sent
            // one-way, the sender is not blocked while it runs.
            this.initiateCall(_arg0, _arg1, _arg2, _arg3);
            $jacocoInit[20] = true;
            // break leads to the shared return true after the switch, which tells Binder the code
            // was handled.
            break;
          }
        case TRANSACTION_answerCall:
          {
            IRnsResultCallback _arg0;
            // A call whose only argument is a callback carries nothing after the token but the
            // binder, so a single readStrongBinder consumes the whole payload.
            _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[21] = true;
            this.answerCall(_arg0);
            $jacocoInit[22] = true;
            break;
          }
        case TRANSACTION_hangupCall:
          {
            // Code 3 has the same single-binder layout as answerCall, so the two cases differ only
            // in which method receives the callback.
            IRnsResultCallback _arg0;
            _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[23] = true;
            this.hangupCall(_arg0);
            $jacocoInit[24] = true;
            break;
          }
        case TRANSACTION_declineCall:
          {
            IRnsResultCallback _arg0;
            _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[25] = true;
            this.declineCall(_arg0);
            $jacocoInit[26] = true;
            break;
          }
        case TRANSACTION_setCallMuted:
          {
            boolean _arg0;
            // The flag comes first and the callback second, mirroring Proxy.setCallMuted; reading
            // the binder first would misread the int slot and pass wrong values on.
            _arg0 = (0 != data.readInt());
            if (_arg0) {
              $jacocoInit[27] = true;
            } else {
              $jacocoInit[28] = true;
            }
            $jacocoInit[29] = true;
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[30] = true;
            this.setCallMuted(_arg0, _arg1);
            $jacocoInit[31] = true;
            break;
          }
        case TRANSACTION_setCallSpeaker:
          {
            boolean _arg0;
            _arg0 = (0 != data.readInt());
            if (_arg0) {
              $jacocoInit[32] = true;
            } else {
              $jacocoInit[33] = true;
            }
            $jacocoInit[34] = true;
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[35] = true;
            this.setCallSpeaker(_arg0, _arg1);
            $jacocoInit[36] = true;
            break;
          }
        case TRANSACTION_getCallAudioRoutes:
          {
            IRnsStringListCallback _arg0;
            // Only this case and no other converts its binder with IRnsStringListCallback,
            // matching the list-shaped callback that getCallAudioRoutes takes.
            _arg0 = IRnsStringListCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[37] = true;
            this.getCallAudioRoutes(_arg0);
            $jacocoInit[38] = true;
            break;
          }
        case TRANSACTION_selectCallAudioRoute:
          {
            int _arg0;
            // deviceId is read as a plain int with no range check here, so any value the caller
            // sent, negative ones included, reaches selectCallAudioRoute unchanged.
            _arg0 = data.readInt();
            $jacocoInit[39] = true;
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[40] = true;
            this.selectCallAudioRoute(_arg0, _arg1);
            $jacocoInit[41] = true;
            break;
          }
        case TRANSACTION_switchCallProfile:
          {
            int _arg0;
            // Unlike initiateCall, no presence flag accompanies profileCode here, so the
            // implementation always receives a value.
            _arg0 = data.readInt();
            $jacocoInit[42] = true;
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[43] = true;
            this.switchCallProfile(_arg0, _arg1);
            $jacocoInit[44] = true;
            break;
          }
        case TRANSACTION_cycleCallMode:
          {
            IRnsResultCallback _arg0;
            // cycleCallMode takes no value to set, only the callback, so code 10 uses the
            // single-binder layout.
            _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[45] = true;
            this.cycleCallMode(_arg0);
            $jacocoInit[46] = true;
            break;
          }
        case TRANSACTION_setPttActive:
          {
            boolean _arg0;
            // Code 11 shares the flag-then-callback layout of codes 5 and 6; for example, active
            // false is sent as 0 and read back as false.
            _arg0 = (0 != data.readInt());
            if (_arg0) {
              $jacocoInit[47] = true;
            } else {
              $jacocoInit[48] = true;
            }
            $jacocoInit[49] = true;
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[50] = true;
            this.setPttActive(_arg0, _arg1);
            $jacocoInit[51] = true;
            break;
          }
        case TRANSACTION_getCallState:
          {
            IRnsResultCallback _arg0;
            _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[52] = true;
            this.getCallState(_arg0);
            $jacocoInit[53] = true;
            break;
          }
        case TRANSACTION_getCurrentCallState:
          {
            IRnsCallStateCallback _arg0;
            // Code 13 converts its binder with IRnsCallStateCallback, the same callback type the
            // call-state observer codes 14 and 15 use.
            _arg0 = IRnsCallStateCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[54] = true;
            this.getCurrentCallState(_arg0);
            $jacocoInit[55] = true;
            break;
          }
        case TRANSACTION_registerCallStateObserver:
          {
            IRnsCallStateCallback _arg0;
            // The binder converted here is the only handle the implementation gets for this
            // observer; each transaction converts its binder afresh, so an unregister call hands
            // over a new conversion of the same binder.
            _arg0 = IRnsCallStateCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[56] = true;
            this.registerCallStateObserver(_arg0);
            $jacocoInit[57] = true;
            break;
          }
        case TRANSACTION_unregisterCallStateObserver:
          {
            IRnsCallStateCallback _arg0;
            _arg0 = IRnsCallStateCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[58] = true;
            this.unregisterCallStateObserver(_arg0);
            $jacocoInit[59] = true;
            break;
          }
        case TRANSACTION_getCurrentRemoteIdentity:
          {
            IRnsNullableStringEventCallback _arg0;
            // Codes 16 to 18 and 34 to 36 all pass an IRnsNullableStringEventCallback and nothing
            // else.
            _arg0 = IRnsNullableStringEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[60] = true;
            this.getCurrentRemoteIdentity(_arg0);
            $jacocoInit[61] = true;
            break;
          }
        case TRANSACTION_registerRemoteIdentityObserver:
          {
            IRnsNullableStringEventCallback _arg0;
            _arg0 = IRnsNullableStringEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[62] = true;
            this.registerRemoteIdentityObserver(_arg0);
            $jacocoInit[63] = true;
            break;
          }
        case TRANSACTION_unregisterRemoteIdentityObserver:
          {
            IRnsNullableStringEventCallback _arg0;
            _arg0 = IRnsNullableStringEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[64] = true;
            this.unregisterRemoteIdentityObserver(_arg0);
            $jacocoInit[65] = true;
            break;
          }
        case TRANSACTION_getCurrentIsMuted:
          {
            IRnsBoolEventCallback _arg0;
            // Codes 19 through 30 all read one IRnsBoolEventCallback and nothing else, in groups
            // of three for get, register and unregister.
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[66] = true;
            this.getCurrentIsMuted(_arg0);
            $jacocoInit[67] = true;
            break;
          }
        case TRANSACTION_registerIsMutedObserver:
          {
            IRnsBoolEventCallback _arg0;
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[68] = true;
            this.registerIsMutedObserver(_arg0);
            $jacocoInit[69] = true;
            break;
          }
        case TRANSACTION_unregisterIsMutedObserver:
          {
            IRnsBoolEventCallback _arg0;
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[70] = true;
            this.unregisterIsMutedObserver(_arg0);
            $jacocoInit[71] = true;
            break;
          }
        case TRANSACTION_getCurrentIsSpeakerOn:
          {
            IRnsBoolEventCallback _arg0;
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[72] = true;
            this.getCurrentIsSpeakerOn(_arg0);
            $jacocoInit[73] = true;
            break;
          }
        case TRANSACTION_registerIsSpeakerOnObserver:
          {
            IRnsBoolEventCallback _arg0;
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[74] = true;
            this.registerIsSpeakerOnObserver(_arg0);
            $jacocoInit[75] = true;
            break;
          }
        case TRANSACTION_unregisterIsSpeakerOnObserver:
          {
            IRnsBoolEventCallback _arg0;
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[76] = true;
            this.unregisterIsSpeakerOnObserver(_arg0);
            $jacocoInit[77] = true;
            break;
          }
        case TRANSACTION_getCurrentIsPttMode:
          {
            IRnsBoolEventCallback _arg0;
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[78] = true;
            this.getCurrentIsPttMode(_arg0);
            $jacocoInit[79] = true;
            break;
          }
        case TRANSACTION_registerIsPttModeObserver:
          {
            IRnsBoolEventCallback _arg0;
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[80] = true;
            this.registerIsPttModeObserver(_arg0);
            $jacocoInit[81] = true;
            break;
          }
        case TRANSACTION_unregisterIsPttModeObserver:
          {
            IRnsBoolEventCallback _arg0;
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[82] = true;
            this.unregisterIsPttModeObserver(_arg0);
            $jacocoInit[83] = true;
            break;
          }
        case TRANSACTION_getCurrentIsPttActive:
          {
            IRnsBoolEventCallback _arg0;
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[84] = true;
            this.getCurrentIsPttActive(_arg0);
            $jacocoInit[85] = true;
            break;
          }
        case TRANSACTION_registerIsPttActiveObserver:
          {
            IRnsBoolEventCallback _arg0;
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[86] = true;
            this.registerIsPttActiveObserver(_arg0);
            $jacocoInit[87] = true;
            break;
          }
        case TRANSACTION_unregisterIsPttActiveObserver:
          {
            IRnsBoolEventCallback _arg0;
            _arg0 = IRnsBoolEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[88] = true;
            this.unregisterIsPttActiveObserver(_arg0);
            $jacocoInit[89] = true;
            break;
          }
        case TRANSACTION_getCurrentActiveProfileCode:
          {
            IRnsNullableIntEventCallback _arg0;
            // Codes 31 to 33 pass an IRnsNullableIntEventCallback, the only int-valued event
            // callback used here.
            _arg0 = IRnsNullableIntEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[90] = true;
            this.getCurrentActiveProfileCode(_arg0);
            $jacocoInit[91] = true;
            break;
          }
        case TRANSACTION_registerActiveProfileCodeObserver:
          {
            IRnsNullableIntEventCallback _arg0;
            _arg0 = IRnsNullableIntEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[92] = true;
            this.registerActiveProfileCodeObserver(_arg0);
            $jacocoInit[93] = true;
            break;
          }
        case TRANSACTION_unregisterActiveProfileCodeObserver:
          {
            IRnsNullableIntEventCallback _arg0;
            _arg0 = IRnsNullableIntEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[94] = true;
            this.unregisterActiveProfileCodeObserver(_arg0);
            $jacocoInit[95] = true;
            break;
          }
        case TRANSACTION_getCurrentCallMode:
          {
            IRnsNullableStringEventCallback _arg0;
            _arg0 = IRnsNullableStringEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[96] = true;
            this.getCurrentCallMode(_arg0);
            $jacocoInit[97] = true;
            break;
          }
        case TRANSACTION_registerCallModeObserver:
          {
            IRnsNullableStringEventCallback _arg0;
            _arg0 = IRnsNullableStringEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[98] = true;
            this.registerCallModeObserver(_arg0);
            $jacocoInit[99] = true;
            break;
          }
        case TRANSACTION_unregisterCallModeObserver:
          {
            IRnsNullableStringEventCallback _arg0;
            _arg0 = IRnsNullableStringEventCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[100] = true;
            this.unregisterCallModeObserver(_arg0);
            $jacocoInit[101] = true;
            break;
          }
        case TRANSACTION_setConnecting:
          {
            java.lang.String _arg0;
            // The string is read before the callback, the same order Proxy.setConnecting writes
            // them; readString returns null when the sender wrote a null string, and that null
            // passes straight through to setConnecting.
            _arg0 = data.readString();
            $jacocoInit[102] = true;
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[103] = true;
            this.setConnecting(_arg0, _arg1);
            $jacocoInit[104] = true;
            break;
          }
        case TRANSACTION_setEnded:
          {
            IRnsResultCallback _arg0;
            // Code 38 carries only the callback, so setEnded receives no value besides it.
            _arg0 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[105] = true;
            this.setEnded(_arg0);
            $jacocoInit[106] = true;
            break;
          }
        case TRANSACTION_setMutedLocally:
          {
            boolean _arg0;
            // Decoded exactly like setCallMuted but dispatched under its own code, 39, so the two
            // cases differ only in which method receives the flag.
            _arg0 = (0 != data.readInt());
            if (_arg0) {
              $jacocoInit[107] = true;
            } else {
              $jacocoInit[108] = true;
            }
            $jacocoInit[109] = true;
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[110] = true;
            this.setMutedLocally(_arg0, _arg1);
            $jacocoInit[111] = true;
            break;
          }
        case TRANSACTION_setSpeakerLocally:
          {
            boolean _arg0;
            _arg0 = (0 != data.readInt());
            if (_arg0) {
              $jacocoInit[112] = true;
            } else {
              $jacocoInit[113] = true;
            }
            $jacocoInit[114] = true;
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[115] = true;
            this.setSpeakerLocally(_arg0, _arg1);
            $jacocoInit[116] = true;
            break;
          }
        case TRANSACTION_setPttModeLocally:
          {
            boolean _arg0;
            // Codes 40 to 42 repeat the flag-then-callback layout, dispatching to
            // setSpeakerLocally, setPttModeLocally and setPttActiveLocally in that order.
            _arg0 = (0 != data.readInt());
            if (_arg0) {
              $jacocoInit[117] = true;
            } else {
              $jacocoInit[118] = true;
            }
            $jacocoInit[119] = true;
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[120] = true;
            this.setPttModeLocally(_arg0, _arg1);
            $jacocoInit[121] = true;
            break;
          }
        case TRANSACTION_setPttActiveLocally:
          {
            boolean _arg0;
            _arg0 = (0 != data.readInt());
            if (_arg0) {
              $jacocoInit[122] = true;
            } else {
              $jacocoInit[123] = true;
            }
            $jacocoInit[124] = true;
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[125] = true;
            this.setPttActiveLocally(_arg0, _arg1);
            $jacocoInit[126] = true;
            break;
          }
        case TRANSACTION_setIncomingEnabled:
          {
            boolean _arg0;
            // This is the last user code, 43; its layout of an int flag followed by a callback
            // binder is the same as the other setters above.
            _arg0 = (0 != data.readInt());
            if (_arg0) {
              $jacocoInit[127] = true;
            } else {
              $jacocoInit[128] = true;
            }
            $jacocoInit[129] = true;
            IRnsResultCallback _arg1;
            _arg1 = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
            $jacocoInit[130] = true;
            this.setIncomingEnabled(_arg0, _arg1);
            $jacocoInit[131] = true;
            break;
          }
        default:
          {
            // Unknown codes, and framework codes other than INTERFACE_TRANSACTION, go to
            // Binder.onTransact, and its return value is handed back unchanged; for a code it does
            // not recognise, that value is false.
            boolean _result = super.onTransact(code, data, reply, flags);
            $jacocoInit[132] = true;
            return _result;
          }
      }
      $jacocoInit[133] = true;
      // This line is reached only after a dispatched call returns normally; if the implementation
      // throws, the exception leaves onTransact before slot 133 is marked.
      return true;
    }

    /**
     * The client side of the interface. Each method packs its arguments behind DESCRIPTOR into a
     * fresh Parcel, sends it to mRemote with FLAG_ONEWAY and no reply parcel, then recycles the
     * parcel whether or not transact threw. Nothing is ever read back.
     */
    private static class Proxy implements IRnsTelephony {
      /**
       * This is the binder given to asInterface, and every call is sent to it. asBinder returns
       * it, so passing a Proxy's binder back into asInterface yields a new Proxy on the same
       * binder.
       */
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        boolean[] $jacocoInit = $jacocoInit();
        mRemote = remote;
        $jacocoInit[0] = true;
      }

      @Override
      public android.os.IBinder asBinder() {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.IBinder _result = mRemote;
        $jacocoInit[1] = true;
        return _result;
      }

      /**
       * This is not part of IRnsTelephony; it reports the descriptor that this proxy writes into
       * every parcel.
       */
      public java.lang.String getInterfaceDescriptor() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[2] = true;
        return DESCRIPTOR;
      }

      /**
       * Writes the token, destinationHash, profileCode, hasProfileCode as 1 or 0, and the callback
       * binder, in the order onTransact reads them for code 1. For example, a call with
       * profileCode 5 and hasProfileCode false still sends 5, followed by 0.
       */
      @Override
      public void initiateCall(
          java.lang.String destinationHash,
          int profileCode,
          boolean hasProfileCode,
          IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        // Parcel.obtain takes a parcel from a shared pool. The catch block and the line after the
        // try each recycle it, so exactly one recycle runs on every path.
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[3] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[4] = true;
          _data.writeString(destinationHash);
          $jacocoInit[5] = true;
          _data.writeInt(profileCode);
          $jacocoInit[6] = true;
          int i;
          // Booleans travel as ints, with true sent as 1 and false as 0; onTransact turns them
          // back with 0 != value.
          if (hasProfileCode) {
            $jacocoInit[7] = true;
            i = 1;
          } else {
            $jacocoInit[8] = true;
            i = 0;
          }
          _data.writeInt(i);
          $jacocoInit[9] = true;
          // writeStrongInterface writes the callback's binder, so the receiver gets a handle it
          // can call back through; a null callback is written as a null binder.
          _data.writeStrongInterface(callback);
          $jacocoInit[10] = true;
          // FLAG_ONEWAY with a null reply makes transact return once the data is handed off,
          // without waiting for the implementation to run, so failures inside the implementation
          // never reach this caller. A RemoteException thrown here, such as for a dead remote
          // process, goes to the catch block.
          mRemote.transact(Stub.TRANSACTION_initiateCall, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          // Recycling before rethrowing returns the parcel to the pool on the failure path, where
          // the recycle after the try is never reached.
          _data.recycle();
          $jacocoInit[12] = true;
          throw e;
        }
        // Slot 11 marks success and slot 13 the finished recycle, while slot 12 marks the failure
        // path; this pattern of success, failure and done slots repeats in every Proxy method.
        $jacocoInit[11] = true;
        _data.recycle();
        $jacocoInit[13] = true;
      }

      /**
       * Sends only the token and the callback binder under code 2; every method whose only
       * argument is a callback uses this same payload shape.
       */
      @Override
      public void answerCall(IRnsResultCallback callback) throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[14] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[15] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[16] = true;
          mRemote.transact(Stub.TRANSACTION_answerCall, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[18] = true;
          throw e;
        }
        $jacocoInit[17] = true;
        _data.recycle();
        $jacocoInit[19] = true;
      }

      /**
       * Code 3 carries the same payload as answerCall; only the transaction code tells the
       * receiver which of the two was meant.
       */
      @Override
      public void hangupCall(IRnsResultCallback callback) throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[20] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[21] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[22] = true;
          mRemote.transact(Stub.TRANSACTION_hangupCall, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[24] = true;
          throw e;
        }
        $jacocoInit[23] = true;
        _data.recycle();
        $jacocoInit[25] = true;
      }

      /**
       * Code 4, with a callback-only payload; the receiving stub dispatches it to declineCall.
       */
      @Override
      public void declineCall(IRnsResultCallback callback) throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[26] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[27] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[28] = true;
          mRemote.transact(Stub.TRANSACTION_declineCall, _data, null, android.os.Binder.FLAG_ONEWAY);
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
       * Sends the token, muted as 1 or 0, and then the callback, under code 5; unmuting sends 0,
       * which onTransact decodes as false.
       */
      @Override
      public void setCallMuted(boolean muted, IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[32] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[33] = true;
          int i;
          if (muted) {
            $jacocoInit[34] = true;
            i = 1;
          } else {
            $jacocoInit[35] = true;
            i = 0;
          }
          _data.writeInt(i);
          $jacocoInit[36] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[37] = true;
          mRemote.transact(Stub.TRANSACTION_setCallMuted, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[39] = true;
          throw e;
        }
        $jacocoInit[38] = true;
        _data.recycle();
        $jacocoInit[40] = true;
      }

      /**
       * Code 6; speakerOn true is sent as 1, and any nonzero int would decode as true on the other
       * side.
       */
      @Override
      public void setCallSpeaker(boolean speakerOn, IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[41] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[42] = true;
          int i;
          if (speakerOn) {
            $jacocoInit[43] = true;
            i = 1;
          } else {
            $jacocoInit[44] = true;
            i = 0;
          }
          _data.writeInt(i);
          $jacocoInit[45] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[46] = true;
          mRemote.transact(Stub.TRANSACTION_setCallSpeaker, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[48] = true;
          throw e;
        }
        $jacocoInit[47] = true;
        _data.recycle();
        $jacocoInit[49] = true;
      }

      /**
       * Despite the get prefix, nothing is returned here; the route list can only arrive later
       * through the IRnsStringListCallback, after this method has already returned.
       */
      @Override
      public void getCallAudioRoutes(IRnsStringListCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[50] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[51] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[52] = true;
          mRemote.transact(Stub.TRANSACTION_getCallAudioRoutes, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[54] = true;
          throw e;
        }
        $jacocoInit[53] = true;
        _data.recycle();
        $jacocoInit[55] = true;
      }

      /**
       * Writes deviceId as a raw int under code 8 with no check, so any int, including negative
       * ones, reaches the implementation as given.
       */
      @Override
      public void selectCallAudioRoute(int deviceId, IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[56] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[57] = true;
          _data.writeInt(deviceId);
          $jacocoInit[58] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[59] = true;
          mRemote.transact(Stub.TRANSACTION_selectCallAudioRoute, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[61] = true;
          throw e;
        }
        $jacocoInit[60] = true;
        _data.recycle();
        $jacocoInit[62] = true;
      }

      /**
       * Writes profileCode under code 9 without the presence flag that initiateCall adds.
       */
      @Override
      public void switchCallProfile(int profileCode, IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[63] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[64] = true;
          _data.writeInt(profileCode);
          $jacocoInit[65] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[66] = true;
          mRemote.transact(Stub.TRANSACTION_switchCallProfile, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[68] = true;
          throw e;
        }
        $jacocoInit[67] = true;
        _data.recycle();
        $jacocoInit[69] = true;
      }

      /**
       * Code 10, with a callback-only payload, so cycleCallMode passes no value for the receiver
       * to act on.
       */
      @Override
      public void cycleCallMode(IRnsResultCallback callback) throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[70] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[71] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[72] = true;
          mRemote.transact(Stub.TRANSACTION_cycleCallMode, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[74] = true;
          throw e;
        }
        $jacocoInit[73] = true;
        _data.recycle();
        $jacocoInit[75] = true;
      }

      /**
       * Code 11; the flag is encoded in the same 1-or-0 form as the other setters.
       */
      @Override
      public void setPttActive(boolean active, IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[76] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[77] = true;
          int i;
          if (active) {
            $jacocoInit[78] = true;
            i = 1;
          } else {
            $jacocoInit[79] = true;
            i = 0;
          }
          _data.writeInt(i);
          $jacocoInit[80] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[81] = true;
          mRemote.transact(Stub.TRANSACTION_setPttActive, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[83] = true;
          throw e;
        }
        $jacocoInit[82] = true;
        _data.recycle();
        $jacocoInit[84] = true;
      }

      /**
       * Code 12; any call state comes back only through the IRnsResultCallback, never as a return
       * value.
       */
      @Override
      public void getCallState(IRnsResultCallback callback) throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[85] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[86] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[87] = true;
          mRemote.transact(Stub.TRANSACTION_getCallState, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[89] = true;
          throw e;
        }
        $jacocoInit[88] = true;
        _data.recycle();
        $jacocoInit[90] = true;
      }

      /**
       * Code 13; the answer, if any, comes through IRnsCallStateCallback rather than a return
       * value, the same callback type the call-state observer methods take.
       */
      @Override
      public void getCurrentCallState(IRnsCallStateCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[91] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[92] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[93] = true;
          mRemote.transact(Stub.TRANSACTION_getCurrentCallState, _data, null, android.os.Binder.FLAG_ONEWAY);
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
       * Sends the observer binder under code 14. Because the call is one-way, this can return
       * before the implementation has handled the registration.
       */
      @Override
      public void registerCallStateObserver(IRnsCallStateCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[97] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[98] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[99] = true;
          mRemote.transact(
              Stub.TRANSACTION_registerCallStateObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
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
       * Sends the observer's binder under code 15. One-way calls to the same binder are delivered
       * in the order they were sent, so a register followed by an unregister arrives in that
       * order.
       */
      @Override
      public void unregisterCallStateObserver(IRnsCallStateCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[103] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[104] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[105] = true;
          mRemote.transact(
              Stub.TRANSACTION_unregisterCallStateObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[107] = true;
          throw e;
        }
        $jacocoInit[106] = true;
        _data.recycle();
        $jacocoInit[108] = true;
      }

      /**
       * Code 16, with the identity delivered through an IRnsNullableStringEventCallback, which is
       * the path on which a missing identity could travel.
       */
      @Override
      public void getCurrentRemoteIdentity(IRnsNullableStringEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[109] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[110] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[111] = true;
          mRemote.transact(
              Stub.TRANSACTION_getCurrentRemoteIdentity, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[113] = true;
          throw e;
        }
        $jacocoInit[112] = true;
        _data.recycle();
        $jacocoInit[114] = true;
      }

      /**
       * Code 17; the matching removal is code 18, sent by unregisterRemoteIdentityObserver below.
       */
      @Override
      public void registerRemoteIdentityObserver(IRnsNullableStringEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[115] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[116] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[117] = true;
          mRemote.transact(
              Stub.TRANSACTION_registerRemoteIdentityObserver,
              _data,
              null,
              android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[119] = true;
          throw e;
        }
        $jacocoInit[118] = true;
        _data.recycle();
        $jacocoInit[120] = true;
      }

      /**
       * Code 18; it carries the same callback-only payload as the registration and differs from it
       * only in the code.
       */
      @Override
      public void unregisterRemoteIdentityObserver(IRnsNullableStringEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[121] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[122] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[123] = true;
          mRemote.transact(
              Stub.TRANSACTION_unregisterRemoteIdentityObserver,
              _data,
              null,
              android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[125] = true;
          throw e;
        }
        $jacocoInit[124] = true;
        _data.recycle();
        $jacocoInit[126] = true;
      }

      /**
       * Code 19. The get, register and unregister methods for muted, speaker, PTT mode and PTT
       * active all share this shape: the token plus an IRnsBoolEventCallback, differing only in
       * transaction code, from 19 to 30.
       */
      @Override
      public void getCurrentIsMuted(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[127] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[128] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[129] = true;
          mRemote.transact(Stub.TRANSACTION_getCurrentIsMuted, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[131] = true;
          throw e;
        }
        $jacocoInit[130] = true;
        _data.recycle();
        $jacocoInit[132] = true;
      }

      /**
       * Code 20; the call is one-way like the other registrations, so registration order against
       * other calls on this binder follows send order.
       */
      @Override
      public void registerIsMutedObserver(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[133] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[134] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[135] = true;
          mRemote.transact(
              Stub.TRANSACTION_registerIsMutedObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[137] = true;
          throw e;
        }
        $jacocoInit[136] = true;
        _data.recycle();
        $jacocoInit[138] = true;
      }

      @Override
      public void unregisterIsMutedObserver(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[139] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[140] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[141] = true;
          mRemote.transact(
              Stub.TRANSACTION_unregisterIsMutedObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[143] = true;
          throw e;
        }
        $jacocoInit[142] = true;
        _data.recycle();
        $jacocoInit[144] = true;
      }

      /**
       * Code 22, the get member of the speaker trio, 22 to 24.
       */
      @Override
      public void getCurrentIsSpeakerOn(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[145] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[146] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[147] = true;
          mRemote.transact(Stub.TRANSACTION_getCurrentIsSpeakerOn, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[149] = true;
          throw e;
        }
        $jacocoInit[148] = true;
        _data.recycle();
        $jacocoInit[150] = true;
      }

      @Override
      public void registerIsSpeakerOnObserver(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[151] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[152] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[153] = true;
          mRemote.transact(
              Stub.TRANSACTION_registerIsSpeakerOnObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[155] = true;
          throw e;
        }
        $jacocoInit[154] = true;
        _data.recycle();
        $jacocoInit[156] = true;
      }

      @Override
      public void unregisterIsSpeakerOnObserver(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[157] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[158] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[159] = true;
          mRemote.transact(
              Stub.TRANSACTION_unregisterIsSpeakerOnObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[161] = true;
          throw e;
        }
        $jacocoInit[160] = true;
        _data.recycle();
        $jacocoInit[162] = true;
      }

      /**
       * Code 25, the get member of the PTT mode trio, 25 to 27.
       */
      @Override
      public void getCurrentIsPttMode(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[163] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[164] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[165] = true;
          mRemote.transact(Stub.TRANSACTION_getCurrentIsPttMode, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[167] = true;
          throw e;
        }
        $jacocoInit[166] = true;
        _data.recycle();
        $jacocoInit[168] = true;
      }

      @Override
      public void registerIsPttModeObserver(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[169] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[170] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[171] = true;
          mRemote.transact(
              Stub.TRANSACTION_registerIsPttModeObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[173] = true;
          throw e;
        }
        $jacocoInit[172] = true;
        _data.recycle();
        $jacocoInit[174] = true;
      }

      @Override
      public void unregisterIsPttModeObserver(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[175] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[176] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[177] = true;
          mRemote.transact(
              Stub.TRANSACTION_unregisterIsPttModeObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[179] = true;
          throw e;
        }
        $jacocoInit[178] = true;
        _data.recycle();
        $jacocoInit[180] = true;
      }

      /**
       * Code 28, the get member of the PTT active trio, 28 to 30, which is the last of the
       * boolean-callback groups.
       */
      @Override
      public void getCurrentIsPttActive(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[181] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[182] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[183] = true;
          mRemote.transact(
              Stub.TRANSACTION_getCurrentIsPttActive, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[185] = true;
          throw e;
        }
        $jacocoInit[184] = true;
        _data.recycle();
        $jacocoInit[186] = true;
      }

      @Override
      public void registerIsPttActiveObserver(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[187] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[188] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[189] = true;
          mRemote.transact(
              Stub.TRANSACTION_registerIsPttActiveObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[191] = true;
          throw e;
        }
        $jacocoInit[190] = true;
        _data.recycle();
        $jacocoInit[192] = true;
      }

      @Override
      public void unregisterIsPttActiveObserver(IRnsBoolEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[193] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[194] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[195] = true;
          mRemote.transact(
              Stub.TRANSACTION_unregisterIsPttActiveObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[197] = true;
          throw e;
        }
        $jacocoInit[196] = true;
        _data.recycle();
        $jacocoInit[198] = true;
      }

      /**
       * Code 31, whose result travels through an IRnsNullableIntEventCallback.
       */
      @Override
      public void getCurrentActiveProfileCode(IRnsNullableIntEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[199] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[200] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[201] = true;
          mRemote.transact(
              Stub.TRANSACTION_getCurrentActiveProfileCode,
              _data,
              null,
              android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[203] = true;
          throw e;
        }
        $jacocoInit[202] = true;
        _data.recycle();
        $jacocoInit[204] = true;
      }

      /**
       * Code 32, which registers an observer of the same callback type as the query at code 31.
       */
      @Override
      public void registerActiveProfileCodeObserver(IRnsNullableIntEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[205] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[206] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[207] = true;
          mRemote.transact(
              Stub.TRANSACTION_registerActiveProfileCodeObserver,
              _data,
              null,
              android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[209] = true;
          throw e;
        }
        $jacocoInit[208] = true;
        _data.recycle();
        $jacocoInit[210] = true;
      }

      /**
       * Code 33 closes the profile-code trio; its payload is identical to code 32's.
       */
      @Override
      public void unregisterActiveProfileCodeObserver(IRnsNullableIntEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[211] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[212] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[213] = true;
          mRemote.transact(
              Stub.TRANSACTION_unregisterActiveProfileCodeObserver,
              _data,
              null,
              android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[215] = true;
          throw e;
        }
        $jacocoInit[214] = true;
        _data.recycle();
        $jacocoInit[216] = true;
      }

      @Override
      public void getCurrentCallMode(IRnsNullableStringEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[217] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[218] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[219] = true;
          mRemote.transact(Stub.TRANSACTION_getCurrentCallMode, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[221] = true;
          throw e;
        }
        $jacocoInit[220] = true;
        _data.recycle();
        $jacocoInit[222] = true;
      }

      /**
       * Code 35, the registration in the call-mode trio, 34 to 36, which uses the same
       * nullable-string callback type as the identity trio.
       */
      @Override
      public void registerCallModeObserver(IRnsNullableStringEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[223] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[224] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[225] = true;
          mRemote.transact(
              Stub.TRANSACTION_registerCallModeObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[227] = true;
          throw e;
        }
        $jacocoInit[226] = true;
        _data.recycle();
        $jacocoInit[228] = true;
      }

      /**
       * Code 36, the last of the observer-removal codes.
       */
      @Override
      public void unregisterCallModeObserver(IRnsNullableStringEventCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[229] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[230] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[231] = true;
          mRemote.transact(
              Stub.TRANSACTION_unregisterCallModeObserver, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[233] = true;
          throw e;
        }
        $jacocoInit[232] = true;
        _data.recycle();
        $jacocoInit[234] = true;
      }

      /**
       * Writes destinationHash and then the callback under code 37; writeString accepts null, so a
       * null hash is sent as a null string rather than failing here.
       */
      @Override
      public void setConnecting(java.lang.String destinationHash, IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[235] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[236] = true;
          _data.writeString(destinationHash);
          $jacocoInit[237] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[238] = true;
          mRemote.transact(Stub.TRANSACTION_setConnecting, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[240] = true;
          throw e;
        }
        $jacocoInit[239] = true;
        _data.recycle();
        $jacocoInit[241] = true;
      }

      /**
       * Code 38, the only call from code 37 onward that carries no value besides the callback.
       */
      @Override
      public void setEnded(IRnsResultCallback callback) throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[242] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[243] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[244] = true;
          mRemote.transact(Stub.TRANSACTION_setEnded, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[246] = true;
          throw e;
        }
        $jacocoInit[245] = true;
        _data.recycle();
        $jacocoInit[247] = true;
      }

      /**
       * Code 39, with muted encoded as 1 or 0 exactly as in setCallMuted, which uses code 5.
       */
      @Override
      public void setMutedLocally(boolean muted, IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[248] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[249] = true;
          int i;
          if (muted) {
            $jacocoInit[250] = true;
            i = 1;
          } else {
            $jacocoInit[251] = true;
            i = 0;
          }
          _data.writeInt(i);
          $jacocoInit[252] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[253] = true;
          mRemote.transact(Stub.TRANSACTION_setMutedLocally, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[255] = true;
          throw e;
        }
        $jacocoInit[254] = true;
        _data.recycle();
        $jacocoInit[256] = true;
      }

      /**
       * Code 40, with the flag encoded as 1 or 0.
       */
      @Override
      public void setSpeakerLocally(boolean enabled, IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[257] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[258] = true;
          int i;
          if (enabled) {
            $jacocoInit[259] = true;
            i = 1;
          } else {
            $jacocoInit[260] = true;
            i = 0;
          }
          _data.writeInt(i);
          $jacocoInit[261] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[262] = true;
          mRemote.transact(Stub.TRANSACTION_setSpeakerLocally, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[264] = true;
          throw e;
        }
        $jacocoInit[263] = true;
        _data.recycle();
        $jacocoInit[265] = true;
      }

      /**
       * Code 41, with the same flag layout.
       */
      @Override
      public void setPttModeLocally(boolean enabled, IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[266] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[267] = true;
          int i;
          if (enabled) {
            $jacocoInit[268] = true;
            i = 1;
          } else {
            $jacocoInit[269] = true;
            i = 0;
          }
          _data.writeInt(i);
          $jacocoInit[270] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[271] = true;
          mRemote.transact(Stub.TRANSACTION_setPttModeLocally, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[273] = true;
          throw e;
        }
        $jacocoInit[272] = true;
        _data.recycle();
        $jacocoInit[274] = true;
      }

      /**
       * Code 42, with the same flag layout as setPttActive at code 11.
       */
      @Override
      public void setPttActiveLocally(boolean active, IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[275] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[276] = true;
          int i;
          if (active) {
            $jacocoInit[277] = true;
            i = 1;
          } else {
            $jacocoInit[278] = true;
            i = 0;
          }
          _data.writeInt(i);
          $jacocoInit[279] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[280] = true;
          mRemote.transact(Stub.TRANSACTION_setPttActiveLocally, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[282] = true;
          throw e;
        }
        $jacocoInit[281] = true;
        _data.recycle();
        $jacocoInit[283] = true;
      }

      /**
       * Code 43, the highest transaction code; a new method would take 44 and need its own
       * constant, onTransact case and Proxy method.
       */
      @Override
      public void setIncomingEnabled(boolean enabled, IRnsResultCallback callback)
          throws android.os.RemoteException {
        boolean[] $jacocoInit = $jacocoInit();
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          $jacocoInit[284] = true;
          _data.writeInterfaceToken(DESCRIPTOR);
          $jacocoInit[285] = true;
          int i;
          if (enabled) {
            $jacocoInit[286] = true;
            i = 1;
          } else {
            $jacocoInit[287] = true;
            i = 0;
          }
          _data.writeInt(i);
          $jacocoInit[288] = true;
          _data.writeStrongInterface(callback);
          $jacocoInit[289] = true;
          mRemote.transact(Stub.TRANSACTION_setIncomingEnabled, _data, null, android.os.Binder.FLAG_ONEWAY);
        } catch (Throwable e) {
          _data.recycle();
          $jacocoInit[291] = true;
          throw e;
        }
        $jacocoInit[290] = true;
        _data.recycle();
        $jacocoInit[292] = true;
      }

      /**
       * Proxy's probe array comes from IRnsTelephonyStubProxyProbes and has 293 slots, covering
       * indices 0 through 292 used by the methods above.
       */
      private static boolean[] $jacocoInit() {
        boolean[] $jacocoData = (boolean[]) IRnsTelephonyStubProxyProbes.get();
        return $jacocoData;
      }
    }

    /**
     * Stub's array comes from IRnsTelephonyStubProbes; slots 0 through 133 are used by the
     * constructor, asInterface, asBinder and onTransact.
     */
    private static boolean[] $jacocoInit() {
      boolean[] $jacocoData = (boolean[]) IRnsTelephonyStubProbes.get();
      return $jacocoData;
    }

    // JaCoCo offline instrumentation probes for this class.
    public static boolean[] $jacocoInit(Object o, String s, Class c) {
      // Ignores its arguments and requests 134 slots for the stub class, one more than the highest
      // index, 133, set at the end of onTransact.
      return Offline.getProbes(
          -4088097751492086133L, "network/columba/app/rns/ipc/IRnsTelephony$Stub", 134);
    }
  }

  /**
   * Carried as code 1 with four values; profileCode is always sent, and hasProfileCode travels
   * alongside it as a separate flag.
   */
  public void initiateCall(
      java.lang.String destinationHash, int profileCode, boolean hasProfileCode, IRnsResultCallback callback)
      throws android.os.RemoteException;

  /**
   * Through Proxy this is code 2, a one-way call, so the method has returned before the other side
   * acts on it.
   */
  public void answerCall(IRnsResultCallback callback) throws android.os.RemoteException;

  public void hangupCall(IRnsResultCallback callback) throws android.os.RemoteException;

  public void declineCall(IRnsResultCallback callback) throws android.os.RemoteException;

  public void setCallMuted(boolean muted, IRnsResultCallback callback)
      throws android.os.RemoteException;

  public void setCallSpeaker(boolean speakerOn, IRnsResultCallback callback)
      throws android.os.RemoteException;

  /**
   * Returns nothing, so the list reaches the caller only through IRnsStringListCallback.
   */
  public void getCallAudioRoutes(IRnsStringListCallback callback) throws android.os.RemoteException;

  public void selectCallAudioRoute(int deviceId, IRnsResultCallback callback)
      throws android.os.RemoteException;

  public void switchCallProfile(int profileCode, IRnsResultCallback callback)
      throws android.os.RemoteException;

  public void cycleCallMode(IRnsResultCallback callback) throws android.os.RemoteException;

  public void setPttActive(boolean active, IRnsResultCallback callback)
      throws android.os.RemoteException;

  /**
   * Shares its callback type with the setters, unlike getCurrentCallState, which uses
   * IRnsCallStateCallback.
   */
  public void getCallState(IRnsResultCallback callback) throws android.os.RemoteException;

  public void getCurrentCallState(IRnsCallStateCallback callback) throws android.os.RemoteException;

  /**
   * Paired with unregisterCallStateObserver; through Proxy both are one-way and arrive in the
   * order sent.
   */
  public void registerCallStateObserver(IRnsCallStateCallback callback)
      throws android.os.RemoteException;

  public void unregisterCallStateObserver(IRnsCallStateCallback callback)
      throws android.os.RemoteException;

  /**
   * Codes 16 to 18 form the identity trio, in the same get, register, unregister order used by
   * every observed value here.
   */
  public void getCurrentRemoteIdentity(IRnsNullableStringEventCallback callback)
      throws android.os.RemoteException;

  public void registerRemoteIdentityObserver(IRnsNullableStringEventCallback callback)
      throws android.os.RemoteException;

  public void unregisterRemoteIdentityObserver(IRnsNullableStringEventCallback callback)
      throws android.os.RemoteException;

  public void getCurrentIsMuted(IRnsBoolEventCallback callback) throws android.os.RemoteException;

  public void registerIsMutedObserver(IRnsBoolEventCallback callback)
      throws android.os.RemoteException;

  public void unregisterIsMutedObserver(IRnsBoolEventCallback callback)
      throws android.os.RemoteException;

  public void getCurrentIsSpeakerOn(IRnsBoolEventCallback callback) throws android.os.RemoteException;

  public void registerIsSpeakerOnObserver(IRnsBoolEventCallback callback)
      throws android.os.RemoteException;

  public void unregisterIsSpeakerOnObserver(IRnsBoolEventCallback callback)
      throws android.os.RemoteException;

  public void getCurrentIsPttMode(IRnsBoolEventCallback callback) throws android.os.RemoteException;

  public void registerIsPttModeObserver(IRnsBoolEventCallback callback)
      throws android.os.RemoteException;

  public void unregisterIsPttModeObserver(IRnsBoolEventCallback callback)
      throws android.os.RemoteException;

  public void getCurrentIsPttActive(IRnsBoolEventCallback callback) throws android.os.RemoteException;

  public void registerIsPttActiveObserver(IRnsBoolEventCallback callback)
      throws android.os.RemoteException;

  public void unregisterIsPttActiveObserver(IRnsBoolEventCallback callback)
      throws android.os.RemoteException;

  /**
   * The value arrives through an IRnsNullableIntEventCallback, while switchCallProfile and
   * initiateCall send the code as a plain int.
   */
  public void getCurrentActiveProfileCode(IRnsNullableIntEventCallback callback)
      throws android.os.RemoteException;

  public void registerActiveProfileCodeObserver(IRnsNullableIntEventCallback callback)
      throws android.os.RemoteException;

  public void unregisterActiveProfileCodeObserver(IRnsNullableIntEventCallback callback)
      throws android.os.RemoteException;

  public void getCurrentCallMode(IRnsNullableStringEventCallback callback)
      throws android.os.RemoteException;

  public void registerCallModeObserver(IRnsNullableStringEventCallback callback)
      throws android.os.RemoteException;

  public void unregisterCallModeObserver(IRnsNullableStringEventCallback callback)
      throws android.os.RemoteException;

  /**
   * Takes the same destination string type as initiateCall, but no profile code and no flag.
   */
  public void setConnecting(java.lang.String destinationHash, IRnsResultCallback callback)
      throws android.os.RemoteException;

  /**
   * The only setter that passes no value besides its callback.
   */
  public void setEnded(IRnsResultCallback callback) throws android.os.RemoteException;

  public void setMutedLocally(boolean muted, IRnsResultCallback callback)
      throws android.os.RemoteException;

  public void setSpeakerLocally(boolean enabled, IRnsResultCallback callback)
      throws android.os.RemoteException;

  public void setPttModeLocally(boolean enabled, IRnsResultCallback callback)
      throws android.os.RemoteException;

  public void setPttActiveLocally(boolean active, IRnsResultCallback callback)
      throws android.os.RemoteException;

  /**
   * The last method, code 43; declaration order here matches the TRANSACTION offsets 0 through 42.
   */
  public void setIncomingEnabled(boolean enabled, IRnsResultCallback callback)
      throws android.os.RemoteException;
}
