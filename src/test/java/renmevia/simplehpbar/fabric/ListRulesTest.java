/*
 * Checks which preset draws each entity when a custom preset with chosen whitelists and blacklists
 * sits beside the main one. Each case writes custom.json with four lists, then runs one Fabric
 * session that spawns one entity per id. It then reads the fill width each entity got to see which
 * preset drew it. The cases pin down the rules: registry names match whole ids, contains names
 * match substrings, blacklists win and blank entries match nothing.
 */
package renmevia.simplehpbar.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import renmevia.simplehpbar.HostSessions;
import renmevia.simplehpbar.common.config.ModJsonConfigs;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.fabric.FabricHost;

/**
 * Which preset draws an entity: a custom preset (bar 80 wide) with the given lists beside the main
 * preset (bar 100 wide).
 */
class ListRulesTest {
    private final HostSessions sessions = new HostSessions(FabricHost::run);

    @BeforeEach
    void freshConfig() throws Exception {
        HostSessions.clearConfig();
        Files.createDirectories(HostSessions.PRESETS);
        // Every case starts with only a main preset, whose bar is 100 wide.
        ModJsonConfigs.createDefaultConfig(HostSessions.PRESETS.resolve("default.json"), true, "Default");
    }

    /** For each entity id, true when the custom preset drew it. */
    private List<Boolean> custom(List<String> use, List<String> useContains, List<String> dont, List<String> dontContains, String... ids) throws Exception {
        // false keeps custom.json from being the main preset, so it competes only through its
        // lists.
        ModJsonConfigs.createDefaultConfig(HostSessions.PRESETS.resolve("custom.json"), false, "Custom");
        ObjectMapper mapper = new ObjectMapper();
        // The written file is edited as a tree and saved at 364, before the session, so the start
        // loads the edited lists.
        ObjectNode preset = (ObjectNode) mapper.readTree(HostSessions.PRESETS.resolve("custom.json").toFile());
        ((ObjectNode) preset.get("hpBar")).put("sizeX", 80);
        ((ObjectNode) preset.get("useOnEntities")).set("registryName", mapper.valueToTree(use));
        ((ObjectNode) preset.get("useOnEntities")).set("containsName", mapper.valueToTree(useContains));
        ((ObjectNode) preset.get("dontUseOnEntities")).set("registryName", mapper.valueToTree(dont));
        ((ObjectNode) preset.get("dontUseOnEntities")).set("containsName", mapper.valueToTree(dontContains));
        mapper.writeValue(HostSessions.PRESETS.resolve("custom.json").toFile(), preset);
        List<String> script = new ArrayList<>();
        for (String id : ids) {
            // Every entity has 20 of 20 HP at the same spot, so only the id decides which preset
            // draws it.
            script.add("spawn " + id + " Mob 20 20 3 0 0");
        }
        script.add("frame");
        String out = sessions.run(script.toArray(String[]::new));
        List<Boolean> drawnByCustom = new ArrayList<>();
        for (int i = 1; i <= ids.length; i++) {
            // At full HP an 80-wide fill spans -50 to -50+80 = 30, while the main preset's
            // 100-wide fill would end at 50.
            drawnByCustom.add(HostSessions.quads(HostSessions.drawn(out, i)).contains("[-50,20 .. 30,32]"));
        }
        return drawnByCustom;
    }

    @Test
    void registryNamesMatchWholeIdsAndContainsNamesMatchParts() throws Exception {
        // minecraft:zombie_villager contains the whitelisted id but is not equal to it, so the
        // main preset draws it.
        assertEquals(List.of(true, false), custom(List.of("minecraft:zombie"), List.of(""), List.of(""), List.of(""),
                "minecraft:zombie", "minecraft:zombie_villager"));
        // Every string contains "", so the blank entry must not count as a match, or the pig would
        // go to the custom preset too.
        assertEquals(List.of(true, true, false), custom(List.of(""), List.of("", "spider"), List.of(""), List.of(""),
                "minecraft:cave_spider", "minecraft:spider", "minecraft:pig"));
    }

    @Test
    void withBothWhitelistsInUseEitherMatchDraws() throws Exception {
        // The pig matches only the registry list and the spider only the contains list; either one
        // is enough, while the cow matches neither.
        assertEquals(List.of(true, true, false), custom(List.of("minecraft:pig"), List.of("spider"), List.of(""), List.of(""),
                "minecraft:pig", "minecraft:spider", "minecraft:cow"));
    }

    @Test
    void blacklistsComeBeforeWhitelistsAndBlankEntriesMatchNothing() throws Exception {
        // The zombie is whitelisted by id but blacklisted by "zomb", and the blacklist wins.
        assertEquals(List.of(false, true), custom(List.of("minecraft:zombie", "minecraft:cow"), List.of(""), List.of(""), List.of("zomb"),
                "minecraft:zombie", "minecraft:cow"));
        // With both whitelists empty, the cow still goes to the custom preset, because the blank
        // blacklist entry excludes nothing. The husk is excluded by its id.
        assertEquals(List.of(false, true), custom(List.of(), List.of(), List.of("minecraft:husk", ""), List.of(""),
                "minecraft:husk", "minecraft:cow"));
    }
}
