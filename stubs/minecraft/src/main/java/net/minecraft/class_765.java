package net.minecraft;

/** Stand-in for the game's LightTexture. */
public class class_765 {
    /** The packed light with its block light raised to at least the emission level. */
    public static int method_62228(int packedLight, int emission) {
        int block = Math.max(packedLight & 0xFFFF, (emission & 15) << 4);
        return (packedLight & 0xFFFF0000) | block;
    }
}
