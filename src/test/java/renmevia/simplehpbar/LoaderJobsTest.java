/*
 * Sets out the jobs that each loader's host must pass and checks them on the preset files under
 * config and on the drawing lines a session prints. Each concrete subclass passes its loader's
 * host to the constructor. Every test then runs one or more scripted sessions through that host,
 * starting from an empty config folder. Spawn lines give id, name, max HP, HP and a position. An
 * entity's bar quads come in the order background, HP fill, lost-HP trail.
 */
package renmevia.simplehpbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static renmevia.simplehpbar.HostSessions.drawn;
import static renmevia.simplehpbar.HostSessions.quads;
import static renmevia.simplehpbar.HostSessions.texts;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs every loader must do, each through one session under that loader's host.
 */
public abstract class LoaderJobsTest {
    private final HostSessions sessions;

    protected LoaderJobsTest(HostSessions.Host host) {
        this.sessions = new HostSessions(host);
    }

    /**
     * Wiping config makes each session's start write the default presets again, so no test sees
     * files that an earlier test left.
     */
    @BeforeEach
    void freshConfig() throws Exception {
        HostSessions.clearConfig();
    }

    @Test
    void startWritesThePresetsOnceAndLoadsThemAfter() throws Exception {
        // A script with no lines only starts the host, which is enough to write the presets.
        sessions.run();
        // Kept so the check below can show that the second start reads default.json without
        // rewriting it.
        String defaults = HostSessions.read("default.json");
        assertTrue(HostSessions.read("neutral.json").contains("\"Preset for neutral mobs\""));
        // Narrows the monster preset's bar from 100 to 60, relying on the start having written the
        // compact "sizeX":100 form.
        Files.writeString(HostSessions.PRESETS.resolve("monster.json"),
                HostSessions.read("monster.json").replace("\"sizeX\":100", "\"sizeX\":60"));

        String out = sessions.run("spawn minecraft:zombie Zombie 20 13.5 5 0 0", "frame");

        // The fill follows the edited width: 13.5 of 20 HP is 67.5%, and 60 × 0.675 = 40.5 is
        // drawn as 40 columns, from -50 to -10. The background keeps its -55..55 span.
        assertEquals(List.of("[-55,8 .. 55,35]", "[-50,12 .. -10,32]", "[-10,12 .. -10,32]"), quads(drawn(out, 1)));
        assertEquals(defaults, HostSessions.read("default.json"));
        try (var files = Files.list(HostSessions.PRESETS)) {
            // Only default, neutral and monster exist, so the second start adds no file.
            assertEquals(3, files.count());
        }
    }

    @Test
    void keyHOpensTheSettingsScreen() throws Exception {
        // 72 is GLFW's key code for H.
        String out = sessions.run("key H", "click 300 54");

        assertTrue(out.contains("key mapping registered: simplehpbar.key.settings_screen (simplehpbar.key.category) key 72"), out);
        assertTrue(out.contains("screen opened: HP Bar Settings"), out);
    }

    @Test
    void eachEntityGetsItsPresetsBarAndNoNameTag() throws Exception {
        String out = sessions.run(
                "spawn minecraft:zombie Zombie 20 13.5 5 0 0",
                "spawn minecraft:wolf Wolf 8 8 0 0 5",
                "spawn minecraft:pig Pig 10 10 -3 0 0",
                "frame");

        List<String> zombie = drawn(out, 1);
        // With the 100-wide bar, 67.5 columns are drawn as 67, so the fill ends at -50+67 = 17. No
        // HP has been lost yet, so the trail has zero width there.
        assertEquals(List.of("[-55,8 .. 55,35]", "[-50,12 .. 17,32]", "[17,12 .. 17,32]"), quads(zombie));
        assertTrue(zombie.get(0).endsWith("#FF000000"), zombie.get(0));
        // The percentage text rounds the same 67.5 up to 68, unlike the bar.
        assertEquals(List.of("Zombie", "13.5 /", " 20", "(68%)"), texts(zombie));
        // The background colour shows the preset used: neutral for the wolf, default for the pig.
        assertTrue(drawn(out, 2).get(0).endsWith("#BF1B0C1B"), "neutral background: " + drawn(out, 2));
        assertTrue(drawn(out, 3).get(0).endsWith("#7F0A0A0A"), "default background: " + drawn(out, 3));
        assertTrue(texts(drawn(out, 3)).contains("10 /"));
        assertFalse(out.contains("nametag"), out);
    }

    @Test
    void farInvisibleAndVehicleEntitiesGetNoBar() throws Exception {
        String out = sessions.run(
                "spawn minecraft:zombie Near 20 20 44 0 0",
                "spawn minecraft:zombie Far 20 20 45 0 0",
                "spawn minecraft:zombie Ghost 20 20 3 0 0",
                "spawn minecraft:zombie Rider 20 20 0 0 3",
                "invisible 3 true",
                "vehicle 4 true",
                "frame");

        assertEquals(3, quads(drawn(out, 1)).size());
        // Far, one block further than Near, is out of drawing range and keeps only its name tag.
        assertEquals(List.of("nametag \"Far\""), drawn(out, 2));
        assertTrue(quads(drawn(out, 3)).isEmpty());
        assertEquals(List.of("nametag \"Rider\""), drawn(out, 4));
    }

    @Test
    void lostHpTrailWaitsThenShrinksToTheBar() throws Exception {
        // Health drops from 20 to 7 (35%, so the fill ends at -15) after a first frame at full
        // health.
        String out = sessions.run(
                "spawn minecraft:zombie Zombie 20 20 5 0 0",
                "frame",
                "health 1 7",
                "frame",
                "tick 2",
                "frame");
        // Two ticks after the hit, the trail still reaches the old full bar's end at 50.
        assertEquals("[-15,12 .. 50,32]", quads(drawn(out, 1)).get(2));

        out = sessions.run("spawn minecraft:zombie Zombie 20 20 5 0 0", "frame", "health 1 7", "tick 3", "frame", "frame");
        // After three ticks the trail has started shrinking, and two frames later it ends at 48.
        assertEquals("[-15,12 .. 48,32]", quads(drawn(out, 1)).get(2));

        out = sessions.run("spawn minecraft:zombie Zombie 20 20 5 0 0", "frame", "health 1 7", "tick 3", "frame 80");
        // Given 80 frames, the trail shrinks to zero width at the fill's end, -15.
        assertEquals(List.of("[-55,8 .. 55,35]", "[-50,12 .. -15,32]", "[-15,12 .. -15,32]"), quads(drawn(out, 1)));
    }
}
