package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's Screen: keeps its widgets, renders them after the background, sends
 * clicks and keys to its children (the one clicked gets the focus) and closes on Escape.
 */
public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_4068> field_33816 = new ArrayList<>();
    private final List<class_364> field_22786 = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    public final void method_25423(class_310 minecraft, int width, int height) {
        field_22787 = minecraft;
        field_22793 = minecraft.field_1772;
        field_22789 = width;
        field_22790 = height;
        field_33816.clear();
        field_22786.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_364 & class_4068> T method_37063(T widget) {
        field_33816.add(widget);
        field_22786.add(widget);
        return widget;
    }

    public void method_25394(class_332 gui, int mouseX, int mouseY, float partialTick) {
        method_25420(gui, mouseX, mouseY, partialTick);
        for (class_4068 renderable : field_33816) {
            renderable.method_25394(gui, mouseX, mouseY, partialTick);
        }
    }

    public void method_25420(class_332 gui, int mouseX, int mouseY, float partialTick) {
        // This is one flat fill, while the game draws a gradient or a blur over the world.
        gui.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public void method_25395(class_364 listener) {
        if (focused != null) {
            focused.method_25365(false);
        }
        focused = listener;
        if (listener != null) {
            listener.method_25365(true);
        }
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : field_22786) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return focused != null && focused.method_25406(mouseX, mouseY, button);
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here, whereas the game first asks whether this screen closes on
        // Escape, and it also moves focus with Tab and the arrow keys.
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    public boolean method_25400(char character, int modifiers) {
        return focused != null && focused.method_25400(character, modifiers);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
