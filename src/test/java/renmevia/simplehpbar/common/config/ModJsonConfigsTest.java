/*
 * Tests how ModJsonConfigs loads presets from the config folder: when it writes the three
 * defaults, which file becomes the main preset, how an unreadable file is skipped, and whether a
 * preset written from a ModConfig reads back unchanged. Its state lives in static fields, so reset
 * clears them, along with the folder, before each test.
 */
package renmevia.simplehpbar.common.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import renmevia.simplehpbar.HostSessions;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

class ModJsonConfigsTest {
    private static final Path DIR = HostSessions.PRESETS;

    @BeforeEach
    void reset() throws Exception {
        HostSessions.clearConfig();
        // If these were not cleared, presets loaded by an earlier test would still count toward
        // the sizes asserted below.
        ModJsonConfigs.listOfConfigFiles.clear();
        ModJsonConfigs.listOfModConfigs.clear();
        ModJsonConfigs.mainConfigFile = null;
    }

    @Test
    void defaultsAreWrittenOnlyWhenNoMainPresetExists() throws Exception {
        ModJsonConfigs.loadOrCreateConfig();
        // An empty folder gets default.json as the main preset plus two more, three in all.
        assertEquals(DIR.resolve("default.json").toFile(), ModJsonConfigs.mainConfigFile);
        assertEquals(3, ModJsonConfigs.listOfModConfigs.size());

        // Starts over within the same test, this time with a main preset already on disk.
        reset();
        Files.createDirectories(DIR);
        // The true argument marks this file as the main preset.
        ModJsonConfigs.createDefaultConfig(DIR.resolve("mine.json"), true, "Mine");
        ModJsonConfigs.loadOrCreateConfig();
        assertEquals(DIR.resolve("mine.json").toFile(), ModJsonConfigs.mainConfigFile);
        // Because a main preset already exists, no default files are written.
        assertFalse(Files.exists(DIR.resolve("default.json")));
        assertFalse(Files.exists(DIR.resolve("monster.json")));
    }

    @Test
    void theMainPresetIsTheOneMarkedMainAndInUse() throws Exception {
        Files.createDirectories(DIR);
        ModJsonConfigs.createDefaultConfig(DIR.resolve("a.json"), false, "A");
        // b copies a but is flipped to main and not in use, relying on the "key": value spacing
        // that createDefaultConfig writes.
        ModJsonConfigs.createNewConfig(DIR.resolve("b.json"),
                Files.readString(DIR.resolve("a.json")).replace("\"mainConfig\": false", "\"mainConfig\": true").replace("\"inUse\": true", "\"inUse\": false"));
        ModJsonConfigs.createDefaultConfig(DIR.resolve("c.json"), true, "C");

        ModJsonConfigs.loadOrCreateConfig();

        // c is marked both main and in use, so it wins over b, which is only main, and over a,
        // which is only in use.
        assertEquals(DIR.resolve("c.json").toFile(), ModJsonConfigs.mainConfigFile);
        assertEquals(3, ModJsonConfigs.listOfModConfigs.size());
    }

    @Test
    void aPresetThatFailsToParseIsSkippedAndTheRestLoad() throws Exception {
        Files.createDirectories(DIR);
        ModJsonConfigs.createDefaultConfig(DIR.resolve("default.json"), true, "Mine");
        Files.writeString(DIR.resolve("broken.json"), "{ not json");

        ModJsonConfigs.loadOrCreateConfig();

        File main = DIR.resolve("default.json").toFile();
        assertEquals(main, ModJsonConfigs.mainConfigFile);
        // The file that fails to parse is left out of both the file list and the config map, and
        // the load carries on.
        assertEquals(List.of(main), ModJsonConfigs.listOfConfigFiles);
        assertEquals(1, ModJsonConfigs.listOfModConfigs.size());
    }

    @Test
    void aPresetsJsonReadsBackToTheSameValues() throws Exception {
        ModJsonConfigs.loadOrCreateConfig();
        ModConfig monster = ModJsonConfigs.listOfModConfigs.get(DIR.resolve("monster.json").toFile());
        // The monster preset already holds one contains-name blacklist entry, so adding "husk"
        // makes two.
        monster.dontUseOnEntitiesContainsName.add(new ObjectMapper().valueToTree("husk"));
        monster.hpcolor2 = 0x123456;
        monster.nameTextAlign = "left-to-right";
        monster.temphptransparency = 0.25;
        Path copy = DIR.resolve("copy.json");
        // The edited values go out through createJsonContentInString and are parsed back by
        // addToModConfigs.
        ModJsonConfigs.createNewConfig(copy, monster.createJsonContentInString());

        ModJsonConfigs.addToModConfigs(copy.toFile());

        ModConfig read = ModJsonConfigs.listOfModConfigs.get(copy.toFile());
        // Serialising the read copy gives the same string, so every field survived the round trip.
        assertEquals(monster.createJsonContentInString(), read.createJsonContentInString());
        assertEquals(0x123456, read.hpcolor2);
        assertEquals(2, read.dontUseOnEntitiesContainsName.size());
    }
}
