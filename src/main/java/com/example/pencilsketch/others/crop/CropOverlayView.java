/*
 * Keeps the crop window in view coordinates, bounded by the shown image rectangle that
 * CropImageView pushes through setImageBounds, which also resets the window. onDraw dims
 * everything outside the window, then draws optional thirds guides, the border and the corner
 * marks. On ACTION_DOWN a touch is classified into edge bits or a move handle, and the window is
 * saved at that moment. Each move rebuilds the window from that snapshot and the total drag, so
 * errors do not build up. getCropWindowRect hands the cropper a copy.
 */
package com.example.pencilsketch.others.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Draws the crop window over the image and lets the user move and resize it. */
public class CropOverlayView extends View {

    // edges grabbed by the current touch
    private static final int LEFT = 1;
    /**
     * Edge flags are single bits, so a corner is the OR of two, e.g. top-left is LEFT | TOP = 3.
     * findHandle returns MOVE only when no edge bit is set, so MOVE is never combined with them.
     */
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;
    private static final int MOVE = 16;

    /**
     * density converts dp to pixels: touchRadius is 24 dp and minSize 40 dp, e.g. 72 and 120 px at
     * density 3.
     */
    private final float density;
    private final float touchRadius;
    private final float minSize;

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * imageBounds limits every drag. window stays empty until setImageBounds first runs, and while
     * it is empty both drawing and touch are skipped.
     */
    private final RectF imageBounds = new RectF();
    private final RectF window = new RectF();

    private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;

    // touch state
    private int handle;
    /**
     * Finger position and window saved at ACTION_DOWN; drag measures from these, not from the
     * previous move.
     */
    private float downX;
    private float downY;
    private final RectF downWindow = new RectF();

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 40 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xAAFFFFFF);
        borderPaint.setStrokeWidth(2 * density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(4 * density);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0xAAFFFFFF);
        guidePaint.setStrokeWidth(1 * density);
    }

    void setGuidelines(CropImageView.Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    /** Sets the shown image rectangle and resets the window to it inset by 10%. */
    void setImageBounds(RectF bounds) {
        imageBounds.set(bounds);
        // Example: bounds 0,0,500,300 give a window of 50,30,450,270.
        float dx = bounds.width() * 0.1f;
        float dy = bounds.height() * 0.1f;
        window.set(bounds.left + dx, bounds.top + dy, bounds.right - dx, bounds.bottom - dy);
        // Drops any drag in progress, because its snapshot no longer matches the new bounds; later
        // moves of that gesture then return false.
        handle = 0;
        invalidate();
    }

    /** Copy of the crop window, in view coordinates. */
    RectF getCropWindowRect() {
        return new RectF(window);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the image bounds are known.
        if (window.isEmpty()) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // dim everything outside the window
        canvas.drawRect(0, 0, w, window.top, dimPaint);
        canvas.drawRect(0, window.bottom, w, h, dimPaint);
        canvas.drawRect(0, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, w, window.bottom, dimPaint);

        // ON_TOUCH shows the guides only while a handle is held.
        if (guidelines == CropImageView.Guidelines.ON
                || (guidelines == CropImageView.Guidelines.ON_TOUCH && handle != 0)) {
            // Lines sit at one and two thirds of the window's width and height.
            float tw = window.width() / 3f;
            float th = window.height() / 3f;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(window.left + tw * i, window.top, window.left + tw * i, window.bottom, guidePaint);
                canvas.drawLine(window.left, window.top + th * i, window.right, window.top + th * i, guidePaint);
            }
        }

        canvas.drawRect(window, borderPaint);
        drawCorners(canvas);
    }

    // Short thick L-shapes at the four corners.
    private void drawCorners(Canvas canvas) {
        // Corner arms are 20 dp but at most half the shorter side, so arms from opposite corners
        // never overlap.
        float len = Math.min(20 * density, Math.min(window.width(), window.height()) / 2f);
        float l = window.left;
        float t = window.top;
        float r = window.right;
        float b = window.bottom;
        canvas.drawLine(l, t, l + len, t, cornerPaint);
        canvas.drawLine(l, t, l, t + len, cornerPaint);
        canvas.drawLine(r, t, r - len, t, cornerPaint);
        canvas.drawLine(r, t, r, t + len, cornerPaint);
        canvas.drawLine(l, b, l + len, b, cornerPaint);
        canvas.drawLine(l, b, l, b - len, cornerPaint);
        canvas.drawLine(r, b, r - len, b, cornerPaint);
        canvas.drawLine(r, b, r, b - len, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to other views.
        if (!isEnabled() || window.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = findHandle(x, y);
                // A touch away from the window is not consumed.
                if (handle == 0) {
                    return false;
                }
                downX = x;
                downY = y;
                downWindow.set(window);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while the window is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (handle == 0) {
                    return false;
                }
                // Total offset since touch down, applied to the saved window.
                drag(x - downX, y - downY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (handle == 0) {
                    return false;
                }
                // Clearing the handle hides the ON_TOUCH guides on the next draw; the parent may
                // intercept touches again.
                handle = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                invalidate();
                return true;
            default:
                // Other actions, such as extra pointers, are consumed only while a drag is active.
                return handle != 0;
        }
    }

    // Which corner/edge is near the touch, MOVE inside the window, 0 elsewhere.
    private int findHandle(float x, float y) {
        // Example with touchRadius 72: for a window with left 100 and right 150, a touch at x 130
        // is near both sides (30 and 20 away), and the tie break keeps only RIGHT, the closer one.
        boolean nearL = Math.abs(x - window.left) <= touchRadius;
        boolean nearR = Math.abs(x - window.right) <= touchRadius;
        boolean nearT = Math.abs(y - window.top) <= touchRadius;
        boolean nearB = Math.abs(y - window.bottom) <= touchRadius;
        // for a small window both sides may be near: take the closer one
        if (nearL && nearR) {
            nearL = Math.abs(x - window.left) < Math.abs(x - window.right);
            nearR = !nearL;
        }
        if (nearT && nearB) {
            nearT = Math.abs(y - window.top) < Math.abs(y - window.bottom);
            nearB = !nearT;
        }
        // A touch more than touchRadius outside the window on either axis grabs nothing, even when
        // it lines up with an edge, e.g. level with the left edge but far above the window.
        boolean inX = x >= window.left - touchRadius && x <= window.right + touchRadius;
        boolean inY = y >= window.top - touchRadius && y <= window.bottom + touchRadius;
        if (!inX || !inY) {
            return 0;
        }
        // A corner sets two bits; a touch inside the window but near no edge falls through to
        // MOVE.
        int h = (nearL ? LEFT : 0) | (nearR ? RIGHT : 0) | (nearT ? TOP : 0) | (nearB ? BOTTOM : 0);
        if (h != 0) {
            return h;
        }
        return window.contains(x, y) ? MOVE : 0;
    }

    // Applies a drag of (dx, dy) since touch down, keeping the window in the image.
    private void drag(float dx, float dy) {
        RectF s = downWindow;
        RectF b = imageBounds;
        if (handle == MOVE) {
            // The whole window shifts, with the offset limited so the snapshot stays inside the
            // image, e.g. a snapshot left of 50 over an image left of 0 keeps dx at -50 or more.
            dx = Math.max(b.left - s.left, Math.min(b.right - s.right, dx));
            dy = Math.max(b.top - s.top, Math.min(b.bottom - s.bottom, dy));
            window.set(s.left + dx, s.top + dy, s.right + dx, s.bottom + dy);
            return;
        }
        // minimum size, never more than the window already is (keeps the clamps consistent)
        float minW = Math.min(minSize, s.width());
        float minH = Math.min(minSize, s.height());
        window.set(s);
        if ((handle & LEFT) != 0) {
            // The left edge stays between the image's left side and minW short of the fixed right
            // edge; the right, top and bottom edges mirror this.
            window.left = clamp(s.left + dx, b.left, s.right - minW);
        }
        if ((handle & RIGHT) != 0) {
            window.right = clamp(s.right + dx, s.left + minW, b.right);
        }
        if ((handle & TOP) != 0) {
            window.top = clamp(s.top + dy, b.top, s.bottom - minH);
        }
        if ((handle & BOTTOM) != 0) {
            window.bottom = clamp(s.bottom + dy, s.top + minH, b.bottom);
        }
    }

    /**
     * Bounds v to the range min..max; the callers above keep min at or below max.
     */
    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
