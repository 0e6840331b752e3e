/*
 * Keeps one Matrix and a scale factor that every gesture updates. Pinch and double tap go through
 * zoomTo, which clamps the scale and scales about the touch point; drags translate the image only
 * when zoomed in. After each change keepInside clamps the translation and the view is invalidated.
 * onDraw then applies the matrix to the canvas before Fresco draws.
 */
package com.dorrinex.dorrinex.others;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco drawee that zooms: pinch to zoom (1x to 4x), double tap to zoom in or back out, drag to
 * move a zoomed image. The zoom is drawn as a canvas transform, so Fresco loads the image as usual.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any scale above 1 counts as zoomed in, so a double tap at 1.2 also returns to 1.
                zoomTo(scale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At scale 1 the image already fills the view, so drags are ignored.
                if (scale > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    keepInside();
                    invalidate();
                }
                return true;
            }
        });
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        // A pinch that would pass the limits is clamped first; for example 3.6 × 1.25 = 4.5
        // becomes 4.
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        // postScale takes the ratio to the old scale because the matrix already holds the old one.
        // Going from 2 to 3 posts 1.5, which leaves the matrix at 3.
        matrix.postScale(newScale / scale, newScale / scale, focusX, focusY);
        scale = newScale;
        keepInside();
        invalidate();
    }

    /** Moves the zoomed image back so that it still covers the whole view. */
    private void keepInside() {
        float[] values = new float[9];
        matrix.getValues(values);
        // At scale 2 in a 500-px-wide view the image spans 1000 px, so the x offset must lie
        // between 500 × (1 − 2) = −500 and 0. An offset of −600 is pulled back to −500, which puts
        // the image's right edge on the view's edge.
        values[Matrix.MTRANS_X] = Math.min(0f, Math.max(getWidth() * (1f - scale), values[Matrix.MTRANS_X]));
        values[Matrix.MTRANS_Y] = Math.min(0f, Math.max(getHeight() * (1f - scale), values[Matrix.MTRANS_Y]));
        matrix.setValues(values);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // The view always claims the event, so both detectors keep receiving the rest of the
        // gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save and restore around the concat keep the zoom from affecting anything drawn on
        // this canvas after the view.
        int saved = canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
