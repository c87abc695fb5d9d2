package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for the game's MultiBufferSource. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 renderType);

    /** Stand-in for BufferSource: records every quad and string drawn into it, as text lines. */
    class class_4598 implements class_4597 {
        public final List<String> drawn = new ArrayList<>();

        @Override
        public class_4588 getBuffer(class_1921 renderType) {
            // A fresh collector is made on each call, unlike the game, which returns one shared
            // buffer for each render type until it is flushed.
            return new Quads();
        }

        /**
         * Empty here, whereas in the game ending the batch draws what was buffered.
         */
        public void method_22993() {
        }

        public void record(String line) {
            drawn.add(line);
        }

        /** Collects four vertices, then records the quad: corners as passed, after the pose, colour. */
        private final class Quads implements class_4588 {
            private final float[] passed = new float[8];
            private final float[] posed = new float[8];
            private int vertex;

            @Override
            public class_4588 method_22918(Matrix4f pose, float x, float y, float z) {
                Vector3f point = pose.transformPosition(new Vector3f(x, y, z));
                int i = (vertex % 4) * 2;
                passed[i] = x;
                passed[i + 1] = y;
                posed[i] = point.x;
                posed[i + 1] = point.y;
                return this;
            }

            @Override
            public class_4588 method_22915(float red, float green, float blue, float alpha) {
                if (++vertex % 4 == 0) {
                    int color = class_9848.method_61318(alpha, red, green, blue);
                    record(String.format(Locale.ROOT, "quad %s -> %s #%08X", corners(passed), corners(posed), color));
                }
                return this;
            }

            private static String corners(float[] c) {
                return String.format(Locale.ROOT, "[%s,%s .. %s,%s]", num(Math.min(c[0], c[4])), num(Math.min(c[1], c[5])),
                        num(Math.max(c[0], c[4])), num(Math.max(c[1], c[5])));
            }
        }
    }

    static String num(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.3f", value);
    }
}
