// Host stand-in: terrain of height h seen at view zenith z lies h*tan(z) m from its ellipsoid
// position, towards the sensor along the view azimuth, on a sphere of 6371 km.
package org.esa.beam.framework.dataop.dem;

import org.esa.beam.framework.datamodel.GeoPos;
import org.esa.beam.framework.datamodel.PixelPos;
import org.esa.beam.framework.datamodel.Pointing;

public class Orthorectifier {

    private final Pointing pointing;
    private final ElevationModel dem;
    private final int maxIterations;

    public Orthorectifier(final int width, final int height, final Pointing pointing, final ElevationModel dem,
                          final int maxIterations) {
        this.pointing = pointing;
        this.dem = dem;
        this.maxIterations = maxIterations;
    }

    public GeoPos getGeoPos(final PixelPos pixelPos, final GeoPos geoPos) {
        final GeoPos ellipsoidPos = pointing.getGeoCoding().getGeoPos(pixelPos, new GeoPos());
        final GeoPos last = move(ellipsoidPos, 0, new GeoPos());
        for (int i = 0; i < maxIterations; i++) {
            move(ellipsoidPos, getHeight(last), geoPos);
            if (geoPos.lat == last.lat && geoPos.lon == last.lon) {
                break;
            }
            move(geoPos, 0, last);
        }
        return geoPos;
    }

    public PixelPos getPixelPos(final GeoPos geoPos, final PixelPos pixelPos) {
        return pointing.getGeoCoding().getPixelPos(move(geoPos, -getHeight(geoPos), new GeoPos()), pixelPos);
    }

    private float getHeight(final GeoPos geoPos) {
        try {
            final float height = dem.getElevation(geoPos);
            return height == dem.getDescriptor().getNoDataValue() ? 0 : height;
        } catch (Exception e) {
            return 0;
        }
    }

    private GeoPos move(final GeoPos from, final double height, final GeoPos to) {
        final double angle = height * Math.tan(Math.toRadians(pointing.getViewZenith())) / 6371000;
        final double azimuth = Math.toRadians(pointing.getViewAzimuth());
        to.lat = (float) (from.lat + Math.toDegrees(angle * Math.cos(azimuth)));
        to.lon = (float) (from.lon + Math.toDegrees(angle * Math.sin(azimuth)) / Math.cos(Math.toRadians(from.lat)));
        return to;
    }
}
