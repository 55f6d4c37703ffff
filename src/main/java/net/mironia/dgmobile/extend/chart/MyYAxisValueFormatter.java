/*
 * Formats chart Y-axis labels with thousands grouping and one decimal, then appends a dollar sign;
 * for example, 1234.56 becomes "1,234.6 $".
 */
package net.mironia.dgmobile.extend.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

// 自定义纵坐标显示精度
public class MyYAxisValueFormatter implements YAxisValueFormatter {
    private DecimalFormat mFormat;

    public MyYAxisValueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return mFormat.format(value) + " $";
    }
}
