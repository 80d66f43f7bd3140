/*
 * Image view that fits its drawable into the view at zoom 1, then lets the user pinch to zoom
 * between minZoom and maxZoom and drag the zoomed image, all by editing one Matrix applied with
 * the MATRIX scale type. onMeasure computes the fitted size and centring once the view has a size.
 * The touch listener feeds every event to the scale detector, whose listener updates currentZoom,
 * and handles drags itself. After each scale or drag, updateBounds shifts the matrix so the image
 * edges stay in the allowed range, and a touch that ends within 3 pixels of its start counts as a
 * click.
 */
package controllers.marham.marhammed.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    // 0 = none, 1 = dragging, 2 = zooming
    int touchMode = 0;
    PointF lastTouch = new PointF();
    PointF startTouch = new PointF();
    Matrix matrix;
    /**
     * Scratch array for Matrix.getValues, reused so no array is allocated on each event.
     */
    float[] matrixValues;
    /**
     * currentZoom is relative to the fitted size, so the on-screen content width is fittedWidth *
     * currentZoom.
     */
    float minZoom = 1f, maxZoom = 3f, currentZoom = 1f;
    ScaleGestureDetector scaleDetector;
    int viewWidth, viewHeight;
    protected float fittedWidth, fittedHeight; // The width and height when zoom = 1
    int lastHeight;

    public TouchImageView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    private void init(Context context) {
        super.setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());

        matrix = new Matrix();
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event first, so onScaleBegin can set touchMode to 2 and
                // stop the drag branch below while a pinch is running.
                scaleDetector.onTouchEvent(event);
                PointF currentTouch = new PointF(event.getX(), event.getY());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouch.set(currentTouch);
                        startTouch.set(lastTouch);
                        touchMode = 1;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // After a pinch, ACTION_POINTER_UP sets mode 0, so the remaining finger
                        // does not drag until a new ACTION_DOWN.
                        if (touchMode == 1) {
                            float deltaX = currentTouch.x - lastTouch.x;
                            float deltaY = currentTouch.y - lastTouch.y;
                            // clampX passes the delta through only when the zoomed content is
                            // larger than the view on that axis, so a fitted image cannot be slid;
                            // it serves both axes.
                            float fixTransX = clampX(deltaX, viewWidth, fittedWidth * currentZoom);
                            float fixTransY = clampX(deltaY, viewHeight, fittedHeight * currentZoom);
                            matrix.postTranslate(fixTransX, fixTransY);
                            updateBounds();
                            // Updated after each move so every delta is measured from the previous
                            // event, not from the start of the drag.
                            lastTouch.set(currentTouch.x, currentTouch.y);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        touchMode = 0;
                        // startTouch is kept apart from lastTouch so the tap check measures total
                        // movement: a 2-pixel drift still clicks, 3 pixels does not.
                        int xDiff = (int) Math.abs(currentTouch.x - startTouch.x);
                        int yDiff = (int) Math.abs(currentTouch.y - startTouch.y);
                        if (xDiff < 3 && yDiff < 3) performClick();
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        touchMode = 0;
                        break;
                }

                setImageMatrix(matrix);
                invalidate();
                // Returning true consumes the event, so the view keeps receiving the rest of the
                // gesture.
                return true;
            }

        });
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {


        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = 2;
            return true;
        }


        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Clamping keeps matrix scale and currentZoom in step: with currentZoom 2.5, maxZoom 3
            // and factor 1.5, the product 3.75 is cut to 3 and the factor becomes 3 / 2.5 = 1.2.
            float mScaleFactor = detector.getScaleFactor();
            float origScale = currentZoom;
            currentZoom *= mScaleFactor;
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                mScaleFactor = maxZoom / origScale;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                mScaleFactor = minZoom / origScale;
            }

            // While the content still fits the view on either axis, scaling is about the view
            // centre so the image stays centred; once it is larger on both axes, scaling is about
            // the fingers.
            if (fittedWidth * currentZoom <= viewWidth || fittedHeight * currentZoom <= viewHeight)
                matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
            else
                matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

            updateBounds();
            return true;
        }
    }

    void updateBounds() {
        // Reads the current translation and applies only the correction that clampTranslation
        // computes, leaving the scale untouched.
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float fixTransX = clampTranslation(transX, viewWidth, fittedWidth * currentZoom);
        float fixTransY = clampTranslation(transY, viewHeight, fittedHeight * currentZoom);
        if (fixTransX != 0 || fixTransY != 0)
        {
            matrix.postTranslate(fixTransX, fixTransY);
        }
    }

    // Returns the correction that keeps the content inside the allowed translation range.
    float clampTranslation(float trans, float viewSize, float content) {
        float minTrans, maxTrans;
        // Smaller content may sit anywhere inside the view, while larger content must cover it.
        // For example, view 1000, content 1500 and trans -600 give a range of -500 to 0 and a
        // correction of 600 + (-500) = 100.
        if (content <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - content;
        } else {
            minTrans = viewSize - content;
            maxTrans = 0;
        }
        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }

    // Dragging is only allowed when the content is larger than the view.
    float clampX(float trans, float viewSize, float content) {
        if (content <= viewSize) return 0;
        else return trans;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size comes from the measure specs, not from the measured dimensions that super sets.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if ((lastHeight != viewWidth || lastHeight != viewHeight) && viewWidth != 0 && viewHeight != 0) {
            lastHeight = viewHeight;
            // Fitting runs only at zoom 1, so a resize while zoomed keeps the current matrix and
            // only clamps it.
            if (currentZoom == 1) {
                Drawable d = getDrawable();
                // Returns before updateBounds when there is no drawable or it has no intrinsic
                // size, leaving the matrix unchanged.
                if (d == null || d.getIntrinsicWidth() == 0 || d.getIntrinsicHeight() == 0)
                    return;
                int bmWidth = d.getIntrinsicWidth();
                int bmHeight = d.getIntrinsicHeight();

                Log.d("bmSize", "bmWidth: " + bmWidth + " bmHeight : " + bmHeight);

                float scaleX = (float) viewWidth / (float) bmWidth;
                float scaleY = (float) viewHeight / (float) bmHeight;
                // The smaller ratio fits the whole image: a 1080x1920 view with a 2000x1000 bitmap
                // gives scale 0.54, a fitted size of 1080x540 and 690 pixels of margin above and
                // below.
                float scale = Math.min(scaleX, scaleY);
                matrix.setScale(scale, scale);

                // Center the image
                float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
                float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
                redundantYSpace /= (float) 2;
                redundantXSpace /= (float) 2;

                matrix.postTranslate(redundantXSpace, redundantYSpace);

                // Equal to the scale times the bitmap size; every later clamp and zoom check uses
                // these base sizes.
                fittedWidth = viewWidth - 2 * redundantXSpace;
                fittedHeight = viewHeight - 2 * redundantYSpace;
                setImageMatrix(matrix);
            }
            updateBounds();
        }
    }

    /**
     * Takes effect on the next scale step; a current zoom above the new maximum is pulled down
     * only when the next pinch runs.
     */
    public void setMaxZoom(float max) {
        this.maxZoom = max;
    }

}
