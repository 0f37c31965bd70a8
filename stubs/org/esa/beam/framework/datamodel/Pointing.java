// Host stand-in: the view direction from the ground to the sensor.
package org.esa.beam.framework.datamodel;

public class Pointing {

    private final GeoCoding geoCoding;
    private final double viewZenith;
    private final double viewAzimuth;

    public Pointing(final GeoCoding geoCoding, final double viewZenith, final double viewAzimuth) {
        this.geoCoding = geoCoding;
        this.viewZenith = viewZenith;
        this.viewAzimuth = viewAzimuth;
    }

    public GeoCoding getGeoCoding() { return geoCoding; }
    public double getViewZenith() { return viewZenith; }
    public double getViewAzimuth() { return viewAzimuth; }
}
