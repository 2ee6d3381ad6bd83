/*
 * Custom View that draws a row of mSteps slots. A filled circle marks each slot whose bit is set
 * in mMask, and each slot carries an equal-length slice of mLabel. Colour, text size, label, mask
 * and step count come from the PieView styleable attributes. Drawing is cached in mBitmap, which
 * is rebuilt in onMeasure and whenever mask, steps or label change. onDraw only copies the bitmap
 * at the padding offset.
 */
package it.valsavik.ambrogiolibrary.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import it.valsavik.ambrogiolibrary.R;

public class AreaView extends View {

    /**
     * Default number of slots when the attribute is absent.
     */
    public static final int AREA_COUNT = 4;
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#8d8d8d");


    String mLabel;
    int mMask;

    float mWidth;
    float mHeight;

    /**
     * Characters of mLabel given to each slot. Integer division drops any leftover characters: for
     * example, a 9-character label over 4 steps gives 2 per slot and the last character is never
     * shown.
     */
    private int mCharLabelCount;

    private int mSteps = AREA_COUNT; // numero di aree da visualizzare
    private int mBackgroundColor;
    float mTextSize;
    /**
     * Zero until the first updateBitmap sets it to mTextSize. onMeasure uses it as the minimum
     * height, so the very first measurement enforces no minimum.
     */
    float mRadius;

    Bitmap mBitmap; // bitmap with circles and labels
    private Paint mBackgroundPaint;
    private Paint mTextPaint;

    public AreaView(Context context) {
        this(context, null);
    }

    public AreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AreaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        // Attributes
        final int defaultBackgroundColor = DEFAULT_BACKGROUND_COLOR;
        final TypedArray c = context.obtainStyledAttributes(attrs, R.styleable.PieView,
                defStyle, 0);
        try {
            mBackgroundColor = c.getColor(R.styleable.PieView_piewview_backgroundColor,
                    defaultBackgroundColor);
            mTextSize = c.getDimension(R.styleable.PieView_piewview_textBarSize, 30);

            mLabel = c.getString(R.styleable.PieView_piewview_weekLabels);

            mMask = c.getInt(R.styleable.PieView_piewview_weekMask, 0);

            mSteps = c.getInt(R.styleable.PieView_piewview_weekStep, AREA_COUNT);
            if (mLabel != null) {
                // Same split as in init, but without init's check that mSteps is non-zero.
                mCharLabelCount = mLabel.length() / mSteps;
            }
        } finally {
            c.recycle();
        }


        // Init...
        initPaints();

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
        mTextPaint.setColor(Color.parseColor("#000000"));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        mWidth = width - getHorizontalPadding();
        mHeight = height - getVerticalPadding();

        // Keeps the content height at least one radius, i.e. the text size once a bitmap has been
        // built.
        mHeight = Math.max(mRadius, mHeight);

        int ranHeight = (int) (mHeight + getVerticalPadding());

        setMeasuredDimension(width, ranHeight);

        // Bitmap.createBitmap throws for a zero or negative size, so the bitmap is built only when
        // the content area is positive.
        if (mWidth > 0 && mHeight > 0)
            updateBitmap();
    }

    private void updateBitmap() {
        int width = (int) mWidth;
        int height = (int) mHeight;
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Divides the width into mSteps+1 gaps so the centres sit at dx, 2dx, … with a gap of
        // margin on each side. For example, 500 px and 4 steps give dx 100 and centres at 100,
        // 200, 300, 400.
        final float dx = mWidth / (mSteps + 1);
        Canvas c = new Canvas(mBitmap);
        final float cy = mHeight / 2;
        mRadius = mTextSize;
        final float cx_offset = 0;

        // Moves the text baseline down a quarter of the text size so the glyphs sit near the
        // circle centre, not above it.
        final float text_offset = (mTextSize / 4);
        for (int i = 0; i < mSteps; ++i) {

            // Shift binds tighter than &, so this tests bit i of the low byte of mMask. Slots from
            // index 8 up never get a circle.
            final int to = (mMask & 0xff) & 1 << i;
            if (to != 0) {
                final float cx = dx * (i + 1) + cx_offset;
                c.drawCircle(cx, cy, mRadius, mBackgroundPaint);
            }

            if (mLabel != null) {
                final int ix = i * mCharLabelCount;
                final int iy = (i + 1) * mCharLabelCount;
                // Skips a slice that would run past the end of the label.
                if (iy <= mLabel.length()) {
                    String si = mLabel.substring(ix, iy);
                    c.drawText(si, (i + 1) * dx, cy + text_offset, mTextPaint);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null)
            canvas.drawBitmap(mBitmap, getPaddingLeft(), getPaddingTop(), null);
    }

    public int getMask() {
        return mMask;
    }

    /**
     * Rebuilds the cached bitmap only after a measurement has set a positive content size.
     * Otherwise invalidate just schedules drawing of the old bitmap.
     */
    public void setMask(int mMask) {
        this.mMask = mMask;
        if (mWidth > 0 && mHeight > 0)
            updateBitmap();
        invalidate();
    }

    public int getSteps() {
        return mSteps;
    }

    /**
     * Goes through init, so the characters per slot are recomputed before the bitmap is rebuilt.
     */
    public void setSteps(int mSteps) {
        this.mSteps = mSteps;
        init();
        invalidate();
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String mLabel) {
        this.mLabel = mLabel;
        init();
        invalidate();
    }

    /**
     * A step count of zero keeps the previous characters-per-slot value instead of dividing by
     * zero.
     */
    void init() {
        if (mLabel != null && mSteps != 0) {
            mCharLabelCount = mLabel.length() / mSteps;
        }
        if (mWidth > 0 && mHeight > 0)
            updateBitmap();
    }
}
