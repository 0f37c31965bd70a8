// Host stand-in.
package org.esa.beam.framework.datamodel;

import java.util.ArrayList;
import java.util.List;

public class Product {

    private final int width;
    private final int height;
    private final GeoCoding geoCoding;
    private final Pointing pointing;
    private final List<Band> bands = new ArrayList<>();

    public Product(final int width, final int height, final GeoCoding geoCoding, final Pointing pointing) {
        this.width = width;
        this.height = height;
        this.geoCoding = geoCoding;
        this.pointing = pointing;
    }

    public int getSceneRasterWidth() { return width; }
    public int getSceneRasterHeight() { return height; }
    public GeoCoding getGeoCoding() { return geoCoding; }
    public boolean canBeOrthorectified() { return pointing != null; }
    public int getNumBands() { return bands.size(); }
    public Band getBandAt(final int index) { return bands.get(index); }
    public Band getBand(final String name) { return bands.stream().filter(band -> band.getName().equals(name)).findFirst().orElse(null); }
    public void removeBand(final Band band) { bands.remove(band); }

    /**
     * A duplicate band name is accepted here, unlike BEAM, whose Product refuses a second band
     * with the same name.
     */
    public void addBand(final Band band) {
        band.pointing = pointing;
        bands.add(band);
    }
}
