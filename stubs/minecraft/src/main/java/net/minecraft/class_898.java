package net.minecraft;

import org.joml.Quaternionf;

/** Stand-in for the game's EntityRenderDispatcher: one renderer for every entity, a fixed camera. */
public class class_898 {
    private final class_897<class_1297, class_10017> renderer = new class_897<>();

    public class_897<class_1297, class_10017> method_3953(class_1297 entity) {
        return renderer;
    }

    public Quaternionf method_24197() {
        return new Quaternionf();
    }
}
