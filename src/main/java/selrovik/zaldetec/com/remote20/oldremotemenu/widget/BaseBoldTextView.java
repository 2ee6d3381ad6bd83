/*
 * TextView that applies the condensed font from assets in each of its three constructors, whether
 * it is built in code or inflated from XML.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseBoldTextView extends TextView
{

	public BaseBoldTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	public BaseBoldTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public BaseBoldTextView(Context context)
	{
		super(context);
		init(context);
	}


	/**
	 * Called from every constructor; an override runs before subclass fields are set, and
	 * getContext() is used instead of the argument.
	 */
	protected void init(Context context)
	{
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/condensed.ttf");
		setTypeface(tf);
	}

}
