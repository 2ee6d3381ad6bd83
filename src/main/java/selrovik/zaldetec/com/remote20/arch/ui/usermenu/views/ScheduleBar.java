/*
 * Draws a day's schedule as a filled background with one rectangle per time slot, where each slot
 * is kept as a fraction of the bar's length. setSchedule turns every cycle's start and stop times
 * (in seconds, divided by 24*60*60) into such fractions, replaces the step list and redraws.
 * onDraw then scales the fractions by the height when vertical or by the width otherwise. Clicks
 * go to a weakly held touch listener. A single change listener slot is kept for the binding
 * adapter.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel;

public class ScheduleBar extends View {

    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#40000000");
    private static final int DEFAULT_FILL_COLOR = Color.parseColor("#40FFC107");
    /**
     * Fallback for getDimension, which returns pixels, so it is 16 px rather than 16 sp.
     */
    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final int NULL_TAG = -1;
    /**
     * onDraw compares only against VERTICAL, so any other orientation value draws horizontally.
     */
    private static final int VERTICAL = 0;
    private static final int HORIZONTAL = 1;
    Paint mBackgroundPaint;
    Paint mTextPaint;
    Paint mSchedulePaint;
    float mTextSize;

    int mBackgroundColor;
    int mFillColor;
    private boolean clicked = false;
    /**
     * Starts with a null referent so that onClick can call get() without checking the reference
     * itself. The weak reference also means the bar does not keep the listener alive.
     */
    WeakReference<onScheduleBarTouchListener> scheduleTouchListener = new WeakReference<>(null);
    /**
     * Each step holds start and duration as fractions of the whole bar, from 0 to 1.
     */
    List<BarStep> steps = new ArrayList<>();
    /**
     * Inset of 4 dp across the bar's thickness, applied on both sides of every step.
     */
    float mMargin;
    int mOrientation;

    OnScheduleChangeListener mListener;
    DayScheduleViewModel mSchedule;

    public ScheduleBar(Context context) {
        this(context, null);
    }

    public ScheduleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices 0, 1, 3 and 4 are positions in the R.styleable.ScheduleBar array. Orientation
        // defaults to 0, which is VERTICAL.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScheduleBar, defStyleAttr, 0);
        try {
            mBackgroundColor = a.getColor(0, DEFAULT_BACKGROUND_COLOR);
            mFillColor = a.getColor(3, DEFAULT_FILL_COLOR);
            mTextSize = a.getDimension(4, DEFAULT_TEXT_SIZE);
            mOrientation = a.getInt(1, 0);
        } finally {
            a.recycle();
        }

        // initPaints must run after the attributes are read because it uses the colors, and
        // setupView must run after initPaints because it passes mSchedulePaint.
        initPaints();
        setupView();
    }

    private void setupView() {
        mMargin = 4 * getResources().getDisplayMetrics().density;
        // The shadow layer set on the schedule paint is drawn on shapes only in a software layer.
        if (Build.VERSION.SDK_INT > 11) {
            setLayerType(LAYER_TYPE_SOFTWARE, mSchedulePaint);
        }
    }

    private void onClick() {
        // get() returns null if no listener was set or if the listener has been garbage-collected.
        if (scheduleTouchListener.get() != null)
            scheduleTouchListener.get().onScheduleBarSelected();
    }

    private void initPaints() {
        mTextPaint = new Paint();

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(mBackgroundColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        mSchedulePaint = new Paint();
        mSchedulePaint.setAntiAlias(true);
        mSchedulePaint.setColor(mFillColor);
        mSchedulePaint.setShadowLayer(2.0f, 0.0f, 0.0f, Color.WHITE);
        mSchedulePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * start and duration must be fractions of the bar, as onDraw multiplies them by the bar's
     * length.
     */
    public void addStep(float start, float duration) {
        steps.add(new BarStep(start, duration));
        invalidate();
    }

    /**
     * Keeps the caller's list itself, so later addStep or clear calls change that list too.
     */
    public void setSteps(List<BarStep> bars) {
        this.steps = bars;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        canvas.drawRect(new Rect(0, 0, w, h), mBackgroundPaint);
        // A 1 dp gap is trimmed from both ends of each step so that adjacent slots do not merge.
        float margin = 1f * getResources().getDisplayMetrics().density;

        for (BarStep barStep : steps) {
            if (mOrientation == VERTICAL) {
                // Example: with h = 300 and a step of start 0.333 and duration 0.1667, the
                // rectangle spans from about 100 + margin to 150 - margin vertically.
                canvas.drawRect(new RectF(mMargin, (barStep.start) * h + margin, w - mMargin, (barStep.start + barStep.duration) * h - margin), mSchedulePaint);
            } else {
                canvas.drawRect(new RectF((barStep.start) * w + margin, mMargin, (barStep.start + barStep.duration) * w - margin, h - mMargin), mSchedulePaint);
            }
        }
    }

    public void setOnScheduleTouchListener(onScheduleBarTouchListener listener) {
        this.scheduleTouchListener = new WeakReference<>(listener);
        // Replaces any click listener set earlier on this view.
        setOnClickListener(v -> onClick());
    }

    public DayScheduleViewModel getSchedule() {
        return mSchedule;
    }
    public void setSchedule(DayScheduleViewModel schedule) {
        this.mSchedule = schedule;
        this.steps.clear();
        updateSteps();
    }

    private void updateSteps() {
        List<BarStep> steps = new ArrayList<>();
        // A null schedule throws here, because getCycles is called on mSchedule.
        for (TimeCycleViewModel cycle : mSchedule.getCycles()) {
            float start = 1f * cycle.getStartTime();
            float duration = 1f * (cycle.getStopTime() - start);
            // Example: start 28800 s (08:00) and stop 43200 s (12:00) give start 0.333 and
            // duration 0.1667 of the day.
            steps.add(new BarStep(start / (24*60*60), duration/(24*60*60)));
        }
        setSteps(steps);
        invalidate();
    }

    public interface onScheduleBarTouchListener {
        void onScheduleBarSelected();
    }

    public void setOnScheduleChangeListener(OnScheduleChangeListener listener) {
        this.mListener = listener;
    }

    public OnScheduleChangeListener getOnScheduleChangeListener() {
        return mListener;
    }

    public void removeOnScheduleChangeListener() {
        mListener = null;
    }

    /**
     * Only one listener is held, so adding one replaces the previous listener.
     */
    public void addOnScheduleChangeListener(OnScheduleChangeListener listener) {
        removeOnScheduleChangeListener();
        mListener = listener;
    }

    public interface OnScheduleChangeListener {
        void onScheduleChanged(ScheduleBar bar, DayScheduleViewModel scheduleBar);
    }

    /**
     * Fields are package-private so that onDraw reads them directly.
     */
    public static final class BarStep {
        float start;
        float duration;

        public BarStep(float start, float duration) {
            this.start = start;
            this.duration = duration;
        }
    }
}
