package stubs.host;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Stand-in for the loaders' remapping tools: renames a jar from intermediary to Mojang names with
 * a plain name-to-name table (intermediary names are unique across the game).
 * Arguments: input jar, output jar, mappings file, then the entry prefixes to keep (all if none).
 */
public final class Remap extends Remapper {
    private final Map<String, String> names = new HashMap<>();

    private Remap(Path mappings) throws IOException {
        for (String line : Files.readAllLines(mappings)) {
            String[] pair = line.trim().split("\\s+");
            if (pair.length == 2 && !line.startsWith("#")) {
                names.put(pair[0], pair[1]);
            }
        }
    }

    @Override
    public String map(String internalName) {
        int nested = internalName.lastIndexOf('$');
        if (names.containsKey(internalName) || nested < 0) {
            return names.getOrDefault(internalName, internalName);
        }
        return map(internalName.substring(0, nested)) + internalName.substring(nested);
    }

    @Override
    public String mapMethodName(String owner, String name, String descriptor) {
        return names.getOrDefault(name, name);
    }

    @Override
    public String mapFieldName(String owner, String name, String descriptor) {
        return names.getOrDefault(name, name);
    }

    @Override
    public String mapInvokeDynamicMethodName(String name, String descriptor) {
        return names.getOrDefault(name, name);
    }

    public static void main(String[] args) throws IOException {
        Remap remap = new Remap(Path.of(args[2]));
        try (JarFile in = new JarFile(args[0]);
             JarOutputStream out = new JarOutputStream(Files.newOutputStream(Path.of(args[1])))) {
            for (JarEntry entry : java.util.Collections.list(in.entries())) {
                if (entry.isDirectory() || !kept(entry.getName(), args)) {
                    continue;
                }
                byte[] bytes;
                try (InputStream stream = in.getInputStream(entry)) {
                    bytes = stream.readAllBytes();
                }
                String name = entry.getName();
                if (name.endsWith(".class")) {
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remap), 0);
                    bytes = writer.toByteArray();
                    name = remap.map(name.substring(0, name.length() - 6)) + ".class";
                }
                out.putNextEntry(new JarEntry(name));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }

    private static boolean kept(String name, String[] args) {
        if (args.length < 4) {
            return !name.startsWith("META-INF/MANIFEST");
        }
        for (int i = 3; i < args.length; i++) {
            if (name.startsWith(args[i])) {
                return true;
            }
        }
        return false;
    }
}
