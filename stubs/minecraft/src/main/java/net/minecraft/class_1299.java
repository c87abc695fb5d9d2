package net.minecraft;

/** Stand-in for the game's EntityType: known by its registry id. */
public class class_1299<T extends class_1297> {
    private final class_6880.class_6883<class_1299<?>> holder;

    public class_1299(String id) {
        holder = new class_6880.class_6883<>(new class_5321<>(class_2960.method_60654(id)));
    }

    public class_6880.class_6883<class_1299<?>> method_40124() {
        return holder;
    }
}
