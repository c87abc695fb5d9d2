package renmevia.simplehpbar.common.interfaces;

import net.minecraft.class_1297;

/**
 * Implemented on the entity render state by each loader's mixin, which stores the entity the state
 * was extracted from.
 */
public interface IEntity {
    class_1297 entity();

    void entity(class_1297 entity);
}
