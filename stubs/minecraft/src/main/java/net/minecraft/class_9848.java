package net.minecraft;

/** Stand-in for the game's ARGB colour helper (colours as 0xAARRGGBB ints). */
public class class_9848 {
    public static int method_61320(int color) {
        return color >>> 24;
    }

    public static int method_61327(int color) {
        return color >> 16 & 255;
    }

    public static int method_61329(int color) {
        return color >> 8 & 255;
    }

    public static int method_61331(int color) {
        return color & 255;
    }

    public static int method_61324(int alpha, int red, int green, int blue) {
        return (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255;
    }

    /** The colour's RGB with the given alpha fraction. */
    public static int method_71346(float alpha, int color) {
        return (int) Math.floor(alpha * 255.0F) << 24 | color & 0xFFFFFF;
    }

    public static int method_61318(float alpha, float red, float green, float blue) {
        // Rounds each channel where the game floors it: 0.5 gives 128 here and 127 in the game.
        return method_61324(Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
    }
}
