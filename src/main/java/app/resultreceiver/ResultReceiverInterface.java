/*
 * Defines a one-method Binder interface that delivers an int result code and an optional Bundle,
 * with a stub for the receiving side and a proxy for the sending side. asInterface returns the
 * local object when the binder lives in this process and otherwise wraps it in
 * ResultReceiverProxy. The proxy's send writes the descriptor token, the code, a presence flag and
 * then the bundle, and transacts one-way. The stub's onTransact checks the token, reads the same
 * fields in the same order and calls send, so both sides must agree on the descriptor string and
 * the field order.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {
    /**
     * On the stub this receives the decoded values; resultData is null when the caller sent none.
     */
    void send(int resultCode, Bundle resultData) throws RemoteException;

    public abstract static class ResultReceiverStub extends Binder implements ResultReceiverInterface
    {

        public ResultReceiverStub() {
            // Registers this object under the descriptor so that queryLocalInterface in
            // asInterface finds it within the same process.
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public static ResultReceiverInterface asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder from this process returns the stub itself, so calls skip parcelling; a
            // remote binder returns null here and gets a proxy.
            final IInterface queryLocalInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            if (queryLocalInterface != null && queryLocalInterface instanceof ResultReceiverInterface) {
                return (ResultReceiverInterface)queryLocalInterface;
            }
            return new ResultReceiverProxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // The first call code is send; the other handled code replies with the descriptor, and
            // anything else goes to Binder.
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            else {
                // Parcel.enforceInterface throws SecurityException when the token does not match
                // this descriptor.
                data.enforceInterface("android.support.v4.os.IResultReceiver");
                // Arguments are evaluated left to right, so the code is read before the flag,
                // matching the proxy's write order. For example, code 5 with no bundle arrives as
                // 5 then 0 and calls send(5, null).
                this.send(data.readInt(), (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null);
                return true;
            }
        }

        private static class ResultReceiverProxy implements ResultReceiverInterface
        {
            /**
             * The remote binder; asBinder returns it, so parcelling the proxy writes the original
             * binder.
             */
            private IBinder remote;

            ResultReceiverProxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            // Writes the call in the layout onTransact reads and sends it one-way.
            @Override
            public void send(final int resultCode, final Bundle resultData) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
                    data.writeInt(resultCode);
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns without waiting, so no reply parcel is passed and
                    // nothing the receiver does is reported back.
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
                }
                finally {
                    // Recycled in finally so the pooled parcel goes back even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
