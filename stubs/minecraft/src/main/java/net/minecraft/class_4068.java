package net.minecraft;

/** Stand-in for the game's Renderable. */
public interface class_4068 {
    void method_25394(class_332 gui, int mouseX, int mouseY, float partialTick);
}
