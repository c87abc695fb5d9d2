package net.minecraft;

/**
 * Stand-in for the game's EntityRenderer: extracts a render state and renders it, which here means
 * drawing the name tag unless it is empty.
 */
public class class_897<T extends class_1297, S extends class_10017> {
    /** What a loader puts between the state's name tag and the drawn one (Forge fires its event here). */
    public interface NameTagHook {
        class_2561 content(class_10017 state, class_2561 nameTag, class_4587 poseStack, class_4597 buffers, int packedLight);
    }

    public static NameTagHook nameTagHook = (state, nameTag, poseStack, buffers, packedLight) -> nameTag;

    @SuppressWarnings("unchecked")
    public S method_55269() {
        return (S) new class_10017();
    }

    public void method_62354(T entity, S state, float partialTick) {
        state.field_53333 = entity.method_5767();
        state.field_53337 = entity.method_5477();
    }

    public void method_3936(S state, class_4587 poseStack, class_4597 buffers, int packedLight) {
        class_2561 content = nameTagHook.content(state, state.field_53337, poseStack, buffers, packedLight);
        if (content != null && !content.getString().isEmpty() && buffers instanceof class_4597.class_4598 recording) {
            recording.record("nametag \"" + content.getString() + "\"");
        }
    }
}
