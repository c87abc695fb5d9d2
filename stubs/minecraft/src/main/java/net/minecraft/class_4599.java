package net.minecraft;

/** Stand-in for the game's RenderBuffers: one recording buffer source. */
public class class_4599 {
    private final class_4597.class_4598 bufferSource = new class_4597.class_4598();

    public class_4597.class_4598 method_23000() {
        return bufferSource;
    }
}
