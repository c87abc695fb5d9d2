package net.minecraft;

import java.io.PrintStream;

/** Stand-in for the game's client (Minecraft): holds the font, buffers, player and open screen. */
public class class_310 {
    private static class_310 instance;
    /** Where the stand-in prints what happens (screens opening, frames, key mappings). */
    public static PrintStream out = System.out;

    public final class_327 field_1772 = new class_327();
    public class_1297 field_1724;
    public class_437 field_1755;
    public int guiWidth = 480;
    public int guiHeight = 270;
    private final class_4599 renderBuffers = new class_4599();
    private final class_898 entityRenderDispatcher = new class_898();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_4599 method_22940() {
        return renderBuffers;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    /** Closes the open screen and opens the given one (null: none), releasing every key mapping. */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            out.println("screen closed: " + field_1755.method_25440().getString());
        }
        class_304.method_1437();
        field_1755 = screen;
        if (screen != null) {
            out.println("screen opened: " + screen.method_25440().getString());
            screen.method_25423(this, guiWidth, guiHeight);
        }
    }
}
