package net.mironia.dgmobile.extend.chart;

/**
 * One axis of the radar: its label and its value.
 */
public class RadarData {

    private String title;
    /**
     * RadarView draws negative values at the centre, as zero.
     */
    private double value;

    public RadarData(String title, double value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public double getValue() {
        return value;
    }
}
