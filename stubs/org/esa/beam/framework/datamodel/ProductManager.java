// Host stand-in.
package org.esa.beam.framework.datamodel;

public class ProductManager {

    /**
     * Keeps nothing here, unlike BEAM, whose manager holds the open products.
     */
    public void addProduct(final Product product) { }
    public void removeProduct(final Product product) { }
}
