/*
 * Keeps the slider position as a 0..1 fraction in field_22753 and maps it to and from a real value
 * in [minValue, maxValue]. setValue stores the fraction, snaps it with method_25346 and then
 * rebuilds the label with method_25344, so the label always shows the snapped value.
 */
package renmevia.simplehpbar.common.helper.button;

import net.minecraft.class_2561;
import net.minecraft.class_357;

/**
 * A slider over [minValue, maxValue] that moves in whole steps, showing prefix + value + suffix when
 * drawString is set.
 */
public class ExtendedSlider extends class_357
{
    private final class_2561 prefix;
    private final class_2561 suffix;
    private final double minValue;
    private final double maxValue;
    private final boolean drawString;

    public ExtendedSlider(int x, int y, int width, int height, class_2561 prefix, class_2561 suffix, double minValue, double maxValue, double currentValue, boolean drawString)
    {
        // Starts with an empty message and position 0, and setValue below replaces both.
        super(x, y, width, height, class_2561.method_43473(), 0);
        this.prefix = prefix;
        this.suffix = suffix;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.drawString = drawString;
        this.setValue(currentValue);
    }

    public void setValue(double value)
    {
        this.field_22753 = (value - this.minValue) / (this.maxValue - this.minValue);
        this.method_25346();
        this.method_25344();
    }

    public double getValue()
    {
        // Reverses setValue's mapping, so fraction 0.5 over 2..12 gives 7.
        return this.field_22753 * (this.maxValue - this.minValue) + this.minValue;
    }

    public int getValueInt()
    {
        return (int) Math.round(this.getValue());
    }

    @Override
    protected void method_25344()
    {
        this.method_25355(this.drawString ? class_2561.method_43470(this.prefix.getString() + this.getValueInt() + this.suffix.getString()) : class_2561.method_43473());
    }

    /**
     * Snaps the value to the nearest whole step inside the range.
     */
    @Override
    protected void method_25346()
    {
        // For example, range 0..10 at fraction 0.46 gives 4.6, which rounds to 5 and is stored
        // back as 0.5.
        double stepped = Math.clamp(Math.round(this.getValue()), this.minValue, this.maxValue);
        this.field_22753 = (stepped - this.minValue) / (this.maxValue - this.minValue);
    }
}
