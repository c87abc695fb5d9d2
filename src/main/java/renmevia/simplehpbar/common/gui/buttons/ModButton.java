/*
 * Holds a rectangular GUI button as public mutable fields. data sets every field except visible
 * and selected, render paints a bevelled box with an optional overlay and a label each frame, and
 * clicked passes a press to onPress. Both render and clicked use isMouseOverArea, so the hover
 * area and the clickable area are the same rectangle.
 */
package renmevia.simplehpbar.common.gui.buttons;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9848;

public class ModButton
{
    public String text;
    public int textColor;
    public int x;
    public int y;
    public int width;
    public int height;
    public int borderSize;
    public int hoverColor;
    public boolean changeColorOnHover = false;
    public boolean canBeClicked = false;
    public OnPress onPress;
    public boolean visible = true;
    public boolean selected = false;

    public void data(String text, int textColor, int x, int y, int width, int height, int borderSize, int hoverColor, boolean changeColorOnHover, boolean canBeClicked, OnPress onPress)
    {
        this.text = text;
        this.textColor = textColor;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.borderSize = borderSize;
        this.hoverColor = hoverColor;
        this.changeColorOnHover = changeColorOnHover;
        this.canBeClicked = canBeClicked;
        this.onPress = onPress;
    }

    public void render(class_332 gui, int mouseX, int mouseY)
    {
        if (!visible) return;

        // Get used objects
        class_327 font = class_310.method_1551().field_1772;

        // Draw Border Line
        gui.method_25294(x, y, x + width, y + height, class_9848.method_61324(255, 0, 0, 0));

        // Drawing Border
        gui.method_25294(x + 1, y + 1, x + width - 1 - borderSize, y + height - 1 - borderSize, class_9848.method_71346(1.0F, -1));
        gui.method_25294(x + 1 + borderSize, y + 1 + borderSize, x + width - 1, y + height - 1, class_9848.method_61324(255, 85, 85, 85));
        gui.method_25294(x + 1 + borderSize, y + 1 + borderSize, x + width - 1 - borderSize, y + height - 1 - borderSize, class_9848.method_61324(255, 198, 198, 198));

        // If it's selected color it otherwise check if it should be hover colored
        if (selected)
        {
            // Selection takes priority over hover, and the half-alpha overlay covers the face plus
            // the bottom/right strip.
            gui.method_25294(x + 1 + borderSize, y + 1 + borderSize, x + width - 1, y + height - 1, class_9848.method_61324(127, 0, 0, 0));
        }
        else if (changeColorOnHover && isMouseOverArea(mouseX, mouseY, x, y, width, height))
        {
            gui.method_25294(x + 1 + borderSize, y + 1 + borderSize, x + width - 1, y + height - 1, hoverColor);
        }

        // Draw text
        if (!text.isBlank())
        {
            // The label is anchored at the horizontal midpoint and a fixed 3 pixels below the top,
            // whatever the height, and text must be non-null.
            gui.method_25300(font, text, x + width / 2, y + 3, textColor);
        }
    }

    public void clicked(double mouseX, double mouseY, int mousekeycode)
    {
        // Only mousekeycode 0 triggers the press, and onPress must be set whenever canBeClicked is
        // true.
        if (canBeClicked && mousekeycode == 0 && visible && isMouseOverArea(mouseX, mouseY, x, y, width, height))
        {
            onPress.onPress(this);
        }
    }

    public static boolean isMouseOverArea(double mouseX, double mouseY, int posX, int posY, int sizeX, int sizeY)
    {
        // The bounds are half-open: with posX=10 and sizeX=20, 10 is inside and 30 is not.
        return (mouseX >= posX && mouseX < posX + sizeX && mouseY >= posY && mouseY < posY + sizeY);
    }

    public interface OnPress
    {
        void onPress(ModButton button);
    }
}
