// Host stand-in with no window; its main is the start.
package org.esa.beam.visat;

import java.awt.Component;
import java.util.Arrays;
import java.util.ServiceLoader;

import org.esa.beam.framework.datamodel.Band;
import org.esa.beam.framework.datamodel.GeoCoding;
import org.esa.beam.framework.datamodel.Pointing;
import org.esa.beam.framework.datamodel.Product;
import org.esa.beam.framework.datamodel.ProductData;
import org.esa.beam.framework.datamodel.ProductManager;
import org.esa.beam.framework.ui.command.CommandManager;
import org.esa.beam.framework.ui.command.ExecCommand;

public class VisatApp {

    private final CommandManager commandManager = new CommandManager();
    private final ProductManager productManager = new ProductManager();
    private Product selectedProduct;

    public CommandManager getCommandManager() { return commandManager; }
    public ProductManager getProductManager() { return productManager; }
    public Product getSelectedProduct() { return selectedProduct; }
    public void setSelectedProduct(final Product product) { selectedProduct = product; }
    /**
     * Null here, unlike VISAT, which returns its main window.
     */
    public Component getMainFrame() { return null; }
    public void showErrorDialog(final String message) { System.out.println("Error: " + message); }

    /**
     * Unlike VISAT's main, which starts the desktop application, this one takes a command id, then
     * width, height, north, west, pixel size, view zenith and azimuth, runs that command once and
     * prints every band.
     */
    public static void main(final String[] args) {
        final double[] values = Arrays.stream(args).skip(1).mapToDouble(Double::parseDouble).toArray();
        final int width = (int) values[0];
        final int height = (int) values[1];
        final GeoCoding geoCoding = new GeoCoding(values[2], values[3], values[4]);
        final Product product = new Product(width, height, geoCoding, new Pointing(geoCoding, values[5], values[6]));
        product.addBand(new Band("radiance", ProductData.TYPE_FLOAT32, width, height));
        final VisatApp visatApp = new VisatApp();
        visatApp.getProductManager().addProduct(product);
        visatApp.setSelectedProduct(product);
        for (final VisatPlugIn plugIn : ServiceLoader.load(VisatPlugIn.class)) {
            plugIn.initPlugIn(visatApp);
        }
        final ExecCommand command = visatApp.getCommandManager().getCommand(args[0]);
        command.updateState();
        System.out.println(command.getParent() + " > " + command.getText() + ", enabled: " + command.isEnabled());
        command.execute();
        for (int i = 0; i < product.getNumBands(); i++) {
            final Band band = product.getBandAt(i);
            System.out.println(band.getName() + " [" + band.getUnit() + "] " + band.getDescription());
            for (int y = 0; band.hasRasterData() && y < height; y++) {
                for (int x = 0; x < width; x++) {
                    System.out.print(" " + band.getPixelFloat(x, y));
                }
                System.out.println();
            }
        }
    }
}
