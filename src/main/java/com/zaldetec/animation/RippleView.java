/*
 * Draws expanding, fading circles: newRipple records a start time on the animation clock, and
 * onDraw turns each start time into a radius and an alpha. onDraw also drops finished ripples and
 * keeps requesting frames while any remain. The colour is resolved once in the constructor, and
 * the pending ripples are cleared when the view is detached.
 */
package com.zaldetec.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Circles that grow from the centre to the edge of the view and fade out, one per newRipple(), in
 * the theme's accent colour.
 */
public class RippleView extends View {

    /**
     * The lifetime of one ripple in ms; progress runs from 0 to 1 over it.
     */
    private static final long DURATION = 2000;
    /**
     * Start times taken from AnimationUtils.currentAnimationTimeMillis, in the order the ripples
     * were added.
     */
    private final List<Long> ripples = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue value = new TypedValue();
        // Falls back to white when the theme lacks colorAccent or resolves it to something other
        // than a colour int, such as a colour resource file.
        color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true) && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : Color.WHITE;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Starts one more ripple.
     */
    public void newRipple() {
        ripples.add(AnimationUtils.currentAnimationTimeMillis());
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = AnimationUtils.currentAnimationTimeMillis();
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (Iterator<Long> it = ripples.iterator(); it.hasNext(); ) {
            // For a ripple started 500 ms ago, progress is 0.25, so the radius is a quarter of
            // maxRadius and an opaque colour gets alpha 255 * 0.75 / 2 = 95.
            float progress = (now - it.next()) / (float) DURATION;
            if (progress >= 1f) {
                // Removing through the iterator avoids a ConcurrentModificationException inside
                // the loop.
                it.remove();
                continue;
            }
            paint.setColor(color);
            // The alpha falls to 0 at the end of the ripple, and halving it keeps even a new
            // ripple half transparent.
            paint.setAlpha((int) (Color.alpha(color) * (1f - progress) / 2f));
            canvas.drawCircle(cx, cy, maxRadius * progress, paint);
        }
        if (!ripples.isEmpty()) {
            // Keeps the animation going frame by frame; once the list is empty, drawing stops
            // until newRipple posts again.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending ripples so that none of them resume if the view is attached again.
        ripples.clear();
        super.onDetachedFromWindow();
    }
}
