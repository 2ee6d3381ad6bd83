package com.zaldetec.valdalor.commons.trac.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One robot error code with its texts, one item per language.
 */
public class ErrorGroup {

    public final int code;
    private final List<ErrorItem> items = new ArrayList<>();

    public ErrorGroup(int code) {
        this.code = code;
    }

    public void add(ErrorItem item) {
        items.add(item);
    }

    /**
     * The texts in language lang, null when the code has none in it.
     */
    public ErrorItem getErrorData(String lang) {
        for (ErrorItem item : items) {
            if (item.lang.equalsIgnoreCase(lang)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The texts of an error in one language: what it is, why it happens, how to solve it.
     */
    public static class ErrorItem {
        private final String lang;
        private String description;
        private String cause;
        private String solving;

        public ErrorItem(String lang) {
            this.lang = lang;
        }

        public ErrorItem(String lang, String description, String cause, String solving) {
            this.lang = lang;
            this.description = description;
            this.cause = cause;
            this.solving = solving;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getSolving() {
            return solving;
        }

        public void setSolving(String solving) {
            this.solving = solving;
        }

        /**
         * True when the item has no description to show.
         */
        public boolean isNull() {
            return description == null;
        }
    }
}
