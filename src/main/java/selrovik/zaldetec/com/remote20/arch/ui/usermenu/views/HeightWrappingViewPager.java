package selrovik.zaldetec.com.remote20.arch.ui.usermenu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes a wrap_content pager only as tall as its first child, which a plain ViewPager does not do.
 */
public class HeightWrappingViewPager extends ViewPager {


    public HeightWrappingViewPager(Context context) {
        super(context);
    }



    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super has to be called in the beginning so the child views can be initialized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an AT_MOST (wrap_content) height is changed; EXACTLY and UNSPECIFIED keep the size
        // super measured.
        boolean wrapHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;
        if (wrapHeight) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Keep the current measured width.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            // With no children the height stays at what the first super pass gave.
            if (getChildCount() > 0) {
                View child = getChildAt(0);
                // The child may be at most as tall as the pager's bound.
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
                height = child.getMeasuredHeight();
            }
            // Measure the height to fit the first child.
            super.onMeasure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
