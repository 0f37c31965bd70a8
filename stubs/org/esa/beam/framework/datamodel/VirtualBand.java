// Host stand-in.
package org.esa.beam.framework.datamodel;

public class VirtualBand extends Band {

    /**
     * The expression is ignored here, unlike BEAM, where it computes the band's pixels.
     */
    public VirtualBand(final String name, final int dataType, final int width, final int height, final String expression) {
        super(name, dataType, width, height);
    }
}
