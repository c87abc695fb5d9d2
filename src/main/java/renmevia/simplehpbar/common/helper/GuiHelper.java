/*
 * Static drawing helpers for solid rectangles, vertical gradients, text and pixel circles, all
 * writing into the client's shared buffer source. Each fill builds one quad from the pose matrix
 * and then flushes the batch, so the Bresenham routines, which issue many tiny fills, draw every
 * pixel or column at once. bresenhamCircle plots a one-pixel outline through plotPoint.
 * bresenhamCorners walks the same decision sequence but hands each step to drawCorners, which
 * draws full-height columns for the rounded ends of a bar chosen by Side. The GUI render type
 * backs every fill that is not given one.
 */
package renmevia.simplehpbar.common.helper;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.function.Function;

import net.minecraft.class_10799;
import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4668;
import net.minecraft.class_765;
import net.minecraft.class_9848;

import org.joml.Matrix4f;

public class GuiHelper
{
    /**
     * Fills the rounded ends of a sizex by sizey bar at posx,posy with vertical one-pixel columns,
     * each running from the top arc to the bottom arc. drawCorners draws the columns at horizontal
     * offset x, and this loop draws those at offset y. Tracing radius 4: the start is (0,4), dx=-5
     * so y stays and x becomes 1, the loop visits (1,4) and (2,3), and the swapped columns at
     * offsets 4 and 3 fill in the rest of 0..4.
     */
    public static void bresenhamCorners(Side renderBorderSide, class_4587 poseStack, int sizex, int sizey, int posx, int posy, int radius, int color)
    {
        // Initialization
        int x = 0;
        int y = radius;
        boolean lastFill = false;
        drawCorners(renderBorderSide, lastFill, poseStack, sizex, sizey, posx, posy, x, y, radius, color);

        int dx = 3 - 2 * radius; // Initialization of Decision Parameter

        // Loop for computing co-ordinate to fill 1 octant
        x++;
        // The point (0, radius) is already drawn, so x moves to 1 before the loop, and y drops
        // only when the starting decision value is non-negative.
        if (dx >= 0)
        {
            y--;
        }

        while (x <= y)
        {
            // Sets a processed value as an end fill flag
            if (x == y)
            {
                // At x == y the octant meets its mirror, so lastFill suppresses the duplicate
                // swapped columns and ends the loop after this pass.
                lastFill = true;
            }

            // tempdx predicts the next dx. When it is non-negative, y will drop after this step,
            // so x now holds the largest value reached for this y, and the column at offset y is
            // drawn once with its final height.
            int tempdx = dx;

            // Select the appropriate case of decision parameter
            if (tempdx < 0)
            {
                tempdx += 4 * x + 6;
            }
            else
            {
                tempdx += 4 * (x - y) + 10;
            }

            if (tempdx >= 0)
            {
                int xc = posx + sizex - 1 - radius;
                int yc = posy + radius + 1;

                if (!lastFill)
                {
                    if (renderBorderSide != Side.LEFT)
                    {
                        fill(poseStack, xc + y + 1, yc + x + sizey - radius * 2 - 1, xc + y, yc - x - 1, color);
                    }

                    if (renderBorderSide != Side.RIGHT)
                    {
                        // Moves the center to the left end, posx+radius+1 and posy+sizey-radius-1,
                        // the same way drawCorners does.
                        yc = yc + sizey - radius * 2 - 2;
                        xc = xc - (sizex - radius * 2 - 2);
                        fill(poseStack, xc - y - 1, yc - x - sizey + radius * 2 + 1, xc - y, yc + x + 1, color);
                    }
                }
            }

            drawCorners(renderBorderSide, lastFill, poseStack, sizex, sizey, posx, posy, x, y, radius, color);

            // Decision Parameter for Generating the next co-ordinate point.
            if (dx < 0)
            {
                dx += 4 * x + 6;
            }
            else
            {
                dx += 4 * (x - y) + 10;
            }

            if (dx >= 0)
            {
                y--;
            }

            x++;

            if (lastFill)
            {
                break;
            }
        }
    }

    /**
     * For each enabled end it draws one column at offset x from that end's center, running from
     * posy+radius-y to posy+sizey-radius+y. At x=0 and y=radius this covers the full height
     * posy..posy+sizey. LEFT skips the right end and RIGHT skips the left one.
     */
    public static void drawCorners(Side renderBorderSide, boolean lastFill, class_4587 poseStack, int sizex, int sizey, int posx, int posy, int x, int y, int radius, int color)
    {
        //Initialize the center of the circle
        int xc = posx + sizex - 1 - radius;
        int yc = posy + radius + 1;

        // Draw First Corner
        if (renderBorderSide != Side.LEFT)
        {
            fill(poseStack, xc + x + 1, yc + y + sizey - radius * 2 - 1, xc + x, yc - y - 1, color);
        }

        // Draw Second Corner
        if (renderBorderSide != Side.RIGHT)
        {
            // After this shift the column lands mirrored at posx+radius-x, with the same vertical
            // span as the right-end column.
            yc = yc + sizey - radius * 2 - 2;
            xc = xc - (sizex - radius * 2 - 2);
            fill(poseStack, xc - x - 1, yc - y - sizey + radius * 2 + 1, xc - x, yc + y + 1, color);
        }
    }

    /**
     * Plots the eight mirror images of (x, y) around (xc, yc) as single-pixel fills. When lastFill
     * is set, x equals y, so the four swapped images would repeat the first four and are skipped.
     */
    public static void plotPoint(boolean lastFill, class_4587 poseStack, int x, int y, int xc, int yc, int color)
    {
        // Draw 8 Octants Simultaneously
        fill(poseStack, xc + x + 1, yc - y, xc + x, yc - y - 1, color);
        if (!lastFill)
        {
            fill(poseStack, xc + y + 1, yc - x, xc + y, yc - x - 1, color);
        }

        fill(poseStack, xc + x + 1, yc + y, xc + x, yc + y + 1, color);
        if (!lastFill)
        {
            fill(poseStack, xc + y + 1, yc + x, xc + y, yc + x + 1, color);
        }

        fill(poseStack, xc - x - 1, yc - y, xc - x, yc - y - 1, color);
        if (!lastFill)
        {
            fill(poseStack, xc - y - 1, yc - x, xc - y, yc - x - 1, color);
        }

        fill(poseStack, xc - x - 1, yc + y, xc - x, yc + y + 1, color);
        if (!lastFill)
        {
            fill(poseStack, xc - y - 1, yc + x, xc - y, yc + x + 1, color);
        }
    }

    /**
     * Uses the same stepping as bresenhamCorners but plots only outline pixels, covering all
     * octants through plotPoint at each step.
     */
    public static void bresenhamCircle(class_4587 poseStack, int xcenter, int ycenter, int radius, int color)
    {
        // Initialization.
        int x = 0;
        int y = radius;
        boolean lastFill = false;
        plotPoint(lastFill, poseStack, x, y, xcenter, ycenter, color);


        int dx = 3 - 2 * radius; // Initialization of Decision Parameter

        // Loop for computing co-ordinate to fill 1 octant
        x++;
        if (dx >= 0)
        {
            y--;
        }
        while (x <= y)
        {
            // Sets a processed value as an end fill flag
            if (x == y)
            {
                lastFill = true;
            }

            plotPoint(lastFill, poseStack, x, y, xcenter, ycenter, color);

            // Decision Parameter for Generating the next co-ordinate point.
            if (dx < 0)
            {
                dx += 4 * x + 6;
            }
            else
            {
                dx += 4 * (x - y) + 10;
            }
            if (dx >= 0)
            {
                y--;
            }

            x++;

            if (lastFill)
            {
                break;
            }
        }
    }

    public static void drawString(class_4587 stack, class_327 font, String text, int x, int y, int color, boolean shadow)
    {
        drawShadow(stack, font, text, x, y, color, shadow);
    }

    public static void drawShadow(class_4587 pPoseStack, class_327 pFont, String pText, float pX, float pY, int pColor, boolean pDropShadow)
    {
        // Draws with the pose's current matrix into the client's shared buffer source, with a
        // background color of 0, and does not flush the batch the way fill does.
        pFont.method_27521(pText, pX, pY, pColor, pDropShadow, pPoseStack.method_23760().method_23761(), class_310.method_1551().method_22940().method_23000(), class_327.class_6415.field_33993, 0, class_765.method_62228(15728880, 2));
    }

    /**
     * Sets depth to 0 and the render type to GUI.
     */
    public static void fill(class_4587 pPose, int pMinX, int pMinY, int pMaxX, int pMaxY, int pColor) {
        fill(pPose, pMinX, pMinY, pMaxX, pMaxY, 0, pColor);
    }

    public static void fill(class_4587 pPose, int pMinX, int pMinY, int pMaxX, int pMaxY, int pBlitOffset, int pColor) {
        fill(pPose, gui(), pMinX, pMinY, pMaxX, pMaxY, pBlitOffset, pColor);
    }

    public static void fill(class_4587 pPose, class_1921 pRenderType, int pMinX, int pMinY, int pMaxX, int pMaxY, int pColor) {
        fill(pPose, pRenderType, pMinX, pMinY, pMaxX, pMaxY, 0, pColor);
    }

    /**
     * Corners may come in either order, because the swaps leave the larger values in pMinX and
     * pMinY. So fill(p,3,3,5,5,c) and fill(p,5,5,3,3,c) build the same quad with the same vertex
     * order. The third argument of each vertex call is the depth.
     */
    public static void fill(class_4587 pPose, class_1921 pRenderType, int pMinX, int pMinY, int pMaxX, int pMaxY, int pBlitOffset, int pColor)
    {
        Matrix4f matrix4f = pPose.method_23760().method_23761();
        if (pMinX < pMaxX)
        {
            int i = pMinX;
            pMinX = pMaxX;
            pMaxX = i;
        }

        if (pMinY < pMaxY)
        {
            int j = pMinY;
            pMinY = pMaxY;
            pMaxY = j;
        }

        // Unpacks the color into channels scaled to 0..1.
        float alpha = class_9848.method_61320(pColor) / 255.0F;
        float red = class_9848.method_61327(pColor) / 255.0F;
        float green = class_9848.method_61329(pColor) / 255.0F;
        float blue = class_9848.method_61331(pColor) / 255.0F;
        class_4588 vertexconsumer = class_310.method_1551().method_22940().method_23000().getBuffer(pRenderType);
        vertexconsumer.method_22918(matrix4f, pMinX, pMinY, pBlitOffset).method_22915(red, green, blue, alpha);
        vertexconsumer.method_22918(matrix4f, pMinX, pMaxY, pBlitOffset).method_22915(red, green, blue, alpha);
        vertexconsumer.method_22918(matrix4f, pMaxX, pMaxY, pBlitOffset).method_22915(red, green, blue, alpha);
        vertexconsumer.method_22918(matrix4f, pMaxX, pMinY, pBlitOffset).method_22915(red, green, blue, alpha);
        class_310.method_1551().method_22940().method_23000().method_22993();
    }

    /**
     * Sets depth to 0 and the render type to GUI.
     */
    public static void fillGradient(class_4587 pPoseStack, int pMinX, int pMinY, int pMaxX, int pMaxY, int pColorFrom, int pColorTo)
    {
        fillGradient(pPoseStack, pMinX, pMinY, pMaxX, pMaxY, 0, pColorFrom, pColorTo);
    }

    public static void fillGradient(class_4587 pPoseStack, int pMinX, int pMinY, int pMaxX, int pMaxY, int pBlitOffset, int pColorFrom, int pColorTo)
    {
        fillGradient(pPoseStack, gui(), pMinX, pMinY, pMaxX, pMaxY, pColorFrom, pColorTo, pBlitOffset);
    }

    /**
     * This overload takes pBlitOffset last, while the private one takes it before the colors. The
     * batch is flushed right after the quad is added.
     */
    public static void fillGradient(class_4587 pPoseStack, class_1921 pRenderType, int pMinX, int pMinY, int pMaxX, int pMaxY, int pColorFrom, int pColorTo, int pBlitOffset)
    {
        class_4588 vertexconsumer = class_310.method_1551().method_22940().method_23000().getBuffer(pRenderType);
        fillGradient(pPoseStack, vertexconsumer, pMinX, pMinY, pMaxX, pMaxY, pBlitOffset, pColorFrom, pColorTo);
        class_310.method_1551().method_22940().method_23000().method_22993();
    }

    /**
     * No corner swapping happens here: the vertices at pMinY take pColorFrom and those at pMaxY
     * take pColorTo, so the gradient runs vertically from the pMinY edge to the pMaxY edge.
     */
    private static void fillGradient(class_4587 pPoseStack, class_4588 pConsumer, int pMinX, int pMinY, int pMaxX, int pMaxY, int pBlitOffset, int pColorFrom, int pColorTo)
    {
        float alphaFrom = class_9848.method_61320(pColorFrom) / 255.0F;
        float redFrom = class_9848.method_61327(pColorFrom) / 255.0F;
        float greenFrom = class_9848.method_61329(pColorFrom) / 255.0F;
        float blueFrom = class_9848.method_61331(pColorFrom) / 255.0F;
        float alphaTo = class_9848.method_61320(pColorTo) / 255.0F;
        float redTo = class_9848.method_61327(pColorTo) / 255.0F;
        float greenTo = class_9848.method_61329(pColorTo) / 255.0F;
        float blueTo = class_9848.method_61331(pColorTo) / 255.0F;
        Matrix4f matrix4f = pPoseStack.method_23760().method_23761();
        pConsumer.method_22918(matrix4f, pMinX, pMinY, pBlitOffset).method_22915(redFrom, greenFrom, blueFrom, alphaFrom);
        pConsumer.method_22918(matrix4f, pMinX, pMaxY, pBlitOffset).method_22915(redTo, greenTo, blueTo, alphaTo);
        pConsumer.method_22918(matrix4f, pMaxX, pMaxY, pBlitOffset).method_22915(redTo, greenTo, blueTo, alphaTo);
        pConsumer.method_22918(matrix4f, pMaxX, pMinY, pBlitOffset).method_22915(redFrom, greenFrom, blueFrom, alphaFrom);
    }

    /**
     * Untextured render type used by every fill and fillGradient overload that does not take one.
     */
    public static final class_1921.class_4687 GUI = class_1921.method_24048("gui", 786432, class_10799.field_56879, class_1921.class_4688.method_23598().method_23617(false));
    public static class_1921 gui()
    {
        return GUI;
    }

    /**
     * Builds a textured render type per texture through create, with the texture as its texture
     * state.
     */
    public static final Function<class_2960, class_1921> GUI_TEXTURED = class_156.method_34866((texture) -> {
        return create("gui_textured", 786432, class_10799.field_56883, class_1921.class_4688.method_23598().method_34577(new class_4668.class_4683(texture, false)).method_23617(false));
    });
    public static class_1921 guiTextured(class_2960 texture)
    {
        return GUI_TEXTURED.apply(texture);
    }

    /**
     * Passes both of method_24049's boolean flags as false.
     */
    public static class_1921.class_4687 create(String pName, int pBufferSize, RenderPipeline pPipeline, class_1921.class_4688 pCompositeState) {
        return class_1921.method_24049(pName, pBufferSize, false, false, pPipeline, pCompositeState);
    }
}
