// Host stand-in: the model NAME is the file NAME.asc in the folder dem.dir.
package org.esa.beam.framework.dataop.dem;

import java.io.File;

public class ElevationModelRegistry {

    public static ElevationModelRegistry getInstance() { return new ElevationModelRegistry(); }

    public ElevationModelDescriptor getDescriptor(final String name) {
        return new ElevationModelDescriptor(new File(System.getProperty("dem.dir", "dem"), name + ".asc"));
    }
}
