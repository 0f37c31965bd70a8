// Host stand-in.
package org.esa.beam.framework.dataop.dem;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.Scanner;

public class ElevationModelDescriptor {

    private final File file;

    public ElevationModelDescriptor(final File file) { this.file = file; }
    public boolean isDemInstalled() { return file.isFile(); }
    public float getNoDataValue() { return -9999; }

    public ElevationModel createDem() {
        try (Scanner scanner = new Scanner(file).useLocale(Locale.ROOT)) {
            return new ElevationModel(this, scanner);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
