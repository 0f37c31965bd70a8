// Host stand-in.
package org.esa.beam.visat;

public interface VisatPlugIn {

    void initPlugIn(VisatApp visatApp);
}
