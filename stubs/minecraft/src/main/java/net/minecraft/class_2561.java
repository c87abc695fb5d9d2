package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Stand-in for the game's Component: plain text; a translatable one resolves through
 * assets/NAMESPACE/lang/en_us.json on the class path (namespace: the key up to its first dot), else
 * shows its key.
 */
public final class class_2561 {
    private final String text;

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    public static class_2561 method_43471(String key) {
        String namespace = key.contains(".") ? key.substring(0, key.indexOf('.')) : key;
        try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                Map<String, String> lang = new ObjectMapper().readValue(in, new TypeReference<Map<String, String>>() { });
                return new class_2561(lang.getOrDefault(key, key));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new class_2561(key);
    }

    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
