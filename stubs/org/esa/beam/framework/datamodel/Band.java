// Host stand-in.
package org.esa.beam.framework.datamodel;

public class Band {

    private final String name;
    private final int width;
    private final int height;
    private String unit;
    private String description;
    private float[] data;
    Pointing pointing;

    public Band(final String name, final int dataType, final int width, final int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public String getName() { return name; }
    public String getUnit() { return unit; }
    public void setUnit(final String unit) { this.unit = unit; }
    public String getDescription() { return description; }
    public void setDescription(final String description) { this.description = description; }
    /**
     * Stores nothing here, unlike BEAM, whose Band keeps the flag for isSynthetic.
     */
    public void setSynthetic(final boolean synthetic) { }
    public Pointing getPointing() { return pointing; }
    public boolean canBeOrthorectified() { return pointing != null; }
    public boolean hasRasterData() { return data != null; }

    public void ensureRasterData() { data = data != null ? data : new float[width * height]; }

    public float getPixelFloat(final int x, final int y) { return data[y * width + x]; }
    public void setPixelFloat(final int x, final int y, final float value) { data[y * width + x] = value; }
}
