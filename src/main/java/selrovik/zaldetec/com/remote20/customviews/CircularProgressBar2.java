package selrovik.zaldetec.com.remote20.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import selrovik.zaldetec.com.remote20.R;

/**
 * Android circular progress bar view with optional label
 */
@SuppressWarnings("unused")
public class CircularProgressBar2 extends View {

    // Default values to defensively initialize private fields in case of
    // missing attribute values in XML
    private static final int DEFAULT_PROGRESS_WIDHT = R.dimen.eightDp;

    private static final int DEFAULT_PROGRESS_COLOR = R.color.colorAccent;

    private static final int DEFAULT_TEXT_SIZE = R.dimen.small_text_size;
    private static final int DEFAULT_TEXT_COLOR = android.R.color.black;
    // Private fields. Same as XML attribute
    private int mProgress;

    private int mProgressColor;
    private float mProgressWidht;

    private float mTextSize;
    private int mTextColor;
    private String mFontFamily;
    private int mTextStyle;

    private boolean mShowText;

    // optional text
    private String mText;

    // optional boolean, set to make the text label upper-cases, default is `false`
    private boolean mAllCaps;

    // Fields used by Android graphics APIs
    private RectF mBounds;
    private Paint mProgressPaint;
    private Paint mTextPaint;
    private ColorFilter mProgressColorFilter;

    // Calculated fields given the view bounds and padding
    private float mCenterX;
    private float mTextY;
    float mRadius;
    float mCenterY;

    // Optional listener can be set for callback when progress value changes
    public interface OnProgressChangeListener {
        void onProgressChanged(CircularProgressBar2 progressBar, int progress);
    }

    private OnProgressChangeListener mProgressChangeListener;

    public CircularProgressBar2(Context context) {
        this(context, null, 0);
    }

    public CircularProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Load values from the XML attributes or initialize to default values
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CircularProgressBar2, 0, 0);
        try {
            // The numeric indices address entries of R.styleable.CircularProgressBar2, so they
            // must follow that array's order; reordering the attributes there changes what each
            // index reads.
            mShowText = a.getBoolean(5, false);

            // Text size and text color always come from resources and are never read from XML
            // attributes.
            mTextSize = pxToDp(DEFAULT_TEXT_SIZE);
            mTextColor = getColor(DEFAULT_TEXT_COLOR);
            mProgress = a.getInt(1, 0);

            mProgressColor = a.getColor(
                    2, getColor(DEFAULT_PROGRESS_COLOR));
            // pxToDp returns the pixel size of the dimension resource, so the default stroke width
            // is already in pixels.
            mProgressWidht = a.getDimension(4, pxToDp(DEFAULT_PROGRESS_WIDHT));

            mText = a.getString(6);
            mAllCaps = a.getBoolean(0, false);

            mFontFamily = a.getString(3);
            mTextStyle = a.getInteger(7, Typeface.NORMAL);

        } finally {
            a.recycle();
        }

        // This must run after the fields are loaded, because the paints copy color, text size and
        // stroke width when they are created.
        init();
    }

    /*
     * Getters & setters for modifiable properties.
     * Requires a view invalidation to draw changes. See below...
     */

    public boolean getShowText() {
        return mShowText;
    }

    public void setShowText(boolean show) {
        this.mShowText = show;
        invalidate();
        requestLayout();
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float sizeDp) {
        mTextSize = sizeDp;
        mTextPaint.setTextSize(mTextSize);
        invalidate();
    }

    public void setTextSize(int res) {
        mTextSize = getResources().getDimensionPixelSize(res);
        mTextPaint.setTextSize(mTextSize);
        invalidate();
    }

    public int getProgressColor() {
        return mProgressColor;
    }

    public void setProgressColor(int color) {
        this.mProgressColor = color;
        invalidate();
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
        mTextPaint.setColor(mTextColor);
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mProgressChangeListener = listener;
    }

    public OnProgressChangeListener getOnProgressChangeListener() {
        return this.mProgressChangeListener;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        // The listener is called synchronously with the unclamped value, before the redraw is
        // requested.
        if (mProgressChangeListener != null)
            mProgressChangeListener.onProgressChanged(this, mProgress);
        invalidate();
    }

    public int getProgressWidht() {
        return (int) mProgressWidht;
    }

    public void setProgressWidht(float strokeWith) {
        mProgressWidht = strokeWith;
        invalidate();
    }

    public void setProgressWidht(int res) {
        // getDimensionPixelOffset truncates, while the constructor's default uses
        // getDimensionPixelSize, which rounds.
        mProgressWidht = getResources().getDimensionPixelOffset(res);
        invalidate();
    }

    /*
     * Private methods
     */

    // Reads a dimension resource as a pixel size
    private float pxToDp(int px) {
        return getResources().getDimensionPixelSize(px);
    }

    @SuppressWarnings("deprecation")
    private int getColor(int id) {
        return getResources().getColor(id);
    }

    // Initialize various paint objects for drawing
    private void init() {
        // Use a software layer for this view
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, mProgressPaint);

        // Setup paint object for writing text
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        // Without a font family the default typeface is kept and mTextStyle has no effect.
        if (mFontFamily != null) {
            int style = 0;
            // Style 1 gives italic and 2 gives bold; any other value gives a normal face.
            if (mTextStyle == 1) {
                style = Typeface.ITALIC;
            }
            if (mTextStyle == 2) {
                style = Typeface.BOLD;
            }
            Typeface typeface = Typeface.create(mFontFamily, style);
            mTextPaint.setTypeface(typeface);
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        // Setup paint for progress circle
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mProgressWidht);
    }

    /*
     * Overrides
     *
     * The drawing bounds (RectF) are computed when the size changes and cached for onDraw.
     */

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is at least the padding plus the suggested minimum. Height is capped at that width
        // plus vertical padding. For example, a 300 width, 10 padding on each side and a 500
        // height give 300 x 320. The spec modes are ignored.
        final int minWidth = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        final int w = Math.max(minWidth, MeasureSpec.getSize(widthMeasureSpec));
        final int minHeight = w + getPaddingBottom() + getPaddingTop();
        final int h = Math.min(MeasureSpec.getSize(heightMeasureSpec), minHeight);

        // Required call: set width and height
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mCenterX = getWidth() / 2f;
        mCenterY = getHeight() / 2f;

        mRadius = Math.min(mCenterX, mCenterY);

        mTextY = mCenterY;
        // This moves the baseline down so the text sits near the center. For example, ascent -30
        // and descent 8 give |8 - 15| = 7, so the baseline is 7 px below center.
        mTextY += Math.abs(mTextPaint.descent() + mTextPaint.ascent() / 2f);

        // The bounds are inset by twice the stroke width, which leaves room for the double-width
        // background ring. For example, a 200 x 200 view with width 8 gives bounds from 16 to 184.
        mBounds = new RectF(mCenterX - mRadius + (mProgressWidht * 2), mCenterY - mRadius + (mProgressWidht * 2),
                mCenterX + mRadius - (mProgressWidht * 2), mCenterY + mRadius - (mProgressWidht * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw background of progress
        mProgressPaint.setColor(Color.parseColor("#80ffffff"));
        mProgressPaint.setStrokeWidth(mProgressWidht * 2);
        canvas.drawArc(mBounds, -90, 360, false, mProgressPaint);

        // Draw progress arc
        mProgressPaint.setStrokeWidth(mProgressWidht);
        mProgressPaint.setColor(mProgressColor);
        // A start angle of -90 begins at 12 o'clock and sweeps clockwise.
        canvas.drawArc(mBounds, -90, getProgressAngle(), false, mProgressPaint);

        if (mShowText && mText != null) {
            // toUpperCase uses the default locale.
            String text = mAllCaps ? mText.toUpperCase() : mText;
            canvas.drawText(text, mCenterX, mTextY, mTextPaint);
        }
    }

    /*
     * Progress as a sweep angle in degrees
     */

    private float getProgressAngle() {
        // For example, 25 gives 90 degrees and 100 gives a full circle. Values above 100 are not
        // clamped, so they sweep past 360.
        return mProgress * 360 / 100f;
    }

    private float getProgressAngle(int progress) {
        return progress * 360 / 100f;
    }

}
