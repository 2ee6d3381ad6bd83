/*
 * Draws a ring of dashes with a sweep-gradient color and centered progress text such as "42%".
 * updateBitmap renders the ring into an offscreen bitmap: a stroked circle whose path effect
 * stamps a small rectangle every mSpacing pixels, offset by mPhase. onDraw then copies that bitmap
 * and draws the text over it. onMeasure derives the radius and text size and rebuilds the bitmap.
 * While the view is attached, a runnable repeats every 50 ms, rebuilding the bitmap and moving the
 * phase forward by 1 dp so the dashes appear to travel around the ring. update recomputes the dash
 * geometry so whole dash-and-gap pairs tile the circumference.
 */
package selrovik.zaldetec.com.remote20.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.Utils.FontCache;

public class CircularProgressBar extends View {
    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#FF33BC00");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
    private static final float DEFAULT_SWEEP_START_POINT = 0.0f;
    private static final int DEFAULT_SWEEP_START_COLOR = Color.parseColor("#FF000000");
    private static final float DEFAULT_SWEEP_STOP_POINT = 0.65f;
    private static final int DEFAULT_SWEEP_STOP_COLOR = Color.parseColor("#00000000");

    String mFontFamily;
    int mBackgroundColor;
    float mSpacing;

    float mPhase;
    private UpdateViewRunnuble updateRunnable;
    boolean mUpdate;
    float mWidth; //rettangolo
    float mHeight; //rettangolo
    float mRadius; //usato per disegnare nell'apposito oggetto bitmap
    float mStrokeWidht;
    float mRectW; //associato alla larghezza del rettangolo che compone la dashed line
    int mProgress;
    float mTextSize;
    String mText;

    private float mSweepStartPoint;
    private int mSweepStartColor;
    private int mSweepStopColor;
    private float mSweepStopPoint;

    Paint mBackgroundPaint;
    Paint mTextPaint;
    int mTextColor;

    Bitmap mBitmap;
    Shader mShader;

    PathDashPathEffect.Style mStyle;

    public CircularProgressBar(Context context) {
        this(context, null, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read by position in the Progress styleable array. Sizes default to 1
        // dp, and the text size defaults to 30 px, though onMeasure replaces it.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Progress, defStyleAttr, 0);
        try {
            mBackgroundColor = ta.getColor(0, DEFAULT_BACKGROUND_COLOR);
            mTextSize = ta.getDimension(13, 30);
            mTextColor  = ta.getColor(10, DEFAULT_TEXT_COLOR);
            mSpacing = ta.getDimension(5, dpToPx(1));
            mStrokeWidht = ta.getDimension(2, dpToPx(1));
            mRectW = ta.getDimension(14, dpToPx(1));
            mSweepStartColor = ta.getColor(6, DEFAULT_SWEEP_START_COLOR);
            mSweepStopColor = ta.getColor(8, DEFAULT_SWEEP_STOP_COLOR);
            mSweepStartPoint = ta.getFloat(7, DEFAULT_SWEEP_START_POINT);
            mSweepStopPoint = ta.getFloat(9, DEFAULT_SWEEP_STOP_POINT);
            mFontFamily = ta.getString(11);
        }finally {
            ta.recycle();
        }
        // mWidth and mHeight are still 0 here, so this gradient is centered at the origin.
        // updateBitmap replaces it once a size is known.
        mShader = new SweepGradient(mWidth/2, mHeight/2, new int[]{mSweepStartColor, mSweepStopColor}, new float[]{mSweepStartPoint, mSweepStopPoint});
        mPhase = 0;
        mStyle = PathDashPathEffect.Style.ROTATE;
        updateRunnable = new UpdateViewRunnuble();
        initPaints();

    }

    /**
     * Calls setProgress only when the value differs, which skips its log line. The new text shows
     * on the next redraw, and the update loop brings one within 50 ms while the view is attached.
     */
    public static void CircularProgressAdapter(CircularProgressBar bar, int p) {
            if (p != bar.getProgress()) {
                bar.setProgress(p);
            }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mUpdate = true;
        // Starts the animation loop. mUpdate must already be true, or the first run would not
        // schedule the next.
        postDelayed(updateRunnable, 50);
    }
    @Override
    protected void onDetachedFromWindow() {
        // After this, the runnable's next run still redraws but no longer reschedules itself.
        mUpdate = false;
        super.onDetachedFromWindow();
    }

    private float getHorizontalPadding() {
        return getPaddingLeft() + getPaddingRight();
    }
    private float getVerticalPadding() {
        return getPaddingTop() + getPaddingBottom();
    }

    private void initPaints() {
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setDither(true);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(mStrokeWidht);
        mBackgroundPaint.setShader(mShader);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mBackgroundPaint);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setDither(true);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setStrokeWidth(dpToPx(1));
        mTextPaint.setTypeface(FontCache.getTypeface(mFontFamily, getContext()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth() - getHorizontalPadding();
        mHeight = getMeasuredHeight() - getVerticalPadding();
        // Example: measured 300 by 300 with 10 px padding on every side gives a content size of
        // 280 and a radius of 140. Subtracting the larger of the left and top padding leaves 130.
        // At 480 dpi, where 1 dp is 3 px, a radius of 131 would round down to 129.
        mRadius = Math.min(mWidth, mHeight)/2;

        mRadius -= Math.max(getPaddingLeft(), getPaddingTop());
        // arrotonda il raggio a un multiplo di 1dp
        mRadius -= mRadius % dpToPx(1);
        // The text size tracks the radius, so a 130 px radius with a 1 px stroke gives 128 px
        // text.
        mTextSize = mRadius-mStrokeWidht*2;
        mTextPaint.setTextSize(mTextSize);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        updateBitmap();
    }

    private Path makeDashPath() {
        final Path p = new Path();
        final float width = mRectW;
        final float height = mStrokeWidht;
        // The dash stamp is a rectangle mRectW long and one stroke width thick, so the stroke
        // width shows in the dashes themselves.
        final RectF rectF = new RectF(0, 0, width, height);
        p.addRect(rectF, Path.Direction.CW);
        return p;

    }

    private void updateBitmap() {
        mShader = new SweepGradient(mWidth/2, mHeight/2, new int[]{mSweepStartColor, mSweepStopColor}, new float[]{mSweepStartPoint, mSweepStopPoint});
        mBackgroundPaint.setShader(mShader);
        // Bitmap.createBitmap rejects zero sizes, so an unmeasured view gets a 1 by 1 bitmap.
        final float width = 0 < mWidth ? mWidth : 1;
        final float height = 0 < mHeight ? mHeight : 1;
        // Each stamp is placed mSpacing pixels after the last, starting at mPhase. ROTATE turns
        // each stamp to follow the circle.
        mBackgroundPaint.setPathEffect(new PathDashPathEffect(makeDashPath(), mSpacing, mPhase, mStyle));
        mWidth = width;
        mHeight = height;
        // A fresh bitmap is allocated on every call, and the update loop calls this every 50 ms.
        mBitmap = Bitmap.createBitmap((int) width, (int)height, Bitmap.Config.ARGB_8888);
        final float center_x = mWidth/2;
        final float center_y = mHeight/2;
        final Canvas bc = new Canvas(mBitmap);
        final float radius = mRadius;
        // The bitmap is drawn at the view origin, so the ring is centered on the content size and
        // is not shifted by padding.
        bc.drawCircle(center_x, center_y, radius, mBackgroundPaint);

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(mBitmap, 0, 0, null);
        drawText(canvas);
    }

    private void drawText(Canvas canvas) {
        final float center_x = mWidth/2;
        final float center_y = mHeight/2;
        final float textSize = mTextSize;
        // A baseline a quarter of the text size below center roughly centers the digits
        // vertically.
        final float yPos = center_y+ textSize/4;
        final String text = mText;
        // mText stays null until setProgress or setText runs, and until then nothing is drawn.
        if (text != null && mTextPaint != null) {
            canvas.drawText(text, center_x, yPos, mTextPaint);
        }
    }

    public void update(int arc_lenght, int spacing, int strokeWidht, int phase) {
        // Non-positive lengths are raised to 1 dp, so the pair width is never zero in the division
        // below.
        if (arc_lenght <= 0) {
            arc_lenght = 1;
        }
        if (phase <= 0) {
            phase = 1;
        }
        final double circumference = 2*Math.PI*mRadius;
        final double pathWidht = dpToPx(arc_lenght);
        final double spaceWidht = dpToPx(phase);
        // Counts how many dash plus gap pairs fit around the circle, at least one, so a radius
        // still 0 before measuring gives a plain pair. Radius 50 px at 160 dpi gives a
        // circumference of about 314.16. With arc 4 and phase 6 that is 31 pairs, a remainder of
        // 4.16, and an advance of 10 + 4.16/31 ≈ 10.13 px.
        final int capacity = Math.max(1, (int) (circumference/(pathWidht + spaceWidht)));
        final double reminderWidht = circumference % (pathWidht + spaceWidht);
        mSpacing = (float) (pathWidht + spaceWidht + reminderWidht/capacity);
        // The spacing argument becomes the starting phase in pixels, and the update loop keeps
        // moving it from there.
        mPhase = dpToPx(spacing);
        mStrokeWidht = dpToPx(strokeWidht);
        // The phase argument sets both the gap term and the dash width. With phase 6 at 160 dpi
        // each dash is 6 px long, so against the 10.13 px advance about 4.13 px of gap remains.
        mRectW = (float) spaceWidht;
        updateBitmap();
        postInvalidate();
    }

    /**
     * This only stores the text. It becomes visible on the next invalidate.
     */
    public synchronized void setText(String text) {
        mText = text;
    }

    public void setStyle(PathDashPathEffect.Style style) {
        mStyle = style;
        updateBitmap();
        postInvalidate();
    }

    public void setProgress(int p) {
        this.mProgress = p;
        Log.d("pView", String.valueOf(mProgress)+"%");
        // A progress of 42 becomes the text "42%".
        mText = String.valueOf(mProgress)+"%";
    }

    public int getProgress() {
        return mProgress;
    }

    public float dpToPx(float dp) {
        //converte le misure in dp in px
        return dp*(getResources().getDisplayMetrics().densityDpi/160f);
    }
    private class UpdateViewRunnuble implements Runnable {

        @Override
        public void run() {
            // The bitmap is rebuilt with the current phase before the redraw. The increment below
            // therefore shows on the next run.
            updateBitmap();
            invalidate();
            if (mUpdate) {
                mPhase += dpToPx(1);
                // The phase moves 1 dp every 50 ms and wraps at 360 dp, which is 360 px at 160
                // dpi, so it never grows without bound.
                mPhase = mPhase % dpToPx(360);
                postDelayed(this, 50);
            }
        }
    }

}
