// Stands in for LoadingDots of com.eyalbira:loadingdots, which no registry here serves: three dots
// that jump in turn while the view is attached.
package com.eyalbira.loadingdots;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class LoadingDots extends View {

    private static final int DOTS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, DOTS);
    private final float dotSize;

    public LoadingDots(Context context) {
        this(context, null);
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = 8 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> invalidate());
    }

    /**
     * The dots are a dot apart; the height leaves room for a jump of two dots.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (dotSize * (2 * DOTS - 1)), widthMeasureSpec),
                resolveSize((int) (dotSize * 3), heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Dot i is highest when the animated value is i + 0.5 and rests on the bottom otherwise.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Object value = animator.getAnimatedValue();
        float phase = value == null ? 0f : (Float) value;
        float radius = dotSize / 2;
        for (int i = 0; i < DOTS; i++) {
            float jump = Math.max(0f, 1f - 2 * Math.abs(phase - i - 0.5f));
            float cy = getHeight() - radius - jump * (getHeight() - dotSize);
            canvas.drawCircle(radius + i * 2 * dotSize, cy, radius, paint);
        }
    }
}
