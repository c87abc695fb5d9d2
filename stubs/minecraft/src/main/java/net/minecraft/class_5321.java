package net.minecraft;

/** Stand-in for the game's ResourceKey. */
public class class_5321<T> {
    /**
     * Keeps no registry name, unlike the game.
     */
    private final class_2960 location;

    public class_5321(class_2960 location) {
        this.location = location;
    }

    public class_2960 method_29177() {
        return location;
    }
}
