package it.valsavik.ambrogiolibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import it.valsavik.ambrogiolibrary.R;

/**
 * A day from 0 to 24 h as a bar, with a work cycle (setIntervall, seconds of the day) filled in and
 * the hours 0, 6, 12, 18 and 24 written under it. A cycle whose stop comes before its start runs
 * over midnight. The view describes the cycle it shows ("hh:mm - hh:mm", its content
 * description), so that a click listener, a touch on the bar, or a screen reader gets the cycle
 * time from it.
 */
public class CycleTimeBar extends View {

    private static final int DAY_SECONDS = 24 * 3600;
    private static final int DEFAULT_FILL_COLOR = Color.parseColor("#8d8d8d");
    private static final int DEFAULT_TRACK_COLOR = Color.parseColor("#e0e0e0");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#000000");
    private static final int HOUR_STEP = 6;

    private int mStart;
    private int mStop;

    private float mTextSize;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CycleTimeBar(Context context) {
        this(context, null);
    }

    public CycleTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleTimeBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes are read from the PieView styleable, as WeekView and AreaView do.
        final TypedArray c = context.obtainStyledAttributes(attrs, R.styleable.PieView, defStyle, 0);
        try {
            mFillPaint.setColor(c.getColor(R.styleable.PieView_piewview_backgroundColor, DEFAULT_FILL_COLOR));
            mTextPaint.setColor(c.getColor(R.styleable.PieView_piewview_textColor, DEFAULT_TEXT_COLOR));
            mTextSize = c.getDimension(R.styleable.PieView_piewview_textBarSize, 30);
        } finally {
            c.recycle();
        }
        mTrackPaint.setColor(DEFAULT_TRACK_COLOR);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        setIntervall(0, 0);
    }

    /** The work cycle shown: start and stop, in seconds of the day (0 to 86400). */
    public void setIntervall(int start, int stop) {
        mStart = Math.max(0, Math.min(DAY_SECONDS, start));
        mStop = Math.max(0, Math.min(DAY_SECONDS, stop));
        setContentDescription(String.format("%02d:%02d - %02d:%02d",
                mStart / 3600, mStart % 3600 / 60, mStop / 3600, mStop % 3600 / 60));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wrapped, the bar is as high as two lines of its text: the bar and the hours.
        int height = resolveSize(Math.round(mTextSize * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float xOf(float left, float width, int seconds) {
        return left + width * seconds / DAY_SECONDS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The hour labels stick out by half their width at each end.
        float left = getPaddingLeft() + mTextSize;
        float width = getWidth() - getPaddingRight() - mTextSize - left;
        float top = getPaddingTop();
        float barHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (width <= 0 || barHeight <= 0) {
            return;
        }
        canvas.drawRect(left, top, left + width, top + barHeight, mTrackPaint);
        if (mStart < mStop) {
            canvas.drawRect(xOf(left, width, mStart), top, xOf(left, width, mStop), top + barHeight, mFillPaint);
        } else if (mStart > mStop) {
            canvas.drawRect(xOf(left, width, mStart), top, left + width, top + barHeight, mFillPaint);
            canvas.drawRect(left, top, xOf(left, width, mStop), top + barHeight, mFillPaint);
        }
        for (int hour = 0; hour <= 24; hour += HOUR_STEP) {
            canvas.drawText(String.valueOf(hour), xOf(left, width, hour * 3600), top + barHeight + mTextSize, mTextPaint);
        }
    }
}
