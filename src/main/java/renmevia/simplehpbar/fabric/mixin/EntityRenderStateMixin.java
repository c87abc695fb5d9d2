package renmevia.simplehpbar.fabric.mixin;

import renmevia.simplehpbar.common.interfaces.IEntity;

import net.minecraft.class_10017;
import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = class_10017.class, remap = false)
public class EntityRenderStateMixin implements IEntity {
    /**
     * Stays null until the renderer's method_62354 fills it, and then holds the entity extracted
     * most recently.
     */
    class_1297 entity;

    @Override
    public class_1297 entity() {
        return entity;
    }

    @Override
    public void entity(final class_1297 entity) {
        this.entity = entity;
    }
}
