/*
 * Lets the user pick a square region of an image. setImageSrc decodes a downsampled bitmap,
 * onSizeChanged derives the crop frame and the dimming mask from the view size, and one shared
 * Matrix places the image inside a child ImageView. Drags and pinches change that matrix, and
 * keepFrameCovered corrects each change so the image never leaves a gap inside the frame or
 * shrinks below minScale. dispatchDraw paints the mask and border over the child, and clip renders
 * the same matrix into a bitmap the size of the frame. fitToFrame runs after both loading and
 * resizing, so either may happen first.
 */
package com.lorvoza.app.payment.widget.clip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvoza.app.payment.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an image under a square crop frame; the image moves with one finger and zooms with
 * two, always covering the frame. clip() returns the part inside the frame. The attribute
 * clipType (circle, the default, or rectangle) gives the frame's outline.
 */
public class ClipViewLayout extends FrameLayout {
    /**
     * Any other clipType value gives the rectangular outline.
     */
    private static final int CIRCLE = 1;

    private final boolean circle;
    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Image placement in view coordinates, shared by the ImageView, both gestures and clip().
     */
    private final Matrix matrix = new Matrix();
    /**
     * Crop square in view pixels; it stays empty until the first size change, and while it is
     * empty fitToFrame and clip do nothing.
     */
    private final RectF frame = new RectF();
    /**
     * Holds the whole view rectangle plus the frame outline.
     */
    private final Path mask = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    /**
     * minScale is the smallest scale at which the image still covers the frame; lastX and lastY
     * hold the previous pointer position for drag deltas.
     */
    private float minScale, lastX, lastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipViewLayout);
        circle = a.getInt(R.styleable.ClipViewLayout_clipType, CIRCLE) == CIRCLE;
        a.recycle();
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling around the focus point keeps the content under the fingers in place.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                return true;
            }
        });
    }

    /** Loads the image, scaled down to about twice the screen width, and fits it to the frame. */
    public void setImageSrc(Uri uri) {
        // Cleared first, so a failed load leaves no earlier image shown, and fitToFrame then
        // returns early.
        bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(uri, options);
            int target = 2 * getResources().getDisplayMetrics().widthPixels;
            options.inSampleSize = 1;
            // The first pass only reads the size. Example: a 4000 px wide photo on a 1080 px
            // screen (target 2160) goes from 1 to 2, because 4000/2 = 2000 ≤ 2160, so it is
            // decoded at half size.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > target) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            bitmap = decode(uri, options);
        } catch (IOException | RuntimeException e) {
            Log.e("ClipViewLayout", "cannot read " + uri, e);
        }
        imageView.setImageBitmap(bitmap);
        fitToFrame();
    }

    /** The image inside the frame, or null without an image. */
    public Bitmap clip() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        // The frame size is truncated to whole pixels. Shifting by the frame's corner and drawing
        // with the view matrix yields exactly what lies under the frame, square even in circle
        // mode.
        Bitmap out = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The side is the shorter view side less 60 dp, which leaves 30 dp on each side. Example:
        // 1080×1920 at density 3 gives side 900 and frame (90, 510)-(990, 1410).
        float side = Math.min(w, h) - 60 * getResources().getDisplayMetrics().density;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        mask.reset();
        // EVEN_ODD turns the inner shape into a hole in the outer rectangle, so only the area
        // outside the frame is dimmed.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, w, h, Path.Direction.CW);
        if (circle) {
            mask.addCircle(frame.centerX(), frame.centerY(), side / 2, Path.Direction.CW);
        } else {
            mask.addRect(frame, Path.Direction.CW);
        }
        // The frame has changed, so the image is refitted and any earlier pan or zoom is dropped.
        fitToFrame();
    }

    private void fitToFrame() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // Example: a 2000×1500 bitmap and a 900 px frame give max(0.45, 0.6) = 0.6, so the height
        // fills the frame and the width becomes 1200, centred.
        minScale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(minScale, minScale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * minScale / 2, frame.centerY() - bitmap.getHeight() * minScale / 2);
        imageView.setImageMatrix(matrix);
    }

    private void keepFrameCovered() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Scaling is always uniform here, so checking MSCALE_X is enough; rescaling around the
        // frame centre brings the scale back to minScale.
        if (values[Matrix.MSCALE_X] < minScale) {
            float s = minScale / values[Matrix.MSCALE_X];
            matrix.postScale(s, s, frame.centerX(), frame.centerY());
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        // Pulls back whichever edge has moved inside the frame. The image is at least as large as
        // the frame, so on each axis only one side can have a gap.
        float dx = image.left > frame.left ? frame.left - image.left : image.right < frame.right ? frame.right - image.right : 0;
        float dy = image.top > frame.top ? frame.top - image.top : image.bottom < frame.bottom ? frame.bottom - image.bottom : 0;
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A pan is applied only with exactly one pointer and no pinch in progress, so pinch
        // movement is not also counted as a drag.
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepFrameCovered();
        }
        // after a finger goes up the remaining one is followed from where it is
        int index = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        // Updated on every event, including DOWN, so the first MOVE measures from the touch point.
        lastX = event.getX(index);
        lastY = event.getY(index);
        // Returning true on DOWN is what makes the later MOVE events arrive here.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the mask and border end up over the image.
        super.dispatchDraw(canvas);
        canvas.drawPath(mask, maskPaint);
        if (circle) {
            canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2, borderPaint);
        } else {
            canvas.drawRect(frame, borderPaint);
        }
    }
}
