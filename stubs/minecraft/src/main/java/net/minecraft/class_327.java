package net.minecraft;

import java.util.Locale;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for the game's Font: 6 pixels a character; draws by recording the string. */
public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }

    public void method_27521(String text, float x, float y, int color, boolean dropShadow, Matrix4f pose, class_4597 buffers,
                             class_6415 displayMode, int backgroundColor, int packedLight) {
        // Other buffer sources get nothing, and shadow, background and light are ignored, unlike
        // the game.
        if (buffers instanceof class_4597.class_4598 recording) {
            Vector3f at = pose.transformPosition(new Vector3f(x, y, 0));
            recording.record(String.format(Locale.ROOT, "text \"%s\" at %s,%s -> %s,%s #%08X", text, class_4597.num(x), class_4597.num(y),
                    class_4597.num(at.x), class_4597.num(at.y), color));
        }
    }

    public enum class_6415 {
        field_33993
    }
}
