package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

/** Stand-in for the game's RenderType: a named render type; drawing ignores it. */
public class class_1921 {
    private final String name;

    protected class_1921(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Keeps only the name, while the game's render type uses the dropped buffer size, pipeline and
     * state when drawing.
     */
    public static class_4687 method_24048(String name, int bufferSize, RenderPipeline pipeline, class_4688 state) {
        return new class_4687(name);
    }

    public static class_4687 method_24049(String name, int bufferSize, boolean crumbling, boolean sortOnUpload, RenderPipeline pipeline, class_4688 state) {
        return new class_4687(name);
    }

    public static final class class_4687 extends class_1921 {
        class_4687(String name) {
            super(name);
        }
    }

    public static final class class_4688 {
        public static class_4689 method_23598() {
            return new class_4689();
        }

        public static final class class_4689 {
            public class_4689 method_34577(class_4668 texture) {
                return this;
            }

            public class_4688 method_23617(boolean outline) {
                return new class_4688();
            }
        }
    }
}
