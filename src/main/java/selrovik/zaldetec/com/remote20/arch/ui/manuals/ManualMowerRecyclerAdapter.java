/*
 * Turns a cursor of manual rows into one ManualViewModel per mower and shows them as MowerVH rows.
 * buildFromCursor groups rows that share a programid and are next to each other in the cursor; its
 * list goes to the constructor or setManuals, and onBindViewHolder hands each entry to
 * MowerVH.bindTo.
 */
package selrovik.zaldetec.com.remote20.arch.ui.manuals;

import android.database.Cursor;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;

public class ManualMowerRecyclerAdapter extends RecyclerView.Adapter<ManualsVH.MowerVH> {
    List<ManualViewModel> manuals;

    /**
     * Grouping relies on the rows being ordered by programid; a mower whose rows are not adjacent
     * becomes two entries. A null cursor gives null, and a cursor with no rows gives an empty
     * list.
     */
    public static List<ManualViewModel> buildFromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<ManualViewModel> res = new ArrayList<>();

        cursor.getCount();
        cursor.moveToFirst();
        ManualViewModel manual = null;
        // One counter runs across all mowers, so sort values keep rising between groups: rows with
        // ids 5, 5, 7 get 100 and 101 under mower 5, then 102 under mower 7.
        int sortOrder = 0;
        while (!cursor.isAfterLast()) {
            int mowerId = cursor.getInt(cursor.getColumnIndex("programid"));
            String lang = cursor.getString(cursor.getColumnIndex("lang"));
            String mowerName = cursor.getString(cursor.getColumnIndex("name"));
            String mowerImage = cursor.getString(cursor.getColumnIndex("image"));
            String fileName = cursor.getString(cursor.getColumnIndex("file"));

            // On an id change the finished group is stored and manual reset to null, so the block
            // below starts a new group with this same row; each group's name and image come from
            // its first row.
            if (manual != null) {
                if (mowerId != manual.getProgramId()) {
                    res.add(manual);
                    manual = null;
                } else {
                    manual.addManual(new ManualItemViewModel(mowerId, fileName, lang, 100 + sortOrder++));
                }
            }
            if (manual == null) {
                manual = new ManualViewModel(mowerName, mowerImage, mowerId);
                manual.addManual(new ManualItemViewModel(mowerId, fileName, lang, 100 + sortOrder++));
            }
            cursor.moveToNext();
        }

        // The last group is never closed inside the loop, so it is added here.
        if (manual != null && cursor.isAfterLast()) {
            res.add(manual);
        }
        return res;
    }

    public ManualMowerRecyclerAdapter(List<ManualViewModel> items) {
        this.manuals = items;
    }

    public void setManuals(List<ManualViewModel> manuals) {
        this.manuals = manuals;
    }

    @Override
    public ManualsVH.MowerVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return ManualsVH.MowerVH.create(parent);
    }

    @Override
    public void onBindViewHolder(ManualsVH.MowerVH holder, int position) {
        holder.bindTo(manuals.get(position), null);
    }

    @Override
    public int getItemCount() {
        // manuals may be null, as buildFromCursor returns for a null cursor, which shows an empty
        // list.
        return manuals != null ? manuals.size() : 0;
    }
}
