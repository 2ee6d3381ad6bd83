/*
 * Custom View that shows seven day circles in a row. Bit i of mWeekMask marks day i as selected
 * and gets a filled circle, and character i of weekLabel is drawn over it. updateBitmap renders
 * everything into mBitmap and records each day's centre, in view coordinates, into cx_array and
 * cy_array. When mEnabled is set, a TouchEventHelper attached in onAttachedToWindow passes presses
 * to checkDayPressed. That method toggles the bit of the day hit, rebuilds the bitmap and notifies
 * the single listener. Hit testing therefore depends on a bitmap having been built after
 * measurement.
 */
package it.valsavik.ambrogiolibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import it.valsavik.ambrogiolibrary.R;
import it.valsavik.ambrogiolibrary.customview.utility.TouchEventHelper;

public class WeekView extends View {

    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#8d8d8d");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#000000");

    /**
     * Radius used when no attribute is given. It is scaled by screen density before use.
     */
    private static final int DEFAULT_RADIUS = 30;

    public interface OnWeekDaysChangeListener {
        void onWeekDaysChanged(WeekView weekView, int weekDays);
    }

    String weekLabel;
    int mWeekMask;

    float mWidth;
    float mHeight;

    /**
     * Holds at most one listener. addListener and setOnWeekDaysChangeListener both replace it, and
     * removeListener clears it whatever argument is passed.
     */
    private OnWeekDaysChangeListener mListener;

    /**
     * Day centres including padding, one per day, written by updateBitmap. They stay 0 until the
     * first build, so a press near the top-left corner could match before then.
     */
    float[] cx_array;
    float[] cy_array;

    private int mBackgroundColor;
    private int mTextColor;

    /**
     * Read from the enabled attribute. It decides in both onAttachedToWindow and
     * onDetachedFromWindow whether the touch helper is added and removed.
     */
    public boolean mEnabled = false;

    float mTextSize;
    float mRadius;

    Bitmap mBitmap; // bitmap with day circles and labels
    private Paint mBackgroundPaint;
    private Paint mTextPaint;


    public WeekView(Context context) {

        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final int defaultBackgroundColor = DEFAULT_BACKGROUND_COLOR;
        final TypedArray c = context.obtainStyledAttributes(attrs, R.styleable.PieView,
                defStyle, 0);
        try {
            mBackgroundColor = c.getColor(R.styleable.PieView_piewview_backgroundColor,
                    defaultBackgroundColor);
            mTextColor = c.getColor(R.styleable.PieView_piewview_textColor,
                    DEFAULT_TEXT_COLOR);

            mTextSize = c.getDimension(R.styleable.PieView_piewview_textBarSize, 30);

            weekLabel = c.getString(R.styleable.PieView_piewview_weekLabels);

            mWeekMask = c.getInt(R.styleable.PieView_piewview_weekMask, 0);
            // Multiplies by display density: at density 2.0 the default of 30 becomes 60.
            final float RDefault = pxToDp(DEFAULT_RADIUS);
            mRadius = c.getDimension(R.styleable.PieView_piewview_Radius, RDefault);

            mEnabled = c.getBoolean(R.styleable.PieView_piewview_enabled, false);

        } finally {
            c.recycle();
        }

        // Fixed at seven, one slot per weekday, matching the loops in updateBitmap and
        // checkDayPressed.
        cx_array = new float[7];
        cy_array = new float[7];

        // Init...
        initPaints();
    }

    private float pxToDp(int px) {
        float multiplier = getResources().getDisplayMetrics().density;
        return px * multiplier;
    }

    private float getHorizontalPadding() {
        return getPaddingLeft() + getPaddingRight();
    }

    private float getVerticalPadding() {
        return getPaddingTop() + getPaddingBottom();
    }

    private void initPaints() {
        // Background
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setDither(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(mBackgroundColor);
        // Text
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mEnabled) {
            TouchEventHelper touchEventHelper = TouchEventHelper.addTo(WeekView.this);
            touchEventHelper.setOnButtonPressedListener(new TouchEventHelper.OnButtonPressedInterface() {
                @Override
                public void onButtonPressed(float vx, float vy) {
                    // The press coordinates are compared directly with the stored centres, which
                    // already include padding.
                    checkDayPressed(vx, vy);

                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mEnabled) {
            TouchEventHelper.removeFrom(WeekView.this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        mWidth = width - getHorizontalPadding();
        mHeight = height - getVerticalPadding();

        // Keeps the content at least as tall as one full circle (2 × radius).
        mHeight = Math.max(2 * mRadius, mHeight);

        int ranHeight = (int) (mHeight + getVerticalPadding());

        setMeasuredDimension(width, ranHeight);

        // Called without the size check used elsewhere because updateBitmap returns early on an
        // empty content area.
        updateBitmap();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);

    }

    private void updateBitmap() {
        if ((mWidth <= 0) || (mHeight <= 0))
            return;

        int width = (int) mWidth;
        int height = (int) mHeight;
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Splits the width into eight gaps so the seven centres fall at dx through 7dx. For
        // example, 800 px gives centres at 100, 200, … 700.
        final float dx = mWidth / 8;
        Canvas c = new Canvas(mBitmap);
        final float cy = mHeight / 2;

        final float cx_offset = 0;

        final float text_offset = (mTextSize / 4);
        for (int i = 0; i < 7; ++i) {
            final float cx = dx * (i + 1) + cx_offset;
            // Padding is added because the bitmap is drawn at the padding offset while touches
            // arrive in view coordinates.
            cx_array[i] = cx + getPaddingLeft();
            cy_array[i] = cy + getPaddingTop();

            // Shift binds tighter than &, so this tests bit i of the low byte of the mask.
            final int to = (mWeekMask & 0xff) & 1 << i;
            if (to != 0) {
                c.drawCircle(cx, cy, mRadius, mBackgroundPaint);
            }

            if (weekLabel != null) {
                // One character per day, so a non-null label needs at least seven characters or
                // substring throws StringIndexOutOfBoundsException.
                String si = weekLabel.substring(i, i + 1);
                c.drawText(si, cx, cy + text_offset, mTextPaint);
            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null)
            canvas.drawBitmap(mBitmap, getPaddingLeft(), getPaddingTop(), null);
    }

    public int getWeekDays() {
        return mWeekMask;
    }

    public void setWeekDays(int mWeekMask) {
        this.mWeekMask = mWeekMask;
        if (mWidth > 0 && mHeight > 0)
            updateBitmap();
        invalidate();
    }

    public void setOnWeekDaysChangeListener(OnWeekDaysChangeListener listener) {
        this.mListener = listener;
    }

    public OnWeekDaysChangeListener getOnWeekDaysChangeListener() {
        return this.mListener;
    }

    public void removeListener(OnWeekDaysChangeListener listener) {
        this.mListener = null;
    }

    public void addListener(OnWeekDaysChangeListener listener) {
        this.mListener = listener;
    }

    private void checkDayPressed(float x, float y) {
        for (int i = 0; i < cx_array.length; i++) {
            // The hit area is a square extending radius+10 px from the centre on each axis. With
            // radius 60, a touch within 70 px in both x and y counts, and the lowest day index
            // wins where squares overlap.
            if (Math.abs(cx_array[i] - x) < (mRadius + 10) && Math.abs(cy_array[i] - y) < (mRadius + 10)) {
                // i is at most 6, so 1 << i (at most 64) fits in a positive byte. ~mask therefore
                // clears only bit i.
                byte mask = (byte) (1 << i);
                if ((0xff & mWeekMask & mask) != 0)
                    mWeekMask &= ~mask;
                else
                    mWeekMask |= mask;
                // Logs the low byte of the new mask as two hex digits.
                String str = String.format("-> %02X", (byte) (0xff & mWeekMask));
                Log.d("WEEK:", str);
                updateBitmap();
                // The listener runs after the bitmap already reflects the toggle, and it receives
                // the updated mask.
                if (mListener != null) {
                    mListener.onWeekDaysChanged(WeekView.this, getWeekDays());
                }
                invalidate();
                // Stops after the first hit so one press toggles at most one day.
                return;
            }
        }
    }
}
