package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

/** Stand-in for Forge's key mapping registration event. */
public class RegisterKeyMappingsEvent {
    public void register(KeyMapping keyMapping) {
        Minecraft.out.println("key mapping registered: " + keyMapping.describe());
    }
}
