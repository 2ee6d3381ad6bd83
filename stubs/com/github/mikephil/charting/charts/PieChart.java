/*
 * Stand-in for MPAndroidChart's PieChart (not served): a view that draws its data as a pie, one
 * slice per entry sized by its share of the total, with the entry labels and, where the data set
 * draws values, each value (as a percentage of the total when setUsePercentValues is on).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws the whole pie in onDraw: slices run clockwise from twelve o'clock, each swept by its
 * entry's absolute value as a share of the data's total, with labels, values and then the
 * description on top. Unlike MPAndroidChart, which by default cuts a hole in the centre and draws
 * a legend, this stub draws a full pie and no legend.
 */
public class PieChart extends View {
    private PieData data;
    private int entryLabelColor = Color.WHITE;
    private boolean usePercentValues;
    private final Description description = new Description();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, whereas MPAndroidChart shows its no-data text.
        if (data == null || data.entries().isEmpty() || data.total() <= 0f) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f * (data.valuesOutside() ? 0.7f : 0.95f);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        List<PieEntry> entries = data.entries();
        float start = -90f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / data.total() * 360f;
            slicePaint.setColor(data.color(i));
            canvas.drawArc(oval, start, sweep, true, slicePaint);

            double middle = Math.toRadians(start + sweep / 2f);
            if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(13f * density);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), cx + (float) Math.cos(middle) * radius * 0.6f,
                        cy + (float) Math.sin(middle) * radius * 0.6f, textPaint);
            }
            if (data.drawValues()) {
                float value = usePercentValues ? Math.abs(e.getValue()) / data.total() * 100f : e.getValue();
                textPaint.setColor(data.valueTextColor());
                textPaint.setTextSize(data.valueTextSize() * density);
                float at = data.valuesOutside() ? radius * (1f + data.valueLine()[1] + data.valueLine()[2] / 2f) : radius * 0.8f;
                if (data.valuesOutside()) {
                    float from = radius * data.valueLine()[0] / 100f;
                    float to = radius * (1f + data.valueLine()[1]);
                    canvas.drawLine(cx + (float) Math.cos(middle) * from, cy + (float) Math.sin(middle) * from,
                            cx + (float) Math.cos(middle) * to, cy + (float) Math.sin(middle) * to, textPaint);
                }
                canvas.drawText(data.format(value), cx + (float) Math.cos(middle) * at,
                        cy + (float) Math.sin(middle) * at, textPaint);
            }
            start += sweep;
        }
        if (description.isEnabled()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(12f * density);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 4f * density, getHeight() - 4f * density, textPaint);
        }
    }
}
