// Host stand-in.
package org.esa.beam.framework.datamodel;

import java.awt.geom.Point2D;

public class PixelPos extends Point2D.Float {
}
