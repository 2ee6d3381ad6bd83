/*
 * Shows the child fields of one menu node as a list of rows. onCreate creates the adapter over an
 * empty list and starts LoadListTask. That task shows a progress dialog that cannot be cancelled,
 * walks the sibling chain through MenuManager on a background thread, then adds the fetched
 * Bundles to the list and refreshes the adapter on the UI thread. The busy flag is true from the
 * start of the load to its end, and isBackReady blocks back navigation during that time. Type 4
 * and type 8 rows hold an embedded ValueElement or PinElement fragment. Other rows show a name and
 * a second label, and tapping them passes the row's Bundle to the delegate.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.valsavik.ambrogiolibrary.Utils;

import java.util.ArrayList;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;
import selrovik.zaldetec.com.remote20.oldremotemenu.widget.BaseBoldTextView;
import selrovik.zaldetec.com.remote20.oldremotemenu.widget.BaseMediumTextView;

public class MenuElement extends ElementFragment {
    /**
     * Row height in dp. Each row converts it to pixels with Utils.dps2pixels, and MultipleElement
     * uses half of it as the checkbox margin.
     */
    protected final static int ROW_HEIGHT = 80;

    /**
     * The list is shared by reference with the adapter. It grows only in onPostExecute, and
     * getCount reads its size directly.
     */
    protected ArrayList<Bundle> elements = null;
    protected ListView list;
    protected ElementsAdapter adapter;

    /**
     * Set true in onPreExecute and false at the end of onPostExecute. isBackReady returns its
     * negation, so back navigation waits for the load.
     */
    private boolean busy;
    /**
     * The first onResume after onCreate only sets this flag. Each later resume refreshes the
     * adapter, so every row is rebuilt from the current Bundles.
     */
    private boolean resumed;

    /**
     * Created in onPreExecute, then dismissed and cleared in onPostExecute.
     */
    protected ProgressDialog loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        elements = new ArrayList<>();

        busy = false;

        // The adapter must exist before the task starts, because onPostExecute notifies it.
        // Subclasses may replace it after super.onCreate, as MultipleElement does.
        adapter = new ElementsAdapter(getActivity(), elements);
        adapter.notifyDataSetChanged();
        // The load starts in onCreate, before any view exists. The rows appear later through the
        // adapter notification.
        new LoadListTask().execute("");

        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "Resume");
        // Skipping the first resume avoids a refresh right after creation, while the load may
        // still be running.
        if (!resumed) {
            resumed = true;
        } else {
            Log.d(TAG, "data set changed");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // A new ListView is built on each onCreateView and bound to the adapter that already
        // exists, so loaded rows survive view recreation.
        list = new ListView(getActivity());
        list.setAdapter(adapter);
        // By default a tap hands the clicked row's Bundle to the delegate. SingleElement replaces
        // this listener with its own.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (delegate != null) {
                    delegate.elementCreateElement((Bundle) adapterView.getItemAtPosition(i));
                }
            }
        });

        ((BaseView) v).postListView(list);

        return v;
    }

    @Override
    public boolean isBackReady() {
        // False while the list is still loading.
        return !busy;
    }

    protected class ElementsAdapter extends ArrayAdapter<Bundle> {
        public ElementsAdapter(Context context, ArrayList<Bundle> items) {
            super(context, 0, items);
        }

        @Override
        public int getCount() {
            // Counts the outer elements list. This is the same list object given to the
            // constructor, so the count matches what getItem reads.
            return elements.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Value (4) and PIN (8) fields embed an editor fragment in the row; other types show name and value labels
            if (getItem(position).getByte("type") != 4 &&
                    getItem(position).getByte("type") != 8) {

                // Builds a new row on every call and never reuses convertView.
                RelativeLayout layout = new RelativeLayout(getContext());
                layout.setLayoutParams(
                        new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                                Utils.dps2pixels(ROW_HEIGHT, getContext())));
                // The row is highlighted when its id equals singleSelectedId stored in this
                // screen's elementInfo. A screen that has no selection highlights nothing.
                boolean active = false;
                if (elementInfo.containsKey("singleSelectedId")) {
                    active = (elementInfo.getByte("singleSelectedId") == getItem(position).getByte("id"));
                }
                stylizeView(layout, getContext(), active);

                LinearLayout subLayout = new LinearLayout(getContext());
                subLayout.setOrientation(LinearLayout.VERTICAL);
                subLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                layout.addView(subLayout);

                // The weights 70 and 30 out of 100 split the row height between the name and the
                // smaller second label.
                subLayout.setWeightSum(100);

                BaseBoldTextView tv = new BaseBoldTextView(getContext());
                BaseMediumTextView tv2 = new BaseMediumTextView(getContext());

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 70);
                params1.setMargins(Utils.dps2pixels(20, getContext()), 0, 0, 0);
                tv.setLayoutParams(params1);
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tv.setTextAppearance(getContext(), R.style.ac_text_large);
                tv.setTypeface(tv.getTypeface(), Typeface.BOLD);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 30);
                params2.setMargins(0, 0, Utils.dps2pixels(20, getContext()), 0);
                tv2.setLayoutParams(params2);
                tv2.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                tv2.setTextAppearance(getContext(), R.style.ac_text_small);
                tv2.setTypeface(tv2.getTypeface(), Typeface.BOLD);

                tv.setText(getItem(position).getString("name"));
                // Picks the second label in order: singleLabel, then stringValue, then number,
                // else empty. For example, an item that has both stringValue and number shows
                // stringValue.
                if (getItem(position).containsKey("singleLabel")) {
                    tv2.setText(getItem(position).getString("singleLabel"));
                } else {
                    if (getItem(position).containsKey("stringValue")) {
                        tv2.setText((getItem(position).getString("stringValue")));
                    } else {
                        if (getItem(position).containsKey("number")) {
                            tv2.setText((getItem(position).getString("number")));
                        } else {
                            tv2.setText("");
                        }
                    }
                }

                subLayout.addView(tv);
                subLayout.addView(tv2);

                return layout;

            } else {

                RelativeLayout layout = new RelativeLayout(getContext());
                layout.setLayoutParams(
                        new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                                Utils.dps2pixels(ROW_HEIGHT, getContext())));
                // Editor rows are styled without the active flag.
                stylizeView(layout, getContext());

                LinearLayout subLayout = new LinearLayout(getContext());
                subLayout.setOrientation(LinearLayout.HORIZONTAL);
                subLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                layout.addView(subLayout);

                subLayout.setWeightSum(100);

                BaseBoldTextView tv = new BaseBoldTextView(getContext());


                // The name takes the left half of the row (weight 50 of 100), and the editor frame
                // takes the right half.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);

                params.setMargins(Utils.dps2pixels(20, getContext()), 0, 0, 0);
                tv.setLayoutParams(params);
                tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tv.setTextAppearance(getContext(), R.style.ac_text_large);

                tv.setText(getItem(position).getString("name"));

                subLayout.addView(tv);

                // The field id doubles as the container view id for the embedded fragment
                FrameLayout frameLayout = new FrameLayout(getContext());
                int id = getItem(position).getByte("id");
                // The field id is a signed byte. Masking it with 0xFF turns, for example, -2 into
                // 254, so the container view id falls in the range 0 to 255.
                id &= 0xFF;
                frameLayout.setId(id);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 50);
                frameLayout.setLayoutParams(params2);

                subLayout.addView(frameLayout);
                ElementFragment element = null;
                switch (getItem(position).getByte("type")) {
                    case 4:
                        element = new ValueElement();
                        break;
                    case 8:
                        element = new PinElement();
                        break;
                }

                if (element != null) {
                    element.setElementInfo(getItem(position));
                    // Every getView call creates a new editor fragment for this container id and
                    // commits it with replace, which swaps out any fragment already held there.
                    FragmentManager manager = getFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(id, element);
                    transaction.commit();
                }

                return layout;
            }
        }
    }

    /**
     * Loads the rows off the UI thread. A result of 1 tells onPostExecute to publish them.
     */
    private class LoadListTask extends AsyncTask<String, Void, Integer> {
        /** The fields fetched; they join the adapter's list on the UI thread. */
        private final ArrayList<Bundle> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work starts. The dialog cannot be
            // cancelled, so the user cannot interact until the load ends.
            loading = new ProgressDialog(getContext());
            loading.setIndeterminate(true);
            loading.setCancelable(false);
            loading.show();
            busy = true;
        }

        @Override
        protected Integer doInBackground(String... params) {
            busy = true;

            // Walk the sibling chain starting at the first child until menuNext returns -1
            byte id = elementInfo.getByte("firstChild");
            Bundle info;
            do {
                // Reset on every pass, so a field whose fetch throws is recorded as null instead
                // of repeating the previous field.
                info = null;
                try {
                    // Passes multipleElementInfo along with the field id.
                    info = MenuManager.menuGetField(getContext(), id, multipleElementInfo);
                } catch (java.lang.InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }

                // One entry per visited id. The do-while loop means firstChild is always fetched,
                // even when it has no siblings.
                loaded.add(info);

                try {
                    // menuNext gives the next sibling's id. When it returns MENU_NO_NEXT, the loop
                    // ends after the current field.
                    id = MenuManager.menuNext(id);
                } catch (IllegalAccessException | java.lang.InstantiationException e) {
                    e.printStackTrace();
                }
            } while (id != MenuManager.MENU_NO_NEXT);

            // The method only ever returns 1, so onPostExecute always publishes the rows.
            return 1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Runs on the UI thread once doInBackground returns.
            loading.dismiss();
            loading = null;

            if (result == 1) {
                // The rows join the list here, on the UI thread, with the notification, so the
                // ListView never sees the list change while it lays out.
                elements.addAll(loaded);
                adapter.notifyDataSetChanged();
            }

            // Cleared last, so back navigation opens only after the rows are in the list.
            busy = false;
        }
    }
}
