package stubs.fabric;

import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import stubs.host.MixinHost;
import stubs.session.Session;

/**
 * Stand-in for Fabric Loader: finds the mods by their fabric.mod.json, applies their mixin configs,
 * calls their client entrypoints and fires the client tick event. Argument: a session script
 * (standard input if none).
 */
public final class FabricHost {
    private FabricHost() {
    }

    public static void main(String[] args) throws Exception {
        run(MixinHost.script(args), System.out);
    }

    public static void run(Reader script, PrintStream out) throws Exception {
        List<String> configs = new ArrayList<>();
        for (JsonNode mod : mods()) {
            mod.path("mixins").forEach(config -> configs.add(config.asText()));
        }
        MixinHost.launch(configs, FabricHost.class.getName(), script, out);
    }

    private static List<JsonNode> mods() throws Exception {
        List<JsonNode> mods = new ArrayList<>();
        for (String text : MixinHost.resources(FabricHost.class.getClassLoader(), "fabric.mod.json")) {
            mods.add(new ObjectMapper().readTree(text));
        }
        return mods;
    }

    /** Runs inside the session class loader. */
    public static void session(Reader script, PrintStream out) throws Exception {
        Session session = new Session(out);
        for (JsonNode mod : mods()) {
            out.println("fabric: loading " + mod.path("id").asText());
            for (JsonNode entrypoint : mod.path("entrypoints").path("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.asText()).getConstructor().newInstance()).onInitializeClient();
            }
        }
        session.run(script, new Session.Loader() {
            @Override
            public void clientTick(class_310 minecraft) {
                ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(minecraft);
            }

            @Override
            public void keyInput(int keyCode, int action) {
            }
        });
    }
}
