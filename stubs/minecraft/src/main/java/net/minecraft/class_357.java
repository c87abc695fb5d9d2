package net.minecraft;

/** Stand-in for the game's AbstractSliderButton: a value in [0, 1] set from the mouse x on click. */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    protected class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25344();

    protected abstract void method_25346();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        double old = field_22753;
        field_22753 = Math.clamp((mouseX - (method_46426() + 4)) / (field_22758 - 8), 0.0, 1.0);
        if (old != field_22753) {
            method_25346();
        }
        method_25344();
    }

    @Override
    protected void method_48579(class_332 gui, int mouseX, int mouseY, float partialTick) {
        int x = method_46426();
        int y = method_46427();
        // Flat filled rectangles stand in for the game's slider sprites.
        gui.method_25294(x, y, x + field_22758, y + field_22759, 0xFF404040);
        int handle = x + (int) (field_22753 * (field_22758 - 8));
        gui.method_25294(handle, y, handle + 8, y + field_22759, 0xFFC6C6C6);
        gui.method_25300(class_310.method_1551().field_1772, method_25369().getString(), x + field_22758 / 2, y + (field_22759 - 8) / 2, 0xFFFFFFFF);
    }
}
