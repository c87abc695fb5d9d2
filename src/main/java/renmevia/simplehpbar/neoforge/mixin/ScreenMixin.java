/*
 * Mixes IScreen into Minecraft's Screen so that other code can reach the screen's private
 * renderables list. renderables() returns that shadowed field itself, not a copy.
 */
package renmevia.simplehpbar.neoforge.mixin;

import renmevia.simplehpbar.common.interfaces.IScreen;

import java.util.List;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = Screen.class, remap = false)
public class ScreenMixin implements IScreen {
    @Shadow
    @Final
    private List<Renderable> renderables;

    @Override
    public List<Renderable> renderables() {
        return renderables;
    }
}
