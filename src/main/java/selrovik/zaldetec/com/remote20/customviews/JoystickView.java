/*
 * Draws a joystick: a rounded base filled with a radial gradient, left and right arrow drawables,
 * and a button drawable that follows the finger but stays within max_power pixels of the center.
 * onMeasure resets both positions to the center and sets max_power. onSizeChanged builds the
 * bounds, gradient and drawables that onDraw relies on. Touch events update the positions, power
 * and angle. A thread started on each down reads power and angle under the view lock and reports
 * them to a weakly held listener every 50 ms until up or cancel interrupts it.
 */
package selrovik.zaldetec.com.remote20.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

import selrovik.zaldetec.com.remote20.R;

@SuppressWarnings("unused")
public class JoystickView extends View {
    /**
     * Center of the button drawable in view pixels; set to the view center by onMeasure and again
     * on release.
     */
    final Pos buttonPosition = new Pos(0, 0);
    /**
     * Center of the gradient; it follows the finger clamped to the view's rectangle, while the
     * button is clamped to a circle of radius max_power.
     */
    final Pos gradientPosition = new Pos(0, 0);
    boolean mMoving = false;
    int width, height;
    int mButtonStartColor;
    int mButtonStopColor;
    /**
     * initialize sets an empty reference so that get() can be called before any listener is set.
     */
    WeakReference<OnJoystickListener> mListener;
    private OnPositionChangeThread mNotificationThread;
    /**
     * Percentage of max_power, 0 to 100; written during moves under the view lock and read by the
     * notification thread under the same lock.
     */
    private int power;
    private float angle;
    /**
     * Travel radius in pixels, a quarter of the width; a width of 400 gives 100.
     */
    private float max_power;
    Paint mPaint;
    Matrix mMatrix;
    Rect mBounds;
    Rect mButtonBounds;
    Rect mArrowBounds;
    RadialGradient mRadialGradient;
    Drawable mArrowLeftDrawable;
    Drawable mArrowRightDrawable;
    Drawable mButtonDrawable;
    Drawable mDrawable;

    public JoystickView(Context context) {
        super(context);
        initialize(context,null);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public JoystickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.JoystickView, 0, 0);

        try{
            // Index 2 gives the gradient's center color and index 0 its outer color.
            mButtonStartColor = a.getColor(2, Color.parseColor("#101010"));
            mButtonStopColor = a.getColor(0, Color.parseColor("#DEDEDE"));
        }finally {
            a.recycle();
        }

        mMatrix = new Matrix();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mListener = new WeakReference<>(null);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        buttonPosition.setX(width/2f);
        buttonPosition.setY(height/2f);
        gradientPosition.setX(width/2f);
        gradientPosition.setY(height/2f);
        max_power = width/4f;

        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mBounds = new Rect(0,0,w,h);
        // The button is a square a quarter of the shorter side, and each arrow is half of that; a
        // 400x300 view gives a 75 px button and 37 px arrows.
        int buttonWidth = Math.min(w,h) / 4;
        int buttonHeight = Math.min(w,h) / 4;
        mButtonBounds = new Rect(0,0,buttonWidth,buttonHeight);
        // Radius of the background gradient
        final float outerHeight = w * 1.2f;
        // The gradient is centered at the origin and onDraw moves it with a local matrix. Its
        // color runs from start to stop over the first half of 1.2 times the width and is flat
        // after that.
        mRadialGradient = new RadialGradient(0f, 0f, outerHeight, new int[] { mButtonStartColor, mButtonStopColor, mButtonStopColor }, new float[] { 0f, 0.5f, 1.0f }, Shader.TileMode.MIRROR);
        mPaint.setShader(mRadialGradient);
        mArrowBounds = new Rect(0,0, buttonWidth / 2, buttonHeight/2);
        mArrowLeftDrawable =  ResourcesCompat.getDrawable(getResources(), R.drawable.arrow_left, getContext().getTheme());
        mArrowRightDrawable =  ResourcesCompat.getDrawable(getResources(), R.drawable.arrow_right, getContext().getTheme());
        mArrowLeftDrawable.setBounds(mArrowBounds);
        mArrowRightDrawable.setBounds(mArrowBounds);
        mButtonDrawable =  ResourcesCompat.getDrawable(getResources(), R.drawable.joystick_button, getContext().getTheme());
        mButtonDrawable.setBounds(mButtonBounds);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Top-left corner that puts the button's center on buttonPosition, since the button bounds
        // start at 0,0.
        final int left = (int)(buttonPosition.getX()-(mButtonBounds.width()/2));
        final int top = (int)(buttonPosition.getY()-mButtonBounds.height()/2);

        Matrix tempMatrix = new Matrix();
        mRadialGradient.getLocalMatrix(tempMatrix);
        // The reset discards the matrix just read, so the gradient is only translated to
        // gradientPosition.
        tempMatrix.reset();
        tempMatrix.postTranslate(gradientPosition.getX(), gradientPosition.getY());
        mRadialGradient.setLocalMatrix(tempMatrix);
        RectF rectf = new RectF(mBounds);
        // Paint base
        canvas.drawRoundRect(rectf,20,20, mPaint);
        // Paint arrows
        canvas.save();
        // Centers the left arrow at a quarter of the width and half the height. The next translate
        // of width/2 puts the right arrow at three quarters of the width.
        canvas.translate((width/4)-mArrowBounds.width()/2, (height/2)-mArrowBounds.height()/2);
        mArrowLeftDrawable.draw(canvas);
        canvas.translate(width/2, 0);
        mArrowRightDrawable.draw(canvas);
        canvas.restore();
        mMatrix.reset();
        mMatrix.postTranslate(left, top);
        // This is applied after restore, so it stays in effect for the rest of this draw; the
        // button is drawn last for that reason.
        canvas.concat(mMatrix);
        // Paint button
        mButtonDrawable.draw(canvas);
    }

    public void setOnJoystickListener(OnJoystickListener listener) {
        mListener = new WeakReference<>(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        // The action is not masked; any action other than down, move, up and cancel returns false.
        switch(e.getAction()) {
            // Reports a start with zero angle and power, then starts a new polling thread for this
            // gesture.
            case MotionEvent.ACTION_DOWN:
                mMoving = true;
                if (mListener.get()!=null)
                    mListener.get().onStartMoving(0,0);
                mNotificationThread = new OnPositionChangeThread();
                mNotificationThread.start();
                break;

            case MotionEvent.ACTION_MOVE:
                final float X = e.getX();
                final float Y = e.getY();

                float halfH = height/2f;
                float halfW = width/2f;
                // The gradient follows the finger, clamped to the view
                float clampedX = Math.min(Math.max(0f, X), width);
                float clampedY = Math.min(Math.max(0f, Y), height);
                gradientPosition.setX(clampedX);
                gradientPosition.setY(clampedY);
                // The y term is flipped so that up is positive: a touch straight above the center
                // gives 90 degrees and one to the right gives 0.
                double liveRadiusAngle = Math.atan2(halfH -Y, X - halfW);
                float liveDegreeAngle = (float)Math.toDegrees(liveRadiusAngle);
                // Finger distance from the center, capped at max_power; the button is placed at
                // this distance along the same angle. For a 400x400 view, max_power is 100; a
                // touch at (400,200) is 200 away, so it is capped to 100. The button goes to
                // (300,200), with power 100 and angle 0.
                double abs = Math.min(Math.sqrt((halfW -X)*(halfW -X)+(halfH -Y)*(halfH -Y)),max_power);
                float dX = (float)(abs*Math.cos(liveRadiusAngle));
                float dY = (float)(abs*Math.sin(liveRadiusAngle));
                buttonPosition.setX(halfW +dX);
                buttonPosition.setY(halfH -dY);
                synchronized (this) {
                    // Truncates to an int, so 99.9 percent gives 99.
                    power = (int)(100*abs/((double)max_power));
                    angle = liveDegreeAngle;
                }
                postInvalidateDelayed(20);
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Stops the polling loop, then recenters the button and gradient, zeroes the
                // values and redraws before reporting the stop.
                mNotificationThread.interrupt();
                mNotificationThread=null;
                power = 0;
                angle = 0;
                buttonPosition.setX(width/2f);
                buttonPosition.setY(height/2f);
                gradientPosition.setX(width/2f);
                gradientPosition.setY(height/2f);
                postInvalidate();
                mMoving = false;
                if (mListener.get()!=null)
                    mListener.get().onStopMoving();
                break;

            default:
                return false;
        }
        return true;
    }

    public interface OnJoystickListener {
        /**
         * @param angle -180~180
         * @param power 0~100
         */
        void onMoving(float angle, int power);
        void onStartMoving(float angle, int power);
        void onStopMoving();
    }

    /**
     * Reads a snapshot of power and angle, so each onMoving call gets a matching pair.
     */
    private class OnPositionChangeThread extends Thread{

        @Override
        public void run() {
            // SystemClock.sleep does not end early on interrupt but keeps the interrupted status,
            // so the loop exits at this check. A pass already past the check still delivers one
            // more onMoving.
            while (!isInterrupted()){

                int tempPower;
                float tempAngle;

                synchronized (JoystickView.this){
                    tempPower = power;
                    tempAngle = angle;
                }

                if (mListener.get()!=null)
                    mListener.get().onMoving(tempAngle,tempPower);

                SystemClock.sleep(50);
            }
        }
    }

    /**
     * Mutable point whose getters and setters synchronize on the instance.
     */
    private class Pos {

        float x, y;

        Pos(float x, float y) {
            this.x = x;
            this.y = y;
        }

        synchronized float getX() {
            return this.x;
        }

        synchronized float getY() {
            return this.y;
        }

        synchronized void setX(float x) {
            this.x = x;
        }

        synchronized void setY(float y) {
            this.y = y;
        }

        /**
         * Sets the coordinate directly, without synchronization, like setX.
         */
        void dx(float x) {
            this.x = x;
        }

        void dy(float y) {
            this.y = y;
        }

    }

}
