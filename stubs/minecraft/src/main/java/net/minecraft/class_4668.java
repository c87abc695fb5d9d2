package net.minecraft;

/** Stand-in for the game's RenderStateShard. */
public class class_4668 {
    public static class class_4683 extends class_4668 {
        public class_4683(class_2960 texture, boolean mipmap) {
        }
    }
}
