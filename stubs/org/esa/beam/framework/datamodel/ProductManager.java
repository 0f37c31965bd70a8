// Host stand-in.
package org.esa.beam.framework.datamodel;

import java.util.ArrayList;
import java.util.List;

public class ProductManager {

    private final List<Product> products = new ArrayList<>();

    public void addProduct(final Product product) { products.add(product); }
    public void removeProduct(final Product product) { products.remove(product); }
}
