package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.Event;

/** Stand-in for NeoForge's key mapping registration event (mod bus). */
public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping keyMapping) {
        Minecraft.out.println("key mapping registered: " + keyMapping.describe());
    }
}
