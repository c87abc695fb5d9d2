package renmevia.simplehpbar.fabric.mixin;

import renmevia.simplehpbar.common.interfaces.IEntity;
import renmevia.simplehpbar.fabric.ClientInit;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_897.class, remap = false)
public abstract class EntityRendererMixin<T extends class_1297, S extends class_10017> {

    // Keeps a reference to the source entity on the render state for use while rendering.
    @Inject(at = @At("TAIL"), method = "method_62354")
    public void extractRenderState(T entity, S renderState, float partialTick, CallbackInfo ci) {
        ((IEntity) renderState).entity(entity);
    }

    /**
     * Runs at the start of the render method, so the bar is drawn with the pose stack as passed in,
     * before the entity itself.
     */
    @Inject(at = @At("HEAD"), method = "method_3936")
    public void render(final S livingEntityRenderState, final class_4587 matrixStack, final class_4597 vertexConsumerProvider, final int packedLight, final CallbackInfo info) {
        // States never filled by method_62354 carry no entity, so they are skipped.
        if (((IEntity) livingEntityRenderState).entity() != null) {
            ClientInit.renderEntities(matrixStack, livingEntityRenderState);
        }
    }
}
