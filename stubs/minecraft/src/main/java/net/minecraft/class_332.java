package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/** Stand-in for the game's GuiGraphics: fills and writes text into an image, and records each call. */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setComposite(AlphaComposite.SrcOver);
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format(Locale.ROOT, "gui fill [%d,%d .. %d,%d] #%08X", Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), color));
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_25303(class_327 font, String text, int x, int y, int color) {
        drawn.add(String.format(Locale.ROOT, "gui text \"%s\" at %d,%d #%08X", text, x, y, color));
        graphics.setColor(new Color(color, true));
        // The font argument is ignored and no drop shadow is drawn, though the game's plain text
        // call draws one.
        graphics.drawString(text, x, y + 8);
    }

    public void method_25300(class_327 font, String text, int x, int y, int color) {
        method_25303(font, text, x - font.method_1727(text) / 2, y, color);
    }

    /** Writes the image as PNG. */
    public void save(File file) throws IOException {
        ImageIO.write(image, "png", file);
    }
}
