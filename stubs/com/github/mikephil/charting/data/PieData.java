/*
 * Part of the stand-in for MPAndroidChart (not served): what a PieChart draws, and how it draws
 * the values. PieChart reads it through the public methods below.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

/**
 * Keeps its value text colour, size and formatter for itself and only PieChart reads them;
 * MPAndroidChart's PieData passes such settings on to its data sets instead.
 */
public class PieData {
    private final PieDataSet dataSet;
    private Integer valueTextColor;
    private float valueTextSize = 10f;
    private PercentFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }

    /* read by PieChart */

    public List<PieEntry> entries() {
        return dataSet.getEntries();
    }

    public float total() {
        return dataSet.getTotal();
    }

    public int color(int index) {
        return dataSet.getColor(index);
    }

    public boolean drawValues() {
        return dataSet.isDrawValues();
    }

    public boolean valuesOutside() {
        return dataSet.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    public float[] valueLine() {
        return new float[]{dataSet.getValueLinePart1OffsetPercentage(), dataSet.getValueLinePart1Length(),
                dataSet.getValueLinePart2Length()};
    }

    public int valueTextColor() {
        return valueTextColor != null ? valueTextColor : dataSet.getValueTextColor();
    }

    public float valueTextSize() {
        return valueTextSize;
    }

    public String format(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }
}
