/*
 * Holds the mod's settings in static fields and moves four of them (toggle, blacklist,
 * customentitybar, presets) between memory and the file simplehpbar-config.properties.
 * registerConfigs builds a ModConfigProvider, fills it with typed default pairs, passes it to
 * SimpleConfig to obtain CONFIG, and then copies the four values from CONFIG into the static
 * fields. changeConfig() goes the other way: it rewrites config/simplehpbar-config.properties from
 * the current field values, one "name=value #type" line per setting. The addKeyValuePair overloads
 * use the provider built in registerConfigs, so they only work after that call has assigned it.
 */
package renmevia.simplehpbar.common.configtest;

import com.mojang.datafixers.util.Pair;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ModConfig {
    /**
     * Null until registerConfigs assigns it, so assignConfigs can only read from it after that
     * point.
     */
    public static SimpleConfig CONFIG;
    /**
     * Collects the typed default pairs before SimpleConfig is requested; assignConfigs later reads
     * its list size for the log line.
     */
    private static ModConfigProvider configs;

    public static boolean toggle = true;
    /**
     * Space-separated tokens, each either registry=<id> or contains=<text>, kept as one string
     * under the blacklist key.
     */
    public static String blacklist = "registry=minecraft:ender_dragon registry=anothermodname:baby_gorilla contains=pig";
    public static String customentitybar = "";
    /**
     * The whole preset is one string of space-separated key=value settings, stored under the
     * single presets key and written back as one line by changeConfig.
     */
    public static String presets = "use=yes presetname=preset-1 distance=2000 posx=0 posy=0 scalex=0 scaley=0 " +
            "bgcolor=0 bgtransparency=100 bgposx=0 bgposy=0 bgsizex=100 bgsizey=10 " +
            "namecolor=16777215 nametransparency=255 nameposx=0 nameposy=0 namescalex=0 namescaley=0 " +
            "hpcolor1=54293 hpcolor2=15459361 hpcolor3=14360322 hptransparency=255 hpposx=0 hpposy=0 hpsizex=100 hpsizey=10 " +
            "temphpcolor1=54293 temphpcolor2=15459361 temphpcolor3=14360322 temphptransparency=100 " +
            "hpmintextcolor=16777215 hpmintexttransparency=255 hpmintextposx=0 hpmintextposy=0 hpmintextscalex=0 hpmintextscaley=0 " +
            "hpmaxtextcolor=16777215 hpmaxtexttransparency=255 hpmaxtextposx=0 hpmaxtextposy=0 hpmaxtextscalex=0 hpmaxtextscaley=0 " +
            "hpinpercenttextcolor=16777215 hpinpercenttexttransparency=255 hpinpercenttextposx=0 hpinpercenttextposy=0 hpinpercenttextscalex=0 hpinpercenttextscaley=0 ";

    /**
     * These numeric fields start at Java's default of zero, because registerConfigs loads only the
     * four settings above.
     */
    public static int distance;
    public static int posx;
    public static int posy;
    public static double scalex;
    public static double scaley;
    public static int bgcolor;
    public static int bgtransparency;
    public static int bgposx;
    public static int bgposy;
    public static int bgsizex;
    public static int bgsizey;
    public static int namecolor;
    public static int nametransparency;
    public static int nameposx;
    public static int nameposy;
    public static double namescalex;
    public static double namescaley;
    public static int hpcolor1;
    public static int hpcolor2;
    public static int hpcolor3;
    public static int hptransparency;
    public static int hpposx;
    public static int hpposy;
    public static int hpsizex;
    public static int hpsizey;
    public static int temphpcolor1;
    public static int temphpcolor2;
    public static int temphpcolor3;
    public static int temphptransparency;
    public static int hpmintextcolor;
    public static int hpmintexttransparency;
    public static int hpmintextposx;
    public static int hpmintextposy;
    public static double hpmintextscalex;
    public static double hpmintextscaley;
    public static int hpmaxtextcolor;
    public static int hpmaxtexttransparency;
    public static int hpmaxtextposx;
    public static int hpmaxtextposy;
    public static double hpmaxtextscalex;
    public static double hpmaxtextscaley;
    public static int hpinpercenttextcolor;
    public static int hpinpercenttexttransparency;
    public static int hpinpercenttextposx;
    public static int hpinpercenttextposy;
    public static double hpinpercenttextscalex;
    public static double hpinpercenttextscaley;

    public static int armorcolor;
    public static int armortransparency;
    public static int armorposx;
    public static int armorposy;
    public static int armorsizex;
    public static int armorsizey;
    public static int temparmorcolor;
    public static int temparmortransparency;
    public static int armormintextcolor;
    public static int armormintexttransparency;
    public static int armormintextposx;
    public static int armormintextposy;
    public static double armormintextscalex;
    public static double armormintextscaley;
    public static int armormaxtextcolor;
    public static double armormaxtextscalex;
    public static double armormaxtextscaley;
    public static int armormaxtexttransparency;
    public static int armormaxtextposx;
    public static int armormaxtextposy;

    public static int absorptioncolor;
    public static int absorptiontransparency;
    public static int absorptionposx;
    public static int absorptionposy;
    public static int absorptionsizex;
    public static int absorptionsizey;
    public static int tempabsorptioncolor;
    public static int tempabsorptiontransparency;
    public static int absorptionmintextcolor;
    public static int absorptionmintexttransparency;
    public static int absorptionmintextposx;
    public static int absorptionmintextposy;
    public static double absorptionmintextscalex;
    public static double absorptionmintextscaley;
    public static int absorptionmaxtextcolor;
    public static int absorptionmaxtexttransparency;
    public static int absorptionmaxtextposx;
    public static int absorptionmaxtextposy;
    public static double absorptionmaxtextscalex;
    public static double absorptionmaxtextscaley;

    /**
     * Unlike the numeric fields, these flags start as true.
     */
    public static boolean aggressivepulsating = true;
    public static boolean aggressivesmoothcolors = true;
    public static int aggressivesmoothnesssize;
    public static int aggressivepulsatingspeed;
    public static int aggressivecolor;
    public static int aggressivesizex;
    public static int aggressivesizey;
    public static int aggressivetransparency;
    public static int aggressiveposx;
    public static int aggressiveposy;

    public static boolean showeffects = true;
    public static boolean lefttoright = true;
    public static int maxeffects;
    public static int effectssizex;
    public static int effectssizey;
    public static int effectstransparency;
    public static int effectsposx;
    public static int effectsposy;
    public static int distancebetweeneffects;

    /**
     * Output for the defaults begins with "toggle=true #boolean"; the relative "config" directory
     * is resolved against the process working directory.
     */
    public static void changeConfig() throws IOException {
        try {
            Path configDir = Paths.get("config");
            String filename = "simplehpbar-config.properties";

            Path path = configDir.resolve(filename);

            // Passing false truncates the file instead of appending, so afterwards it holds only
            // the four lines written below.
            FileWriter fw = new FileWriter(String.valueOf(path),false);

            // Auto-flush is off, so lines reach the file only when the writer is closed.
            PrintWriter pw = new PrintWriter(fw, false);


            // The lines appear in the file in this call order.
            changeConfig("toggle", toggle, pw);
            changeConfig("blacklist", blacklist, pw);
            changeConfig("customentitybar", customentitybar, pw);
            changeConfig("presets", presets, pw);


            pw.close();



        } catch(IOException e) {
            // Failures such as a missing config directory are printed and passed on to the caller.
            e.printStackTrace();
            // Rethrowing after printing means the caller still sees the failure and can react to
            // it.
            throw e;
        }
    }

    /**
     * Must run after configs is assigned, because each addKeyValuePair call dereferences it.
     */
    private static void createConfigs(){
        addKeyValuePair("toggle", true);
        addKeyValuePair("blacklist", "ender_dragon");
        addKeyValuePair("customentitybar", "name-minecraft:pig,minecraft:wolf distance-2000;");
        addKeyValuePair("presets", "");
    }

    /**
     * The second argument of each getOrDefault call is the value used when CONFIG does not supply
     * that key.
     */
    private static void assignConfigs(){
        toggle = CONFIG.getOrDefault("toggle", true);
        blacklist = CONFIG.getOrDefault("blacklist", "ender_dragon");
        customentitybar = CONFIG.getOrDefault("customentitybar", "custombarname=minecraft:pig,minecraft:wolf distance-2000;");
        presets = CONFIG.getOrDefault("presets", "use=yes presetname=preset-1 distance=2000;");


        // Reports the size of the provider's list, which holds the pairs added in createConfigs.
        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }

    public static void registerConfigs(){
        configs = new ModConfigProvider();
        createConfigs();

        // The order matters: defaults are added to the provider before it is handed to
        // SimpleConfig, and assignConfigs runs afterwards because it reads CONFIG.
        CONFIG = SimpleConfig.of("simplehpbar-config.properties").provider(configs).request();

        assignConfigs();
    }

    /**
     * Each overload appends a type tag matching its parameter; for example, ("distance", 2000, pw)
     * writes "distance=2000 #int".
     */
    public static void changeConfig(String name, int value, PrintWriter pw) {
        pw.println(name + "=" + value + " #int");
    }

    public static void changeConfig(String name, double value, PrintWriter pw) {
        pw.println(name + "=" + value + " #double");
    }

    public static void changeConfig(String name, boolean value, PrintWriter pw) {
        pw.println(name + "=" + value + " #boolean");
    }

    /**
     * The value is written as is, so the spaces inside presets or blacklist stay on the same line.
     */
    public static void changeConfig(String name, String value, PrintWriter pw) {
        pw.println(name + "=" + value + " #String");
    }

    /**
     * The type strings match the tags that changeConfig writes; calling this before
     * registerConfigs throws a NullPointerException because configs is still null.
     */
    public static void addKeyValuePair(String name, int value){
        configs.addKeyValuePair(new Pair<>(name, value),"int");
    }

    public static void addKeyValuePair(String name, boolean value){
        configs.addKeyValuePair(new Pair<>(name, value),"boolean");
    }

    public static void addKeyValuePair(String name, double value){
        configs.addKeyValuePair(new Pair<>(name, value),"double");
    }

    public static void addKeyValuePair(String name, String value){
        configs.addKeyValuePair(new Pair<>(name, value),"String");
    }


}
