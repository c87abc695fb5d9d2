package stubs.forge;

import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import stubs.host.MixinHost;
import stubs.session.Session;

/**
 * Stand-in for Forge: finds the mod by META-INF/mods.toml and its @Mod class, applies the mixin
 * configs named by MixinConfigs in the manifest, registers @Mod.EventBusSubscriber classes on the
 * MOD and FORGE buses and posts its events. Argument: a session script (standard input if none).
 */
public final class ForgeHost {
    private static final Map<Mod.EventBusSubscriber.Bus, List<Method>> BUSES = new EnumMap<>(Mod.EventBusSubscriber.Bus.class);

    private ForgeHost() {
    }

    public static void main(String[] args) throws Exception {
        run(MixinHost.script(args), System.out);
    }

    public static void run(Reader script, PrintStream out) throws Exception {
        List<String> configs = new ArrayList<>();
        for (URL url : java.util.Collections.list(ForgeHost.class.getClassLoader().getResources("META-INF/MANIFEST.MF"))) {
            try (var in = url.openStream()) {
                String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (names != null) {
                    configs.addAll(List.of(names.split(",")));
                }
            }
        }
        MixinHost.launch(configs, ForgeHost.class.getName(), script, out);
    }

    /** Runs inside the session class loader. */
    public static void session(Reader script, PrintStream out) throws Exception {
        Session session = new Session(out);
        URL modsToml = ForgeHost.class.getClassLoader().getResource("META-INF/mods.toml");
        Matcher modId;
        try (var in = modsToml.openStream()) {
            modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
        modId.find();
        out.println("forge: loading " + modId.group(1));
        for (String name : MixinHost.classesAnnotated(modsToml, "META-INF/mods.toml", "Lnet/minecraftforge/fml/common/Mod;")) {
            Class<?> modClass = Class.forName(name);
            if (modClass.getAnnotation(Mod.class).value().equals(modId.group(1))) {
                modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext());
            }
        }
        for (String name : MixinHost.classesAnnotated(modsToml, "META-INF/mods.toml", "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
            Class<?> subscriber = Class.forName(name);
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                for (Method method : subscriber.getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                        BUSES.computeIfAbsent(annotation.bus(), bus -> new ArrayList<>()).add(method);
                    }
                }
            }
        }
        post(Mod.EventBusSubscriber.Bus.MOD, new RegisterKeyMappingsEvent());
        EntityRenderer.nameTagHook = (state, nameTag, poseStack, buffers, packedLight) ->
                post(Mod.EventBusSubscriber.Bus.FORGE, new RenderNameTagEvent(state, nameTag, poseStack, buffers, packedLight)).getContent();
        session.run(script, new Session.Loader() {
            @Override
            public void clientTick(Minecraft minecraft) {
            }

            @Override
            public void keyInput(int keyCode, int action) {
                post(Mod.EventBusSubscriber.Bus.FORGE, new InputEvent.Key(keyCode, action));
            }
        });
    }

    private static <E> E post(Mod.EventBusSubscriber.Bus bus, E event) {
        for (Method method : BUSES.getOrDefault(bus, List.of())) {
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        return event;
    }
}
