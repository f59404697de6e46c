/*
 * Defines the Binder contract for telemetry operations and both ends of it. Proxy turns each call
 * into a Parcel and sends it one-way over an IBinder. Stub.onTransact reads that Parcel back and
 * invokes the same method on the local implementation. asInterface picks between the two,
 * returning the local object when caller and service share a process. Each method's arguments must
 * be written and read in the same order, under the same transaction code, on both ends. Nullable
 * parcelable arguments go through the _Parcel presence-flag helpers, and Default is a do-nothing
 * implementation.
 */
package network.columba.app.rns.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import network.columba.app.rns.api.model.IconAppearance;
import network.columba.app.rns.api.model.Identity;
import network.columba.app.rns.api.model.LocationTelemetry;
import network.columba.app.rns.ipc.callback.IRnsLocationTelemetryCallback;
import network.columba.app.rns.ipc.callback.IRnsResultCallback;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public interface IRnsTelemetry extends IInterface {
   /**
    * Serves as the interface token: Proxy writes it at the head of every Parcel, onTransact checks
    * it with enforceInterface, and the Stub constructor registers under it. The Stub and Proxy
    * repeat this text as literals, so changing it means changing every copy.
    */
   String DESCRIPTOR = "network.columba.app.rns.ipc.IRnsTelemetry";

   /**
    * Every method here returns void and is sent one-way by the Proxy, so an outcome can reach the
    * caller only through the callback argument.
    */
   void sendLocationTelemetry(byte[] destinationHash, LocationTelemetry telemetry, Identity sourceIdentity, IconAppearance iconAppearance, IRnsResultCallback cb) throws RemoteException;

   /**
    * timebase is always sent, even when hasTimebase is false, so the receiver must consult
    * hasTimebase to know whether the long means anything; for example, (0, false) and (0, true)
    * arrive as different requests.
    */
   void sendTelemetryRequest(byte[] destinationHash, Identity sourceIdentity, long timebase, boolean hasTimebase, boolean isCollectorRequest, IRnsResultCallback cb) throws RemoteException;

   void setTelemetryCollectorMode(boolean enabled, IRnsResultCallback cb) throws RemoteException;

   void storeOwnTelemetry(String locationJson, IconAppearance iconAppearance, IRnsResultCallback cb) throws RemoteException;

   /**
    * A null array crosses as null, because writeStringArray and createStringArray carry null
    * through unchanged.
    */
   void setTelemetryAllowedRequesters(String[] allowedHashes, IRnsResultCallback cb) throws RemoteException;

   /**
    * Observers arrive as binders, and onTransact wraps each one with
    * IRnsLocationTelemetryCallback.Stub.asInterface before this method is called.
    */
   void registerTelemetryObserver(IRnsLocationTelemetryCallback cb) throws RemoteException;

   void unregisterTelemetryObserver(IRnsLocationTelemetryCallback cb) throws RemoteException;

   /**
    * Carries an optional Parcelable as an int presence flag, followed by the object's own fields
    * only when the flag is non-zero.
    */
   public static class _Parcel {
      public _Parcel() {
         boolean[] probes = (boolean[]) IRnsTelemetryParcelProbes.get();
         probes[0] = true;
      }

      /**
       * Reads the flag written by writeTypedObject: 0 yields null without consuming more data, and
       * any other value hands the rest to creator. It must be called at the exact position of the
       * matching write, or every later field is misread.
       */
      private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
         boolean[] probes = (boolean[]) IRnsTelemetryParcelProbes.get();

         T value;
         if (parcel.readInt() != 0) {
            probes[1] = true;
            value = creator.createFromParcel(parcel);
            probes[2] = true;
            return value;
         } else {
            probes[3] = true;
            value = null;
            return value;
         }
      }

      /**
       * Writes 1 and then the object, or just 0 for null, so a null argument comes back as null.
       * parcelableFlags goes straight to writeToParcel, and the Proxy always passes 0.
       */
      private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
         boolean[] probes = (boolean[]) IRnsTelemetryParcelProbes.get();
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

      // Coverage probe array for this class, fetched lazily through IRnsTelemetryParcelProbes.
      public static boolean[] $jacocoInit(Object owner, String name, Class type) {
         // Nine flags, one for each probe index from 0 through 8 used above.
         return Offline.getProbes(7659690309479239377L, "network/columba/app/rns/ipc/IRnsTelemetry$_Parcel", 9);
      }
   }

   /**
    * Receiving side: a concrete subclass supplies the seven methods, and onTransact decodes
    * incoming transactions into calls on them.
    */
   public abstract static class Stub extends Binder implements IRnsTelemetry {
      /**
       * These codes are the contract with Proxy, which passes the same numbers as literals to
       * transact. Renumbering one side alone would route calls to the wrong method.
       */
      static final int TRANSACTION_sendLocationTelemetry = 1;
      static final int TRANSACTION_sendTelemetryRequest = 2;
      static final int TRANSACTION_setTelemetryCollectorMode = 3;
      static final int TRANSACTION_storeOwnTelemetry = 4;
      static final int TRANSACTION_setTelemetryAllowedRequesters = 5;
      static final int TRANSACTION_registerTelemetryObserver = 6;
      static final int TRANSACTION_unregisterTelemetryObserver = 7;

      public Stub() {
         boolean[] probes = (boolean[]) IRnsTelemetryStubProbes.get();
         probes[0] = true;
         // Registering this object under the descriptor lets queryLocalInterface in asInterface
         // find it when the caller is in the same process.
         this.attachInterface(this, "network.columba.app.rns.ipc.IRnsTelemetry");
         probes[1] = true;
      }

      /**
       * Returns null for a null binder and the object itself when queryLocalInterface finds an
       * IRnsTelemetry in this process, so those calls go straight to Java with no Parcel.
       * Otherwise it returns a new Proxy that marshals every call.
       */
      public static IRnsTelemetry asInterface(IBinder obj) {
         boolean[] probes = (boolean[]) IRnsTelemetryStubProbes.get();
         if (obj == null) {
            probes[2] = true;
            return null;
         } else {
            IInterface localInterface = obj.queryLocalInterface("network.columba.app.rns.ipc.IRnsTelemetry");
            if (localInterface == null) {
               probes[3] = true;
            } else {
               if (localInterface instanceof IRnsTelemetry) {
                  IRnsTelemetry telemetry = (IRnsTelemetry) localInterface;
                  probes[5] = true;
                  return telemetry;
               }

               probes[4] = true;
            }

            // Reached for a remote binder, and also for a local object registered under this
            // descriptor that is not an IRnsTelemetry; that object is then also addressed through
            // a Proxy.
            Proxy proxy = new Proxy(obj);
            probes[6] = true;
            return proxy;
         }
      }

      public IBinder asBinder() {
         ((boolean[]) IRnsTelemetryStubProbes.get())[7] = true;
         return this;
      }

      /**
       * For codes 1 to 7, arguments are read in exactly the order the matching Proxy method wrote
       * them, and then the method is invoked. Nothing is written to reply for those codes, because
       * the Proxy sends them one-way with no reply Parcel.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         boolean[] probes = (boolean[]) IRnsTelemetryStubProbes.get();
         String descriptor = "network.columba.app.rns.ipc.IRnsTelemetry";
         // Only codes in the user range 1 to 16777215 (FIRST_CALL_TRANSACTION to
         // LAST_CALL_TRANSACTION) have their token checked. System codes outside it, such as the
         // descriptor query below, skip the check.
         if (code < 1) {
            probes[8] = true;
         } else if (code > 16777215) {
            probes[9] = true;
         } else {
            probes[10] = true;
            data.enforceInterface(descriptor);
            probes[11] = true;
         }

         // 1598968902 is Binder.INTERFACE_TRANSACTION, the framework's request for the descriptor,
         // answered here by writing it into reply.
         if (code == 1598968902) {
            probes[12] = true;
            reply.writeString(descriptor);
            probes[13] = true;
            return true;
         } else {
            // Shared default for case 3; it stays false unless the int read there is non-zero.
            boolean collectorEnabled = false;
            switch (code) {
               case 1:
                  // Order mirrors Proxy.sendLocationTelemetry: the byte array, then three
                  // presence-flagged parcelables, then the callback binder.
                  byte[] locationDestinationHash = data.createByteArray();
                  probes[14] = true;
                  LocationTelemetry telemetry = _Parcel.readTypedObject(data, LocationTelemetry.CREATOR);
                  probes[15] = true;
                  Identity locationSourceIdentity = _Parcel.readTypedObject(data, Identity.CREATOR);
                  probes[16] = true;
                  IconAppearance locationIconAppearance = _Parcel.readTypedObject(data, IconAppearance.CREATOR);
                  probes[17] = true;
                  IRnsResultCallback locationCallback = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                  probes[18] = true;
                  this.sendLocationTelemetry(locationDestinationHash, telemetry, locationSourceIdentity, locationIconAppearance, locationCallback);
                  probes[19] = true;
                  break;
               case 2:
                  byte[] requestDestinationHash = data.createByteArray();
                  probes[20] = true;
                  Identity requestSourceIdentity = _Parcel.readTypedObject(data, Identity.CREATOR);
                  probes[21] = true;
                  boolean isCollectorRequest = false;
                  // The long is read unconditionally because the Proxy always writes it, and it
                  // comes before the hasTimebase and isCollectorRequest ints.
                  long timebase = data.readLong();
                  probes[22] = true;
                  boolean hasTimebase;
                  // Booleans travel as ints, and any non-zero value counts as true, so both 1 and
                  // 5 give true.
                  if (data.readInt() != 0) {
                     probes[23] = true;
                     hasTimebase = true;
                  } else {
                     probes[24] = true;
                     hasTimebase = false;
                  }

                  probes[25] = true;
                  if (data.readInt() != 0) {
                     probes[26] = true;
                     isCollectorRequest = true;
                  } else {
                     probes[27] = true;
                  }

                  probes[28] = true;
                  IRnsResultCallback requestCallback = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                  probes[29] = true;
                  this.sendTelemetryRequest(requestDestinationHash, requestSourceIdentity, timebase, hasTimebase, isCollectorRequest, requestCallback);
                  probes[30] = true;
                  break;
               case 3:
                  if (data.readInt() != 0) {
                     probes[31] = true;
                     collectorEnabled = true;
                  } else {
                     probes[32] = true;
                  }

                  probes[33] = true;
                  IRnsResultCallback collectorCallback = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                  probes[34] = true;
                  this.setTelemetryCollectorMode(collectorEnabled, collectorCallback);
                  probes[35] = true;
                  break;
               case 4:
                  // readString may return null, matching a null locationJson on the sending side.
                  String locationJson = data.readString();
                  probes[36] = true;
                  IconAppearance ownIconAppearance = _Parcel.readTypedObject(data, IconAppearance.CREATOR);
                  probes[37] = true;
                  IRnsResultCallback storeCallback = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                  probes[38] = true;
                  this.storeOwnTelemetry(locationJson, ownIconAppearance, storeCallback);
                  probes[39] = true;
                  break;
               case 5:
                  String[] allowedHashes = data.createStringArray();
                  probes[40] = true;
                  IRnsResultCallback requestersCallback = IRnsResultCallback.Stub.asInterface(data.readStrongBinder());
                  probes[41] = true;
                  this.setTelemetryAllowedRequesters(allowedHashes, requestersCallback);
                  probes[42] = true;
                  break;
               case 6:
                  IRnsLocationTelemetryCallback registerCallback = IRnsLocationTelemetryCallback.Stub.asInterface(data.readStrongBinder());
                  probes[43] = true;
                  this.registerTelemetryObserver(registerCallback);
                  probes[44] = true;
                  break;
               case 7:
                  IRnsLocationTelemetryCallback unregisterCallback = IRnsLocationTelemetryCallback.Stub.asInterface(data.readStrongBinder());
                  probes[45] = true;
                  this.unregisterTelemetryObserver(unregisterCallback);
                  probes[46] = true;
                  break;
               default:
                  // Any other code goes to Binder.onTransact, and its result is returned to report
                  // whether the code was handled.
                  boolean handled = super.onTransact(code, data, reply, flags);
                  probes[47] = true;
                  return handled;
            }

            probes[48] = true;
            // Returning true tells the Binder framework that the transaction was handled.
            return true;
         }
      }

      // Coverage probe array for this class, fetched lazily through IRnsTelemetryStubProbes.
      public static boolean[] $jacocoInit(Object owner, String name, Class type) {
         // 49 flags cover probe indices 0 through 48 used in the Stub methods above.
         return Offline.getProbes(-33546975102080700L, "network/columba/app/rns/ipc/IRnsTelemetry$Stub", 49);
      }

      /**
       * Sending side used for a binder from another process. It keeps no state besides the remote
       * binder and builds a fresh Parcel for each call.
       */
      static class Proxy implements IRnsTelemetry {
         private IBinder mRemote;

         Proxy(IBinder remote) {
            boolean[] probes = (boolean[]) IRnsTelemetryStubProxyProbes.get();
            this.mRemote = remote;
            probes[0] = true;
         }

         public IBinder asBinder() {
            boolean[] probes = (boolean[]) IRnsTelemetryStubProxyProbes.get();
            IBinder remote = this.mRemote;
            probes[1] = true;
            return remote;
         }

         public String getInterfaceDescriptor() {
            ((boolean[]) IRnsTelemetryStubProxyProbes.get())[2] = true;
            return "network.columba.app.rns.ipc.IRnsTelemetry";
         }

         public void sendLocationTelemetry(byte[] destinationHash, LocationTelemetry telemetry, Identity sourceIdentity, IconAppearance iconAppearance, IRnsResultCallback cb) throws RemoteException {
            boolean[] probes = (boolean[]) IRnsTelemetryStubProxyProbes.get();
            // Each call takes its own Parcel from the pool and returns it with recycle on both the
            // normal and the exception path.
            Parcel data = Parcel.obtain();

            try {
               probes[3] = true;
               data.writeInterfaceToken("network.columba.app.rns.ipc.IRnsTelemetry");
               probes[4] = true;
               data.writeByteArray(destinationHash);
               probes[5] = true;
               // A null telemetry, identity or appearance is encoded as a 0 flag and read back as
               // null by the Stub.
               _Parcel.writeTypedObject(data, telemetry, 0);
               probes[6] = true;
               _Parcel.writeTypedObject(data, sourceIdentity, 0);
               probes[7] = true;
               _Parcel.writeTypedObject(data, iconAppearance, 0);
               probes[8] = true;
               data.writeStrongInterface(cb);
               probes[9] = true;
               // Flag 1 is IBinder.FLAG_ONEWAY: the call returns without waiting for the service,
               // which is why reply is null and the callback carries any result.
               this.mRemote.transact(1, data, null, 1);
            } catch (Throwable e) {
               data.recycle();
               probes[11] = true;
               throw e;
            }

            probes[10] = true;
            data.recycle();
            probes[12] = true;
         }

         public void sendTelemetryRequest(byte[] destinationHash, Identity sourceIdentity, long timebase, boolean hasTimebase, boolean isCollectorRequest, IRnsResultCallback cb) throws RemoteException {
            boolean[] probes = (boolean[]) IRnsTelemetryStubProxyProbes.get();
            Parcel data = Parcel.obtain();

            try {
               probes[13] = true;
               data.writeInterfaceToken("network.columba.app.rns.ipc.IRnsTelemetry");
               probes[14] = true;
               data.writeByteArray(destinationHash);
               probes[15] = true;
               // Stays 0 unless isCollectorRequest is true. The two flags are written as separate
               // ints after the long, which is the order onTransact reads in case 2.
               int collectorValue = 0;
               _Parcel.writeTypedObject(data, sourceIdentity, 0);
               probes[16] = true;
               data.writeLong(timebase);
               probes[17] = true;
               int timebaseValue;
               if (hasTimebase) {
                  probes[18] = true;
                  timebaseValue = 1;
               } else {
                  probes[19] = true;
                  timebaseValue = 0;
               }

               data.writeInt(timebaseValue);
               probes[20] = true;
               if (isCollectorRequest) {
                  probes[21] = true;
                  collectorValue = 1;
               } else {
                  probes[22] = true;
               }

               data.writeInt(collectorValue);
               probes[23] = true;
               data.writeStrongInterface(cb);
               probes[24] = true;
               this.mRemote.transact(2, data, null, 1);
            } catch (Throwable e) {
               data.recycle();
               probes[26] = true;
               throw e;
            }

            probes[25] = true;
            data.recycle();
            probes[27] = true;
         }

         public void setTelemetryCollectorMode(boolean enabled, IRnsResultCallback cb) throws RemoteException {
            boolean[] probes = (boolean[]) IRnsTelemetryStubProxyProbes.get();
            Parcel data = Parcel.obtain();

            try {
               probes[28] = true;
               data.writeInterfaceToken("network.columba.app.rns.ipc.IRnsTelemetry");
               probes[29] = true;
               int enabledValue;
               if (enabled) {
                  probes[30] = true;
                  enabledValue = 1;
               } else {
                  probes[31] = true;
                  enabledValue = 0;
               }

               data.writeInt(enabledValue);
               probes[32] = true;
               data.writeStrongInterface(cb);
               probes[33] = true;
               this.mRemote.transact(3, data, null, 1);
            } catch (Throwable e) {
               data.recycle();
               probes[35] = true;
               throw e;
            }

            probes[34] = true;
            data.recycle();
            probes[36] = true;
         }

         public void storeOwnTelemetry(String locationJson, IconAppearance iconAppearance, IRnsResultCallback cb) throws RemoteException {
            boolean[] probes = (boolean[]) IRnsTelemetryStubProxyProbes.get();
            Parcel data = Parcel.obtain();

            try {
               probes[37] = true;
               data.writeInterfaceToken("network.columba.app.rns.ipc.IRnsTelemetry");
               probes[38] = true;
               data.writeString(locationJson);
               probes[39] = true;
               _Parcel.writeTypedObject(data, iconAppearance, 0);
               probes[40] = true;
               data.writeStrongInterface(cb);
               probes[41] = true;
               this.mRemote.transact(4, data, null, 1);
            } catch (Throwable e) {
               data.recycle();
               probes[43] = true;
               throw e;
            }

            probes[42] = true;
            data.recycle();
            probes[44] = true;
         }

         public void setTelemetryAllowedRequesters(String[] allowedHashes, IRnsResultCallback cb) throws RemoteException {
            boolean[] probes = (boolean[]) IRnsTelemetryStubProxyProbes.get();
            Parcel data = Parcel.obtain();

            try {
               probes[45] = true;
               data.writeInterfaceToken("network.columba.app.rns.ipc.IRnsTelemetry");
               probes[46] = true;
               data.writeStringArray(allowedHashes);
               probes[47] = true;
               data.writeStrongInterface(cb);
               probes[48] = true;
               this.mRemote.transact(5, data, null, 1);
            } catch (Throwable e) {
               data.recycle();
               probes[50] = true;
               throw e;
            }

            probes[49] = true;
            data.recycle();
            probes[51] = true;
         }

         public void registerTelemetryObserver(IRnsLocationTelemetryCallback cb) throws RemoteException {
            boolean[] probes = (boolean[]) IRnsTelemetryStubProxyProbes.get();
            Parcel data = Parcel.obtain();

            try {
               probes[52] = true;
               data.writeInterfaceToken("network.columba.app.rns.ipc.IRnsTelemetry");
               probes[53] = true;
               data.writeStrongInterface(cb);
               probes[54] = true;
               this.mRemote.transact(6, data, null, 1);
            } catch (Throwable e) {
               data.recycle();
               probes[56] = true;
               throw e;
            }

            probes[55] = true;
            data.recycle();
            probes[57] = true;
         }

         public void unregisterTelemetryObserver(IRnsLocationTelemetryCallback cb) throws RemoteException {
            boolean[] probes = (boolean[]) IRnsTelemetryStubProxyProbes.get();
            Parcel data = Parcel.obtain();

            try {
               probes[58] = true;
               data.writeInterfaceToken("network.columba.app.rns.ipc.IRnsTelemetry");
               probes[59] = true;
               data.writeStrongInterface(cb);
               probes[60] = true;
               this.mRemote.transact(7, data, null, 1);
            } catch (Throwable e) {
               data.recycle();
               probes[62] = true;
               throw e;
            }

            probes[61] = true;
            data.recycle();
            probes[63] = true;
         }

         // Coverage probe array for this class, fetched lazily through IRnsTelemetryStubProxyProbes.
         public static boolean[] $jacocoInit(Object owner, String name, Class type) {
            // 64 flags cover probe indices 0 through 63 used in the Proxy methods.
            return Offline.getProbes(6236930009866033818L, "network/columba/app/rns/ipc/IRnsTelemetry$Stub$Proxy", 64);
         }
      }
   }

   /**
    * No-op implementation: every method returns at once without touching its arguments, so a
    * caller waiting on the callback never hears back.
    */
   public static class Default implements IRnsTelemetry {
      public Default() {
         boolean[] probes = (boolean[]) IRnsTelemetryDefaultProbes.get();
         probes[0] = true;
      }

      public void sendLocationTelemetry(byte[] destinationHash, LocationTelemetry telemetry, Identity sourceIdentity, IconAppearance iconAppearance, IRnsResultCallback cb) throws RemoteException {
         ((boolean[]) IRnsTelemetryDefaultProbes.get())[1] = true;
      }

      public void sendTelemetryRequest(byte[] destinationHash, Identity sourceIdentity, long timebase, boolean hasTimebase, boolean isCollectorRequest, IRnsResultCallback cb) throws RemoteException {
         ((boolean[]) IRnsTelemetryDefaultProbes.get())[2] = true;
      }

      public void setTelemetryCollectorMode(boolean enabled, IRnsResultCallback cb) throws RemoteException {
         ((boolean[]) IRnsTelemetryDefaultProbes.get())[3] = true;
      }

      public void storeOwnTelemetry(String locationJson, IconAppearance iconAppearance, IRnsResultCallback cb) throws RemoteException {
         ((boolean[]) IRnsTelemetryDefaultProbes.get())[4] = true;
      }

      public void setTelemetryAllowedRequesters(String[] allowedHashes, IRnsResultCallback cb) throws RemoteException {
         ((boolean[]) IRnsTelemetryDefaultProbes.get())[5] = true;
      }

      public void registerTelemetryObserver(IRnsLocationTelemetryCallback cb) throws RemoteException {
         ((boolean[]) IRnsTelemetryDefaultProbes.get())[6] = true;
      }

      public void unregisterTelemetryObserver(IRnsLocationTelemetryCallback cb) throws RemoteException {
         ((boolean[]) IRnsTelemetryDefaultProbes.get())[7] = true;
      }

      public IBinder asBinder() {
         ((boolean[]) IRnsTelemetryDefaultProbes.get())[8] = true;
         // A null binder means this object cannot be sent across processes.
         return null;
      }

      // Coverage probe array for this class, fetched lazily through IRnsTelemetryDefaultProbes.
      public static boolean[] $jacocoInit(Object owner, String name, Class type) {
         return Offline.getProbes(8306087762592507901L, "network/columba/app/rns/ipc/IRnsTelemetry$Default", 9);
      }
   }
}
