/*
 * Adds a Tools command to VISAT that computes, for the selected product, per-pixel
 * orthorectification corrections against the GETASSE30 DEM and stores them as new float bands. The
 * command listener enables the command only for a product whose geocoding can map geo positions
 * back to pixels and which can be orthorectified. Running it checks the DEM and the first band,
 * then does the work in a SwingWorker. The worker adds five raster bands and two expression bands,
 * replacing any of the same names, fills the rasters pixel by pixel while reporting progress per
 * row, and finally removes and re-adds the product in the product manager.
 */
package com.bc.beam.geocorr;

import com.bc.progress.ProgressController;
import com.bc.progress.ProgressControllerPool;
import com.bc.swing.ProgressMonitor;

import org.esa.beam.framework.datamodel.Band;
import org.esa.beam.framework.datamodel.GeoCoding;
import org.esa.beam.framework.datamodel.GeoPos;
import org.esa.beam.framework.datamodel.PixelPos;
import org.esa.beam.framework.datamodel.Pointing;
import org.esa.beam.framework.datamodel.Product;
import org.esa.beam.framework.datamodel.ProductData;
import org.esa.beam.framework.datamodel.VirtualBand;
import org.esa.beam.framework.dataop.dem.ElevationModel;
import org.esa.beam.framework.dataop.dem.ElevationModelDescriptor;
import org.esa.beam.framework.dataop.dem.ElevationModelRegistry;
import org.esa.beam.framework.dataop.dem.Orthorectifier;
import org.esa.beam.framework.ui.SwingWorker;
import org.esa.beam.framework.ui.command.CommandEvent;
import org.esa.beam.framework.ui.command.CommandListener;
import org.esa.beam.framework.ui.command.CommandManager;
import org.esa.beam.framework.ui.command.ExecCommand;
import org.esa.beam.visat.VisatApp;
import org.esa.beam.visat.VisatPlugIn;

public class GeoPosCorrectorVPI implements VisatPlugIn {

    public void initPlugIn(final VisatApp visatApp) {
        final CommandManager commandManager = visatApp.getCommandManager();
        final CommandListener commandListener = new CommandListener() {

            public void actionPerformed(final CommandEvent event) {
                computeCorrections(visatApp);
            }

            public void updateState(final CommandEvent event) {
                final Product product = visatApp.getSelectedProduct();
                // Short-circuit evaluation keeps the later checks from running on a null product
                // or a null geocoding.
                final boolean enabled = product != null &&
                                        product.getGeoCoding() != null && product.getGeoCoding().canGetPixelPos() &&
                                        product.canBeOrthorectified();
                event.getCommand().setEnabled(enabled);
            }
        };

        final ExecCommand command = commandManager.createExecCommand("GeoPosCorrectorVPI",
                                                                     commandListener);
        command.setParent("Tools");
        command.setText("Compute Geodetic Corrections");
        command.setLongDescription("Computes the orthorectified geodetic corrections");
        command.setShortDescription("Computes the orthorectified geodetic corrections and adds it to the selected product");
    }

    public void updateComponentTreeUI() {

    }

    private void computeCorrections(final VisatApp visatApp) {
        String demName = "GETASSE30";
        final ElevationModelDescriptor demDescriptor = ElevationModelRegistry.getInstance().getDescriptor(demName);
        // Stops with an error dialog, before any band is touched, when no DEM is registered under
        // that name or its data is not installed.
        if (demDescriptor == null || !demDescriptor.isDemInstalled()) {
            visatApp.showErrorDialog("DEM not ready: " + demName);
            return;
        }

        final Product product = visatApp.getSelectedProduct();
        // The first band's pointing drives the orthorectifier below, so the product must have at
        // least one band and that band must be orthorectifiable.
        if (product.getNumBands() == 0 || !product.getBandAt(0).canBeOrthorectified()) {
            visatApp.showErrorDialog("Orthorectification is not possible for this product.");
            return;
        }

        final ProgressMonitor progressMonitor = new ProgressMonitor(visatApp.getMainFrame(),
                "Computing Geodetic Corrections");

        final SwingWorker swingWorker = new SwingWorker(progressMonitor) {
            // Runs on the worker thread; the new bands are added to the product here, before any
            // pixel is computed.
            public Object construct() {
                final GeoCoding geoCoding = product.getGeoCoding();

                final int width = product.getSceneRasterWidth();
                final int height = product.getSceneRasterHeight();
                final Band demElevationBand = addBand(product, width, height,
                                                      "dem_elevation", "m", "DEM " + demName + " elevation");
                final Band orthoCorrLatBand = addBand(product, width, height,
                                                      "ortho_corr_lat", "degree", "Orthorectification corrected latitude");
                final Band orthoCorrLonBand = addBand(product, width, height,
                                                      "ortho_corr_lon", "degree", "Orthorectification corrected longitude");
                final Band orthoDeltaXBand = addBand(product, width, height,
                                                     "ortho_delta_x", "pixel", "Orthorectifified (false) pixel delta in X direction");
                final Band orthoDeltaYBand = addBand(product, width, height,
                                                     "ortho_delta_y", "pixel", "Orthorectifified (false) pixel delta in Y direction");

                // These bands hold expressions rather than raster data; each subtracts the
                // uncorrected coordinate, read from the band named latitude or longitude, from the
                // corrected band filled below.
                addVirtualBand(product, width, height,
                               "ortho_delta_lat", "degree", "ortho_corr_lat - latitude");
                addVirtualBand(product, width, height,
                               "ortho_delta_lon", "degree", "ortho_corr_lon - longitude");

                final ElevationModel dem = demDescriptor.createDem();
                final Pointing pointing = product.getBandAt(0).getPointing();
                final Orthorectifier orthorectifier = new Orthorectifier(width, height, pointing,
                                                                         dem, 100);

                final PixelPos sourcePixelPos = new PixelPos();
                final GeoPos sourceGeoPos = new GeoPos();
                final PixelPos orthoCorrPixelPos = new PixelPos();
                final GeoPos orthoCorrGeoPos = new GeoPos();

                final ProgressController pc = ProgressControllerPool.getInstance().getProgressController();
                // The progress range 0 to height - 1 matches the row index reported after each
                // finished row.
                pc.fireProcessStarted("Computing geodetic corrections...", 0, height - 1);
                try {
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            // Samples the pixel centre, so pixel (3, 7) is evaluated at (3.5,
                            // 7.5).
                            sourcePixelPos.setLocation(x + 0.5f, y + 0.5f);
                            geoCoding.getGeoPos(sourcePixelPos, sourceGeoPos);

                            // The orthorectifier gives the corrected geo position of this pixel
                            // and, inversely, the pixel at which the uncorrected geo position
                            // lands after correction; the X and Y deltas below are that pixel
                            // minus the centre, e.g. 4.2 - 3.5 = 0.7.
                            orthorectifier.getGeoPos(sourcePixelPos, orthoCorrGeoPos);
                            orthorectifier.getPixelPos(sourceGeoPos, orthoCorrPixelPos);

                            float elevation;
                            // Any exception from the DEM lookup writes the DEM's no-data value for
                            // this pixel instead of aborting the whole scan.
                            try {
                                elevation = dem.getElevation(orthoCorrGeoPos);
                            } catch (Exception e) {
                                elevation = dem.getDescriptor().getNoDataValue();
                            }
                            demElevationBand.setPixelFloat(x, y, elevation);
                            orthoCorrLatBand.setPixelFloat(x, y, orthoCorrGeoPos.lat);
                            orthoCorrLonBand.setPixelFloat(x, y, orthoCorrGeoPos.lon);
                            orthoDeltaXBand.setPixelFloat(x, y, orthoCorrPixelPos.x - sourcePixelPos.x);
                            orthoDeltaYBand.setPixelFloat(x, y, orthoCorrPixelPos.y - sourcePixelPos.y);
                        }
                        pc.fireProcessInProgress(y);
                    }
                } finally {
                    // Ends the progress report even when the loop throws, so the monitor is not
                    // left running.
                    pc.fireProcessEnded();
                }
                return null;
            }

            // Runs after construct has returned; the product, now carrying the new bands, is
            // removed from the product manager and added to it again.
            public void finished() {
                visatApp.getProductManager().removeProduct(product);
                visatApp.getProductManager().addProduct(product);
            }
        };

        swingWorker.start();
    }

    private static void addVirtualBand(final Product product, final int width, final int height,
                                       final String bandName, final String unit, final String expression) {
        // The expression is also used as the description, so the band shows how it is derived.
        final VirtualBand band = new VirtualBand(bandName, ProductData.TYPE_FLOAT32, width, height, expression);
        band.setUnit(unit);
        band.setDescription(expression);
        replaceBand(product, band);
    }

    /**
     * Adds the band to the product in place of a band of the same name from an earlier run.
     */
    private static void replaceBand(final Product product, final Band band) {
        // Looking up by name means any band already called this, whether from an earlier run or
        // not, is dropped, so the product never holds two bands of the same name.
        final Band existing = product.getBand(band.getName());
        if (existing != null) {
            product.removeBand(existing);
        }
        product.addBand(band);
    }

    private static Band addBand(final Product product,
                                final int width, final int height,
                                final String bandName,
                                final String unit,
                                final String description) {
        // Float32 bands sized to the scene raster, marked synthetic and given a raster buffer, so
        // the loop can write every pixel with setPixelFloat.
        final Band band = new Band(bandName, ProductData.TYPE_FLOAT32, width, height);
        band.setUnit(unit);
        band.setDescription(description);
        band.setSynthetic(true);
        replaceBand(product, band);

        // Allocation happens after the band is attached to the product, and the band is returned
        // for the caller to fill.
        band.ensureRasterData();
        return band;
    }
}
