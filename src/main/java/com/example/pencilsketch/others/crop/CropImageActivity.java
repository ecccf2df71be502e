/*
 * Loads the bitmap named by the source uri extra into a CropImageView and applies the guidelines
 * extra when one is present. It then waits for the menu's crop item. Cropping writes a JPEG temp
 * file in the cache dir and returns its file uri with RESULT_OK. Any load or crop failure, out of
 * memory included, ends the screen with the error result code and the exception in the error
 * extra, which CropImage.ActivityResult reads back.
 */
package com.example.pencilsketch.others.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.example.pencilsketch.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen: shows the image of the intent's uri and returns the cropped part as a JPEG file.
 * Back keeps the default behaviour: finish with RESULT_CANCELED.
 */
public class CropImageActivity extends AppCompatActivity {

    private CropImageView cropImageView;

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        setTitle(R.string.crop_image_activity_title);
        cropImageView = findViewById(R.id.cropImageView);

        Intent intent = getIntent();
        Object guidelines = intent.getSerializableExtra(CropImage.EXTRA_GUIDELINES);
        // A missing or differently typed extra leaves the view's default ON_TOUCH guidelines.
        if (guidelines instanceof CropImageView.Guidelines) {
            cropImageView.setGuidelines((CropImageView.Guidelines) guidelines);
        }
        Uri uri = intent.getParcelableExtra(CropImage.EXTRA_SOURCE_URI);
        try {
            cropImageView.setImageBitmap(loadBitmap(uri));
        } catch (Exception e) {
            finishWithError(e);
        } catch (OutOfMemoryError e) {
            finishWithError(new IOException("Image too large: " + uri, e));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.crop_image_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.crop_image_menu_crop) {
            cropAndFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private Bitmap loadBitmap(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No image uri");
        }
        Bitmap bitmap;
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            bitmap = BitmapFactory.decodeStream(in);
        }
        // decodeStream returns null instead of throwing when the data cannot be decoded.
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + uri);
        }
        return bitmap;
    }

    // Writes the cropped part to a JPEG file in the cache dir and returns its uri.
    private void cropAndFinish() {
        try {
            // Throws IllegalStateException when no image has been shown and laid out yet; the
            // catch below turns that into an error result.
            Bitmap cropped = cropImageView.getCroppedImage();
            File file = File.createTempFile("cropped_", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                // Quality 90 of 100. A false return from compress is turned into an exception, so
                // a failed write is reported as an error instead of returning the file.
                if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("Cannot write " + file);
                }
            }
            Intent data = new Intent();
            data.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file));
            setResult(RESULT_OK, data);
            finish();
        } catch (Exception e) {
            finishWithError(e);
        } catch (OutOfMemoryError e) {
            finishWithError(new IOException("Image too large to crop", e));
        }
    }

    /**
     * Shared by load and crop failures; result code 204 tells the caller to read the error extra
     * instead of a uri.
     */
    private void finishWithError(Exception error) {
        Intent data = new Intent();
        data.putExtra(CropImage.EXTRA_ERROR, error);
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
