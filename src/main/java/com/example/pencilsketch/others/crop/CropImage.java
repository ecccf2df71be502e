package com.example.pencilsketch.others.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Entry point of the crop screen: start it and read its result. */
public final class CropImage {

    /** Request code used by {@link ActivityBuilder#start(Activity)}. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /** Result code sent when the image cannot be loaded or cropped. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    // Intent extras shared with CropImageActivity
    static final String EXTRA_SOURCE_URI = "CROP_IMAGE_EXTRA_SOURCE_URI";
    static final String EXTRA_GUIDELINES = "CROP_IMAGE_EXTRA_GUIDELINES";
    static final String EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";
    static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    private CropImage() {
    }

    /** Builder for cropping the image at the given uri. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** Result of the crop screen, or null when there is no intent (e.g. cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult(data);
    }

    /** Collects the options and starts the crop screen. */
    public static final class ActivityBuilder {
        private final Uri uri;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

        private ActivityBuilder(Uri uri) {
            this.uri = uri;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /** Starts CropImageActivity for result with request code 203. */
        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class)
                    .putExtra(EXTRA_SOURCE_URI, uri)
                    .putExtra(EXTRA_GUIDELINES, guidelines);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** Outcome read from the result intent. */
    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        @SuppressWarnings("deprecation")
        private ActivityResult(Intent data) {
            uri = data.getParcelableExtra(EXTRA_RESULT_URI);
            error = (Exception) data.getSerializableExtra(EXTRA_ERROR);
        }

        /** Uri of the cropped JPEG file, null on error. */
        public Uri getUri() {
            return uri;
        }

        /** Why cropping failed, null on success. */
        public Exception getError() {
            return error;
        }
    }
}
