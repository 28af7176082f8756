/*
 * Lets a result callback travel inside a Parcel to another component or process. writeToParcel
 * creates a local ResultReceiverBinder on first use and writes it. The parcel constructor wraps
 * the received binder with asInterface, so the copy holds a proxy, or the local object within one
 * process. When a result reaches the binder, send runs onReceiveResult on the handler if one is
 * set, otherwise directly on the calling thread.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({ "BanParcelableUsage" })
public class ParcelableResultReceiver implements Parcelable
{
    // For an unparcelled copy, this is the original's receiver; writeToParcel fills it when null.
    ResultReceiverInterface binder;
    final boolean local;
    // When non-null, results are posted here instead of being delivered on the calling thread.
    final Handler handler;
    public static final Creator<ParcelableResultReceiver> CREATOR;

    static {
        CREATOR = new Creator<ParcelableResultReceiver>() {
            @Override
            public ParcelableResultReceiver createFromParcel(final Parcel parcel) {
                return new ParcelableResultReceiver(parcel);
            }

            @Override
            public ParcelableResultReceiver[] newArray(final int size) {
                return new ParcelableResultReceiver[size];
            }
        };
    }

    ParcelableResultReceiver(final Parcel parcel) {
        this.local = false;
        this.handler = null;
        this.binder = ResultReceiverInterface.ResultReceiverStub.asInterface(parcel.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // Synchronized so that concurrent writes create one binder and every parcel carries that
        // same one.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new ResultReceiverBinder();
            }
            parcel.writeStrongBinder(this.binder.asBinder());
        }
    }

    // Empty hook; subclasses override it to handle a delivered result.
    protected void onReceiveResult(final int resultCode, final Bundle resultData) {
    }

    class ResultReceiverBinder extends ResultReceiverInterface.ResultReceiverStub
    {
        @Override
        public void send(final int resultCode, final Bundle resultData) {
            final Handler handler = ParcelableResultReceiver.this.handler;
            if (handler != null) {
                // Posting makes onReceiveResult run on the handler's thread, not on the thread
                // that delivered the call.
                handler.post(ParcelableResultReceiver.this.new ResultRunnable(resultCode, resultData));
            }
            else {
                ParcelableResultReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    class ResultRunnable implements Runnable
    {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(final int resultCode, final Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            ParcelableResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }
}
