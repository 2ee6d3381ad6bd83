package com.zaldetec.valdalor.commons.trac.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One battery log code with its texts, one item per language.
 */
public class BatteryGroup {

    public final int code;
    private final List<BatteryItem> items = new ArrayList<>();

    public BatteryGroup(int code) {
        this.code = code;
    }

    public void add(BatteryItem item) {
        items.add(item);
    }

    /**
     * The texts in language lang, null when the code has none in it.
     */
    public BatteryItem getBatteryLogData(String lang) {
        for (BatteryItem item : items) {
            if (item.lang.equalsIgnoreCase(lang)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The texts of a battery log entry in one language: a label and a description.
     */
    public static class BatteryItem {
        private final String lang;
        private String label;
        private String description;

        public BatteryItem(String lang) {
            this.lang = lang;
        }

        public BatteryItem(String lang, String label, String description) {
            this.lang = lang;
            this.label = label;
            this.description = description;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * True when the item has neither label nor description.
         */
        public boolean isNull() {
            return label == null && description == null;
        }
    }
}
