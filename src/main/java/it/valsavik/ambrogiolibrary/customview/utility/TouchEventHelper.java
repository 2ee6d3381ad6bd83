package it.valsavik.ambrogiolibrary.customview.utility;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import it.valsavik.ambrogiolibrary.R;

/**
 * Taps on a view: a touch that goes up where it went down (within the touch slop) reaches the
 * listener with its place in the view's coordinates. One instance serves a view, kept in its tags
 * while added.
 */
public class TouchEventHelper implements View.OnTouchListener {

    public interface OnButtonPressedInterface {
        void onButtonPressed(float x, float y);
    }

    private final int mTouchSlop;
    private OnButtonPressedInterface mListener;
    private float mDownX;
    private float mDownY;
    private boolean mPressed;

    private TouchEventHelper(View view) {
        mTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /** The helper of view, made and set as its touch listener on the first call. */
    public static TouchEventHelper addTo(View view) {
        TouchEventHelper helper = (TouchEventHelper) view.getTag(R.id.touch_event_helper);
        if (helper == null) {
            helper = new TouchEventHelper(view);
            view.setTag(R.id.touch_event_helper, helper);
            view.setOnTouchListener(helper);
        }
        return helper;
    }

    public static void removeFrom(View view) {
        if (view.getTag(R.id.touch_event_helper) != null) {
            view.setOnTouchListener(null);
            view.setTag(R.id.touch_event_helper, null);
        }
    }

    public void setOnButtonPressedListener(OnButtonPressedInterface listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mPressed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mPressed = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPressed) {
                    mPressed = false;
                    v.performClick();
                    if (mListener != null) {
                        mListener.onButtonPressed(event.getX(), event.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mPressed = false;
                break;
        }
        return true;
    }
}
