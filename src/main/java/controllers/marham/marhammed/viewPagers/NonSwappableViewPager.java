/*
 * ViewPager that ignores user swipes, leaving page changes to code.
 */
package controllers.marham.marhammed.viewPagers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwappableViewPager extends ViewPager {


    private boolean swipeEnabled = false;


    public NonSwappableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // swipeEnabled is never reassigned, so both methods return false without calling super:
        // the pager neither intercepts nor handles touches, and its children still receive them.
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onTouchEvent(event);
    }


}
