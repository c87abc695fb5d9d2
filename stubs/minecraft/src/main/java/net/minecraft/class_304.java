package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's KeyMapping: a named key that tracks whether it is down. */
public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final String name;
    private final String category;
    public final int keyCode;
    private boolean down;

    public class_304(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
        ALL.add(this);
    }

    public boolean method_1434() {
        return down;
    }

    public void method_23481(boolean down) {
        this.down = down;
    }

    /** Sets every mapping on that key up or down. */
    public static void method_1416(int keyCode, boolean down) {
        ALL.stream().filter(mapping -> mapping.keyCode == keyCode).forEach(mapping -> mapping.method_23481(down));
    }

    public static void method_1437() {
        ALL.forEach(mapping -> mapping.method_23481(false));
    }

    /** What a loader prints when the mod registers a mapping. */
    public String describe() {
        return name + " (" + category + ") key " + keyCode;
    }
}
