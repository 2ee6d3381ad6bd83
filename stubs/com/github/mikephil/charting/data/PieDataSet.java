/*
 * Part of the stand-in for MPAndroidChart (not served): the slices of a pie with their colours and
 * how their values are drawn.
 */
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the entries, a colour list reused in turn by index, and the value drawing settings. The
 * total is the sum of absolute entry values, worked out only on construction and in
 * notifyDataSetChanged, so a changed entry list needs that call.
 */
public class PieDataSet {
    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private float valueLinePart1OffsetPercentage = 75f;
    private float valueLinePart1Length = 0.3f;
    private float valueLinePart2Length = 0.4f;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private int valueTextColor = Color.BLACK;
    private float total;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        notifyDataSetChanged();
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /** colors are colour resource ids, resolved through context. */
    public void setColors(int[] colors, Context context) {
        this.colors.clear();
        for (int id : colors) {
            this.colors.add(ContextCompat.getColor(context, id));
        }
    }

    /** Recomputes the total after the entries changed. */
    public void notifyDataSetChanged() {
        total = 0f;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
    }

    public void setValueLinePart1OffsetPercentage(float percent) {
        valueLinePart1OffsetPercentage = percent;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    List<PieEntry> getEntries() {
        return entries;
    }

    float getTotal() {
        return total;
    }

    int getColor(int index) {
        return colors.get(index % colors.size());
    }

    boolean isDrawValues() {
        return drawValues;
    }

    float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    int getValueTextColor() {
        return valueTextColor;
    }
}
