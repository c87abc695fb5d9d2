package net.minecraft;

/** Stand-in for the game's EditBox: a one-line text value edited by typing and Backspace. */
public class class_342 extends class_339 {
    private final class_327 font;
    private String field_2092 = "";
    private int field_2108 = 32;
    private boolean field_2096 = true;
    private boolean field_2094 = true;
    private boolean field_60468 = true;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void method_1880(int maxLength) {
        // Unlike the game, a value that is already longer is not cut.
        field_2108 = maxLength;
    }

    public void method_1858(boolean bordered) {
        field_2096 = bordered;
    }

    public void method_1888(boolean editable) {
        field_2094 = editable;
    }

    public void method_71502(boolean textShadow) {
        field_60468 = textShadow;
    }

    public void method_1862(boolean visible) {
        field_22764 = visible;
    }

    public void method_1852(String value) {
        field_2092 = value.length() > field_2108 ? value.substring(0, field_2108) : value;
    }

    public String method_1882() {
        return field_2092;
    }

    private boolean method_20315() {
        return field_22764 && method_25370() && field_2094;
    }

    @Override
    public boolean method_25400(char character, int modifiers) {
        // Characters are appended at the end, whereas the game inserts at the cursor, over any
        // selection.
        if (!method_20315() || character < ' ') {
            return false;
        }
        if (field_2092.length() < field_2108) {
            field_2092 += character;
        }
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Backspace works here; the game also handles cursor keys, Delete and clipboard
        // shortcuts.
        if (method_20315() && keyCode == 259) {
            if (!field_2092.isEmpty()) {
                field_2092 = field_2092.substring(0, field_2092.length() - 1);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void method_48579(class_332 gui, int mouseX, int mouseY, float partialTick) {
        int x = method_46426();
        int y = method_46427();
        if (field_2096) {
            gui.method_25294(x - 1, y - 1, x + field_22758 + 1, y + field_22759 + 1, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
            gui.method_25294(x, y, x + field_22758, y + field_22759, 0xFF000000);
        }
        gui.method_25303(font, field_2092, x + 4, y + (field_22759 - 8) / 2, field_2094 ? 0xFFE0E0E0 : 0xFF707070);
    }
}
