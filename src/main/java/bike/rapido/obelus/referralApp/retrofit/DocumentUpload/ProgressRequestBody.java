/*
 * Request body that streams a file and reports percent progress to a listener on the Android main
 * thread. OkHttp calls writeTo on its own thread; each chunk written posts a ProgressUpdate
 * through a main-looper Handler, and DocumentUploader later calls the same listener's onComplete
 * or onError.
 */
package bike.rapido.obelus.referralApp.retrofit.DocumentUpload;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(int percentageProgress);
        void onComplete(Integer documentType , String documentName);
        void onError(String documentName);
    }

    private File file;
    private ProgressListener listener;


    public ProgressRequestBody(final File file, final  ProgressListener listener) {

        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {

        return MediaType.parse("image/*");

    }

    @Override
    public long contentLength() throws IOException {

        // Declaring the exact length lets OkHttp send a Content-Length header instead of using
        // chunked transfer.
        return file.length();

    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        System.out.println("gggggggggotherBo");
        long fileLength = file.length();

        byte[] buffer = new byte[2048];

        FileInputStream in = new FileInputStream(file);

        long uploaded = 0;

        try {

            int read;

            Handler handler = new Handler(Looper.getMainLooper());

            // Reads up to 2048 bytes at a time; an empty file never enters the loop, so no
            // progress is posted and nothing divides by zero.
            while ((read = in.read(buffer)) != -1) {

                uploaded += read;

                sink.write(buffer, 0, read);

                // Each post captures the running total, so a 5000-byte file reports 40, 81 and 100
                // as chunks of 2048, 2048 and 904 bytes go out.
                handler.post(new ProgressUpdate(uploaded, fileLength));


            }

        } finally {
            in.close();
        }

    }

    private class ProgressUpdate implements Runnable {

        private long bytesWritten;
        private long totalBytes;

        public ProgressUpdate(long uploaded, long fileLength) {
            bytesWritten = uploaded;
            totalBytes = fileLength;
        }

        @Override
        public void run() {
            // Multiplying before dividing keeps integer precision, and the result is truncated
            // rather than rounded.
            listener.onProgress((int) (100 * bytesWritten / totalBytes));
        }
    }
}
