/*
 * Exposes the screen's private list of class_4068 entries through IScreen by shadowing
 * field_33816.
 */
package renmevia.simplehpbar.fabric.mixin;

import renmevia.simplehpbar.common.interfaces.IScreen;

import java.util.List;

import net.minecraft.class_4068;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = class_437.class, remap = false)
public class ScreenMixin implements IScreen {
    @Shadow
    @Final
    private List<class_4068> field_33816;

    @Override
    public List<class_4068> renderables() {
        // Returns the field itself, so callers edit the screen's own list.
        return field_33816;
    }
}
