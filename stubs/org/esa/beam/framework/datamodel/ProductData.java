// Host stand-in.
package org.esa.beam.framework.datamodel;

public class ProductData {

    public static final int TYPE_FLOAT32 = 30;
}
