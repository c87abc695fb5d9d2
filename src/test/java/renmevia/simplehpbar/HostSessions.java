package renmevia.simplehpbar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Runs session scripts under one loader's host, in-process, and reads what the frames printed.
 */
public final class HostSessions {
    /** One loader's host entry point. */
    public interface Host {
        void run(Reader script, PrintStream out) throws Exception;
    }

    public static final Path PRESETS = Path.of("config", "simplehpbar");

    private final Host host;

    public HostSessions(Host host) {
        this.host = host;
    }

    /** Removes the presets a previous session wrote. */
    public static void clearConfig() throws IOException {
        if (Files.exists(Path.of("config"))) {
            try (Stream<Path> files = Files.walk(Path.of("config"))) {
                for (Path file : files.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(file);
                }
            }
        }
    }

    public String run(String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8)) {
            host.run(new StringReader(String.join("\n", lines)), out);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /** What the last printed frame drew for entity n (numbered from 1). */
    public static List<String> drawn(String output, int n) {
        List<String> lines = new ArrayList<>();
        String[] all = output.split("\\R");
        int start = -1;
        for (int i = 0; i < all.length; i++) {
            if (all[i].startsWith("  entity " + n + " ")) {
                start = i;
            }
        }
        for (int i = start + 1; start >= 0 && i < all.length && all[i].startsWith("    "); i++) {
            lines.add(all[i].strip());
        }
        return lines;
    }

    /** The passed corners of every quad drawn, e.g. "[-50,12 .. 17,32]". */
    public static List<String> quads(List<String> drawn) {
        return drawn.stream().filter(l -> l.startsWith("quad ")).map(l -> l.substring(5, l.indexOf(" -> "))).toList();
    }

    /** The strings drawn, without position or colour. */
    public static List<String> texts(List<String> drawn) {
        return drawn.stream().filter(l -> l.startsWith("text ")).map(l -> l.substring(6, l.lastIndexOf("\" at "))).toList();
    }

    public static String read(String preset) throws IOException {
        return Files.readString(PRESETS.resolve(preset));
    }
}
