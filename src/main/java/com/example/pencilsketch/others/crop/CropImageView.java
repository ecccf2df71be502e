package com.example.pencilsketch.others.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.pencilsketch.R;

/** Shows a bitmap fitted in the view with a movable, resizable crop window on top. */
public class CropImageView extends FrameLayout {

    /** When the 3x3 guidelines are drawn inside the crop window. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    private final ImageView imageView;
    private final CropOverlayView overlay;

    private Bitmap bitmap;
    // fit-centre scale and shown rectangle of the bitmap, in view coordinates
    private float scale;
    private final RectF imageBounds = new RectF();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.crop_image_view, this, true);
        imageView = findViewById(R.id.ImageView_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        overlay = findViewById(R.id.CropOverlayView);
    }

    public void setGuidelines(Guidelines guidelines) {
        overlay.setGuidelines(guidelines);
    }

    /** Shows the bitmap; the crop window starts at the shown image inset by 10%. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        scale = 0;
        updateImageBounds();
    }

    /** The part of the full-size bitmap under the crop window. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || scale <= 0) {
            throw new IllegalStateException("No image to crop");
        }
        RectF win = overlay.getCropWindowRect();
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        // view coordinates -> bitmap pixels
        int left = clamp(Math.round((win.left - imageBounds.left) / scale), 0, bw - 1);
        int top = clamp(Math.round((win.top - imageBounds.top) / scale), 0, bh - 1);
        int right = clamp(Math.round((win.right - imageBounds.left) / scale), left + 1, bw);
        int bottom = clamp(Math.round((win.bottom - imageBounds.top) / scale), top + 1, bh);
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateImageBounds();
    }

    // Fit-centre rectangle of the bitmap inside the image view.
    private void updateImageBounds() {
        int w = imageView.getWidth();
        int h = imageView.getHeight();
        if (bitmap == null || w == 0 || h == 0) {
            return;
        }
        float s = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float sw = bitmap.getWidth() * s;
        float sh = bitmap.getHeight() * s;
        // in overlay coordinates (both children normally fill this view)
        float left = imageView.getLeft() - overlay.getLeft() + (w - sw) / 2f;
        float top = imageView.getTop() - overlay.getTop() + (h - sh) / 2f;
        RectF bounds = new RectF(left, top, left + sw, top + sh);
        if (s != scale || !bounds.equals(imageBounds)) {
            scale = s;
            imageBounds.set(bounds);
            overlay.setImageBounds(bounds);
        }
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
