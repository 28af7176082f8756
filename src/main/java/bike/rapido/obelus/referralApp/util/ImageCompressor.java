package bike.rapido.obelus.referralApp.util;

import android.content.Context;
import android.graphics.Bitmap;

import f.a.c_2;

import j.a.a;

import java.io.File;
import java.io.IOException;

/**
 * Compresses an image file to Max Size Width 612 & Height 816
 * Quality 80
 * Format Jpeg
 */
public class ImageCompressor {
    private int maxWidth = 612;
    private int maxHeight = 816;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int quality = 80;
    private String outputDir;

    /**
     * Output goes to an "images" folder under the app cache dir, which the system may clear when
     * space is low.
     */
    public ImageCompressor(Context context) {
        outputDir = context.getCacheDir().getPath() + File.separator + "images";
    }

    /**
     * Only IOException becomes the error value; other exceptions propagate.
     */
    private a compressOrError(File imageFile, String destinationPath) throws Exception {
        try {
            return c_2.f(compressToFile(imageFile, destinationPath));
        } catch (IOException e) {
            return  c_2.d(e);
        }
    }


    /**
     * Runs on the caller's thread and overwrites any file of the same name in outputDir.
     */
    public File compressToFile(File imageFile, String compressedFileName)  throws IOException {
        return ImageUtils.saveCompressed(imageFile, maxWidth, maxHeight,
                compressFormat, quality, outputDir + File.separator + compressedFileName);
    }

    /**
     * Keeps the source file name, so two sources with the same name overwrite each other's output.
     */
    public c_2<File> compress(File imageFile) {
        return compressAsync(imageFile, imageFile.getName());
    }

    public c_2<File> compressAsync(File imageFile,String compressedFileName) {
        return c_2.c(() -> {
            return compressOrError(imageFile, compressedFileName);
        });
    }


}
