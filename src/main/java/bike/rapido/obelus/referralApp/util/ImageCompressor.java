/*
 * Wraps ImageUtils.saveCompressed in an RxJava Flowable. compressAsync defers the work until
 * subscription, then emits the single output file or an error. Output is bounded near 612x816,
 * written as JPEG at quality 80 under the cache "images" directory.
 */
package bike.rapido.obelus.referralApp.util;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Flowable;

import java.io.File;
import java.io.IOException;

import org.reactivestreams.Publisher;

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

    public ImageCompressor(Context context) {
        outputDir = context.getCacheDir().getPath() + File.separator + "images";
    }

    /**
     * An IOException becomes an error signal; any other exception escapes to Flowable.defer, which
     * also delivers it as an error.
     */
    private Publisher<File> compressOrError(File imageFile, String destinationPath) throws Exception {
        try {
            return Flowable.just(compressToFile(imageFile, destinationPath));
        } catch (IOException e) {
            return  Flowable.error(e);
        }
    }


    public File compressToFile(File imageFile, String compressedFileName)  throws IOException {
        return ImageUtils.saveCompressed(imageFile, maxWidth, maxHeight,
                compressFormat, quality, outputDir + File.separator + compressedFileName);
    }

    /**
     * The output takes the input's file name, so two inputs with the same name write to the same
     * cached file.
     */
    public Flowable<File> compress(File imageFile) {
        return compressAsync(imageFile, imageFile.getName());
    }

    public Flowable<File> compressAsync(File imageFile,String compressedFileName) {
        // Nothing runs until subscription, and each new subscription compresses the file again.
        return Flowable.defer(() -> {
            return compressOrError(imageFile, compressedFileName);
        });
    }


}
