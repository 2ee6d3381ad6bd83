package selrovik.zaldetec.com.remote20.oldremotemenu.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * TextView that uses the medium font from assets; the setup menu elements build it in code.
 */
public class BaseMediumTextView extends TextView
{

	public BaseMediumTextView(Context context)
	{
		super(context);
		init(context);
	}


	protected void init(Context context)
	{
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/medium.ttf");
		setTypeface(tf);
	}

}
