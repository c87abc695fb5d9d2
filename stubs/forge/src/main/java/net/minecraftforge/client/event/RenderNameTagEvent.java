package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;

/** Stand-in for Forge's name tag event: fired by the entity renderer; its content is what gets drawn. */
public class RenderNameTagEvent {
    private final EntityRenderState state;
    private final PoseStack poseStack;
    private Component content;

    public RenderNameTagEvent(EntityRenderState state, Component content, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        this.state = state;
        this.content = content;
        this.poseStack = poseStack;
    }

    public EntityRenderState getState() {
        return state;
    }

    public Component getContent() {
        return content;
    }

    public void setContent(Component content) {
        this.content = content;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }
}
