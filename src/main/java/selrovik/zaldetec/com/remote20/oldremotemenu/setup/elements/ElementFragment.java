/*
 * Base fragment for the setup-menu element screens. A caller passes the element's bundle through
 * setElementInfo before onCreate runs. onCreate then reads the name, type and id, and for types 1,
 * 5, 6 and 7 calls MenuManager.menuDown. onDestroy calls the matching MenuManager.menuUp for those
 * same types. onCreateView returns a BaseView: subclasses post their content to it, and it builds
 * a scrolling body, or uses a posted ListView, each time it is attached to a window.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;

public class ElementFragment extends Fragment {

    protected static String ELEMENT = "Element";
    protected static String TAG = "ELEMENT";

    protected static final boolean DEBUG = true;

    /**
     * Set to the bundle only while the running instance is exactly a MultipleElement; otherwise it
     * is null.
     */
    protected Bundle multipleElementInfo;
    protected Bundle elementInfo;
    protected BaseView view;
    /**
     * Read from the "id" byte of the bundle. Subclasses pass it to the MenuManager setters.
     */
    protected byte id;

    protected int type;

    public static final int ELEMENT_HEIGHT = 80;
    protected String name;
    protected ElementDelegate delegate;

    public interface ElementDelegate {
        void elementWillDisappear(ElementFragment e);
        void elementUnlockBackButton(ElementFragment e);
        void elementLockBackButton(ElementFragment e);
        void elementWantDisappearAnimated(ElementFragment e, boolean forward);
        void elementWantAppearAnimated(ElementFragment e, boolean forward);
        void elementCreateElement(Bundle elemetInfo);
        void elementStepUpDone(ElementFragment e);
        boolean elementCanSelectNewElement(ElementFragment e);
    }

    public void setDelegate(ElementDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * If setElementInfo was not called first, name, type and id keep their defaults and no
     * menuDown happens.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(elementInfo != null) {
            name = elementInfo.getString("name");
            type = elementInfo.getByte("type");
            id = elementInfo.getByte("id");
            // Element types that contain children: step down into them
                if(type == 1 || type == 5 || type == 6 || type == 7) {
                    try {
                        elementInfo.putByte("firstChild", MenuManager.menuDown(id));
                    } catch (IllegalAccessException | java.lang.InstantiationException e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses class equality, so a subclass of MultipleElement does not count.
        if(this.getClass() == MultipleElement.class) {
            multipleElementInfo = elementInfo;
        } else {
            multipleElementInfo = null;
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Undoes the menuDown from onCreate for the same types. The exceptions are only printed.
        if(type == 1 || type == 5 || type == 6 || type == 7) {
            try {
                MenuManager.menuUp(id);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new BaseView(getActivity());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    protected void stylizeView(ViewGroup v, Context ctx) {
        stylizeView(v, ctx, false);
    }

    protected void stylizeView(ViewGroup v, Context ctx, boolean light) {
        if(light) {
            v.setBackgroundColor(getResources().getColor(R.color.ac_main_light_color));
        } else {
            v.setBackgroundColor(getResources().getColor(R.color.ac_background_color));
        }
    }

    public void setElementInfo(Bundle info) {
        elementInfo = info;
    }

    /**
     * Returns "" when elementInfo is null, because of the caught NullPointerException. Returns
     * null when the bundle has no "previousName" key, since Bundle.getString gives null for a
     * missing key.
     */
    public String getPreviousItemName() {
        String a = "";
        try {
            a = elementInfo.getString("previousName");
        } catch (NullPointerException npe) {

        }

        return a;
    }

    /**
     * Prefers the delegate's animated exit. Without a delegate, it falls back to the activity's
     * back press.
     */
    protected void transitionBack() {
        if(delegate != null) {
            delegate.elementWantDisappearAnimated(this, false);
        } else {
            getActivity().onBackPressed();
        }
    }

    public String getName() {
        return name;
    }

    public void onFragmentResume() { }

    public boolean isBackReady() { return true; }

    /**
     * Vertical container whose inner layout is built on attach and removed on detach. Content
     * posted before it is attached is held in fields until then.
     */
    protected class BaseView extends  LinearLayout {

        public ScrollView scroller;
        public LinearLayout body;

        private View postOnBodyView;
        private ListView postListView;
        private ViewGroup wrapper;

        public BaseView(Context context) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            setWeightSum(100.f);
            postOnBodyView = null;
            postListView = null;
            wrapper = null;
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();

            // A posted ListView takes the place of the scroll view. In that case a view given to
            // postOnBody is not shown.
            if(postListView != null) {
                wrapper = postListView;
            } else {
                scroller = new ScrollView(getContext());

                body = new LinearLayout(getContext());
                body.setOrientation(LinearLayout.VERTICAL);
                body.setWeightSum(100.f);

                scroller.addView(body);

                if(postOnBodyView != null) {
                    body.addView(postOnBodyView);
                }
                wrapper = scroller;
            }
            // Height 0 with weight 100 of the sum of 100 lets the wrapper fill the whole
            // container.
            wrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 100.f));
            addView(wrapper);

            setBackgroundColor(Color.WHITE);
            requestLayout();
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // The built layout is removed here and built again on the next attach; posted
            // content is kept for it.
            if(wrapper != null) {
                removeView(wrapper);
            }
            if(body != null && postOnBodyView != null) {
                body.removeView(postOnBodyView);
            }
            scroller = null;
            body = null;
            wrapper = null;
        }

        public void postOnBody(View v) {
            // Swaps out any earlier posted view. If the body does not exist yet, the view is only
            // stored and is added on the next attach.
            if(postOnBodyView != null && body != null) {
                body.removeView(postOnBodyView);
            }
            postOnBodyView = v;
            if(body != null) {
                body.addView(postOnBodyView);
            }
        }

        public void postListView(ListView lv) {
            postListView = lv;
        }

        @Override
        public void setBackground(Drawable background) {
            // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16)
                super.setBackgroundDrawable(background);
            else
                super.setBackground(background);
        }
    }
}
