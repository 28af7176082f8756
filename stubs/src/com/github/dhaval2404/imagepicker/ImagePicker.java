// Stand-in for the image picker library (not served here): the builder its callers use, which
// starts ImagePickerActivity for a result holding a file Uri of the picked image.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_SAVE_DIRECTORY = "extra.save_directory";
    static final String EXTRA_IMAGE_MAX_SIZE = "extra.image_max_size";

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity(), fragment);
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private long maxSizeKb = 0;
        private File saveDir;

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        public Builder saveDir(File file) {
            this.saveDir = file;
            return this;
        }

        /**
         * Takes the image with the camera.
         */
        public Builder cameraOnly() {
            // Changes nothing in this stub, unlike the library, where it limits the picker to the
            // camera.
            return this;
        }

        public void start() {
            start(REQUEST_CODE);
        }

        public void start(int requestCode) {
            // The activity opens at once here, while the library first asks the user for camera or
            // gallery unless one was chosen.
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(EXTRA_IMAGE_MAX_SIZE, maxSizeKb);
            if (saveDir != null) {
                intent.putExtra(EXTRA_SAVE_DIRECTORY, saveDir.getAbsolutePath());
            }
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
