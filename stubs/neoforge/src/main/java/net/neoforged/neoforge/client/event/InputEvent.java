package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's input events (game bus). */
public abstract class InputEvent extends Event {
    /** A keyboard key went down (action 1) or up (action 0). */
    public static class Key extends InputEvent {
        public Key(int key, int action) {
        }
    }
}
