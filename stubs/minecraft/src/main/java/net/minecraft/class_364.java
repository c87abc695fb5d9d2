package net.minecraft;

/** Stand-in for the game's GuiEventListener. */
public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean method_25400(char character, int modifiers) {
        return false;
    }

    void method_25365(boolean focused);

    boolean method_25370();
}
