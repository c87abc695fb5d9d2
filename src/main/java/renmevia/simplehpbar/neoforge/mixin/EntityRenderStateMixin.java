/*
 * Mixes an entity slot into EntityRenderState, so code holding only a render state can cast it to
 * IEntity and get its entity.
 */
package renmevia.simplehpbar.neoforge.mixin;

import renmevia.simplehpbar.common.interfaces.IEntity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = EntityRenderState.class, remap = false)
public class EntityRenderStateMixin implements IEntity {
    /**
     * Null until the setter stores an entity.
     */
    Entity entity;

    @Override
    public Entity entity() {
        return entity;
    }

    @Override
    public void entity(final Entity entity) {
        this.entity = entity;
    }

}
