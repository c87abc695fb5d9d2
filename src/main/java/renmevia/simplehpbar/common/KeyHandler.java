/*
 * Shared static holder for a key category string and an unassigned openSettingsWindow field.
 */
package renmevia.simplehpbar.common;

import net.minecraft.class_304;

public class KeyHandler {
    public static final String KEY_CATEGORY = "simplehpbar.key.category";

    public static class_304 openSettingsWindow;
}
