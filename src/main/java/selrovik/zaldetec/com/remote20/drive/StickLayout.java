/*
 * Draws a horizontal joystick: a gradient ball that follows the finger left and right over a track
 * with two arrows, and reports the stick position to a StickDelegate. Touch events or
 * updateNormalizedPosition feed updatePosition. It turns an x offset into a percentage, a
 * direction char ('L', 'R' or '-') and a slight shrink, then moves the ball and shifts its
 * highlight. StickBall sets ballWidth from its size, and that value scales every threshold and
 * drawing here. The direction field keeps the last direction sent, so each change is reported
 * once. Release or cancel snaps the ball back and reports 0 and '-'.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import it.valsavik.ambrogiolibrary.Utils;

import selrovik.zaldetec.com.remote20.R;

public class StickLayout extends RelativeLayout implements View.OnTouchListener {

    private static final int ANIMATION_TIME = 100; // in ms
    private StickBall ball;
    /**
     * When true, touches are swallowed and the ball moves only through updateNormalizedPosition.
     */
    private boolean accelerometer;
    private StickDelegate delegate;
    /**
     * Last direction reported to the delegate: '-' when centred, otherwise 'L' or 'R'.
     */
    private char direction;
    private Paint blackFill;
    private Paint fill;
    private Path arrow;
    private Path arrowLeft;
    private Path arrowRight;
    private Matrix matrix;
    private RectF rect;

    public StickLayout(Context context) {
        super(context);
        init();
    }

    public StickLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A RelativeLayout skips onDraw by default; without this call the arrows and track would
        // not be painted.
        setWillNotDraw(false);
        ball = new StickBall(getContext());

        fill = new Paint();
        fill.setColor(getResources().getColor(R.color.colorAccent));
        fill.setStyle(Paint.Style.FILL);
        fill.setAntiAlias(true);

        blackFill = new Paint();
        blackFill.setColor(Color.BLACK);
        blackFill.setStyle(Paint.Style.FILL);

        arrow = new Path();
        arrowLeft = new Path();
        arrowRight = new Path();
        matrix = new Matrix();
        rect = new RectF(0, 0, 0, 0);

        setOnTouchListener(this);
        delegate = null;
        direction = '-';
        addView(ball);
    }

    public void setAccelerometer(boolean acc) {
        accelerometer = acc;
    }

    public void setDelegate(StickDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // In accelerometer mode touches are consumed but ignored, so the ball does not fight the
        // other input.
        if (accelerometer) return true;
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        int action = event.getAction();
        // Masking the action lets second-finger pointer events fall through the switch untouched.
        // Down and move track the finger, while up and cancel recentre the ball.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                updatePosition(new Point(x, y), false);
                break;
            case MotionEvent.ACTION_MOVE:
                updatePosition(new Point(x, y), false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetPosition(false);
                break;
        }
        return true;
    }

    private void updatePosition(Point point, boolean animated) {
        // Offset from the view's centre: width 1080 with a touch at 700 gives 160. Utils.range
        // then gets ±ballWidth/2 as its bounds, which is ±270 for a 540 ball.
        float newPos = point.x - getWidth() / 2;
        float ballWidth = ball.ballWidth / 2;
        newPos = Utils.range(newPos, -ballWidth, ballWidth);
        updatePosition(newPos, animated);
    }

    private void updatePosition(float newPos, boolean animated) {
        float ballRadius = ball.ballWidth / 2;
        int direction = 0;
        // Direction changes only across half the ball radius. From '-', an offset under -r/2 picks
        // 'L' and one over r/2 picks 'R'; from 'L' or 'R', moving back inside that line releases.
        // A value of 0 means no change. With r = 270 the line sits at ±135. Swinging straight from
        // far left to far right first releases, and the next update picks 'R'.
        switch (this.direction) {
            case 'L':
                // back towards the centre: release to '-'
                if (newPos > -ballRadius / 2)
                    direction = 45;
                break;
            case 'R':
                if (newPos < ballRadius / 2)
                    direction = 45;
                break;
            case '-':
                if (newPos < -ballRadius / 2)
                    direction = 'L';
                else if (newPos > ballRadius / 2)
                    direction = 'R';
                break;
        }

        // The divisor is ballWidth/1.75, so a full offset of r reaches 0.875 rather than 1 (270 /
        // 308.57). The percentage is sent on every update, not only when the direction changes.
        float percent = newPos / (ball.ballWidth / 1.75f);
        if (delegate != null) delegate.stickPercentage(percent);

        // The field advances only while a delegate is set, so without one the state stays '-'.
        if (direction > 0) {
            if (this.direction != direction) {
                if (delegate != null) {
                    delegate.stickDirection((char) direction);
                    this.direction = (char) direction;
                }
            }
        }
        // The ball shrinks by at most 5%: an offset of 270 with r 270 gives 0.95, and an offset of
        // 135 gives 0.975.
        float newScale = (float) (1 - Math.abs((newPos / ballRadius) * 0.05));

        // The glide is a child of the ball, which moves by the full offset, so its own x moves by
        // -0.3 of the offset and on screen it shifts only 0.7 of it. Width 1080, a glide 67 wide
        // and an offset of 270 give 540 - 33 - 81 = 426.
        float glideX = getWidth() / 2 - ball.glide.getWidth() / 2 + newPos * -0.3f;

        if (Build.VERSION.SDK_INT >= 14 && animated) {
            ball.animate().setDuration(ANIMATION_TIME).x(newPos).scaleY(newScale).scaleX(newScale);
            ball.glide.animate().setDuration(ANIMATION_TIME).x(glideX);
        } else {
            // Any running animation is cancelled first so it cannot overwrite the position set
            // directly. Below API 14 only x is set, with no scaling.
            if (Build.VERSION.SDK_INT >= 14) {
                ball.animate().cancel();
                ball.glide.animate().cancel();
                ball.setX(newPos);
                ball.glide.setX(glideX);
                ball.setScaleX(newScale);
                ball.setScaleY(newScale);

            } else {
                ball.setX(newPos);
                ball.glide.setX(glideX);
            }
        }
    }

    /**
     * Takes a position in units of the ball radius, so 1 maps to an offset of r. Unlike the touch
     * path, it does not pass through Utils.range.
     */
    public void updateNormalizedPosition(float position, boolean animated) {
        updatePosition(position * (ball.ballWidth / 2), animated);
    }

    /**
     * The ball view fills the layout, so x 0 puts it back in the middle; xBy(-getX()) animates
     * towards the same target.
     */
    private void resetPosition(boolean animated) {
        if (Build.VERSION.SDK_INT >= 14 && animated) {
            ball.animate().setDuration(ANIMATION_TIME).xBy(-ball.getX()).scaleY(1).scaleX(1);
            ball.glide.animate().setDuration(ANIMATION_TIME).x(getWidth() / 2 - ball.glide.getWidth() / 2);
        } else {
            ball.setX(0);
            ball.glide.setX(getWidth() / 2 - ball.glide.getWidth() / 2);
            ball.setScaleX(1f);
            ball.setScaleY(1f);
        }
        // 0 and '-' are sent even if the stick was already centred. Without a delegate, the
        // direction field keeps its old value.
        if (delegate != null) {
            delegate.stickPercentage(0);
            direction = '-';
            delegate.stickDirection('-');
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        arrow.reset();

        // Geometry scales with width/30 in integer steps, so width 1080 gives a space of 36. The
        // base arrow points left with its tip at -2·space. The left copy, shifted by 3·space, has
        // its tip at 36; the right copy is mirrored, shifted to 27·space, and has its tip at 1044.
        float space = getWidth() / 30;

        arrow.moveTo(0, -2 * space);
        arrow.lineTo(-2 * space, 0);
        arrow.lineTo(0, 2 * space);
        arrow.lineTo(0, space);
        arrow.lineTo(2 * space, space);
        arrow.lineTo(2 * space, -space);
        arrow.lineTo(0, -space);
        arrow.close();

        matrix.reset();
        arrowLeft.set(arrow);
        matrix.setTranslate(3 * space, getHeight() / 2);
        arrowLeft.transform(matrix);

        matrix.reset();
        arrowRight.set(arrow);
        matrix.setScale(-1, 1);
        matrix.postTranslate(27 * space, getHeight() / 2);
        arrowRight.transform(matrix);

        canvas.drawPath(arrowLeft, fill);
        canvas.drawPath(arrowRight, fill);

        // The centre dot has radius ballWidth/8 and is drawn before the alpha change, so it stays
        // opaque.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, ball.ballWidth / 2 / 4, blackFill);
        float cy = getHeight() / 2;
        float cx = getWidth() / 2;
        float s = ball.ballWidth / 2 * 0.95f;

        // The track reuses blackFill at alpha 76 of 255 as a rounded square of half-side 0.95·r.
        // The alpha goes back to 255 so the next frame's dot is opaque again.
        blackFill.setAlpha(76);
        rect.set(cx - s, cy - s, cx + s, cy + s);
        canvas.drawRoundRect(rect, 20, 20, blackFill);
        blackFill.setAlpha(255);

    }

    /**
     * White oval highlight whose size comes only from setGlideSize.
     */
    private class StickGlide extends RelativeLayout {
        private RectF rect;
        private View spacer;

        private Paint fill;

        public StickGlide(Context context) {
            super(context);
            init();
        }

        public StickGlide(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        private void init() {
            setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            spacer = new View(getContext());
            setWillNotDraw(false);
            fill = new Paint();
            fill.setStyle(Paint.Style.FILL);
            fill.setColor(Color.WHITE);
            fill.setAntiAlias(true);
            rect = new RectF(0, 0, 0, 0);
        }


        /**
         * A child spacer of w by h gives this wrap-content layout its size. Removing it before
         * adding keeps a single spacer attached, since addView fails for a view that already has a
         * parent. The posted requestLayout runs after the current pass.
         */
        public void setGlideSize(int w, int h) {
            rect.set(0, 0, w, h);
            spacer.setLayoutParams(new LayoutParams(w, h));
            removeView(spacer);
            addView(spacer);
            postInvalidate();
            post(new Runnable() {
                @Override
                public void run() {
                    StickGlide.this.requestLayout();
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawOval(rect, fill);
        }
    }

    /**
     * Full-size child that draws the ball centred in itself, so changing its x moves the ball; it
     * also owns the highlight.
     */
    private class StickBall extends RelativeLayout {
        public StickGlide glide;
        private Paint gradientFill;
        private Paint stroke;
        /**
         * Ball diameter, read by StickLayout for every threshold and drawing; it is 0 until the
         * first size change.
         */
        private float ballWidth;

        public StickBall(Context context) {
            super(context);
            init();
        }

        public StickBall(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        private void init() {
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            setWillNotDraw(false);
            gradientFill = new Paint();
            gradientFill.setAntiAlias(true);

            stroke = new Paint();
            stroke.setColor(Color.BLACK);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(1);
            stroke.setAntiAlias(true);

            glide = new StickGlide(getContext());
        }

        /**
         * The highlight is added on attach and removed on detach, so a reattached ball never adds
         * it twice.
         */
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            glide.setAlpha(0.7f);
            addView(glide);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // The diameter is twice the smaller of a quarter of the width and half of the height,
            // using integer division: 1080 by 600 gives min(270, 300)·2 = 540. The gradient runs
            // vertically from y = ballWidth/2 down to two pixels above the bottom.
            ballWidth = (Math.min(w / 4, h / 2) * 2);
            int colorA = getResources().getColor(R.color.ac_joystick_a_color);
            int colorB = getResources().getColor(R.color.ac_joystick_b_color);
            gradientFill.setShader(new LinearGradient(0, ballWidth / 2, 0, h - 2, colorA, colorB, Shader.TileMode.CLAMP));
            // The highlight is an eighth of the diameter wide and a tenth high, 67 by 54 for a 540
            // ball. It is centred horizontally and placed one highlight height below the ball's
            // top edge.
            int gw = (int) (ballWidth / 8), gh = (int) (ballWidth / 10);
            glide.setGlideSize(gw, gh);
            if (Build.VERSION.SDK_INT >= 12) {
                glide.setX(getWidth() / 2 - gw / 2);
                glide.setY(getHeight() / 2 - ballWidth / 2 + gh);
            } else {
                glide.setX(getWidth() / 2 - gw / 2);
                glide.setY(getHeight() / 2 - ballWidth / 2 + gh);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            removeView(glide);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float ballRadius = ballWidth / 2;
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, ballRadius, gradientFill);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, ballRadius, stroke);
        }
    }

    /**
     * Receives the percentage on every update and a direction only when it changes, plus 0 and '-'
     * on release.
     */
    public interface StickDelegate {
        void stickPercentage(float percentage);

        void stickDirection(char direction);
    }
}
