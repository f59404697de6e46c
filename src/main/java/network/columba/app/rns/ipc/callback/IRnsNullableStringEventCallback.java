/*
 * Defines a one-way Binder callback that delivers a single string, which may be null. Stub decodes
 * incoming transactions into onString. Proxy encodes onString calls into a Parcel and sends them
 * to a remote IBinder. asInterface returns the in-process object when the binder has one attached,
 * and otherwise wraps the binder in a new Proxy. Both sides rely on the same layout: the interface
 * token followed by the string. Default ignores calls and has no binder. Most methods record
 * branch hits in a shared JaCoCo probe array fetched from a holder class.
 */
package network.columba.app.rns.ipc.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Binder callback carrying a string that may be null.
 */
public interface IRnsNullableStringEventCallback extends IInterface {
   java.lang.String DESCRIPTOR = "network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback";

   /**
    * value may be null; writeString and readString on Parcel carry null across as null and keep it
    * distinct from an empty string.
    */
   void onString(java.lang.String value) throws RemoteException;

   public abstract static class Stub extends Binder implements IRnsNullableStringEventCallback {
      /**
       * Transaction code for onString; the literal 1 in onTransact and in Proxy.onString must stay
       * equal to it.
       */
      static final int TRANSACTION_onString = 1;

      /**
       * Construct the stub at attach it to the interface.
       */
      public Stub() {
         boolean[] $jacocoInit = (boolean[]) IRnsNullableStringEventCallbackStubProbes.get();
         $jacocoInit[0] = true;
         // Attaching under the descriptor is what lets asInterface find this object through
         // queryLocalInterface in the same process.
         this.attachInterface(this, "network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback");
         $jacocoInit[1] = true;
      }

      /**
       * Cast an IBinder object into an network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback interface,
       * generating a proxy if needed.
       */
      public static IRnsNullableStringEventCallback asInterface(android.os.IBinder obj) {
         boolean[] $jacocoInit = (boolean[]) IRnsNullableStringEventCallbackStubProbes.get();
         // A null binder gives a null result, not a proxy.
         if (obj == null) {
            $jacocoInit[2] = true;
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback");
            // A local interface that does not implement this type is not used; the code falls
            // through and wraps the binder in a Proxy.
            if (iin != null) {
               if (iin instanceof IRnsNullableStringEventCallback) {
                  IRnsNullableStringEventCallback callback = (IRnsNullableStringEventCallback)iin;
                  $jacocoInit[5] = true;
                  return callback;
               }

               $jacocoInit[4] = true;
            } else {
               $jacocoInit[3] = true;
            }

            // Binders from other processes always get a fresh Proxy; none is reused.
            IRnsNullableStringEventCallback.Stub.Proxy proxy = new IRnsNullableStringEventCallback.Stub.Proxy(obj);
            $jacocoInit[6] = true;
            return proxy;
         }
      }

      public android.os.IBinder asBinder() {
         ((boolean[]) IRnsNullableStringEventCallbackStubProbes.get())[7] = true;
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         boolean[] $jacocoInit = (boolean[]) IRnsNullableStringEventCallbackStubProbes.get();
         java.lang.String descriptor = "network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback";
         // Codes 1 through 16777215 must carry this interface's token; enforceInterface consumes
         // it from data and throws on a mismatch.
         if (code < 1) {
            $jacocoInit[8] = true;
         } else if (code > 16777215) {
            $jacocoInit[9] = true;
         } else {
            $jacocoInit[10] = true;
            data.enforceInterface("network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback");
            $jacocoInit[11] = true;
         }

         // This code skips the token check and replies with the descriptor string instead of
         // dispatching.
         if (code == 1598968902) {
            $jacocoInit[12] = true;
            reply.writeString("network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback");
            $jacocoInit[13] = true;
            return true;
         } else {
            switch (code) {
               case 1 -> {
                  // The string is the only argument and is read right after the token that
                  // enforceInterface consumed.
                  java.lang.String _arg0 = data.readString();
                  $jacocoInit[14] = true;
                  // reply stays empty, matching the one-way call made by Proxy.onString.
                  this.onString(_arg0);
                  $jacocoInit[16] = true;
                  return true;
               }
               default -> {
                  // Codes other than 1 are left to Binder.onTransact, and its boolean is returned
                  // as is.
                  boolean handled = super.onTransact(code, data, reply, flags);
                  $jacocoInit[15] = true;
                  return handled;
               }
            }
         }
      }

      public static boolean[] $jacocoInit(Object o, String s, Class c) {
         // Supplies the Stub's 17-entry probe array, reached once through
         // IRnsNullableStringEventCallbackStubProbes.get.
         return Offline.getProbes(7870262197659593563L,
               "network/columba/app/rns/ipc/callback/IRnsNullableStringEventCallback$Stub", 17);
      }

      static class Proxy implements IRnsNullableStringEventCallback {
         /**
          * Receiving side's binder; onString sends to it and asBinder returns it.
          */
         private android.os.IBinder mRemote;

         Proxy(android.os.IBinder remote) {
            boolean[] $jacocoInit = (boolean[]) IRnsNullableStringEventCallbackStubProxyProbes.get();
            this.mRemote = remote;
            $jacocoInit[0] = true;
         }

         public android.os.IBinder asBinder() {
            boolean[] $jacocoInit = (boolean[]) IRnsNullableStringEventCallbackStubProxyProbes.get();
            android.os.IBinder remote = this.mRemote;
            $jacocoInit[1] = true;
            return remote;
         }

         public java.lang.String getInterfaceDescriptor() {
            ((boolean[]) IRnsNullableStringEventCallbackStubProxyProbes.get())[2] = true;
            return "network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback";
         }

         public void onString(java.lang.String value) throws RemoteException {
            boolean[] $jacocoInit = (boolean[]) IRnsNullableStringEventCallbackStubProxyProbes.get();
            Parcel _data = Parcel.obtain();

            try {
               $jacocoInit[3] = true;
               // The token must come first because the receiver checks it before reading the
               // string.
               _data.writeInterfaceToken("network.columba.app.rns.ipc.callback.IRnsNullableStringEventCallback");
               $jacocoInit[4] = true;
               _data.writeString(value);
               $jacocoInit[5] = true;
               // Code 1 maps to onString in Stub.onTransact. Flag 1 is FLAG_ONEWAY, so the call
               // does not wait and needs no reply parcel.
               this.mRemote.transact(1, _data, null, 1);
               $jacocoInit[6] = true;
            } catch (Throwable e) {
               // The parcel is recycled on failure too, so an exception from transact still
               // returns it to the pool before propagating.
               _data.recycle();
               $jacocoInit[7] = true;
               throw e;
            }

            _data.recycle();
            $jacocoInit[8] = true;
         }

         public static boolean[] $jacocoInit(Object o, String s, Class c) {
            // Supplies the Proxy's 9-entry probe array through
            // IRnsNullableStringEventCallbackStubProxyProbes.get.
            return Offline.getProbes(-2596337576193418749L,
                  "network/columba/app/rns/ipc/callback/IRnsNullableStringEventCallback$Stub$Proxy", 9);
         }
      }
   }

   /**
    * No-op implementation: onString discards the value and asBinder returns null.
    */
   public static class Default implements IRnsNullableStringEventCallback {
      public Default() {
         ((boolean[]) IRnsNullableStringEventCallbackDefaultProbes.get())[0] = true;
      }

      public void onString(String value) throws RemoteException {
         ((boolean[]) IRnsNullableStringEventCallbackDefaultProbes.get())[1] = true;
      }

      public IBinder asBinder() {
         ((boolean[]) IRnsNullableStringEventCallbackDefaultProbes.get())[2] = true;
         return null;
      }

      public static boolean[] $jacocoInit(Object o, String s, Class c) {
         return Offline.getProbes(-1663247323947575247L,
               "network/columba/app/rns/ipc/callback/IRnsNullableStringEventCallback$Default", 3);
      }
   }
}
