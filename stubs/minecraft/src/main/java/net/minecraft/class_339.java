package net.minecraft;

/** Stand-in for the game's AbstractWidget: bounds, message, active/visible/hovered/focused state. */
public abstract class class_339 implements class_4068, class_364 {
    private int field_22760;
    private int field_22761;
    protected int field_22758;
    protected int field_22759;
    private class_2561 field_22756;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    protected boolean field_22762;
    private boolean field_22767;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.field_22756 = message;
    }

    public int method_46426() {
        return field_22760;
    }

    public int method_46427() {
        return field_22761;
    }

    public void method_46419(int y) {
        field_22761 = y;
    }

    public class_2561 method_25369() {
        return field_22756;
    }

    public void method_25355(class_2561 message) {
        field_22756 = message;
    }

    public boolean method_49606() {
        return field_22762;
    }

    @Override
    public boolean method_25370() {
        return field_22767;
    }

    @Override
    public void method_25365(boolean focused) {
        field_22767 = focused;
    }

    protected boolean method_25361(double mouseX, double mouseY) {
        return mouseX >= field_22760 && mouseY >= field_22761 && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
    }

    @Override
    public final void method_25394(class_332 gui, int mouseX, int mouseY, float partialTick) {
        if (field_22764) {
            // Hover ignores any scissor area and no tooltip is updated, unlike the game.
            field_22762 = method_25361(mouseX, mouseY);
            method_48579(gui, mouseX, mouseY, partialTick);
        }
    }

    protected abstract void method_48579(class_332 gui, int mouseX, int mouseY, float partialTick);

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (field_22763 && field_22764 && button == 0 && method_25361(mouseX, mouseY)) {
            // Unlike the game, no click sound plays here before the handler runs.
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void method_25348(double mouseX, double mouseY) {
    }
}
