/*
 * Defines a one-way Binder callback that delivers an int plus a flag saying whether the int is
 * present, so an absent value needs no sentinel. Stub receives transactions and unpacks them into
 * onInt. Proxy packs onInt calls into a Parcel and sends them to a remote IBinder. asInterface
 * chooses between the local object and a new Proxy. Both sides must agree on the parcel layout:
 * the interface token, then value as an int, then containsValue as an int of 1 or 0. Most methods
 * first fetch a shared JaCoCo probe array from a holder class and set entries as branches run.
 */
package network.columba.app.rns.ipc.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Binder callback carrying an int that may be absent; {@code containsValue} tells whether {@code value} is set.
 */
public interface IRnsNullableIntEventCallback extends android.os.IInterface {
   /**
    * Same string as the literals in attachInterface, enforceInterface, writeInterfaceToken and the
    * descriptor reply below; those literals do not reference this field, so renaming the interface
    * means changing every one of them.
    */
   java.lang.String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback";

   /**
    * When containsValue is false, value carries no meaning, but the proxy still sends it.
    */
   void onInt(int value, boolean containsValue) throws RemoteException;

   /**
    * Local-side IPC implementation stub class.
    */
   public static abstract class Stub extends Binder implements IRnsNullableIntEventCallback {
      /**
       * Construct the stub at attach it to the interface.
       */
      public Stub() {
         boolean[] $jacocoInit = (boolean[]) IRnsNullableIntEventCallbackStubProbes.get();
         $jacocoInit[0] = true;
         // Registers this object under the descriptor, so queryLocalInterface on this binder
         // returns it and asInterface in the same process can skip the Proxy.
         this.attachInterface(this, "network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback");
         $jacocoInit[1] = true;
      }

      /**
       * Cast an IBinder object into an network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback interface,
       * generating a proxy if needed.
       */
      public static IRnsNullableIntEventCallback asInterface(android.os.IBinder obj) {
         boolean[] $jacocoInit = (boolean[]) IRnsNullableIntEventCallbackStubProbes.get();
         // A null binder yields null rather than a proxy, so callers must check the result.
         if (obj == null) {
            $jacocoInit[2] = true;
            return null;
         }
         // Returns non-null only when the binder was attached in this process, and it is used only
         // if it implements this interface.
         IInterface iin = obj.queryLocalInterface("network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback");
         // A binder from another process, or one attached as a different type, falls through to
         // being wrapped in a Proxy.
         if (iin == null) {
            $jacocoInit[3] = true;
         } else if (iin instanceof IRnsNullableIntEventCallback) {
            $jacocoInit[5] = true;
            return (IRnsNullableIntEventCallback)iin;
         } else {
            $jacocoInit[4] = true;
         }

         // A new Proxy is built on every call; nothing is cached.
         IRnsNullableIntEventCallback.Stub.Proxy proxy = new IRnsNullableIntEventCallback.Stub.Proxy(obj);
         $jacocoInit[6] = true;
         return proxy;
      }

      public android.os.IBinder asBinder() {
         ((boolean[]) IRnsNullableIntEventCallbackStubProbes.get())[7] = true;
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         boolean[] $jacocoInit = (boolean[]) IRnsNullableIntEventCallbackStubProbes.get();
         String descriptor = "network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback";
         // Only codes from 1 to 16777215 get their token checked. enforceInterface reads the token
         // from data and throws if it does not match, which also moves data past the token before
         // the arguments are read.
         if (code < 1) {
            $jacocoInit[8] = true;
         } else if (code > 16777215) {
            $jacocoInit[9] = true;
         } else {
            $jacocoInit[10] = true;
            data.enforceInterface("network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback");
            $jacocoInit[11] = true;
         }

         // Code 1598968902 is outside the checked range and is answered by writing the descriptor
         // into reply, without calling onInt.
         if (code == 1598968902) {
            $jacocoInit[12] = true;
            reply.writeString("network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback");
            $jacocoInit[13] = true;
            return true;
         } else {
            switch(code) {
            case 1:
               // Reads fields in the order Proxy.onInt writes them: value first, then the flag
               // int.
               int _arg0 = data.readInt();
               $jacocoInit[14] = true;
               boolean _arg1;
               // Any nonzero flag counts as present. For example, value 42 with flag 1 gives
               // onInt(42, true), and value 0 with flag 0 gives onInt(0, false).
               if (data.readInt() != 0) {
                  $jacocoInit[15] = true;
                  _arg1 = true;
               } else {
                  $jacocoInit[16] = true;
                  _arg1 = false;
               }
               $jacocoInit[17] = true;
               // Nothing is written to reply, which matches the one-way send in Proxy.onInt.
               this.onInt(_arg0, _arg1);
               $jacocoInit[19] = true;
               return true;
            default:
               // Unknown codes go to Binder.onTransact, and its result is returned unchanged.
               boolean handled = super.onTransact(code, data, reply, flags);
               $jacocoInit[18] = true;
               return handled;
            }
         }
      }

      static class Proxy implements IRnsNullableIntEventCallback {
         /**
          * Binder of the receiving side; onInt forwards to it and asBinder returns it.
          */
         private android.os.IBinder mRemote;

         Proxy(android.os.IBinder remote) {
            boolean[] $jacocoInit = (boolean[]) IRnsNullableIntEventCallbackStubProxyProbes.get();
            this.mRemote = remote;
            $jacocoInit[0] = true;
         }

         public android.os.IBinder asBinder() {
            boolean[] $jacocoInit = (boolean[]) IRnsNullableIntEventCallbackStubProxyProbes.get();
            android.os.IBinder remote = this.mRemote;
            $jacocoInit[1] = true;
            return remote;
         }

         public String getInterfaceDescriptor() {
            ((boolean[]) IRnsNullableIntEventCallbackStubProxyProbes.get())[2] = true;
            return "network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback";
         }

         public void onInt(int value, boolean containsValue) throws RemoteException {
            boolean[] $jacocoInit = (boolean[]) IRnsNullableIntEventCallbackStubProxyProbes.get();
            Parcel _data = Parcel.obtain();

            try {
               $jacocoInit[3] = true;
               // The token goes first so the receiver's enforceInterface can check it before
               // reading arguments.
               _data.writeInterfaceToken("network.columba.app.rns.ipc.callback.IRnsNullableIntEventCallback");
               $jacocoInit[4] = true;
               _data.writeInt(value);
               $jacocoInit[5] = true;
               int flag;
               // The boolean is sent as 1 or 0 because the receiver decodes it with a nonzero
               // test.
               if (containsValue) {
                  $jacocoInit[6] = true;
                  flag = 1;
               } else {
                  $jacocoInit[7] = true;
                  flag = 0;
               }
               _data.writeInt(flag);
               $jacocoInit[8] = true;
               // Code 1 selects the onInt branch in Stub.onTransact. Flag 1 is FLAG_ONEWAY, so
               // transact returns without waiting for the receiver and no reply parcel is passed.
               this.mRemote.transact(1, _data, null, 1);
            } catch (Throwable e) {
               // Recycles the parcel before rethrowing, so a failing transact, such as a
               // RemoteException, still returns it to the pool.
               _data.recycle();
               $jacocoInit[10] = true;
               throw e;
            }

            $jacocoInit[9] = true;
            _data.recycle();
            $jacocoInit[11] = true;
         }

         public static boolean[] $jacocoInit(Object o, String s, Class c) {
            // Supplies the Proxy's 12-entry probe array, keyed by the class name; it is reached
            // once through IRnsNullableIntEventCallbackStubProxyProbes.get.
            return Offline.getProbes(-2983701229868481688L,
                  "network/columba/app/rns/ipc/callback/IRnsNullableIntEventCallback$Stub$Proxy", 12);
         }
      }

      /**
       * Transaction code for onInt; the literal 1 in onTransact and in Proxy.onInt must stay equal
       * to it.
       */
      static final int TRANSACTION_onInt = 1;

      public static boolean[] $jacocoInit(Object o, String s, Class c) {
         // Supplies the Stub's 20-entry probe array through
         // IRnsNullableIntEventCallbackStubProbes.get.
         return Offline.getProbes(-2048693821373370996L,
               "network/columba/app/rns/ipc/callback/IRnsNullableIntEventCallback$Stub", 20);
      }
   }

   /**
    * No-op implementation: onInt ignores both arguments and asBinder returns null.
    */
   public static class Default implements IRnsNullableIntEventCallback {
      public Default() {
         ((boolean[]) IRnsNullableIntEventCallbackDefaultProbes.get())[0] = true;
      }

      public void onInt(int value, boolean containsValue) throws RemoteException {
         ((boolean[]) IRnsNullableIntEventCallbackDefaultProbes.get())[1] = true;
      }

      public IBinder asBinder() {
         ((boolean[]) IRnsNullableIntEventCallbackDefaultProbes.get())[2] = true;
         return null;
      }

      public static boolean[] $jacocoInit(Object o, String s, Class c) {
         return Offline.getProbes(-6834221062440493674L,
               "network/columba/app/rns/ipc/callback/IRnsNullableIntEventCallback$Default", 3);
      }
   }
}
