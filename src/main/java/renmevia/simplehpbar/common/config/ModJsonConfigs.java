/*
 * Loads the HP bar presets kept as JSON files in config/simplehpbar, turns each into a ModConfig,
 * and picks the main one. loadOrCreateConfig drives the process. First loadConfigs parses every
 * regular file through addToModConfigs and lists the ones that loaded. Then getMainConfig scans
 * that list for the first file whose mainConfig and inUse are both true. When none qualifies and
 * default.json is absent, three preset files are written from built-in JSON text and registered
 * the same way. All results live in the three static fields; the two collections only grow, and
 * nothing in this class clears them.
 */
package renmevia.simplehpbar.common.config;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.compress.utils.Lists;

/**
 * Every member is static, so the lists and the main file are shared process-wide. They stay empty
 * or null until loadOrCreateConfig has run.
 */
public class ModJsonConfigs {
    /**
     * Files that parsed in loadConfigs, in the order listFiles returned them (an order File does
     * not guarantee), followed by any generated presets. getMainConfig searches it front to back,
     * and a repeated load appends the same files again.
     */
    public static List<File> listOfConfigFiles = new ArrayList<>();
    /**
     * Stays null until getMainConfig finds a match or default.json is generated. getMainConfig
     * never resets it, so after a later load with no match it still holds the previous value.
     */
    public static File mainConfigFile;
    /**
     * Keyed by File, whose equality compares path names, so a relative and an absolute path to the
     * same file would be separate keys.
     */
    public static Map<File, ModConfig> listOfModConfigs = new HashMap<>();


    public static void loadOrCreateConfig()
    {
        // A relative path, so it resolves against the process working directory rather than any
        // fixed location.
        Path configDir = Paths.get("config");

        try {
            // A file that fails to parse is reported and skipped; the others still load.
            loadConfigs(configDir.resolve("simplehpbar"));

            // Must come after loadConfigs, because it only examines files that loadConfigs has
            // already listed.
            getMainConfig();
        } catch (IOException e) {

        }

        // Null when no file has mainConfig and inUse set to true.
        // Defaults are generated only if default.json is also missing. So an existing default.json
        // that is not marked as main leaves mainConfigFile null.
        if (mainConfigFile == null) {

            String filename = "default.json";
            Path path = configDir.resolve("simplehpbar").resolve(filename);
            // This label is printed by the single catch below, so a failure while writing or
            // parsing neutral.json or monster.json is also reported under default.json's name.
            String identifier = "Config '" + filename + "'";

            // An existing default.json is never overwritten. In that case neutral.json and
            // monster.json are not checked or generated either.
            if (!path.toFile().exists()) {
                System.out.println("Generating a default config file!");
                try {
                    //create new default config
                    createFolder(configDir.resolve("simplehpbar"));
                    // Written with mainConfig true and inUse true, so on a later start
                    // getMainConfig selects it and this whole branch is skipped.
                    createDefaultConfig(path, true, "Default Preset");


                    // Listed and made main before it is parsed. If addToModConfigs then throws,
                    // the file stays listed and main but has no entry in listOfModConfigs.
                    File defaultConfig = path.toFile();
                    listOfConfigFiles.add(defaultConfig);
                    mainConfigFile = defaultConfig;
                    addToModConfigs(defaultConfig);

                    //create new default config 2
                    String filenameNeutral = "neutral.json";
                    Path pathNeutral = configDir.resolve("simplehpbar").resolve(filenameNeutral);
                    // A neutral.json that already exists was loaded by loadConfigs if it parsed,
                    // so it is neither rewritten nor listed a second time here.
                    if (!pathNeutral.toFile().exists()) {
                        createDefaultNeutral(pathNeutral);

                        File defaultNeutralConfig = pathNeutral.toFile();
                        listOfConfigFiles.add(defaultNeutralConfig);
                        addToModConfigs(defaultNeutralConfig);
                    }

                    //create new default config 3
                    String filenameMonster = "monster.json";
                    Path pathMonster = configDir.resolve("simplehpbar").resolve(filenameMonster);
                    // Same rule as for neutral.json: an existing monster.json is kept untouched
                    // and not added twice.
                    if (!pathMonster.toFile().exists()) {
                        createDefaultMonster(pathMonster);

                        File defaultMonsterConfig = pathMonster.toFile();
                        listOfConfigFiles.add(defaultMonsterConfig);
                        addToModConfigs(defaultMonsterConfig);
                    }


                } catch (IOException e) {
                    // Printing the exception is the only report; the method returns normally and
                    // mainConfigFile may already point at default.json.
                    System.out.println(identifier + " failed to generate!");
                    System.out.println(e);
                }
            }
        }
    }

    /**
     * Creates any missing parent folders as well, and does nothing when the folder already exists
     * as a directory.
     */
    public static void createFolder(Path path) throws IOException {
            Files.createDirectories(path);
    }

    /**
     * Returns the first listed file whose mainConfig and inUse both read as true, also storing it
     * in mainConfigFile. Returns null when nothing matches or nothing is listed. Example: with
     * a.json (mainConfig true, inUse false) listed before b.json (both true), a.json is skipped
     * and b.json returned; a matching c.json after b.json is never read.
     */
    public static File getMainConfig() {
        if (!listOfConfigFiles.isEmpty()) {

            File f = null;
            for (File file : listOfConfigFiles) {
                // A file that can no longer be read or parsed is skipped without any message, and
                // the search moves on to the next one.
                try {
                    // Each file is read again from disk here, so edits made after loadConfigs
                    // still count for the choice.
                    ObjectMapper objectMapper = new ObjectMapper();
                    JsonNode jsonNode = objectMapper.readTree(file);

                    // get returns null for an absent key, and the NullPointerException that
                    // follows is not an IOException. It therefore leaves this method instead of
                    // skipping the file.
                    boolean mainConfig = jsonNode.get("mainConfig").asBoolean();
                    boolean inUse = jsonNode.get("inUse").asBoolean();

                    if (mainConfig && inUse) {
                        mainConfigFile = file;
                        f = file;
                        System.out.println("Main config file is: " + mainConfigFile);
                        // With several matching files the earliest in the list wins, and that
                        // depends on the directory listing order.
                        break;
                    }
                } catch (IOException e) {

                }
            }


            // Null here means files were listed but none is marked both main and in use;
            // mainConfigFile keeps its earlier value.
            return f;
        }
        else {
            // Reached when no file in the folder loaded.
            System.out.println("Something went wrong! No configs found!");
            return null;
        }
    }

    /**
     * Parses one preset file into a new ModConfig: it reads the top-level fields and seven
     * sections, passes them to the setters in a fixed order, then registers the ModConfig under
     * the file. The four entity lists reach setBase as lists of the arrays' JsonNode elements, not
     * as strings.
     */
    public static void addToModConfigs(File file) throws IOException {
        // Every key and section read below must exist. JsonNode.get returns null for an absent
        // one, so a gap throws NullPointerException rather than the IOException callers catch, and
        // nothing is registered.
        ModConfig mc = new ModConfig(file);

        ObjectMapper objectMapper = new ObjectMapper();
        // Parses from the ModConfig's filename field, not from the file argument. An unreadable
        // file or invalid JSON throws IOException before any setter runs.
        JsonNode jsonNode = objectMapper.readTree(mc.filename);
        //Selecting key-value pairs from JsonNode
        JsonNode background = jsonNode.get("background");
        JsonNode hpBar = jsonNode.get("hpBar");
        JsonNode lostHpBar = jsonNode.get("lostHpBar");
        JsonNode nameText = jsonNode.get("nameText");
        JsonNode minHpText = jsonNode.get("minHpText");
        JsonNode maxHpText = jsonNode.get("maxHpText");
        JsonNode hpInPercentText = jsonNode.get("hpInPercentText");

        //setting data
        mc.setBase(    jsonNode.get("mainConfig").asBoolean(),
                jsonNode.get("inUse").asBoolean(),
                jsonNode.get("presetName").asText(),

                Lists.newArrayList(jsonNode.get("useOnEntities").get("registryName").elements()),
                Lists.newArrayList(jsonNode.get("useOnEntities").get("containsName").elements()),

                Lists.newArrayList(jsonNode.get("dontUseOnEntities").get("registryName").elements()),
                Lists.newArrayList(jsonNode.get("dontUseOnEntities").get("containsName").elements()),

                jsonNode.get("maxDistance").asInt(),
                jsonNode.get("positionX").asInt(),
                jsonNode.get("positionY").asInt(),
                jsonNode.get("scaleX").asDouble(),
                jsonNode.get("scaleY").asDouble()
        );

        // Only the first entry of the background color array is read, and extra entries are
        // ignored. An empty array makes get(0) return null and the call fail.
        mc.setBackgroundData(
                background.get("color").get(0).asInt(),
                background.get("transparency").asDouble(),
                background.get("positionX").asInt(),
                background.get("positionY").asInt(),
                background.get("sizeX").asInt(),
                background.get("sizeY").asInt(),
                background.get("borderRadius").asInt()
        );

        // hpBar reads indexes 0 to 2 of its color array, so the array needs at least three
        // entries; a two-entry array fails at get(2).
        mc.setHpbarData(
                hpBar.get("color").get(0).asInt(),
                hpBar.get("color").get(1).asInt(),
                hpBar.get("color").get(2).asInt(),
                hpBar.get("transparency").asDouble(),
                hpBar.get("positionX").asInt(),
                hpBar.get("positionY").asInt(),
                hpBar.get("sizeX").asInt(),
                hpBar.get("sizeY").asInt(),
                hpBar.get("borderRadius").asInt()
        );

        // asInt truncates a fractional value, so 2.9 gives 2, and yields 0 for text that does not
        // parse as a number. The same holds for every position, size and radius above.
        mc.setLostHpbarData(
                lostHpBar.get("color").get(0).asInt(),
                lostHpBar.get("color").get(1).asInt(),
                lostHpBar.get("color").get(2).asInt(),
                lostHpBar.get("transparency").asDouble(),
                lostHpBar.get("startSpeed").asInt(),
                lostHpBar.get("decreaseSpeed").asInt()
        );

        // Text fields go through asText. A JSON null value comes back as the four-letter text
        // null, not as a Java null.
        mc.setNameData(
                nameText.get("addBeforeText").asText(),
                nameText.get("addAfterText").asText(),
                nameText.get("textAlign").asText(),
                nameText.get("color").get(0).asInt(),
                nameText.get("transparency").asDouble(),
                nameText.get("positionX").asInt(),
                nameText.get("positionY").asInt(),
                nameText.get("scaleX").asDouble(),
                nameText.get("scaleY").asDouble()
        );

        // decimalFormat is carried as plain text, such as %.1f in the presets, and is not checked
        // here; nameText is the only text section without it.
        mc.setHpMinData(
                minHpText.get("addBeforeText").asText(),
                minHpText.get("addAfterText").asText(),
                minHpText.get("textAlign").asText(),
                minHpText.get("decimalFormat").asText(),
                minHpText.get("color").get(0).asInt(),
                minHpText.get("transparency").asDouble(),
                minHpText.get("positionX").asInt(),
                minHpText.get("positionY").asInt(),
                minHpText.get("scaleX").asDouble(),
                minHpText.get("scaleY").asDouble()
        );

        mc.setHpMaxData(
                maxHpText.get("addBeforeText").asText(),
                maxHpText.get("addAfterText").asText(),
                maxHpText.get("textAlign").asText(),
                maxHpText.get("decimalFormat").asText(),
                maxHpText.get("color").get(0).asInt(),
                maxHpText.get("transparency").asDouble(),
                maxHpText.get("positionX").asInt(),
                maxHpText.get("positionY").asInt(),
                maxHpText.get("scaleX").asDouble(),
                maxHpText.get("scaleY").asDouble()
        );

        // This is the last section read. If any earlier setter or read fails, the file never
        // reaches listOfModConfigs.
        mc.setHpInPercentData(
                hpInPercentText.get("addBeforeText").asText(),
                hpInPercentText.get("addAfterText").asText(),
                hpInPercentText.get("textAlign").asText(),
                hpInPercentText.get("decimalFormat").asText(),
                hpInPercentText.get("color").get(0).asInt(),
                hpInPercentText.get("transparency").asDouble(),
                hpInPercentText.get("positionX").asInt(),
                hpInPercentText.get("positionY").asInt(),
                hpInPercentText.get("scaleX").asDouble(),
                hpInPercentText.get("scaleY").asDouble()
        );

        // An existing entry wins: parsing the same file again in a later load builds a new
        // ModConfig but discards it.
        if (!listOfModConfigs.containsKey(file)) {
            listOfModConfigs.put(file, mc);
        }
    }

    /**
     * Parses every regular file directly inside path and lists the ones that succeed. Files in
     * subfolders are not visited.
     */
    public static void loadConfigs(Path path) throws IOException {
        File folder = path.toFile();
        // listFiles returns null when the path is not a readable directory, as on a first start
        // before config/simplehpbar exists, and then nothing loads.
        File[] listOfFiles = folder.listFiles();

        if (listOfFiles != null) {
            for (int i = 0; i < listOfFiles.length; i++) {
                // Subfolders are skipped, but every regular file is parsed whatever its extension.
                // A file is listed only once it loaded; one that does not parse is reported.
                if (listOfFiles[i].isFile()) {
                    try {
                        // Only IOException is caught per file. A NullPointerException from a
                        // missing key ends the loop, skips the remaining files and escapes
                        // loadOrCreateConfig.
                        addToModConfigs(listOfFiles[i]);
                        listOfConfigFiles.add(listOfFiles[i]);
                    } catch (IOException e) {
                        System.out.println("Config '" + listOfFiles[i].getName() + "' failed to load!");
                        System.out.println(e);
                    }
                }
            }
        }
    }

    /**
     * Replaces the contents of path with data followed by a line separator. Only opening the file
     * can throw IOException here; PrintWriter does not throw on write errors but records them for
     * checkError, which is not consulted.
     */
    public static void createNewConfig(Path path, String data) throws IOException {
        // With append set to false, an existing file is truncated as soon as it is opened.
        FileWriter fw = new FileWriter(String.valueOf(path), false);
        PrintWriter pw = new PrintWriter(fw, false);
        pw.println(data);
        pw.close();
    }

    /**
     * Writes the Monsters preset with mainConfig false and inUse true, so loadConfigs registers it
     * but getMainConfig does not choose it as written. Its registryName list limits it to the
     * listed entity ids.
     */
    public static void createDefaultMonster(Path path) throws IOException {
        // Lines end with \r\n and are indented with tabs. Jackson ignores this whitespace, so only
        // the keys, nesting and values matter when the file is read back.
        String preset = "{\r\n" +
                "\t\"mainConfig\": false,\r\n" +
                "\t\"inUse\": true,\r\n" +
                "  \t\"presetName\": \"Monsters\",\r\n" +
                "\t\"useOnEntities\": {\r\n" +
                "\t\t\"registryName\": [\r\n" +
                "\t\t\t\"minecraft:blaze\",\r\n" +
                "\t\t\t\"minecraft:bogged\",\r\n" +
                "\t\t\t\"minecraft:breeze\",\r\n" +
                "\t\t\t\"minecraft:cave_spider\",\r\n" +
                "\t\t\t\"minecraft:spider\",\r\n" +
                "\t\t\t\"minecraft:creeper\",\r\n" +
                "\t\t\t\"minecraft:creaking\",\r\n" +
                "\t\t\t\"minecraft:drowned\",\r\n" +
                "\t\t\t\"minecraft:skeleton\",\r\n" +
                "\t\t\t\"minecraft:bogged\",\r\n" +
                "\t\t\t\"minecraft:guardian\",\r\n" +
                "\t\t\t\"minecraft:elder_guardian\",\r\n" +
                "\t\t\t\"minecraft:husk\",\r\n" +
                "\t\t\t\"minecraft:ravager\",\r\n" +
                "\t\t\t\"minecraft:slime\",\r\n" +
                "\t\t\t\"minecraft:magma_cube\",\r\n" +
                "\t\t\t\"minecraft:zombie_villager\",\r\n" +
                "\t\t\t\"minecraft:stray\",\r\n" +
                "\t\t\t\"minecraft:vindicator\",\r\n" +
                "\t\t\t\"minecraft:warden\",\r\n" +
                "\t\t\t\"minecraft:zombie\"\r\n" +
                "\t\t\t\t ],\r\n" +
                "\t\t\"containsName\": [\"\"]\r\n" +
                "\t},\r\n" +
                "\t\"dontUseOnEntities\": {\r\n" +
                "\t\t\"registryName\": [\"\"],\r\n" +
                "\t\t\"containsName\": [\"\"]\r\n" +
                "\t},\r\n" +
                "  \t\"maxDistance\": 2000,\r\n" +
                "\t\"positionX\":0,\r\n" +
                "\t\"positionY\":0,\r\n" +
                "\t\"scaleX\":0.5,\r\n" +
                " \t\"scaleY\":0.5,\r\n" +
                "\t\t\r\n" +
                "  \t\"background\": {\r\n" +
                "\t\t\"color\":[-1761607680],\r\n" +
                "\t\t\"transparency\":1.0,\r\n" +
                "\t\t\"positionX\":-55,\r\n" +
                "\t\t\"positionY\":8,\r\n" +
                "\t\t\"sizeX\":110,\r\n" +
                "\t\t\"sizeY\":27,\r\n" +
                "\t\t\"borderRadius\":0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"hpBar\": {\r\n" +
                "\t\t\"color\":[-65536, -65536, -65536],\r\n" +
                "\t\t\"transparency\":0.501960813999176,\r\n" +
                "\t\t\"positionX\":-50,\r\n" +
                "\t\t\"positionY\":12,\r\n" +
                "\t\t\"sizeX\":100,\r\n" +
                "\t\t\"sizeY\":20,\r\n" +
                "\t\t\"borderRadius\":0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"lostHpBar\": {\r\n" +
                "\t\t\"color\":[-2130771968, -2130771968, -2130767872],\r\n" +
                "\t\t\"transparency\":0.501960813999176,\r\n" +
                "\t\t\"startSpeed\":2,\r\n" +
                "\t\t\"decreaseSpeed\":1\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"nameText\": {\r\n" +
                "\t\t\"addBeforeText\":\"\",\r\n" +
                "\t\t\"addAfterText\":\"\",\r\n" +
                "\t\t\"textAlign\":\"centered\",\r\n" +
                "\t\t\"color\":[-2130706433],\r\n" +
                "\t\t\"transparency\":0.501960813999176,\r\n" +
                "\t\t\"positionX\":0,\r\n" +
                "\t\t\"positionY\":18,\r\n" +
                "\t\t\"scaleX\":0.75,\r\n" +
                "\t\t\"scaleY\":0.75\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"minHpText\": {\r\n" +
                "\t\t\"addBeforeText\":\"\",\r\n" +
                "\t\t\"addAfterText\":\" /\",\r\n" +
                "\t\t\"textAlign\":\"right-to-left\",\r\n" +
                "\t\t\"decimalFormat\":\"%.1f\",\r\n" +
                "\t\t\"color\":[16777215],\r\n" +
                "\t\t\"transparency\":0.501960813999176,\r\n" +
                "\t\t\"positionX\":3,\r\n" +
                "\t\t\"positionY\":23,\r\n" +
                "\t\t\"scaleX\":1.0,\r\n" +
                "\t\t\"scaleY\":1.0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"maxHpText\": {\r\n" +
                "\t\t\"addBeforeText\":\" \",\r\n" +
                "\t\t\"addAfterText\":\"\",\r\n" +
                "\t\t\"textAlign\":\"left-to-right\",\r\n" +
                "\t\t\"decimalFormat\":\"%.1f\",\r\n" +
                "\t\t\"color\":[16777215],\r\n" +
                "\t\t\"transparency\":0.501960813999176,\r\n" +
                "\t\t\"positionX\":3,\r\n" +
                "\t\t\"positionY\":23,\r\n" +
                "\t\t\"scaleX\":1.0,\r\n" +
                "\t\t\"scaleY\":1.0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"hpInPercentText\": {\r\n" +
                "\t\t\"addBeforeText\":\"(\",\r\n" +
                "\t\t\"addAfterText\":\"%)\",\r\n" +
                "\t\t\"textAlign\":\"centered\",\r\n" +
                "\t\t\"decimalFormat\":\"%.0f\",\r\n" +
                "\t\t\"color\":[16777215],\r\n" +
                "\t\t\"transparency\":0.0,\r\n" +
                "\t\t\"positionX\":0,\r\n" +
                "\t\t\"positionY\":0,\r\n" +
                "\t\t\"scaleX\":1.0,\r\n" +
                "\t\t\"scaleY\":1.0\r\n" +
                "\t}\r\n" +
                "}\r\n";

        // The monster preset is the only one routed through createNewConfig; the other two open
        // their own writers with the same overwrite behaviour.
        createNewConfig(path, preset);

    }

    /**
     * Writes the neutral preset, which has the same keys as the other two. It matches entities by
     * the listed registry names and by a containsName entry of piglin.
     */
    public static void createDefaultNeutral(Path path) throws IOException {
        // The target file is truncated here, before the preset text is even built, so a failure
        // afterwards can leave it empty.
        FileWriter fw = new FileWriter(String.valueOf(path), false);
        PrintWriter pw = new PrintWriter(fw, false);

        // The text ends with an extra blank line. readTree stops after the closing brace, so the
        // trailing whitespace does not affect parsing.
        String preset = "{\r\n" +
                "\t\"mainConfig\": false,\r\n" +
                "\t\"inUse\": true,\r\n" +
                "  \t\"presetName\": \"Preset for neutral mobs\",\r\n" +
                "\t\"useOnEntities\": {\r\n" +
                "\t\t\"registryName\": [\r\n" +
                "\t\t\t\"minecraft:polar_bear\",\r\n" +
                "\t\t\t\"minecraft:panda\",\r\n" +
                "\t\t\t\"minecraft:wolf\",\r\n" +
                "\t\t\t\"minecraft:iron_golem\",\r\n" +
                "\t\t\t\"minecraft:bee\",\r\n" +
                "\t\t\t\"minecraft:enderman\"\r\n" +
                "\t\t ],\r\n" +
                "\t\t\"containsName\": [\"piglin\"]\r\n" +
                "\t},\r\n" +
                "\t\"dontUseOnEntities\": {\r\n" +
                "\t\t\t\"registryName\": [\"\"],\r\n" +
                "\t\t\t\"containsName\": [\"\"]\r\n" +
                "\t},\r\n" +
                "  \t\"maxDistance\": 2000,\r\n" +
                "\t\"positionX\":0,\r\n" +
                "\t\"positionY\":0,\r\n" +
                "\t\"scaleX\":0.5,\r\n" +
                " \t\"scaleY\":0.5,\r\n" +
                "\t\t\r\n" +
                "  \t\"background\": {\r\n" +
                "\t\t\"color\":[1772571],\r\n" +
                "\t\t\"transparency\":0.75,\r\n" +
                "\t\t\"positionX\":-60,\r\n" +
                "\t\t\"positionY\":10,\r\n" +
                "\t\t\"sizeX\":120,\r\n" +
                "\t\t\"sizeY\":25,\r\n" +
                "\t\t\"borderRadius\":3\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"hpBar\": {\r\n" +
                "\t\t\"color\":[6757901, 15116069, 16768256],\r\n" +
                "\t\t\"transparency\":0.9,\r\n" +
                "\t\t\"positionX\":-50,\r\n" +
                "\t\t\"positionY\":20,\r\n" +
                "\t\t\"sizeX\":100,\r\n" +
                "\t\t\"sizeY\":12,\r\n" +
                "\t\t\"borderRadius\":0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"lostHpBar\": {\r\n" +
                "\t\t\"color\":[3934735, 6757901, 15116069],\r\n" +
                "\t\t\"transparency\":0.5,\r\n" +
                "\t\t\"startSpeed\":40,\r\n" +
                "\t\t\"decreaseSpeed\":1\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"nameText\": {\r\n" +
                "\t\t\"addBeforeText\":\"\",\r\n" +
                "\t\t\"addAfterText\":\"\",\r\n" +
                "\t\t\"textAlign\":\"centered\",\r\n" +
                "\t\t\"color\":[16777215],\r\n" +
                "\t\t\"transparency\":0.75,\r\n" +
                "\t\t\"positionX\":0,\r\n" +
                "\t\t\"positionY\":12,\r\n" +
                "\t\t\"scaleX\":1.0,\r\n" +
                "\t\t\"scaleY\":1.0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"minHpText\": {\r\n" +
                "\t\t\"addBeforeText\":\"\",\r\n" +
                "\t\t\"addAfterText\":\" /\",\r\n" +
                "\t\t\"textAlign\":\"right-to-left\",\r\n" +
                "\t\t\"decimalFormat\":\"%.1f\",\r\n" +
                "\t\t\"color\":[16777215],\r\n" +
                "\t\t\"transparency\":0.9,\r\n" +
                "\t\t\"positionX\":3,\r\n" +
                "\t\t\"positionY\":23,\r\n" +
                "\t\t\"scaleX\":1.0,\r\n" +
                "\t\t\"scaleY\":1.0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"maxHpText\": {\r\n" +
                "\t\t\"addBeforeText\":\" \",\r\n" +
                "\t\t\"addAfterText\":\"\",\r\n" +
                "\t\t\"textAlign\":\"left-to-right\",\r\n" +
                "\t\t\"decimalFormat\":\"%.1f\",\r\n" +
                "\t\t\"color\":[16777215],\r\n" +
                "\t\t\"transparency\":0.9,\r\n" +
                "\t\t\"positionX\":3,\r\n" +
                "\t\t\"positionY\":23,\r\n" +
                "\t\t\"scaleX\":1.0,\r\n" +
                "\t\t\"scaleY\":1.0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"hpInPercentText\": {\r\n" +
                "\t\t\"addBeforeText\":\"(\",\r\n" +
                "\t\t\"addAfterText\":\"%)\",\r\n" +
                "\t\t\"textAlign\":\"centered\",\r\n" +
                "\t\t\"decimalFormat\":\"%.0f\",\r\n" +
                "\t\t\"color\":[16777215],\r\n" +
                "\t\t\"transparency\":0.0,\r\n" +
                "\t\t\"positionX\":0,\r\n" +
                "\t\t\"positionY\":0,\r\n" +
                "\t\t\"scaleX\":1.0,\r\n" +
                "\t\t\"scaleY\":1.0\r\n" +
                "\t}\r\n" +
                "}\r\n" +
                "\r\n";

        pw.println(preset);

        // Closing the PrintWriter also closes the FileWriter and flushes the buffered text;
        // without it the file could stay empty.
        pw.close();
    }

    /**
     * Writes a preset whose mainConfig is the given flag and whose presetName is the given name;
     * loadOrCreateConfig passes true and Default Preset. Both values go into the JSON text
     * unescaped, so presetname must not contain a double quote or backslash, or the file will not
     * parse.
     */
    public static void createDefaultConfig(Path path, boolean mainConfig, String presetname) throws IOException {
        FileWriter fw = new FileWriter(String.valueOf(path), false);
        PrintWriter pw = new PrintWriter(fw, false);

        // Concatenating the boolean writes the literal true or false, which is valid JSON, so
        // getMainConfig and setBase read it back with asBoolean unchanged.
        String preset = "{\r\n" +
                "\t\"mainConfig\": " + mainConfig + ",\r\n" +
                "\t\"inUse\": true,\r\n" +
                "  \t\"presetName\": \"" + presetname + "\",\r\n" +
                "\t\"useOnEntities\": {\r\n" +
                "\t\t\"registryName\": [\"\"],\r\n" +
                "\t\t\"containsName\": [\"\"]\r\n" +
                "\t},\r\n" +
                "\t\"dontUseOnEntities\": {\r\n" +
                "\t\t\t\"registryName\": [\"\"],\r\n" +
                "\t\t\t\"containsName\": [\"\"]\r\n" +
                "\t},\r\n" +
                "  \t\"maxDistance\": 2000,\r\n" +
                "\t\"positionX\":0,\r\n" +
                "\t\"positionY\":0,\r\n" +
                "\t\"scaleX\":0.5,\r\n" +
                " \t\"scaleY\":0.5,\r\n" +
                "\t\t\r\n" +
                "  \t\"background\": {\r\n" +
                "\t\t\"color\":[657930],\r\n" +
                "\t\t\"transparency\":0.5,\r\n" +
                "\t\t\"positionX\":-60,\r\n" +
                "\t\t\"positionY\":10,\r\n" +
                "\t\t\"sizeX\":120,\r\n" +
                "\t\t\"sizeY\":25,\r\n" +
                "\t\t\"borderRadius\":3\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"hpBar\": {\r\n" +
                "\t\t\"color\":[15223869, 15844367, 3066738],\r\n" +
                "\t\t\"transparency\":0.9,\r\n" +
                "\t\t\"positionX\":-50,\r\n" +
                "\t\t\"positionY\":20,\r\n" +
                "\t\t\"sizeX\":100,\r\n" +
                "\t\t\"sizeY\":12,\r\n" +
                "\t\t\"borderRadius\":0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"lostHpBar\": {\r\n" +
                "\t\t\"color\":[14881792, 15223869, 15844367],\r\n" +
                "\t\t\"transparency\":0.5,\r\n" +
                "\t\t\"startSpeed\":40,\r\n" +
                "\t\t\"decreaseSpeed\":1\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"nameText\": {\r\n" +
                "\t\t\"addBeforeText\":\"\",\r\n" +
                "\t\t\"addAfterText\":\"\",\r\n" +
                "\t\t\"textAlign\":\"centered\",\r\n" +
                "\t\t\"color\":[16777215],\r\n" +
                "\t\t\"transparency\":0.75,\r\n" +
                "\t\t\"positionX\":0,\r\n" +
                "\t\t\"positionY\":12,\r\n" +
                "\t\t\"scaleX\":1.0,\r\n" +
                "\t\t\"scaleY\":1.0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"minHpText\": {\r\n" +
                "\t\t\"addBeforeText\":\"\",\r\n" +
                "\t\t\"addAfterText\":\" /\",\r\n" +
                "\t\t\"textAlign\":\"right-to-left\",\r\n" +
                "\t\t\"decimalFormat\":\"%.1f\",\r\n" +
                "\t\t\"color\":[16777215],\r\n" +
                "\t\t\"transparency\":0.75,\r\n" +
                "\t\t\"positionX\":3,\r\n" +
                "\t\t\"positionY\":23,\r\n" +
                "\t\t\"scaleX\":1.0,\r\n" +
                "\t\t\"scaleY\":1.0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"maxHpText\": {\r\n" +
                "\t\t\"addBeforeText\":\" \",\r\n" +
                "\t\t\"addAfterText\":\"\",\r\n" +
                "\t\t\"textAlign\":\"left-to-right\",\r\n" +
                "\t\t\"decimalFormat\":\"%.1f\",\r\n" +
                "\t\t\"color\":[16777215],\r\n" +
                "\t\t\"transparency\":0.75,\r\n" +
                "\t\t\"positionX\":3,\r\n" +
                "\t\t\"positionY\":23,\r\n" +
                "\t\t\"scaleX\":1.0,\r\n" +
                "\t\t\"scaleY\":1.0\r\n" +
                "\t},\r\n" +
                "\t\r\n" +
                "\t\"hpInPercentText\": {\r\n" +
                "\t\t\"addBeforeText\":\"(\",\r\n" +
                "\t\t\"addAfterText\":\"%)\",\r\n" +
                "\t\t\"textAlign\":\"centered\",\r\n" +
                "\t\t\"decimalFormat\":\"%.0f\",\r\n" +
                "\t\t\"color\":[16777215],\r\n" +
                "\t\t\"transparency\":0.0,\r\n" +
                "\t\t\"positionX\":0,\r\n" +
                "\t\t\"positionY\":0,\r\n" +
                "\t\t\"scaleX\":1.0,\r\n" +
                "\t\t\"scaleY\":1.0\r\n" +
                "\t}\r\n" +
                "}\r\n";
        // println adds the platform line separator after the text's own closing \r\n, which leaves
        // a harmless blank line at the end of the file.
        pw.println(preset);

        // Until this close the preset sits in the writer's buffer. addToModConfigs in
        // loadOrCreateConfig only sees the full text once it has been flushed here.
        pw.close();
    }
}
