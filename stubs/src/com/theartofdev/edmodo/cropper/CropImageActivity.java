// Stand-in for the image cropper library (not served here; there is no crop window to drag): it
// crops the source to the largest centred area of the fixed aspect ratio, saves it as a JPEG in
// the cache and returns its file Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + source);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (intent.getBooleanExtra(CropImage.EXTRA_FIXED, false)) {
                int x = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 1);
                int y = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1);
                width = Math.min(bitmap.getWidth(), bitmap.getHeight() * x / y);
                height = width * y / x;
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                    (bitmap.getHeight() - height) / 2, width, height);
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        } catch (IOException | RuntimeException e) {
            // Errors give RESULT_CANCELED here, unlike the library, which returns its error code
            // 204 with the exception.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
