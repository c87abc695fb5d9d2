/*
 * Mixin that adds an Entity slot to EntityRenderState through IEntity, so code can store the
 * entity with entity(Entity) and read it back with entity().
 */
package renmevia.simplehpbar.forge.mixin;

import renmevia.simplehpbar.common.interfaces.IEntity;

import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = EntityRenderState.class, remap = false)
public class EntityRenderStateMixin implements IEntity {

    Entity entity;

    @Override
    public Entity entity() {
        return entity;
    }

    @Override
    public void entity(Entity entity) {
        this.entity = entity;
    }
}
