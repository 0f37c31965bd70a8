/*
 * Drives the GeoPosCorrectorVPI plug-in through a windowless VisatApp whose error dialog only
 * stores its text in message. JUnit builds a fresh instance for each test, so the constructor
 * registers the command anew. Each test then selects a small product and checks the menu
 * placement, the enabling, the bands added with their values, or the error messages.
 */
package com.bc.beam.geocorr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.esa.beam.framework.datamodel.Band;
import org.esa.beam.framework.datamodel.GeoCoding;
import org.esa.beam.framework.datamodel.Pointing;
import org.esa.beam.framework.datamodel.Product;
import org.esa.beam.framework.ui.command.ExecCommand;
import org.esa.beam.visat.VisatApp;
import org.junit.Test;

public class GeoPosCorrectorVPITest {

    private String message;
    private final VisatApp visatApp = new VisatApp() {
        @Override
        public void showErrorDialog(final String text) {
            message = text;
        }
    };
    private final ExecCommand command;

    public GeoPosCorrectorVPITest() {
        // Reset for every instance, since reportsErrorsAndAddsNoBand points dem.dir at a folder
        // without the DEM file and never sets it back.
        System.setProperty("dem.dir", "src/test/resources/dem");
        new GeoPosCorrectorVPI().initPlugIn(visatApp);
        command = visatApp.getCommandManager().getCommand("GeoPosCorrectorVPI");
    }

    private Product select(final boolean withBand, final boolean withPointing) {
        // Pixel (0,0) has its corner at 51 N, 10 E, with 0.1 degree per pixel, so pixel (1,1) is
        // centred at 51 - 1.5 * 0.1 = 50.85 N and 10 + 1.5 * 0.1 = 10.15 E.
        final GeoCoding geoCoding = new GeoCoding(51, 10, 0.1);
        final Product product = new Product(5, 3, geoCoding, withPointing ? new Pointing(geoCoding, 30, 90) : null);
        if (withBand) {
            product.addBand(new Band("radiance", 0, 5, 3));
        }
        visatApp.setSelectedProduct(product);
        return product;
    }

    private boolean enabled() {
        // The enabled flag changes only when the plug-in's listener runs, so it must be refreshed
        // before it is read.
        command.updateState();
        return command.isEnabled();
    }

    @Test
    public void registersCommandUnderTools() {
        assertEquals("Tools", command.getParent());
        assertEquals("Compute Geodetic Corrections", command.getText());
    }

    @Test
    public void enablesCommandForOrthorectifiableProduct() {
        assertFalse(enabled());
        select(true, false);
        assertFalse(enabled());
        select(true, true);
        assertTrue(enabled());
    }

    @Test
    public void computesCorrectionBandsFromDem() {
        final Product product = select(true, true);
        command.execute();
        command.execute(); // a second run replaces the bands
        String names = "";
        for (int i = 0; i < product.getNumBands(); i++) {
            names += " " + product.getBandAt(i).getName();
        }
        // Exactly one set of seven bands after radiance shows that the second run replaced its
        // bands rather than adding more.
        assertEquals(" radiance dem_elevation ortho_corr_lat ortho_corr_lon ortho_delta_x ortho_delta_y"
                     + " ortho_delta_lat ortho_delta_lon", names);
        // Pixel (1,1) at 50.85 N, 10.15 E, on 600 m, is seen 600 m * tan(30) east:
        // 346.41 m / (6371 km * cos(50.85)) = 0.004935 degree = 0.04935 pixel.
        assertEquals(600, product.getBandAt(1).getPixelFloat(1, 1), 0);
        // 10.15 plus the 0.004935 degree eastward shift.
        assertEquals(10.154935, product.getBandAt(3).getPixelFloat(1, 1), 1e-5);
        assertEquals(-0.04935, product.getBandAt(4).getPixelFloat(1, 1), 1e-4);
        // Pixel (4,0) is expected to hold the DEM's no-data value.
        assertEquals(-9999, product.getBandAt(1).getPixelFloat(4, 0), 0);
    }

    @Test
    public void reportsErrorsAndAddsNoBand() {
        final Product product = select(false, true);
        command.execute();
        assertEquals("Orthorectification is not possible for this product.", message);
        // A folder without the DEM file, so the command must fail before it adds any band.
        System.setProperty("dem.dir", "src/test/java");
        command.execute();
        assertEquals("DEM not ready: GETASSE30", message);
        assertEquals(0, product.getNumBands());
    }
}
