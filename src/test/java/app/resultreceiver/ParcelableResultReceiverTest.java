/*
 * Checks that a ParcelableResultReceiver written to a Parcel and read back holds the same binder
 * as the original. A result sent through the copy therefore reaches the original's onReceiveResult
 * in this process, which stores the code and bundle in the test's fields.
 */
package app.resultreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ParcelableResultReceiverTest {
    private int receivedCode;
    private Bundle receivedData;

    @Test
    public void aParcelledCopySendsThroughTheBinderToTheOriginal() throws RemoteException {
        // Only a null binder is written, and the position is rewound so the constructor reads from
        // the start.
        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        ParcelableResultReceiver original = new ParcelableResultReceiver(empty) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                receivedCode = code;
                receivedData = data;
            }
        };

        Parcel parcel = Parcel.obtain();
        // The copy read back must hold the very binder the original wrote.
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelableResultReceiver copy = ParcelableResultReceiver.CREATOR.createFromParcel(parcel);
        assertSame(original.binder.asBinder(), copy.binder.asBinder());

        Bundle result = new Bundle();
        result.putString("picked", "photo.jpg");
        // send goes through that shared binder, so the original's override records the result.
        copy.binder.send(7, result);
        // Checked straight after send, so the delivery must already have happened during that
        // call.
        assertEquals(7, receivedCode);
        assertEquals("photo.jpg", receivedData.getString("picked"));
    }
}
