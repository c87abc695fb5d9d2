/*
 * Drives the settings screen through Fabric sessions of key presses, clicks at GUI coordinates and
 * typed text. It then checks the printed gui text lines or the preset files left after Escape.
 * Buttons at y 255 make (x 15) and delete (x 440) presets, and the strip along the top selects
 * them. Some tests run several sessions, and each later session sees the files the earlier one
 * wrote.
 */
package renmevia.simplehpbar.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import renmevia.simplehpbar.HostSessions;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import stubs.fabric.FabricHost;

/**
 * The settings screen driven by clicks, typing and keys (GUI 480x270), checked on the preset files
 * that Escape writes.
 */
class SettingsScreenTest {
    private final HostSessions sessions = new HostSessions(FabricHost::run);

    @BeforeEach
    void freshConfig() throws Exception {
        HostSessions.clearConfig();
    }

    /**
     * Reads a preset file as a JSON tree after the session has written it.
     */
    private static JsonNode preset(String name) throws Exception {
        return new ObjectMapper().readTree(HostSessions.PRESETS.resolve(name).toFile());
    }

    @Test
    void presetStripSelectsAndPagesAndInUseToggles() throws Exception {
        // The clicks select the strip's second preset, switch its in-use setting off and page the
        // strip forward before a frame prints the screen.
        String out = sessions.run("key H", "click 120 12", "click 80 52", "click 466 12", "frame", "key ESCAPE");

        assertTrue(out.contains("gui text \"Preset for neutral mobs\" at 4,34"), "selected preset's name in its box");
        assertTrue(out.contains("gui text \"Preset for neutral mobs\" at 23,11"), "strip paged to start at the second preset");
        assertTrue(out.contains("gui text \"No\" at 88,51"));
        assertFalse(preset("neutral.json").get("inUse").asBoolean());
        assertTrue(preset("default.json").get("inUse").asBoolean());
        // Escape closes the screen, so its closing line is the last thing printed.
        assertTrue(out.endsWith("screen closed: HP Bar Settings" + System.lineSeparator()));
    }

    @Test
    void listsTakeEntriesWithEnterAndDropThemOnClick() throws Exception {
        // Enter adds the typed text as an entry: minecraft:zombie to the registry-name blacklist
        // and wolf to the contains-name whitelist.
        sessions.run("key H", "click 10 125", "click 300 54", "type minecraft:zombie", "key ENTER",
                "click 10 139", "click 300 90", "type wolf", "key ENTER", "key ESCAPE");
        assertEquals("[\"minecraft:zombie\"]", preset("default.json").get("dontUseOnEntities").get("registryName").toString());
        assertEquals("[\"wolf\"]", preset("default.json").get("useOnEntities").get("containsName").toString());

        // This second session reads the first session's file, and clicking the listed entry drops
        // it.
        sessions.run("key H", "click 10 125", "click 135 68", "key ESCAPE");
        assertEquals("[]", preset("default.json").get("dontUseOnEntities").get("registryName").toString());
    }

    @Test
    void fieldsSlidersAndAlignEditTheSelectedPreset() throws Exception {
        sessions.run("key H", "click 10 167", "click 234 62", "click 10 181", "click 240 112",
                "click 80 66", "key BACKSPACE 4", "type 1234", "key ESCAPE");

        JsonNode preset = preset("default.json");
        // Four backspaces before typing leave only 1234 in the field.
        assertEquals(1234, preset.get("maxDistance").asInt());
        // The colour is stored as a signed int. The literal 0xE6004C3D is also negative as a Java
        // int, so it equals asInt.
        assertEquals(0xE6004C3D, preset.get("hpBar").get("color").get(0).asInt());
        assertEquals("right-to-left", preset.get("nameText").get("textAlign").asText());
    }

    @Test
    void newWritesAndSelectsAPresetAndDeleteRemovesIt() throws Exception {
        String out = sessions.run("key H", "click 15 255", "frame");
        assertTrue(Files.exists(HostSessions.PRESETS.resolve("newconfig-0.json")));
        // New selects the file it wrote, so that file's name shows in the selected-preset box.
        assertTrue(out.contains("gui text \"newconfig-0\" at 4,34"), out);

        // Delete removes the preset this session's New made, while the earlier session's
        // newconfig-0.json stays.
        sessions.run("key H", "click 15 255", "click 440 255", "key ESCAPE");
        assertFalse(Files.exists(HostSessions.PRESETS.resolve("newconfig-1.json")));
        assertTrue(Files.exists(HostSessions.PRESETS.resolve("newconfig-0.json")));
    }

    @Test
    void afterDeletingEveryPresetTheReopenedScreenMakesANewOne() throws Exception {
        // Three Delete clicks remove all three starting presets: the first hits the selected
        // preset, and the other two follow a click on the strip's first entry at 25 12.
        String out = sessions.run("key H", "click 440 255", "click 25 12", "click 440 255", "click 25 12", "click 440 255",
                "key ESCAPE", "key H", "click 15 255", "click 10 153", "frame", "key ESCAPE");

        try (var files = Files.list(HostSessions.PRESETS)) {
            assertEquals(List.of("newconfig-0.json"), files.map(file -> file.getFileName().toString()).toList());
        }
        assertTrue(out.contains("gui text \"newconfig-0\" at 4,34"), out);
        // Border-Radius labels the Background page that the click at 10 153 opens.
        assertTrue(out.contains("gui text \"Border-Radius\""), "Background page of the new preset: " + out);
    }
}
