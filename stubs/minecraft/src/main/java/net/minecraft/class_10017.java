package net.minecraft;

/** Stand-in for the game's EntityRenderState. */
public class class_10017 {
    public boolean field_53333;
    public class_2561 field_53337;
}
