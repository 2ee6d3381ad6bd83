/*
 * TextView that applies the condensed bold italic font from assets in each of its three
 * constructors, whether it is built in code or inflated from XML.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseBoldItalicTextView extends TextView
{

	public BaseBoldItalicTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	public BaseBoldItalicTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public BaseBoldItalicTextView(Context context)
	{
		super(context);
		init(context);
	}


	/**
	 * Runs inside the constructors, so an override in a subclass runs before that subclass's
	 * fields are set; the context argument is ignored in favour of getContext().
	 */
	protected void init(Context context)
	{
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/condensed_bold_italic.ttf");
		setTypeface(tf);
	}

}
