// Host stand-in: a lat/lon grid from the corner of pixel (0,0).
package org.esa.beam.framework.datamodel;

public class GeoCoding {

    private final double north;
    private final double west;
    private final double pixelSize;

    public GeoCoding(final double north, final double west, final double pixelSize) {
        this.north = north;
        this.west = west;
        this.pixelSize = pixelSize;
    }

    /**
     * Always true in this stub, whereas BEAM geo-codings may answer false when they lack an
     * inverse mapping.
     */
    public boolean canGetPixelPos() { return true; }

    public GeoPos getGeoPos(final PixelPos pixelPos, final GeoPos geoPos) {
        geoPos.lat = (float) (north - pixelPos.y * pixelSize);
        geoPos.lon = (float) (west + pixelPos.x * pixelSize);
        return geoPos;
    }

    public PixelPos getPixelPos(final GeoPos geoPos, final PixelPos pixelPos) {
        pixelPos.setLocation((geoPos.lon - west) / pixelSize, (north - geoPos.lat) / pixelSize);
        return pixelPos;
    }
}
