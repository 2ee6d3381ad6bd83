package it.valsavik.ambrogiolibrary.robots.programmers.config.defs;

import androidx.databinding.BaseObservable;

/**
 * The entries of a robot's settings report.
 */
public class ReportDefs {

    /** A report entry: its id and its icon (or its place in the report). */
    public static class ReportItem extends BaseObservable {
        protected final int id;
        protected final int icon;

        public ReportItem(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public int getIcon() {
            return icon;
        }
    }
}
