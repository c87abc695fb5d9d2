/*
 * Runs on script commands instead of real time, unlike the game: ticks, frames and input happen
 * only when a line asks for them. Frame counts and entity state therefore follow the script line
 * by line, not a clock.
 */
package stubs.session;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_897;

/**
 * Stand-in for the game loop: runs a session script (one command a line, # comments) against the
 * game stand-in and prints what each frame draws. The loader's host hands in its events.
 */
public class Session {
    /** The loader's part of a tick and of a key press. */
    public interface Loader {
        void clientTick(class_310 minecraft);

        void keyInput(int keyCode, int action);
    }

    private static final Map<String, Integer> KEYS = Map.of("ENTER", 257, "ESCAPE", 256, "BACKSPACE", 259, "TAB", 258, "SPACE", 32,
            "LEFT", 263, "RIGHT", 262, "UP", 265, "DOWN", 264);

    private final class_310 minecraft = new class_310();
    private final List<class_1309> entities = new ArrayList<>();
    private final PrintStream out;
    private class_332 lastScreen;
    private int mouseX;
    private int mouseY;
    private int frames;

    public Session(PrintStream out) {
        this.out = out;
        class_310.out = out;
        minecraft.field_1724 = new class_1309(new class_1299<>("minecraft:player"), 20);
    }

    public void run(Reader script, Loader loader) throws IOException {
        BufferedReader lines = new BufferedReader(script);
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            String trimmed = line.strip();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                continue;
            }
            String[] w = trimmed.split("\\s+");
            int times = w.length > 1 && w[1].matches("\\d+") ? Integer.parseInt(w[1]) : 1;
            switch (w[0]) {
                case "size" -> {
                    minecraft.guiWidth = Integer.parseInt(w[1]);
                    minecraft.guiHeight = Integer.parseInt(w[2]);
                    if (minecraft.field_1755 != null) {
                        minecraft.field_1755.method_25423(minecraft, minecraft.guiWidth, minecraft.guiHeight);
                    }
                }
                case "spawn" -> {
                    class_1309 entity = new class_1309(new class_1299<>(w[1]), Float.parseFloat(w[3]));
                    entity.method_5665(class_2561.method_43470(w[2]));
                    entity.method_6033(Float.parseFloat(w[4]));
                    entity.method_5814(Double.parseDouble(w[5]), Double.parseDouble(w[6]), Double.parseDouble(w[7]));
                    entities.add(entity);
                }
                case "health" -> entity(w[1]).method_6033(Float.parseFloat(w[2]));
                case "invisible" -> entity(w[1]).method_5648(Boolean.parseBoolean(w[2]));
                case "vehicle" -> entity(w[1]).setVehicle(Boolean.parseBoolean(w[2]));
                case "tick" -> {
                    for (int i = 0; i < times; i++) {
                        tick(loader);
                    }
                }
                case "frame" -> {
                    for (int i = 0; i < times; i++) {
                        frame(true);
                    }
                }
                case "key" -> {
                    int code = KEYS.getOrDefault(w[1], (int) w[1].charAt(0));
                    int count = w.length > 2 ? Integer.parseInt(w[2]) : 1;
                    for (int i = 0; i < count; i++) {
                        key(code, loader);
                    }
                }
                case "type" -> {
                    for (char c : trimmed.substring(4).strip().toCharArray()) {
                        if (minecraft.field_1755 != null) {
                            frame(false);
                            minecraft.field_1755.method_25400(c, 0);
                        }
                    }
                }
                case "click" -> {
                    mouseX = Integer.parseInt(w[1]);
                    mouseY = Integer.parseInt(w[2]);
                    frame(false);
                    if (minecraft.field_1755 != null) {
                        minecraft.field_1755.method_25402(mouseX, mouseY, 0);
                    }
                    if (minecraft.field_1755 != null) {
                        minecraft.field_1755.method_25406(mouseX, mouseY, 0);
                    }
                }
                case "screenshot" -> {
                    if (lastScreen != null) {
                        lastScreen.save(new File(w[1]));
                        out.println("screenshot " + w[1]);
                    }
                }
                default -> throw new IllegalArgumentException("unknown session command: " + trimmed);
            }
        }
    }

    private class_1309 entity(String number) {
        return entities.get(Integer.parseInt(number) - 1);
    }

    private void tick(Loader loader) {
        minecraft.field_1724.method_5773();
        entities.forEach(class_1297::method_5773);
        loader.clientTick(minecraft);
    }

    private void key(int code, Loader loader) {
        if (minecraft.field_1755 != null) {
            frame(false);
            minecraft.field_1755.method_25404(code, 0, 0);
            return;
        }
        // The key is pressed, seen for exactly one tick and released. The game instead keeps a
        // mapping down for as long as the physical key is held.
        class_304.method_1416(code, true);
        loader.keyInput(code, 1);
        tick(loader);
        class_304.method_1416(code, false);
    }

    private void frame(boolean print) {
        frames++;
        class_4597.class_4598 buffers = minecraft.method_22940().method_23000();
        buffers.drawn.clear();
        if (print) {
            out.println("frame " + frames);
        }
        for (int i = 0; i < entities.size(); i++) {
            class_1309 entity = entities.get(i);
            class_897<class_1297, class_10017> renderer = minecraft.method_1561().method_3953(entity);
            class_10017 state = renderer.method_55269();
            renderer.method_62354(entity, state, 0.0F);
            class_4587 poseStack = new class_4587();
            // Each entity is placed at its world coordinates with no camera offset, unlike the
            // game, which renders relative to the camera.
            poseStack.method_22904(entity.method_23317(), entity.method_23318(), entity.method_23321());
            renderer.method_3936(state, poseStack, buffers, 15728880);
            buffers.method_22993();
            if (print) {
                out.println("  entity " + (i + 1) + " " + entity.method_5864().method_40124().method_40237().method_29177());
                buffers.drawn.forEach(line -> out.println("    " + line));
            }
            buffers.drawn.clear();
        }
        if (minecraft.field_1755 != null) {
            lastScreen = new class_332(minecraft.guiWidth, minecraft.guiHeight);
            minecraft.field_1755.method_25394(lastScreen, mouseX, mouseY, 0.0F);
            if (print) {
                out.println("  screen " + minecraft.field_1755.method_25440().getString());
                lastScreen.drawn.forEach(line -> out.println("    " + line));
            }
        }
    }
}
