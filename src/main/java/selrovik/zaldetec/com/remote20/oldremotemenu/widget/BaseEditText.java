/*
 * Edit field styled like the auto-complete field: light asset font, white text, a drawable
 * background, and a one-pixel line in the accent colour drawn along the bottom after the normal
 * text rendering.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import selrovik.zaldetec.com.remote20.R;

public class BaseEditText extends EditText
{
    /**
     * Allocated once in init and reused on every draw.
     */
    private Rect rect;
    private Paint paint;

    public BaseEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public BaseEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public BaseEditText(Context context)
    {
        super(context);
        init();
    }

    private void init()
    {
        rect = new Rect();
        paint = new Paint();

        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/light.ttf");
        setTypeface(tf);
        setBackgroundResource(R.drawable.ac_edittext_background);
        // Without clearing this flag the bottom line would not be drawn.
        setWillNotDraw(false);
        setTextColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Uses the canvas size, so the line follows the view's width and height as they change.
        rect.set(0, canvas.getHeight() - 1, canvas.getWidth(), canvas.getHeight());
        // The colour is looked up from resources on each draw instead of being cached.
        paint.setColor(getContext().getResources().getColor(R.color.ac_main_light_color));
        canvas.drawRect(rect, paint);
    }
}
