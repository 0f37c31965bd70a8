// Host stand-in.
package org.esa.beam.framework.datamodel;

public class GeoPos {

    public float lat;
    public float lon;
}
