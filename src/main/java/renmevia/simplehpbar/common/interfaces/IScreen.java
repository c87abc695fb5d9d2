package renmevia.simplehpbar.common.interfaces;

import java.util.List;

import net.minecraft.class_4068;

/**
 * Implemented on the screen by each loader's mixin: the screen's renderables.
 */
public interface IScreen {
    List<class_4068> renderables();
}
