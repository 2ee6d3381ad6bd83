/*
 * Draws a battery icon: a bordered body split into two colored halves, a terminal nub on the
 * right, a decoration band near the top, and a charging overlay whose width follows chargePercent.
 * The constructor reads the colors and the starting charge from styled attributes. setupMeasure
 * turns the view size into rectangles and runs both from onSizeChanged and from setChargePercent,
 * while onDraw only paints the rectangles it built. The inner handler invalidates the view and
 * resends itself every 50 ms while the view can still be reached.
 */
package selrovik.zaldetec.com.remote20.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

import selrovik.zaldetec.com.remote20.R;

public class BatteryIndicator extends View{

    private static final int DEFAULT_BOTTOM_BODY_COLOR = Color.parseColor("#35434C");
    private static final int DEFAULT_TOP_BODY_COLOR = Color.parseColor("#4E606B");
    private static final int DEFAULT_CHARGING_COLOR = Color.parseColor("#B2FFCB18");
    private static final int DEFAULT_EDGE_COLOR = Color.parseColor("#FBFBFB");
    private static final int DEFAULT_DECORATOR_COLOR = Color.parseColor("#bababa");

    private static final float EDGE_WIDHT_RATIO = 0.03f;
    private static final float DECORATION_HEIGHT_RATIO = 0.1f;
    private static final float BODY_WIDHT_RATIO = 0.88f;
    private static final float HEIGH_RATION = 0.8f;
    private float mEdgeWidht;
    private float mBodyHeight;
    private float mBodyWidht;

    private RectF topRect;
    private RectF bottomRect;
    private RectF edgeRect;
    private RectF catodRect;
    private RectF chargingRect;
    private RectF decoratoRect;
    private MyHandler handler;

    private int decoratorXpos = 0;

    private int mBottomBodyColor;
    private int mTopBodyColor;
    private int mEdgeColor;
    private int mChargingColor;
    private int mDecoratorColor;
    private float chargePercent ;
    private boolean mAnimated = false;
    private Paint bodyPaint;
    private Paint edgetPaint;
    private Paint decoratoPaint;
    private Paint chargingPaint;

    public BatteryIndicator(Context context) {
        this(context, null);
    }

    public BatteryIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read by position in the BatteryIndicator styleable array. Any
        // attribute that is absent falls back to the matching DEFAULT_ constant, and the charge
        // falls back to 0.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BatteryIndicator, defStyleAttr, 0);
        try {
            mBottomBodyColor = a.getColor(0, DEFAULT_BOTTOM_BODY_COLOR);
            mTopBodyColor = a.getColor(5, DEFAULT_TOP_BODY_COLOR);
            mEdgeColor = a.getColor(3, DEFAULT_EDGE_COLOR);
            mChargingColor = a.getColor(1, DEFAULT_CHARGING_COLOR);
            mDecoratorColor = a.getColor(2, DEFAULT_DECORATOR_COLOR);
            chargePercent = a.getFloat(4, 0f);
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Recycling in finally returns the TypedArray even when a read throws. In that case
            // the fields read before the failure keep their values.
            a.recycle();
        }

        initPaints();
        handler = new MyHandler(this);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void initPaints(){
        bodyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint.setColor(mBottomBodyColor);
        bodyPaint.setStyle(Paint.Style.FILL);
        chargingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chargingPaint.setColor(mChargingColor);
        chargingPaint.setStyle(Paint.Style.FILL);
        edgetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgetPaint.setColor(mEdgeColor);
        edgetPaint.setStyle(Paint.Style.FILL);
        decoratoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The decorator paint starts with the edge color, but onDraw sets it to mDecoratorColor
        // before each use.
        decoratoPaint.setColor(mEdgeColor);
        decoratoPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Worked example with no padding, w 200 and h 100: contentWidth 200, bodyWidth 176, edgeWidth
     * 6, left 12 and right 188. The halves split at y 50, the band runs from y 10 to y 20, and the
     * nub spans x 188 to 200 and y 40 to 60.
     */
    private void setupMeasure(int w, int h){
        final int paddingBottom = getPaddingBottom();
        final int paddingTop = getPaddingTop();
        final int paddingStart = getPaddingLeft();
        final float contentWidth = w - paddingStart - getPaddingRight();

        //Calcolo dello spessore del corpo
        final float bodyWidth = contentWidth*BODY_WIDHT_RATIO;
        //Calcolo dello spessore dei bordi
        final float edgeWidth = contentWidth*EDGE_WIDHT_RATIO;
        final float left = paddingStart + (contentWidth - bodyWidth)/2;
        final float right = left + bodyWidth;
        final float top = paddingTop;
        final float bottom = h - paddingBottom;
        // middle is half the full height and ignores padding, so uneven top and bottom padding
        // shifts the split between the two halves.
        final float middle = h/2f;
        float verticalEdgePadding = (h-paddingTop-paddingBottom)*DECORATION_HEIGHT_RATIO;
        final float decorationTop = top + verticalEdgePadding;

        bottomRect = new RectF(left, middle, right, bottom);
        topRect = new RectF(left, top, right, middle);
        edgeRect = new RectF(left - edgeWidth, top, right + edgeWidth, bottom);
        // The band is as tall as its offset: it starts one padding step below the top and is one
        // padding step tall.
        decoratoRect = new RectF(left, decorationTop, right, verticalEdgePadding + decorationTop);
        //informa sullo stato
        chargingRect = new RectF(left, top, bodyWidth*chargePercent + left, bottom);

        //Catod
        final float catodCenter = h/2;
        final float catodHalfHeight = h*0.1f;
        catodRect = new RectF(right,
                catodCenter - catodHalfHeight,
                edgeWidth*2 + right,
                catodCenter + catodHalfHeight
        );

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupMeasure(w, h);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painting order matters. The edge is drawn first and the body covers its middle, so only
        // strips edgeWidth wide show on each side. The charging overlay comes last and tints
        // everything beneath it.
        canvas.drawRoundRect(edgeRect, 15,  15, edgetPaint);
        canvas.drawRoundRect(catodRect, 15,  15, edgetPaint);
        canvas.drawRect(bottomRect, bodyPaint);
        bodyPaint.setColor(mTopBodyColor);
        canvas.drawRect(topRect, bodyPaint);
        decoratoPaint.setColor(mDecoratorColor);
        canvas.drawRect(decoratoRect, decoratoPaint);
        canvas.drawRect(chargingRect, chargingPaint);

        // Restores the bottom color, because the next frame's first body rectangle expects
        // bodyPaint to hold it.
        bodyPaint.setColor(mBottomBodyColor);

    }

    public void setChargePercent(float percent) {
        chargePercent = percent;
        // Rebuilds the rectangles with the current size. Before layout the size is 0 and the
        // rectangles collapse, but onSizeChanged rebuilds them once a real size arrives.
        setupMeasure(getWidth(), getHeight());
        requestLayout();
        invalidate();
    }
    public void stop() {
        decoratorXpos = 0;
    }

    private static class MyHandler extends Handler {
        /**
         * The weak reference lets the view be collected while messages are still queued. Once it
         * is cleared, handleMessage stops resending.
         */
        WeakReference<View> weakRef;
        private final int refreshPeriod = 50;
        public MyHandler(View v) {
            weakRef = new WeakReference<>(v);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakRef.get() != null) {
                weakRef.get().invalidate();
                // Each message schedules the next one, so one message keeps the view redrawing
                // every refreshPeriod ms.
                sendEmptyMessageDelayed(0, refreshPeriod);
            }
        }
    }

}
