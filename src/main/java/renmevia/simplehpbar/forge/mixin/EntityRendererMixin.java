package renmevia.simplehpbar.forge.mixin;

import renmevia.simplehpbar.common.interfaces.IEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Forge draws the bar from RenderNameTagEvent, so only the entity is stored here.
 */
@Mixin(value = EntityRenderer.class, remap = false)
public abstract class EntityRendererMixin<T extends Entity, S extends EntityRenderState> {

    // Keeps a reference to the source entity on the render state for use while rendering.
    @Inject(at = @At("TAIL"), method = "extractRenderState")
    public void extractRenderState(T entity, S renderState, float partialTick, CallbackInfo ci) {
        ((IEntity) renderState).entity(entity);
    }
}
