/*
 * Decodes an image file downsampled by a power of two toward a size bound, rotates it to match its
 * EXIF orientation, and writes it out compressed. saveCompressed drives the flow, decodeRotated
 * does a two-pass decode, and calculateInSampleSize picks the sample factor from the first pass's
 * bounds.
 */
package bike.rapido.obelus.referralApp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Doubles the factor while both halved dimensions divided by it still meet the request.
     * Example: 4000x3000 with 612x816 has halves 2000 and 1500; factor 2 passes, 750 < 816 stops
     * it, so it returns 2 and decodes 2000x1500. The result can still exceed the bound, since no
     * exact scaling follows.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Creates missing parent directories, then writes the decoded bitmap to dest; the stream is
     * flushed and closed in finally even when decoding throws.
     */
    static File saveCompressed(File src, int maxWidth, int maxHeight,
                        Bitmap.CompressFormat format, int quality, String dest)
                        throws IOException {
        FileOutputStream fos = null;

        final File dir = new File(dest).getParentFile();

        if (!dir.exists()) {
            dir.mkdirs();
        }

        try {
            fos = new FileOutputStream(dest);
            decodeRotated(src, maxWidth, maxHeight).compress(format, quality, fos);
        } finally {
            if (fos != null) {
                fos.flush();
                fos.close();
            }
        }

        return new File(dest);
    }

    static Bitmap decodeRotated(File src, int maxWidth, int maxHeight)
            throws IOException {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // This first pass reads only the dimensions into decodeOptions; the bitmap it returns is
        // null.
        decodeOptions.inJustDecodeBounds = true;
        Bitmap scaledBitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), decodeOptions);
        decodeOptions.inSampleSize = ImageUtils.calculateInSampleSize(decodeOptions,
                maxWidth, maxHeight);
        // The second pass decodes the pixels at the chosen sample size.
        decodeOptions.inJustDecodeBounds = false;
        scaledBitmap = BitmapFactory.decodeFile(src.getAbsolutePath(),
                decodeOptions);

        // A missing tag reads as ORIENTATION_UNDEFINED. Only the three plain rotations below
        // change the matrix; any other value leaves the image as decoded.
        int orientation = new ExifInterface(src.getAbsolutePath()).getAttributeInt
                (ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        Matrix matrix = new Matrix();

        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }

        // Applies the rotation with filtering; for 90 and 270 the width and height swap.
        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                matrix, true);

        return scaledBitmap;
    }
}
