/*
 * Binder IPC contract for a push service with three void calls. Stub is the receiving base class:
 * onTransact decodes each transaction code and calls the matching abstract method. Proxy is the
 * calling side: it writes the arguments into a Parcel and sends the matching code through the
 * remote binder. asInterface returns the local object when caller and service share a process, and
 * a Proxy otherwise. Default implements every call as a no-op.
 */
package com.melsatra.mynetvue4.service.push;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPushAidlInterface extends IInterface {
    /**
     * Proxy writes this token at the start of every call, onTransact checks it, and
     * INTERFACE_TRANSACTION replies with it. Both sides must use the same string.
     */
    String DESCRIPTOR = "com.melsatra.mynetvue4.service.push.IPushAidlInterface";

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IPushAidlInterface {

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object so that queryLocalInterface finds it in the same process,
            // letting asInterface skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPushAidlInterface interface, generating a proxy if needed.
         */
        public static IPushAidlInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the Stub itself is returned, so calls are plain Java calls with
            // no parcels.
            if (((iin != null) && (iin instanceof IPushAidlInterface))) {
                return ((IPushAidlInterface) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range carry the token. System codes such as
            // INTERFACE_TRANSACTION arrive without one, so they skip this check.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION)
                data.enforceInterface(DESCRIPTOR);

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_basicTypes: {
                    // Reads the arguments in the exact order Proxy.basicTypes writes them: int,
                    // long, boolean as an int (any non-zero value means true), float, double,
                    // String. Any change in order misreads every value after it.
                    basicTypes(data.readInt(), data.readLong(), (0 != data.readInt()), data.readFloat(), data.readDouble(), data.readString());
                    // Marks the reply as clean, so the caller's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startService: {
                    startService();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopService: {
                    stopService();
                    reply.writeNoException();
                    return true;
                }
                default: {

                    // Codes this interface does not define go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy inner class of the Stub, run in the client process.
         */
        private static class Proxy implements IPushAidlInterface {
            /**
             * The remote binder that every call is sent through; asBinder returns it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {
                // Both parcels come from the pool and go back in the finally block, even when
                // transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(anInt);
                    data.writeLong(aLong);
                    data.writeInt(((aBoolean) ? (1) : (0)));
                    data.writeFloat(aFloat);
                    data.writeDouble(aDouble);
                    data.writeString(aString);
                    // Flags 0 make this a blocking call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_basicTypes, data, reply, 0);
                    // Rethrows on this side any exception the service wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void startService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_startService, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void stopService() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopService, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Each code is an offset from FIRST_CALL_TRANSACTION. Both processes must agree on these
         * offsets, so reordering or renumbering them breaks calls.
         */
        static final int TRANSACTION_basicTypes = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_startService = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stopService = (IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException;

    public void startService() throws RemoteException;

    public void stopService() throws RemoteException;

    /**
     * No-op implementation whose asBinder returns null.
     */
    class Default implements IPushAidlInterface {
        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException {

        }

        @Override
        public void startService() throws RemoteException {

        }

        @Override
        public void stopService() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
