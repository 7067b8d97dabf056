// Stand-in for Minecraft's Attribute (not the game's code).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public String getDescriptionId() { return descriptionId; }

    public double getDefaultValue() { return defaultValue; }

    /** setSyncable: the stand-in has no connection to sync over. */
    public Attribute m_22084_(boolean syncable) { return this; }

    public double sanitizeValue(double value) { return value; }
}
