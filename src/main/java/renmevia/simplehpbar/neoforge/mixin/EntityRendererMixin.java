/*
 * Hooks entity rendering so each render state carries its source entity and the mod's drawing runs
 * before the render body. The tail of extractRenderState stores the entity on the state, and the
 * head of render reads it back and, when present, passes the pose stack and state to
 * renderEntities. Render depends on extraction having filled the state first.
 */
package renmevia.simplehpbar.neoforge.mixin;

import renmevia.simplehpbar.common.interfaces.IEntity;
import renmevia.simplehpbar.neoforge.ModMain;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EntityRenderer.class, remap = false)
public abstract class EntityRendererMixin<T extends Entity, S extends EntityRenderState> {

    // Keeps a reference to the source entity on the render state for use while rendering.
    @Inject(at = @At("TAIL"), method = "extractRenderState", cancellable = true)
    public void extractRenderState(T entity, S renderState, float partialTick, CallbackInfo ci) {
        ((IEntity) renderState).entity(entity);
    }

    @Inject(
            at = @At("HEAD"),
            method = "render*"
    )
    public void render(final S livingEntityRenderState, final PoseStack matrixStack, final MultiBufferSource vertexConsumerProvider, final int packedLight, final CallbackInfo info) {
        // Nothing is drawn while no entity has been stored on this state.
        if (((IEntity) livingEntityRenderState).entity() != null) {
            ModMain.ClientForgeEvents.renderEntities(matrixStack, livingEntityRenderState);
        }
    }


}
