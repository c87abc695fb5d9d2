package net.minecraftforge.client.event;

/** Stand-in for Forge's input events. */
public class InputEvent {
    /** A keyboard key went down (action 1) or up (action 0). */
    public static class Key extends InputEvent {
        public Key(int key, int action) {
        }
    }
}
