// Stand-in for the image picker library (not served here; there is no camera): it takes a frame,
// a drawn test card, saves it as a JPEG under the requested directory within the size limit and
// returns its file Uri, or RESULT_ERROR with a message.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImagePickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String dirPath = getIntent().getStringExtra(ImagePicker.EXTRA_SAVE_DIRECTORY);
        File dir = dirPath != null ? new File(dirPath) : getCacheDir();
        long maxSizeKb = getIntent().getLongExtra(ImagePicker.EXTRA_IMAGE_MAX_SIZE, 0);
        try {
            File image = capture(dir, maxSizeKb);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        } catch (IOException e) {
            setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, e.getMessage()));
        }
        // This never gives RESULT_CANCELED, unlike the library, where backing out of the picker
        // cancels.
        finish();
    }

    private File capture(File dir, long maxSizeKb) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        Bitmap frame = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.rgb(40, 90, 160));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(250, 210, 0));
        canvas.drawRect(100, 100, 700, 500, paint);
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Lowers the quality until the file fits the limit.
        for (int quality = 95; ; quality -= 10) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (maxSizeKb <= 0 || file.length() <= maxSizeKb * 1024 || quality <= 15) {
                return file;
            }
        }
    }
}
