// Host stand-in: heights in metres from an ESRI ASCII grid, rows from the north.
package org.esa.beam.framework.dataop.dem;

import java.util.Scanner;

import org.esa.beam.framework.datamodel.GeoPos;

public class ElevationModel {

    private final ElevationModelDescriptor descriptor;
    private final int width;
    private final double west;
    private final double north;
    private final double cellSize;
    private final float[] heights;

    public ElevationModel(final ElevationModelDescriptor descriptor, final Scanner grid) {
        this.descriptor = descriptor;
        width = grid.skip("\\s*ncols").nextInt();
        final int height = grid.skip("\\s*nrows").nextInt();
        west = grid.skip("\\s*xllcorner").nextDouble();
        final double south = grid.skip("\\s*yllcorner").nextDouble();
        cellSize = grid.skip("\\s*cellsize").nextDouble();
        north = south + height * cellSize;
        heights = new float[width * height];
        for (int i = 0; i < heights.length; i++) {
            heights[i] = grid.nextFloat();
        }
    }

    public ElevationModelDescriptor getDescriptor() { return descriptor; }

    public float getElevation(final GeoPos geoPos) {
        final int x = (int) Math.floor((geoPos.lon - west) / cellSize);
        final int y = (int) Math.floor((north - geoPos.lat) / cellSize);
        if (x < 0 || x >= width) {
            throw new IllegalArgumentException();
        }
        return heights[y * width + x]; // throws north or south of the grid
    }
}
