/*
 * Loads the mod as NeoForge's client would: the mods TOML gives the mixin configs and mod id, the
 * matching @Mod class gets the mod bus, client subscribers are registered, and a session posts key
 * input.
 */
package stubs.neoforge;

import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import stubs.host.MixinHost;
import stubs.session.Session;

/**
 * Stand-in for the NeoForge mod loader: finds the mod by META-INF/neoforge.mods.toml (its
 * [[mixins]] configs) and its @Mod class, registers @EventBusSubscriber classes and posts its events
 * on real NeoForge buses. Argument: a session script (standard input if none).
 */
public final class NeoForgeHost {
    private static final String TOML = "META-INF/neoforge.mods.toml";

    private NeoForgeHost() {
    }

    public static void main(String[] args) throws Exception {
        run(MixinHost.script(args), System.out);
    }

    public static void run(Reader script, PrintStream out) throws Exception {
        // The bus logs through Log4j's API; its simple logger stands in for the launcher's logging.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        List<String> configs = new ArrayList<>();
        for (String toml : MixinHost.resources(NeoForgeHost.class.getClassLoader(), TOML)) {
            Matcher config = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(toml);
            while (config.find()) {
                configs.add(config.group(1));
            }
        }
        MixinHost.launch(configs, NeoForgeHost.class.getName(), script, out);
    }

    /** Runs inside the session class loader. */
    public static void session(Reader script, PrintStream out) throws Exception {
        Session session = new Session(out);
        IEventBus modBus = BusBuilder.builder().build();
        IEventBus gameBus = BusBuilder.builder().build();
        URL modsToml = NeoForgeHost.class.getClassLoader().getResource(TOML);
        Matcher modId;
        try (var in = modsToml.openStream()) {
            modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
        modId.find();
        out.println("neoforge: loading " + modId.group(1));
        for (String name : MixinHost.classesAnnotated(modsToml, TOML, "Lnet/neoforged/fml/common/Mod;")) {
            Class<?> modClass = Class.forName(name);
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod.value().equals(modId.group(1)) && Arrays.asList(mod.dist()).contains(Dist.CLIENT)) {
                // This stub only calls an (IEventBus) constructor, whereas NeoForge also accepts
                // ModContainer and Dist parameters.
                modClass.getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        for (String name : MixinHost.classesAnnotated(modsToml, TOML, "Lnet/neoforged/fml/common/EventBusSubscriber;")) {
            Class<?> subscriber = Class.forName(name);
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(subscriber);
            }
        }
        modBus.start();
        gameBus.start();
        modBus.post(new RegisterKeyMappingsEvent());
        session.run(script, new Session.Loader() {
            // Ticks post nothing in this stub, unlike NeoForge, which posts client tick events.
            @Override
            public void clientTick(Minecraft minecraft) {
            }

            @Override
            public void keyInput(int keyCode, int action) {
                gameBus.post(new InputEvent.Key(keyCode, action));
            }
        });
    }
}
