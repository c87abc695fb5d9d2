/*
 * Lets the user pick one of the config files loaded by ModJsonConfigs from a paged strip of
 * buttons, edit the chosen ModConfig across eight pages of edit boxes, sliders and buttons, and
 * write the edited files to disk when the screen closes. The constructor picks a config and adds
 * strip buttons. method_25426 builds the widgets and fills them, page shows one group, and
 * method_25394 draws labels and copies widget values into the ModConfig on each frame, flagging
 * the file through addToChange. The static selectedConfig, configbuttons, firstShownConfig and
 * listOfConfigFilesToChange outlive a single screen, and configbuttons is read with the same index
 * as ModJsonConfigs.listOfConfigFiles.
 */
package renmevia.simplehpbar.common.gui;

import renmevia.simplehpbar.common.config.ModConfig;
import renmevia.simplehpbar.common.config.ModJsonConfigs;
import renmevia.simplehpbar.common.gui.buttons.ModButton;
import renmevia.simplehpbar.common.helper.button.ExtendedSlider;
import renmevia.simplehpbar.common.interfaces.IScreen;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_9848;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Static fields are shared by every instance, so a screen opened again starts with the previous
 * selection, strip offset, strip buttons and pending file list. page and the widget fields belong
 * to one instance, and method_25426 rebuilds the widgets. No ModButton is ever passed to
 * method_37063. Instead this class forwards clicks to each ModButton in method_25402 and draws
 * each one in method_25394, so a new ModButton has to be added to both places by hand.
 */
public class HpbarSettingsScreen extends class_437 {

    /**
     * Key handed to class_2561.method_43471 for the title. The three key fields below append .new,
     * .save and .delete to it, so changing this value changes all four keys.
     */
    public static String screenText = "simplehpbar.screen.settings";

    // HPBAR SELECTION + MORE
    public static File selectedConfig;
    String newText = screenText + ".new";
    String saveText = screenText + ".save";
    String deleteText = screenText + ".delete";

    /**
     * back and next move firstShownConfig one step through rearrange, wrapping at both ends. bg is
     * the 30-pixel bar behind them; it is given false, false where the clickable buttons pass
     * true, true, and its handler does nothing.
     */
    ModButton back = new ModButton();
    ModButton next = new ModButton();
    ModButton bg = new ModButton();
    /**
     * One button per entry of ModJsonConfigs.listOfConfigFiles, matched by index. method_25426,
     * rearrange, selectConfigData, method_25402 and method_25394 each call configbuttons.get(i)
     * for i below that list's size, so this list must never be shorter. createNewConfig appends a
     * button and deleteCurrentConfig drops the last one to keep the two counts in step.
     */
    public static List<ModButton> configbuttons = new ArrayList<>();
    /**
     * Index in listOfConfigFiles of the first strip button to lay out; the buttons before it are
     * hidden. rearrange keeps it between 0 and size - 1 by wrapping. Because it is static, a
     * reopened screen starts the strip where the last one left it.
     */
    public static int firstShownConfig = 0;

    /**
     * Holds the preset name of the selected config; method_25394 copies its text into
     * ModConfig.presetName on every frame while a loaded config is selected.
     */
    public class_342 presetNameInput;
    /**
     * Toggles ModConfig.inUse through inUse(). Its label reads Yes or No, and its selected flag
     * mirrors the stored value.
     */
    ModButton inUse = new ModButton();
    /**
     * The eight selector buttons from here down call page with 1 to 8, in the order blacklist,
     * whitelist, background, hpbar, entityname, minhptext, maxhptext, hpinpercenttext. page marks
     * as selected only the one that matches the current page.
     */
    ModButton blacklist = new ModButton();
    ModButton whitelist = new ModButton();
    ModButton background = new ModButton();
    ModButton hpbar = new ModButton();
    ModButton entityname = new ModButton();
    ModButton minhptext = new ModButton();
    ModButton maxhptext = new ModButton();
    ModButton hpinpercenttext = new ModButton();
    /**
     * Bottom-row buttons; their handlers call createNewConfig and deleteCurrentConfig.
     */
    ModButton createNewConfig = new ModButton();
    ModButton deleteCurrentConfig = new ModButton();

    // BLACKLIST
    class_342 blacklistRegistryInput;
    /**
     * The Enter handler appends the text of this box and of blacklistRegistryInput to the two
     * blacklist lists. Both boxes stay at x 285, but on every frame of page 1 the name box is
     * given a new y through method_46419, so it sits below however many rows the registry chips
     * take.
     */
    class_342 blacklistNameInput;

    // WHITELIST
    class_342 whitelistRegistryInput;
    /**
     * Same coordinates and use as the blacklist pair. page keeps the two pairs apart by hiding
     * each pair whenever its own page is not the current one.
     */
    class_342 whitelistNameInput;

    // BACKGROUND
    ExtendedSlider bgcolorRedSlider;
    /**
     * Every colour slider on the screen runs from 0 to 255 and starts from one channel of the
     * stored colour, read with method_61327, method_61329 and method_61331 for the Red, Green and
     * Blue sliders. Every transparency slider starts at the stored fraction times 255.
     */
    ExtendedSlider bgcolorGreenSlider;
    ExtendedSlider bgcolorBlueSlider;
    ExtendedSlider bgtransparency;
    class_342 bgposxInput;
    class_342 bgposyInput;
    class_342 bgsizexInput;
    class_342 bgsizeyInput;
    class_342 bgborderradiusInput;

    // HP-BAR
    ExtendedSlider hpcolor1RedSlider;
    /**
     * When method_25394 recomposes them, the three bar colours share the single hptransparency
     * slider as the first method_61324 argument.
     */
    ExtendedSlider hpcolor1GreenSlider;
    ExtendedSlider hpcolor1BlueSlider;
    ExtendedSlider hptransparency;
    ExtendedSlider hpcolor2RedSlider;
    ExtendedSlider hpcolor2GreenSlider;
    ExtendedSlider hpcolor2BlueSlider;
    ExtendedSlider hpcolor3RedSlider;
    ExtendedSlider hpcolor3GreenSlider;
    ExtendedSlider hpcolor3BlueSlider;
    class_342 hpposxInput;
    class_342 hpposyInput;
    class_342 hpsizexInput;
    class_342 hpsizeyInput;
    class_342 hpborderradiusInput;
    /**
     * The second colour set, labelled Los Hp Bar on screen, likewise shares temphptransparency
     * across its three colours.
     */
    ExtendedSlider temphpcolor1RedSlider;
    ExtendedSlider temphpcolor1GreenSlider;
    ExtendedSlider temphpcolor1BlueSlider;
    ExtendedSlider temphptransparency;
    ExtendedSlider temphpcolor2RedSlider;
    ExtendedSlider temphpcolor2GreenSlider;
    ExtendedSlider temphpcolor2BlueSlider;
    ExtendedSlider temphpcolor3RedSlider;
    ExtendedSlider temphpcolor3GreenSlider;
    ExtendedSlider temphpcolor3BlueSlider;
    /**
     * Both speeds are parsed with NumberUtils.toInt, so text that is not a whole number, such as
     * 2.5, is stored as 0.
     */
    class_342 hpDecreaseSpeedInput;
    class_342 hpStartSpeedInput;

    // ENTITY NAME
    ExtendedSlider namecolor1RedSlider;
    /**
     * The entity-name, min-hp, max-hp and hp-in-percentage groups use identical coordinates for
     * their colour, transparency, before and after text, alignment button, and position and scale
     * boxes. They overlap exactly, which is why page hides every group but the current one.
     */
    ExtendedSlider namecolor1GreenSlider;
    ExtendedSlider namecolor1BlueSlider;
    ExtendedSlider nametransparency;
    class_342 nameaddBeforeTextInput;
    class_342 nameaddAfterTextInput;
    /**
     * Each alignment button cycles through left-to-right, centered and right-to-left via
     * textAlign. Its label is also the value stored in the matching ModConfig field.
     */
    ModButton nameTextAlignButton = new ModButton();
    class_342 nameposxInput;
    class_342 nameposyInput;
    class_342 namescalexInput;
    class_342 namescaleyInput;

    // MIN-HP TEXT
    ExtendedSlider hpmincolor1RedSlider;
    ExtendedSlider hpmincolor1GreenSlider;
    ExtendedSlider hpmincolor1BlueSlider;
    ExtendedSlider hpmintransparency;
    class_342 hpminaddBeforeTextInput;
    class_342 hpminaddAfterTextInput;
    ModButton hpminTextAlignButton = new ModButton();
    class_342 hpminposxInput;
    class_342 hpminposyInput;
    class_342 hpminscalexInput;
    class_342 hpminscaleyInput;

    // MAX-HP TEXT
    ExtendedSlider hpmaxcolor1RedSlider;
    ExtendedSlider hpmaxcolor1GreenSlider;
    ExtendedSlider hpmaxcolor1BlueSlider;
    ExtendedSlider hpmaxtransparency;
    class_342 hpmaxaddBeforeTextInput;
    class_342 hpmaxaddAfterTextInput;
    ModButton hpmaxTextAlignButton = new ModButton();
    class_342 hpmaxposxInput;
    class_342 hpmaxposyInput;
    class_342 hpmaxscalexInput;
    class_342 hpmaxscaleyInput;

    // HP-IN-PERCENTAGE TEXT
    ExtendedSlider hpinpercentagecolor1RedSlider;
    ExtendedSlider hpinpercentagecolor1GreenSlider;
    ExtendedSlider hpinpercentagecolor1BlueSlider;
    ExtendedSlider hpinpercentagetransparency;
    class_342 hpinpercentageaddBeforeTextInput;
    class_342 hpinpercentageaddAfterTextInput;
    ModButton hpinpercentageTextAlignButton = new ModButton();
    class_342 hpinpercentageposxInput;
    class_342 hpinpercentageposyInput;
    class_342 hpinpercentagescalexInput;
    class_342 hpinpercentagescaleyInput;

    // GENERAL
    public class_342 maxDistanceInput;
    /**
     * These hold the config's positionX, positionY, scaleX and scaleY. When the values are copied
     * back, the position boxes are parsed as int and the scale boxes as double.
     */
    public class_342 posxInput;
    public class_342 posyInput;
    public class_342 scalexInput;
    public class_342 scaleyInput;

    /**
     * 0 means no page is open; 1 to 8 pick a group in the selector order. It is an instance field,
     * so a new screen starts with no page open, and selectConfigData sets it back to 0.
     */
    private int page = 0;

    /**
     * Files whose ModConfig this screen has changed. addToChange adds each file once. method_25419
     * writes each listed file that is still a key of ModJsonConfigs.listOfModConfigs, so a file
     * deleted in the meantime is skipped.
     */
    public static List<File> listOfConfigFilesToChange = new ArrayList<>();

    /**
     * Chooses the starting config and adds one strip button per loaded file. A selectedConfig left
     * by an earlier screen is kept; otherwise ModJsonConfigs.mainConfigFile is used, and if that
     * is null, the first listed file. With no selection, no strip buttons are added here. Example:
     * with three files and a main config, three buttons are appended, and only the one whose
     * ModConfig.filename equals the main file is marked.
     */
    public HpbarSettingsScreen() {
        super(class_2561.method_43471(screenText));

        if (selectedConfig == null) {
            if (ModJsonConfigs.mainConfigFile != null) {
                selectedConfig = ModJsonConfigs.mainConfigFile;
            } else if (ModJsonConfigs.listOfConfigFiles.size() > 0) {
                selectedConfig = ModJsonConfigs.listOfConfigFiles.get(0);
            }
        }

        if (selectedConfig != null) {
            for (int i = 0; i < ModJsonConfigs.listOfConfigFiles.size(); i++) {
                configbuttons.add(new ModButton());
                configbuttons.get(i).selected = false;
                // A button is marked by comparing its entry's ModConfig.filename with
                // selectedConfig, not the list entry itself. This happens only while
                // selectedConfig is a key of listOfModConfigs; otherwise every button stays
                // unmarked.
                if (ModJsonConfigs.listOfModConfigs.containsKey(selectedConfig) && ModJsonConfigs.listOfConfigFiles.get(i) != null && ModJsonConfigs.listOfModConfigs.get(ModJsonConfigs.listOfConfigFiles.get(i)) != null && ModJsonConfigs.listOfModConfigs.get(ModJsonConfigs.listOfConfigFiles.get(i)).filename.equals(selectedConfig)) {
                    configbuttons.get(i).selected = true;
                }
            }
        }
    }

    /**
     * Builds the widget set for the current width and height: the top strip, the New and Delete
     * buttons, the general boxes and, when a loaded config is selected, every page group, filled
     * from that ModConfig and created hidden. selectConfigData calls this through method_25423
     * when the screen first gets a config. page touches every group and method_25394 touches the
     * current one, both without null checks, so the page widgets must exist before either runs
     * with a config selected.
     */
    @Override
    protected void method_25426() {
        super.method_25426();

        // BUTTONS
        int screenHeight = this.field_22790;
        // Positions on the right of the screen are measured back from this width. The code below
        // also reads this.field_22789 directly, which holds the same value.
        int screenWidth = this.field_22789;

        // bg spans the full width and 30 pixels of height, behind back, next and the strip
        // buttons, which sit at y 8.
        bg.data("", class_9848.method_71346(1.0F, -1), 0,0, screenWidth, 30, 3, class_9848.method_61324(255, 198, 198, 198), false, false, button -> {
        });
        // back sits at x 6 with a width of 6 plus the width of its label. Both arrow buttons are
        // 14 pixels high.
        back.data("<", class_9848.method_71346(1.0F, -1), 6, 8, (6 + (this.field_22793.method_1727("<"))), 14, 1, class_9848.method_61324(100, 0, 0, 120), true, true, button -> {
            this.rearrange(false);
        });
        // next is right-aligned: its x is width - 12 - label width and its own width is 6 + label
        // width, so its right edge lands 6 pixels from the screen edge. With width 320 and a
        // 5-pixel label, x is 303 and the button ends at 314.
        next.data(">", class_9848.method_71346(1.0F, -1), (this.field_22789 - 6 - 6 - (this.field_22793.method_1727(">"))), 8, (6 + (this.field_22793.method_1727(">"))), 14, 1, class_9848.method_61324(100, 0, 0, 120), true, true, button -> {
            this.rearrange(true);
        });
        // New and Delete sit 20 pixels above the bottom edge and are 15 pixels high. New starts at
        // x 10 and is 20 + label width wide.
        createNewConfig.data("New", class_9848.method_71346(1.0F, -1), (10), (screenHeight - 20), (20 + (this.field_22793.method_1727("New"))), 15, 1, class_9848.method_61324(100, 0, 0, 120), true, true, button -> {
            this.createNewConfig();
        });
        // Delete starts at width - 12 - label width, like next, but is 10 + label width wide, so
        // it ends 2 pixels from the right edge. With width 320 and a 33-pixel label, 275 + 43 =
        // 318.
        deleteCurrentConfig.data("Delete", class_9848.method_71346(1.0F, -1), (this.field_22789 - 6 - 6 - (this.field_22793.method_1727("Delete"))), (screenHeight - 20), (10 + (this.field_22793.method_1727("Delete"))), 15, 1, class_9848.method_61324(100, 0, 0, 120), true, true, button -> {
            this.deleteCurrentConfig();
        });

        // posy never changes, so every strip button is placed at y 8. posx carries the left edge
        // of the last button placed.
        int posx = 0;
        int posy = 0;
        // This lays out the config strip from index firstShownConfig onward; earlier entries are
        // hidden.
        // The rules must match rearrange so the strip looks the same before and after paging.
        for (int i = 0; i < ModJsonConfigs.listOfConfigFiles.size(); i++) {
            // An entry that is null or has no ModConfig in the map gets no layout, and its button
            // keeps whatever state it had.
            File file = ModJsonConfigs.listOfConfigFiles.get(i);
            if (file != null && ModJsonConfigs.listOfModConfigs.containsKey(file)) {
                String configname = ModJsonConfigs.listOfModConfigs.get(file).presetName;
                if (i < firstShownConfig) {
                    configbuttons.get(i).visible = false;
                } else {
                    // The first button laid out starts at 20. Each later one starts 10 pixels past
                    // the previous x plus the previous entry's name width. Example: with a
                    // 40-pixel name at 20, the next button starts at 70; the first button is 6 +
                    // 40 = 46 wide and ends at 66, which leaves a 4-pixel gap.
                    if (posx != 0 && i != 0) {
                        posx = (posx + 10) + this.field_22793.method_1727(ModJsonConfigs.listOfModConfigs.get(ModJsonConfigs.listOfConfigFiles.get(i - 1)).presetName);
                    } else {
                        posx = 20;
                    }
                    // A button whose right end, posx + 20 + text width, would pass width - 4 is
                    // hidden but still gets its data below. With width 320, posx 280 and a
                    // 30-pixel name, 330 > 316, so it is hidden. One that fits is shown again.
                    if (posx + 20 + this.field_22793.method_1727(configname) > screenWidth - 4) {
                        configbuttons.get(i).visible = false;
                    } else {
                        configbuttons.get(i).visible = true;
                    }
                    // The handler captures this entry's File but selects the File held in its
                    // ModConfig.filename, so the strip selects whatever file that ModConfig
                    // records. The width of 6 plus the name width is the same figure rearrange
                    // uses.
                    configbuttons.get(i).data(configname, class_9848.method_71346(1.0F, -1), posx, 8 + posy, 6 + this.field_22793.method_1727(configname), 14, 1, class_9848.method_61324(100, 0, 0, 120), true, true, button -> {
                        this.selectConfigData(ModJsonConfigs.listOfModConfigs.get(file).filename);
                    });
                }
            }
        }

        // INPUTS
        presetNameInput = new class_342(this.field_22787.field_1772, 0, 32, this.field_22789-4, 12, class_2561.method_43471("presetname"));
        // presetNameInput spans the whole width less 4 at y 32, just under the 30-pixel bar. It is
        // the only box given 256 through method_1880 and true through method_71502; the other
        // boxes get 20 and false.
        presetNameInput.method_1880(256);
        presetNameInput.method_1858(true);
        presetNameInput.field_22763 = false;
        presetNameInput.method_71502(true);
        presetNameInput.method_1888(true);

        // The five general boxes sit at x 74, 40 wide, stacked 12 pixels apart from y 62 to 110.
        // method_25394 draws their labels at x 5 from y 64 (Max Distance) to 112 (Y Scale), so
        // each box sits 2 pixels above its label row. The inUse button at y 48 pairs with the In
        // Use label at 52.
        maxDistanceInput = new class_342(this.field_22787.field_1772, 74, 62, 40, 12, class_2561.method_43471("maxdistance"));
        maxDistanceInput.method_1880(20);
        maxDistanceInput.method_1858(true);
        maxDistanceInput.field_22763 = false;
        maxDistanceInput.method_71502(false);
        maxDistanceInput.method_1888(true);

        posxInput = new class_342(this.field_22787.field_1772, 74, 74, 40, 12, class_2561.method_43471("maxdistance"));
        posxInput.method_1880(20);
        posxInput.method_1858(true);
        posxInput.field_22763 = false;
        posxInput.method_71502(false);
        posxInput.method_1888(true);
        
        posyInput = new class_342(this.field_22787.field_1772, 74, 86, 40, 12, class_2561.method_43471("maxdistance"));
        posyInput.method_1880(20);
        posyInput.method_1858(true);
        posyInput.field_22763 = false;
        posyInput.method_71502(false);
        posyInput.method_1888(true);
        
        scalexInput = new class_342(this.field_22787.field_1772, 74, 98, 40, 12, class_2561.method_43471("maxdistance"));
        scalexInput.method_1880(20);
        scalexInput.method_1858(true);
        scalexInput.field_22763 = false;
        scalexInput.method_71502(false);
        scalexInput.method_1888(true);
        
        scaleyInput = new class_342(this.field_22787.field_1772, 74, 110, 40, 12, class_2561.method_43471("maxdistance"));
        scaleyInput.method_1880(20);
        scaleyInput.method_1858(true);
        scaleyInput.field_22763 = false;
        scaleyInput.method_71502(false);
        scaleyInput.method_1888(true);

        // ENTITY CONFIG 
        if (selectedConfig != null && ModJsonConfigs.listOfModConfigs.containsKey(selectedConfig)) {
            // Only this branch creates the page widgets, so a screen with no loaded config
            // selected has none until selectConfigData builds the screen again.
            if (ModJsonConfigs.listOfModConfigs.containsKey(selectedConfig)) {
                ModConfig mc = ModJsonConfigs.listOfModConfigs.get(selectedConfig);
                // inUse sits at x 73, lined up with the general boxes at 74, and its handler is
                // inUse().
                inUse.data(mc.inUse ? "Yes" : "No", class_9848.method_71346(1.0F, -1), 73, 48, 42, 14, 1, class_9848.method_61324(127, 0, 0, 0), false, true, button -> {this.inUse();});
                inUse.selected = mc.inUse;
                
                // Numbers are shown through String.valueOf, so a double scale of 1 appears as 1.0
                // and an int distance of 64 as 64. method_25394 parses these texts back on each
                // frame.
                this.presetNameInput.method_1852(mc.presetName);
                this.maxDistanceInput.method_1852(String.valueOf(mc.maxDistance));
                this.posxInput.method_1852(String.valueOf(mc.positionX));
                this.posyInput.method_1852(String.valueOf(mc.positionY));
                this.scalexInput.method_1852(String.valueOf(mc.scaleX));
                this.scaleyInput.method_1852(String.valueOf(mc.scaleY));
                
                // Selector column at x 5, 110 wide, from y 122 down to 220 in 14-pixel steps,
                // directly under the general boxes. Setting selected from page here keeps the
                // highlight when method_25426 runs again on the same instance.
                blacklist.data("Blacklist", class_9848.method_71346(1.0F, -1), 5, 122, 110, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.page(1);});
                blacklist.selected = this.page == 1;
                whitelist.data("Whitelist", class_9848.method_71346(1.0F, -1), 5, 136, 110, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.page(2);});
                whitelist.selected = this.page == 2;
                background.data("Background", class_9848.method_71346(1.0F, -1), 5, 150, 110, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.page(3);});
                background.selected = this.page == 3;
                hpbar.data("Hp Bar", class_9848.method_71346(1.0F, -1), 5, 164, 110, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.page(4);});
                hpbar.selected = this.page == 4;
                entityname.data("Entity Name", class_9848.method_71346(1.0F, -1), 5, 178, 110, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.page(5);});
                entityname.selected = this.page == 5;
                minhptext.data("Min Hp", class_9848.method_71346(1.0F, -1), 5, 192, 110, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.page(6);});
                minhptext.selected = this.page == 6;
                maxhptext.data("Max Hp", class_9848.method_71346(1.0F, -1), 5, 206, 110, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.page(7);});
                maxhptext.selected = this.page == 7;
                hpinpercenttext.data("Hp In Percentage", class_9848.method_71346(1.0F, -1), 5, 220, 110, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.page(8);});
                hpinpercenttext.selected = this.page == 8;
                
                // Each page widget below is created with this false value, so no part of a group
                // shows until page reveals it.
                boolean visible = false;
                // BLACKLIST
                blacklistRegistryInput = this.addSimpleEditBox(blacklistRegistryInput, "blacklistRegistryInput", 285, 49, Math.max(60, this.field_22789 - 285 - 4), 12, visible);
                // Both list boxes start at x 285 with width max(60, width - 289): a 427-wide
                // screen gives 138, and a 320-wide one gives 31, raised to 60. The name box's
                // starting y of 85 matches what method_25394 later passes through method_46419
                // when the registry list takes one row: 52 + 12 + 24 = 88, minus 3.
                blacklistNameInput = this.addSimpleEditBox(blacklistNameInput, "blacklistNameInput", 285, 85, Math.max(60, this.field_22789 - 285 - 4), 12, visible);
                
                // WHITELIST
                whitelistRegistryInput = this.addSimpleEditBox(whitelistRegistryInput, "whitelistRegistryInput", 285, 49, Math.max(60, this.field_22789 - 285 - 4), 12, visible);
                // The whitelist boxes share the blacklist coordinates exactly; only page decides
                // which pair is shown.
                whitelistNameInput = this.addSimpleEditBox(whitelistNameInput, "whitelistNameInput", 285, 85, Math.max(60, this.field_22789 - 285 - 4), 12, visible);
                
                // BACKGROUND
                bgcolorRedSlider = new ExtendedSlider(230, 60, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61327(mc.bgcolor), true);
                // The Red, Green and Blue sliders sit at x 230, 285 and 340, each 40 wide, with
                // the transparency slider under Red at y 73. Example: a stored bgtransparency of
                // 0.2 starts that slider at about 51.
                bgcolorGreenSlider = new ExtendedSlider(285, 60, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61329(mc.bgcolor), true);
                bgcolorBlueSlider = new ExtendedSlider(340, 60, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61331(mc.bgcolor), true);
                bgtransparency = new ExtendedSlider(230, 73, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, mc.bgtransparency*255.0, true);

                bgcolorRedSlider.field_22764 = visible;
                bgcolorGreenSlider.field_22764 = visible;
                bgcolorBlueSlider.field_22764 = visible;
                bgtransparency.field_22764 = visible;

                // The background boxes run from y 86 to 134 in 12-pixel steps at x 230.
                // method_25394 draws their labels at x 150 from 87 to 135, one pixel below each
                // box's top. The Color and Transparency labels sit at 63 and 75, beside the
                // sliders at 60 and 73.
                bgposxInput = new class_342(this.field_22787.field_1772, 230, 86, 40, 12, class_2561.method_43471("bgposx"));
                bgposxInput.method_1880(20);
                bgposxInput.method_1858(true);
                bgposxInput.field_22763 = false;
                bgposxInput.method_71502(false);
                bgposxInput.method_1888(true);
                bgposxInput.method_1862(visible);

                bgposyInput = new class_342(this.field_22787.field_1772, 230, 98, 40, 12, class_2561.method_43471("bgposy"));
                bgposyInput.method_1880(20);
                bgposyInput.method_1858(true);
                bgposyInput.field_22763 = false;
                bgposyInput.method_71502(false);
                bgposyInput.method_1888(true);
                bgposyInput.method_1862(visible);

                bgsizexInput = new class_342(this.field_22787.field_1772, 230, 110, 40, 12, class_2561.method_43471("bgsizex"));
                bgsizexInput.method_1880(20);
                bgsizexInput.method_1858(true);
                bgsizexInput.field_22763 = false;
                bgsizexInput.method_71502(false);
                bgsizexInput.method_1888(true);
                bgsizexInput.method_1862(visible);

                bgsizeyInput = new class_342(this.field_22787.field_1772, 230, 122, 40, 12, class_2561.method_43471("bgsizey"));
                bgsizeyInput.method_1880(20);
                bgsizeyInput.method_1858(true);
                bgsizeyInput.field_22763 = false;
                bgsizeyInput.method_71502(false);
                bgsizeyInput.method_1888(true);
                bgsizeyInput.method_1862(visible);

                bgborderradiusInput = new class_342(this.field_22787.field_1772, 230, 134, 40, 12, class_2561.method_43471("bgborderradius"));
                bgborderradiusInput.method_1880(20);
                bgborderradiusInput.method_1858(true);
                bgborderradiusInput.field_22763 = false;
                bgborderradiusInput.method_71502(false);
                bgborderradiusInput.method_1888(true);
                bgborderradiusInput.method_1862(visible);

                // The boxes are filled here once. page fills them again from the stored values
                // each time page 3 opens.
                bgposxInput.method_1852(String.valueOf(mc.bgposx));
                bgposyInput.method_1852(String.valueOf(mc.bgposy));
                bgsizexInput.method_1852(String.valueOf(mc.bgsizex));
                bgsizeyInput.method_1852(String.valueOf(mc.bgsizey));
                bgborderradiusInput.method_1852(String.valueOf(mc.bgborderradius));

                // HP-BAR
                hpcolor1RedSlider = new ExtendedSlider(230, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61327(mc.hpcolor1), true);
                // HP-bar sliders: colours 1 to 3 at y 59, 72 and 85 and transparency at 98, beside
                // the page 4 labels at 63, 75, 87 and 99.
                hpcolor1GreenSlider = new ExtendedSlider(285, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61329(mc.hpcolor1), true);
                hpcolor1BlueSlider = new ExtendedSlider(340, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61331(mc.hpcolor1), true);
                hpcolor2RedSlider = new ExtendedSlider(230, 72, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61327(mc.hpcolor2), true);
                hpcolor2GreenSlider = new ExtendedSlider(285, 72, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61329(mc.hpcolor2), true);
                hpcolor2BlueSlider = new ExtendedSlider(340, 72, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61331(mc.hpcolor2), true);
                hpcolor3RedSlider = new ExtendedSlider(230, 85, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61327(mc.hpcolor3), true);
                hpcolor3GreenSlider = new ExtendedSlider(285, 85, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61329(mc.hpcolor3), true);
                hpcolor3BlueSlider = new ExtendedSlider(340, 85, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61331(mc.hpcolor3), true);

                hptransparency = new ExtendedSlider(230, 98, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, mc.hptransparency*255.0, true);
                
                hpcolor1RedSlider.field_22764 = visible;
                hpcolor1GreenSlider.field_22764 = visible;
                hpcolor1BlueSlider.field_22764 = visible;
                hpcolor2RedSlider.field_22764 = visible;
                hpcolor2GreenSlider.field_22764 = visible;
                hpcolor2BlueSlider.field_22764 = visible;
                hpcolor3RedSlider.field_22764 = visible;
                hpcolor3GreenSlider.field_22764 = visible;
                hpcolor3BlueSlider.field_22764 = visible;

                hptransparency.field_22764 = visible;

                // The position, size and radius boxes run from y 110 to 158, one pixel above their
                // labels at 111 to 159.
                hpposxInput = new class_342(this.field_22787.field_1772, 230, 110, 40, 12, class_2561.method_43471("hpposx"));
                hpposxInput.method_1880(20);
                hpposxInput.method_1858(true);
                hpposxInput.field_22763 = false;
                hpposxInput.method_71502(false);
                hpposxInput.method_1888(true);
                hpposxInput.method_1862(visible);

                hpposyInput = new class_342(this.field_22787.field_1772, 230, 122, 40, 12, class_2561.method_43471("hpposy"));
                hpposyInput.method_1880(20);
                hpposyInput.method_1858(true);
                hpposyInput.field_22763 = false;
                hpposyInput.method_71502(false);
                hpposyInput.method_1888(true);
                hpposyInput.method_1862(visible);

                hpsizexInput = new class_342(this.field_22787.field_1772, 230, 134, 40, 12, class_2561.method_43471("hpsizex"));
                hpsizexInput.method_1880(20);
                hpsizexInput.method_1858(true);
                hpsizexInput.field_22763 = false;
                hpsizexInput.method_71502(false);
                hpsizexInput.method_1888(true);
                hpsizexInput.method_1862(visible);

                hpsizeyInput = new class_342(this.field_22787.field_1772, 230, 146, 40, 12, class_2561.method_43471("hpsizey"));
                hpsizeyInput.method_1880(20);
                hpsizeyInput.method_1858(true);
                hpsizeyInput.field_22763 = false;
                hpsizeyInput.method_71502(false);
                hpsizeyInput.method_1888(true);
                hpsizeyInput.method_1862(visible);

                hpborderradiusInput = new class_342(this.field_22787.field_1772, 230, 158, 40, 12, class_2561.method_43471("hpborderradius"));
                hpborderradiusInput.method_1880(20);
                hpborderradiusInput.method_1858(true);
                hpborderradiusInput.field_22763 = false;
                hpborderradiusInput.method_71502(false);
                hpborderradiusInput.method_1888(true);
                hpborderradiusInput.method_1862(visible);

                hpposxInput.method_1852(String.valueOf(mc.hpposx));
                hpposyInput.method_1852(String.valueOf(mc.hpposy));
                hpsizexInput.method_1852(String.valueOf(mc.hpsizex));
                hpsizeyInput.method_1852(String.valueOf(mc.hpsizey));
                hpborderradiusInput.method_1852(String.valueOf(mc.hpborderradius));

                // The second colour set sits lower, at y 190, 203 and 216, with transparency at
                // 229. These match labels at 193, 205, 217 and 230, which follow the 22-pixel gap
                // below Border-Radius.
                temphpcolor1RedSlider = new ExtendedSlider(230, 190, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61327(mc.temphpcolor1), true);
                temphpcolor1GreenSlider = new ExtendedSlider(285, 190, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61329(mc.temphpcolor1), true);
                temphpcolor1BlueSlider = new ExtendedSlider(340, 190, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61331(mc.temphpcolor1), true);
                temphpcolor2RedSlider = new ExtendedSlider(230, 203, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61327(mc.temphpcolor2), true);
                temphpcolor2GreenSlider = new ExtendedSlider(285, 203, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61329(mc.temphpcolor2), true);
                temphpcolor2BlueSlider = new ExtendedSlider(340, 203, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61331(mc.temphpcolor2), true);
                temphpcolor3RedSlider = new ExtendedSlider(230, 216, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61327(mc.temphpcolor3), true);
                temphpcolor3GreenSlider = new ExtendedSlider(285, 216, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61329(mc.temphpcolor3), true);
                temphpcolor3BlueSlider = new ExtendedSlider(340, 216, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61331(mc.temphpcolor3), true);
                temphptransparency = new ExtendedSlider(230, 229, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, mc.temphptransparency*255.0, true);

                // The Decrease Rate and Starting Speed boxes at 242 and 254 pair with labels at
                // 244 and 256. To keep them aligned, method_25394 widens the label step by 1 and
                // then 2 pixels.
                hpDecreaseSpeedInput = new class_342(this.field_22787.field_1772, 230, 242, 40, 12, class_2561.method_43471("decreasespeed"));
                hpDecreaseSpeedInput.method_1880(20);
                hpDecreaseSpeedInput.method_1858(true);
                hpDecreaseSpeedInput.field_22763 = false;
                hpDecreaseSpeedInput.method_71502(false);
                hpDecreaseSpeedInput.method_1888(true);
                hpDecreaseSpeedInput.method_1862(visible);

                hpStartSpeedInput = new class_342(this.field_22787.field_1772, 230, 254, 40, 12, class_2561.method_43471("startspeed"));
                hpStartSpeedInput.method_1880(20);
                hpStartSpeedInput.method_1858(true);
                hpStartSpeedInput.field_22763 = false;
                hpStartSpeedInput.method_71502(false);
                hpStartSpeedInput.method_1888(true);
                hpStartSpeedInput.method_1862(visible);

                // Both speed boxes show int values here; method_25394 parses them back with
                // NumberUtils.toInt.
                hpDecreaseSpeedInput.method_1852(String.valueOf(mc.hpDecreaseSpeed));
                hpStartSpeedInput.method_1852(String.valueOf(mc.hpStartSpeed));

                temphpcolor1RedSlider.field_22764 = visible;
                temphpcolor1GreenSlider.field_22764 = visible;
                temphpcolor1BlueSlider.field_22764 = visible;
                temphpcolor2RedSlider.field_22764 = visible;
                temphpcolor2GreenSlider.field_22764 = visible;
                temphpcolor2BlueSlider.field_22764 = visible;
                temphpcolor3RedSlider.field_22764 = visible;
                temphpcolor3GreenSlider.field_22764 = visible;
                temphpcolor3BlueSlider.field_22764 = visible;

                temphptransparency.field_22764 = visible;

                // ENTITY NAME
                namecolor1RedSlider = new ExtendedSlider(230, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61327(mc.namecolor), true);
                // Name group: colour at y 59, transparency at 72, text boxes at 84 and 96, the
                // alignment button at 108, and position and scale boxes from 120 to 156. The
                // labels sit 3 to 4 pixels lower, from 63 to 159.
                namecolor1GreenSlider = new ExtendedSlider(285, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61329(mc.namecolor), true);
                namecolor1BlueSlider = new ExtendedSlider(340, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61331(mc.namecolor), true);

                nametransparency = new ExtendedSlider(230, 72, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, mc.nametransparency*255.0, true);
                
                // addSimpleEditBox never reads the field passed in and returns a new box, so this
                // assignment replaces any box from an earlier run.
                nameaddBeforeTextInput = this.addSimpleEditBox(nameaddBeforeTextInput, "nameaddBeforeTextInput", 230, 84, 40, 12, visible);
                nameaddAfterTextInput = this.addSimpleEditBox(nameaddAfterTextInput, "nameaddAfterTextInput", 230, 96, 40, 12, visible);
                
                // A non-null blank value is shown as left-to-right; null or any other value goes
                // to data unchanged.
                String textalign = mc.nameTextAlign != null && mc.nameTextAlign.isBlank() ? "left-to-right" : mc.nameTextAlign;
                nameTextAlignButton.data(textalign, class_9848.method_71346(1.0F, -1), 230, 108, 75, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.textAlign(nameTextAlignButton, "name");});
                // ModButtons have their own visible field, which the visible variable above does
                // not reach, so each alignment button is hidden by hand.
                nameTextAlignButton.visible = false;

                nameposxInput = this.addSimpleEditBox(nameposxInput, "nameposxInput", 230, 120, 40, 12, visible);
                nameposyInput = this.addSimpleEditBox(nameposyInput, "nameposyInput", 230, 132, 40, 12, visible);
                namescalexInput = this.addSimpleEditBox(namescalexInput, "namescalexInput", 230, 144, 40, 12, visible);
                namescaleyInput = this.addSimpleEditBox(namescaleyInput, "namescaleyInput", 230, 156, 40, 12, visible);

                // String.valueOf on a null field yields the text null, and that is what the box
                // then shows.
                nameaddBeforeTextInput.method_1852(String.valueOf(mc.nameAddBeforeText));
                nameaddAfterTextInput.method_1852(String.valueOf(mc.nameAddAfterText));
                nameposxInput.method_1852(String.valueOf(mc.nameposx));
                nameposyInput.method_1852(String.valueOf(mc.nameposy));
                namescalexInput.method_1852(String.valueOf(mc.namescalex));
                namescaleyInput.method_1852(String.valueOf(mc.namescaley));

                namecolor1RedSlider.field_22764 = visible;
                namecolor1GreenSlider.field_22764 = visible;
                namecolor1BlueSlider.field_22764 = visible;

                nametransparency.field_22764 = visible;

                // MIN-HP TEXT
                hpmincolor1RedSlider = new ExtendedSlider(230, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61327(mc.hpmintextcolor), true);
                // The min-hp group uses the name group's coordinates exactly and reads the
                // hpmintext fields.
                hpmincolor1GreenSlider = new ExtendedSlider(285, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61329(mc.hpmintextcolor), true);
                hpmincolor1BlueSlider = new ExtendedSlider(340, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61331(mc.hpmintextcolor), true);

                hpmintransparency = new ExtendedSlider(230, 72, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, mc.hpmintexttransparency*255.0, true);
                
                hpminaddBeforeTextInput = this.addSimpleEditBox(hpminaddBeforeTextInput, "hpminaddBeforeTextInput", 230, 84, 40, 12, visible);
                hpminaddAfterTextInput = this.addSimpleEditBox(hpminaddAfterTextInput, "hpminaddAfterTextInput", 230, 96, 40, 12, visible);
                
                // textalign is reused with the same blank rule, here for hpminTextAlign.
                textalign = mc.hpminTextAlign != null && mc.hpminTextAlign.isBlank() ? "left-to-right" : mc.hpminTextAlign;
                hpminTextAlignButton.data(textalign, class_9848.method_71346(1.0F, -1), 230, 108, 75, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.textAlign(hpminTextAlignButton, "hpmin");});
                hpminTextAlignButton.visible = false;
                
                hpminposxInput = this.addSimpleEditBox(hpminposxInput, "hpminposxInput", 230, 120, 40, 12, visible);
                hpminposyInput = this.addSimpleEditBox(hpminposyInput, "hpminposyInput", 230, 132, 40, 12, visible);
                hpminscalexInput = this.addSimpleEditBox(hpminscalexInput, "hpminscalexInput", 230, 144, 40, 12, visible);
                hpminscaleyInput = this.addSimpleEditBox(hpminscaleyInput, "hpminscaleyInput", 230, 156, 40, 12, visible);

                hpminaddBeforeTextInput.method_1852(String.valueOf(mc.hpminAddBeforeText));
                hpminaddAfterTextInput.method_1852(String.valueOf(mc.hpminAddAfterText));
                hpminposxInput.method_1852(String.valueOf(mc.hpmintextposx));
                hpminposyInput.method_1852(String.valueOf(mc.hpmintextposy));
                hpminscalexInput.method_1852(String.valueOf(mc.hpmintextscalex));
                hpminscaleyInput.method_1852(String.valueOf(mc.hpmintextscaley));

                hpmincolor1RedSlider.field_22764 = visible;
                hpmincolor1GreenSlider.field_22764 = visible;
                hpmincolor1BlueSlider.field_22764 = visible;
                hpmintransparency.field_22764 = visible;

                // MAX-HP TEXT
                hpmaxcolor1RedSlider = new ExtendedSlider(230, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61327(mc.hpmaxtextcolor), true);
                // The max-hp group repeats the same coordinates and reads the hpmaxtext fields.
                hpmaxcolor1GreenSlider = new ExtendedSlider(285, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61329(mc.hpmaxtextcolor), true);
                hpmaxcolor1BlueSlider = new ExtendedSlider(340, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61331(mc.hpmaxtextcolor), true);

                hpmaxtransparency = new ExtendedSlider(230, 72, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, mc.hpmaxtexttransparency*255.0, true);
                
                hpmaxaddBeforeTextInput = this.addSimpleEditBox(hpmaxaddBeforeTextInput, "hpmaxaddBeforeTextInput", 230, 84, 40, 12, visible);
                hpmaxaddAfterTextInput = this.addSimpleEditBox(hpmaxaddAfterTextInput, "hpmaxaddAfterTextInput", 230, 96, 40, 12, visible);
                
                textalign = mc.hpmaxTextAlign != null && mc.hpmaxTextAlign.isBlank() ? "left-to-right" : mc.hpmaxTextAlign;
                hpmaxTextAlignButton.data(textalign, class_9848.method_71346(1.0F, -1), 230, 108, 75, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.textAlign(hpmaxTextAlignButton, "hpmax");});
                hpmaxTextAlignButton.visible = false;
                
                hpmaxposxInput = this.addSimpleEditBox(hpmaxposxInput, "hpmaxposxInput", 230, 120, 40, 12, visible);
                hpmaxposyInput = this.addSimpleEditBox(hpmaxposyInput, "hpmaxposyInput", 230, 132, 40, 12, visible);
                hpmaxscalexInput = this.addSimpleEditBox(hpmaxscalexInput, "hpmaxscalexInput", 230, 144, 40, 12, visible);
                hpmaxscaleyInput = this.addSimpleEditBox(hpmaxscaleyInput, "hpmaxscaleyInput", 230, 156, 40, 12, visible);

                hpmaxaddBeforeTextInput.method_1852(String.valueOf(mc.hpmaxAddBeforeText));
                hpmaxaddAfterTextInput.method_1852(String.valueOf(mc.hpmaxAddAfterText));
                hpmaxposxInput.method_1852(String.valueOf(mc.hpmaxtextposx));
                hpmaxposyInput.method_1852(String.valueOf(mc.hpmaxtextposy));
                hpmaxscalexInput.method_1852(String.valueOf(mc.hpmaxtextscalex));
                hpmaxscaleyInput.method_1852(String.valueOf(mc.hpmaxtextscaley));

                hpmaxcolor1RedSlider.field_22764 = visible;
                hpmaxcolor1GreenSlider.field_22764 = visible;
                hpmaxcolor1BlueSlider.field_22764 = visible;
                hpmaxtransparency.field_22764 = visible;

                // HP-IN-PERCENTAGE TEXT
                hpinpercentagecolor1RedSlider = new ExtendedSlider(230, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61327(mc.hpinpercenttextcolor), true);
                // The hp-in-percentage group repeats the same coordinates and reads the
                // hpinpercenttext fields.
                hpinpercentagecolor1GreenSlider = new ExtendedSlider(285, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61329(mc.hpinpercenttextcolor), true);
                hpinpercentagecolor1BlueSlider = new ExtendedSlider(340, 59, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, class_9848.method_61331(mc.hpinpercenttextcolor), true);

                hpinpercentagetransparency = new ExtendedSlider(230, 72, 40, 12, class_2561.method_43470(""), class_2561.method_43470(""), 0.0, 255.0, mc.hpinpercenttexttransparency*255.0, true);
                
                hpinpercentageaddBeforeTextInput = this.addSimpleEditBox(hpinpercentageaddBeforeTextInput, "hpinpercentageaddBeforeTextInput", 230, 84, 40, 12, visible);
                hpinpercentageaddAfterTextInput = this.addSimpleEditBox(hpinpercentageaddAfterTextInput, "hpinpercentageaddAfterTextInput", 230, 96, 40, 12, visible);
                
                textalign = mc.hpInPercentTextAlign != null && mc.hpInPercentTextAlign.isBlank() ? "left-to-right" : mc.hpInPercentTextAlign;
                hpinpercentageTextAlignButton.data(textalign, class_9848.method_71346(1.0F, -1), 230, 108, 75, 14, 1, class_9848.method_61324(127, 0, 0, 0), true, true, button -> {this.textAlign(hpinpercentageTextAlignButton, "hpinpercentage");});
                hpinpercentageTextAlignButton.visible = false;
                
                hpinpercentageposxInput = this.addSimpleEditBox(hpinpercentageposxInput, "hpinpercentageposxInput", 230, 120, 40, 12, visible);
                hpinpercentageposyInput = this.addSimpleEditBox(hpinpercentageposyInput, "hpinpercentageposyInput", 230, 132, 40, 12, visible);
                hpinpercentagescalexInput = this.addSimpleEditBox(hpinpercentagescalexInput, "hpinpercentagescalexInput", 230, 144, 40, 12, visible);
                hpinpercentagescaleyInput = this.addSimpleEditBox(hpinpercentagescaleyInput, "hpinpercentagescaleyInput", 230, 156, 40, 12, visible);

                hpinpercentageaddBeforeTextInput.method_1852(String.valueOf(mc.hpInPercentAddBeforeText));
                hpinpercentageaddAfterTextInput.method_1852(String.valueOf(mc.hpInPercentAddAfterText));
                hpinpercentageposxInput.method_1852(String.valueOf(mc.hpinpercenttextposx));
                hpinpercentageposyInput.method_1852(String.valueOf(mc.hpinpercenttextposy));
                hpinpercentagescalexInput.method_1852(String.valueOf(mc.hpinpercenttextscalex));
                hpinpercentagescaleyInput.method_1852(String.valueOf(mc.hpinpercenttextscaley));

                hpinpercentagecolor1RedSlider.field_22764 = visible;
                hpinpercentagecolor1GreenSlider.field_22764 = visible;
                hpinpercentagecolor1BlueSlider.field_22764 = visible;
                hpinpercentagetransparency.field_22764 = visible;
            }
        } else {
            // With no loaded config selected the page widgets are not created, and nothing below
            // the strip is shown. Unless an earlier run built them, nothing is added either:
            // selectConfigData builds the screen again once a config is chosen.
            presetNameInput.field_22764 = false;
            maxDistanceInput.field_22764 = false;
            posxInput.field_22764 = false;
            posyInput.field_22764 = false;
            scalexInput.field_22764 = false;
            scaleyInput.field_22764 = false;
            this.inUse.visible = false;
            this.blacklist.visible = false;
            this.whitelist.visible = false;
            this.background.visible = false;
            this.hpbar.visible = false;
            this.entityname.visible = false;
            this.minhptext.visible = false;
            this.maxhptext.visible = false;
            this.hpinpercenttext.visible = false;
            this.nameTextAlignButton.visible = false;
            this.hpminTextAlignButton.visible = false;
            this.hpmaxTextAlignButton.visible = false;
            this.hpinpercentageTextAlignButton.visible = false;
            if (blacklistRegistryInput == null) {
                return;
            }
        }
        
        // This point is reached only when the page widgets exist, either built by the branch above
        // or by an earlier run on this instance. presetNameInput and the five general boxes are
        // made fresh on every run, while a page widget from an earlier run is registered again
        // unchanged.
        this.method_37063(blacklistRegistryInput);
        this.method_37063(blacklistNameInput);
        this.method_37063(whitelistRegistryInput);
        this.method_37063(whitelistNameInput);
        this.method_37063(presetNameInput);
        this.method_37063(maxDistanceInput);
        this.method_37063(posxInput);
        this.method_37063(posyInput);
        this.method_37063(scalexInput);
        this.method_37063(scaleyInput);
        this.method_37063(bgposxInput);
        this.method_37063(bgposyInput);
        this.method_37063(bgsizexInput);
        this.method_37063(bgsizeyInput);
        this.method_37063(bgborderradiusInput);
        this.method_37063(bgcolorRedSlider);
        this.method_37063(bgcolorGreenSlider);
        this.method_37063(bgcolorBlueSlider);
        this.method_37063(bgtransparency);
        this.method_37063(hpposxInput);
        this.method_37063(hpposyInput);
        this.method_37063(hpsizexInput);
        this.method_37063(hpsizeyInput);
        this.method_37063(hpborderradiusInput);
        this.method_37063(hpcolor1RedSlider);
        this.method_37063(hpcolor1GreenSlider);
        this.method_37063(hpcolor1BlueSlider);
        this.method_37063(hpcolor2RedSlider);
        this.method_37063(hpcolor2GreenSlider);
        this.method_37063(hpcolor2BlueSlider);
        this.method_37063(hpcolor3RedSlider);
        this.method_37063(hpcolor3GreenSlider);
        this.method_37063(hpcolor3BlueSlider);
        this.method_37063(hptransparency);
        this.method_37063(temphpcolor1RedSlider);
        this.method_37063(temphpcolor1GreenSlider);
        this.method_37063(temphpcolor1BlueSlider);
        this.method_37063(temphpcolor2RedSlider);
        this.method_37063(temphpcolor2GreenSlider);
        this.method_37063(temphpcolor2BlueSlider);
        this.method_37063(temphpcolor3RedSlider);
        this.method_37063(temphpcolor3GreenSlider);
        this.method_37063(temphpcolor3BlueSlider);
        this.method_37063(temphptransparency);
        this.method_37063(hpDecreaseSpeedInput);
        this.method_37063(hpStartSpeedInput);
        this.method_37063(namecolor1RedSlider);
        this.method_37063(namecolor1GreenSlider);
        this.method_37063(namecolor1BlueSlider);
        this.method_37063(nametransparency);
        this.method_37063(nameaddBeforeTextInput);
        this.method_37063(nameaddAfterTextInput);
        this.method_37063(nameposxInput);
        this.method_37063(nameposyInput);
        this.method_37063(namescalexInput);
        this.method_37063(namescaleyInput);
        this.method_37063(hpmincolor1RedSlider);
        this.method_37063(hpmincolor1GreenSlider);
        this.method_37063(hpmincolor1BlueSlider);
        this.method_37063(hpmintransparency);
        this.method_37063(hpminaddBeforeTextInput);
        this.method_37063(hpminaddAfterTextInput);
        this.method_37063(hpminposxInput);
        this.method_37063(hpminposyInput);
        this.method_37063(hpminscalexInput);
        this.method_37063(hpminscaleyInput);
        this.method_37063(hpmaxcolor1RedSlider);
        this.method_37063(hpmaxcolor1GreenSlider);
        this.method_37063(hpmaxcolor1BlueSlider);
        this.method_37063(hpmaxtransparency);
        this.method_37063(hpmaxaddBeforeTextInput);
        this.method_37063(hpmaxaddAfterTextInput);
        this.method_37063(hpmaxposxInput);
        this.method_37063(hpmaxposyInput);
        this.method_37063(hpmaxscalexInput);
        this.method_37063(hpmaxscaleyInput);
        this.method_37063(hpinpercentagecolor1RedSlider);
        this.method_37063(hpinpercentagecolor1GreenSlider);
        this.method_37063(hpinpercentagecolor1BlueSlider);
        this.method_37063(hpinpercentagetransparency);
        this.method_37063(hpinpercentageaddBeforeTextInput);
        this.method_37063(hpinpercentageaddAfterTextInput);
        this.method_37063(hpinpercentageposxInput);
        this.method_37063(hpinpercentageposyInput);
        this.method_37063(hpinpercentagescalexInput);
        this.method_37063(hpinpercentagescaleyInput);
    }

    /**
     * Removes the selected file from both ModJsonConfigs collections and from disk, then hides the
     * general widgets and selectors; it does nothing unless a config is selected and its file
     * exists. Dropping the last strip button rather than the one at the removed index keeps
     * configbuttons as long as listOfConfigFiles. rearrange then gives each laid-out button its
     * label and handler from the list again, so the names shift into place.
     */
    private void deleteCurrentConfig() {
        if (this.selectedConfig != null && this.selectedConfig.exists()) {
            ModJsonConfigs.listOfModConfigs.remove(this.selectedConfig);
            ModJsonConfigs.listOfConfigFiles.remove(this.selectedConfig);
            this.configbuttons.removeLast();
            this.selectedConfig.delete();
            // firstShownConfig is set to 0 and then stepped back by rearrange(false), which wraps to
            // the last index, so the strip starts at the last remaining config. With no configs left
            // it stays 0 and no button is laid out.
            this.firstShownConfig = 0;
            // With selectedConfig null, inUse, the Enter handler, the click handler's list removal
            // and the per-frame copy in method_25394 all do nothing until a strip button selects a
            // config.
            this.selectedConfig = null;
            this.rearrange(false);
            this.presetNameInput.field_22764 = false;
            this.inUse.visible = false;
            this.maxDistanceInput.field_22764 = false;
            this.posxInput.field_22764 = false;
            this.posyInput.field_22764 = false;
            this.scalexInput.field_22764 = false;
            this.scaleyInput.field_22764 = false;
            this.blacklist.visible = false;
            this.whitelist.visible = false;
            this.maxDistanceInput.field_22764 = false;
            this.background.visible = false;
            this.hpbar.visible = false;
            this.entityname.visible = false;
            this.minhptext.visible = false;
            this.maxhptext.visible = false;
            this.hpinpercenttext.visible = false;
        }
    }

    /**
     * Creates config/simplehpbar/newconfig-N.json with the lowest free N, registers it with
     * ModJsonConfigs and selects it. The paths are relative, so they resolve against the working
     * directory. Example: with newconfig-0.json and newconfig-1.json present, two lines are
     * printed and newconfig-2.json is made, with newconfig-2 passed as the third argument of
     * createDefaultConfig.
     */
    private void createNewConfig() {
        int j = 0;
        Path configDir = Paths.get("config");
        String filename = "newconfig-";
        Path path = configDir.resolve("simplehpbar");
        while (path.resolve(filename + j + ".json").toFile().exists()) {
            System.out.println(filename + j + ".json already exists");
            j++;
        }
        try {
            // The button is appended before the file is made so that index size - 1 exists when
            // firstShownConfig is set. If an IOException occurs, it is reported and the button
            // removed.
            this.configbuttons.add(new ModButton());
            // The folder is created before the file is written so the simplehpbar directory exists
            // for it.
            ModJsonConfigs.createFolder(configDir.resolve("simplehpbar"));
            ModJsonConfigs.createDefaultConfig(path.resolve(filename + j + ".json"), false, filename + j);
            File defaultConfig = path.resolve(filename + j + ".json").toFile();
            ModJsonConfigs.addToModConfigs(defaultConfig);
            ModJsonConfigs.listOfConfigFiles.add(defaultConfig);
            // firstShownConfig is set to the last index, and rearrange(true) below steps from
            // there: any value at or above size - 1 wraps to 0, so the strip ends up starting at
            // the first config. Example: with three old configs plus the new one, 3 becomes 0.
            this.firstShownConfig = (configbuttons.size() > 0 ? configbuttons.size()-1 : 0);
            // selectConfigData runs before rearrange: it marks the new config's button and shows
            // its values. The new File is a fresh object, so the reference check there never
            // treats it as the current selection.
            this.selectConfigData(defaultConfig);
            this.rearrange(true);
        } catch (IOException e) {
            this.configbuttons.removeLast();
            System.out.println("Config '" + filename + j + ".json' failed to generate!");
            System.out.println(e);
        }
    }

    /**
     * Moves the pressed alignment button on from left-to-right to centered, then to right-to-left,
     * then back to left-to-right; any other label, including a blank or null one, becomes
     * left-to-right. type chooses which ModConfig field receives the new label (name, hpmin, hpmax
     * or hpinpercentage); any other type changes only the label. Nothing happens without a loaded
     * selected config.
     */
    private void textAlign(ModButton button, String type) {
        if (this.selectedConfig != null && ModJsonConfigs.listOfModConfigs.containsKey(this.selectedConfig)) {
            ModConfig mc = ModJsonConfigs.listOfModConfigs.get(this.selectedConfig);
            
            if ("left-to-right".equals(button.text)) {
                button.text = "centered";
            } else if ("centered".equals(button.text)) {
                button.text = "right-to-left";
            } else {
                button.text = "left-to-right";
            }
            if ("hpinpercentage".equals(type)) {
                mc.hpInPercentTextAlign = button.text;
            } else if ("hpmin".equals(type)) {
                mc.hpminTextAlign = button.text;
            } else if ("hpmax".equals(type)) {
                mc.hpmaxTextAlign = button.text;
            } else if ("name".equals(type)) {
                mc.nameTextAlign = button.text;
            }
        }
    }

    /**
     * Creates a box with the same five settings as the hand-built boxes and passes visible to
     * method_1862. The box parameter is only reassigned locally, because Java passes references by
     * value, so callers must store the returned box.
     */
    private class_342 addSimpleEditBox(class_342 box, String name, int x, int y, int width, int height, boolean visible) {
        box = new class_342(this.field_22787.field_1772, x, y, width, height, class_2561.method_43471(name));
        box.method_1880(20);
        box.method_1858(true);
        box.field_22763 = false;
        box.method_71502(false);
        box.method_1888(true);
        box.method_1862(visible);
        return box;
    }

    /**
     * Marks the matching selector, hides every group whose number differs from i, and then, if a
     * loaded config is selected, shows group i and reloads its widgets from the ModConfig. page(0)
     * hides all eight groups and shows none. Example: page(4) hides groups 1 to 3 and 5 to 8, then
     * shows and refills the 27 HP-bar widgets: 20 sliders and 7 boxes.
     */
    private void page(int i) {
        this.page = i;
        this.blacklist.selected = this.page == 1;
        this.whitelist.selected = this.page == 2;
        this.background.selected = this.page == 3;
        this.hpbar.selected = this.page == 4;
        this.entityname.selected = this.page == 5;
        this.minhptext.selected = this.page == 6;
        this.maxhptext.selected = this.page == 7;
        this.hpinpercenttext.selected = this.page == 8;

        if (this.page != 1) {
            boolean visible = false;
            blacklistRegistryInput.field_22764 = visible;
            blacklistNameInput.field_22764 = visible;
        }
        if (this.page != 2) {
            boolean visible = false;
            whitelistRegistryInput.field_22764 = visible;
            whitelistNameInput.field_22764 = visible;
        }
        if (this.page != 3) {
            boolean visible = false;
            bgcolorRedSlider.field_22764 = visible;
            bgcolorGreenSlider.field_22764 = visible;
            bgcolorBlueSlider.field_22764 = visible;
            bgtransparency.field_22764 = visible;
            bgposxInput.field_22764 = visible;
            bgposyInput.field_22764 = visible;
            bgsizexInput.field_22764 = visible;
            bgsizeyInput.field_22764 = visible;
            bgborderradiusInput.field_22764 = visible;
        }
        if (this.page != 4) {
            boolean visible = false;
            hpcolor1RedSlider.field_22764 = visible;
            hpcolor1GreenSlider.field_22764 = visible;
            hpcolor1BlueSlider.field_22764 = visible;
            hpcolor2RedSlider.field_22764 = visible;
            hpcolor2GreenSlider.field_22764 = visible;
            hpcolor2BlueSlider.field_22764 = visible;
            hpcolor3RedSlider.field_22764 = visible;
            hpcolor3GreenSlider.field_22764 = visible;
            hpcolor3BlueSlider.field_22764 = visible;
            hptransparency.field_22764 = visible;
            hpposxInput.field_22764 = visible;
            hpposyInput.field_22764 = visible;
            hpsizexInput.field_22764 = visible;
            hpsizeyInput.field_22764 = visible;
            hpborderradiusInput.field_22764 = visible;
            temphpcolor1RedSlider.field_22764 = visible;
            temphpcolor1GreenSlider.field_22764 = visible;
            temphpcolor1BlueSlider.field_22764 = visible;
            temphpcolor2RedSlider.field_22764 = visible;
            temphpcolor2GreenSlider.field_22764 = visible;
            temphpcolor2BlueSlider.field_22764 = visible;
            temphpcolor3RedSlider.field_22764 = visible;
            temphpcolor3GreenSlider.field_22764 = visible;
            temphpcolor3BlueSlider.field_22764 = visible;
            temphptransparency.field_22764 = visible;
            hpDecreaseSpeedInput.field_22764 = visible;
            hpStartSpeedInput.field_22764 = visible;
        }
        if (this.page != 5) {
            boolean visible = false;
            namecolor1RedSlider.field_22764 = visible;
            namecolor1GreenSlider.field_22764 = visible;
            namecolor1BlueSlider.field_22764 = visible;

            nametransparency.field_22764 = visible;
            
            nameaddBeforeTextInput.field_22764 = visible;
            nameaddAfterTextInput.field_22764 = visible;
            
            nameTextAlignButton.visible = visible;
            
            nameposxInput.field_22764 = visible;
            nameposyInput.field_22764 = visible;
            namescalexInput.field_22764 = visible;
            namescaleyInput.field_22764 = visible;
        }
        if (this.page != 6) {
            boolean visible = false;
            hpmincolor1RedSlider.field_22764 = visible;
            hpmincolor1GreenSlider.field_22764 = visible;
            hpmincolor1BlueSlider.field_22764 = visible;

            hpmintransparency.field_22764 = visible;
            
            hpminaddBeforeTextInput.field_22764 = visible;
            hpminaddAfterTextInput.field_22764 = visible;
            
            hpminTextAlignButton.visible = visible;
            
            hpminposxInput.field_22764 = visible;
            hpminposyInput.field_22764 = visible;
            hpminscalexInput.field_22764 = visible;
            hpminscaleyInput.field_22764 = visible;
        }
        if (this.page != 7) {
            boolean visible = false;
            hpmaxcolor1RedSlider.field_22764 = visible;
            hpmaxcolor1GreenSlider.field_22764 = visible;
            hpmaxcolor1BlueSlider.field_22764 = visible;

            hpmaxtransparency.field_22764 = visible;
            
            hpmaxaddBeforeTextInput.field_22764 = visible;
            hpmaxaddAfterTextInput.field_22764 = visible;
            
            hpmaxTextAlignButton.visible = visible;
            
            hpmaxposxInput.field_22764 = visible;
            hpmaxposyInput.field_22764 = visible;
            hpmaxscalexInput.field_22764 = visible;
            hpmaxscaleyInput.field_22764 = visible;
        }
        if (this.page != 8) {
            boolean visible = false;
            hpinpercentagecolor1RedSlider.field_22764 = visible;
            hpinpercentagecolor1GreenSlider.field_22764 = visible;
            hpinpercentagecolor1BlueSlider.field_22764 = visible;

            hpinpercentagetransparency.field_22764 = visible;
            
            hpinpercentageaddBeforeTextInput.field_22764 = visible;
            hpinpercentageaddAfterTextInput.field_22764 = visible;
            
            hpinpercentageTextAlignButton.visible = visible;
            
            hpinpercentageposxInput.field_22764 = visible;
            hpinpercentageposyInput.field_22764 = visible;
            hpinpercentagescalexInput.field_22764 = visible;
            hpinpercentagescaleyInput.field_22764 = visible;
        }
        
        // Showing happens only with a loaded config, so with none selected, page still hides
        // groups but reveals nothing.
        if (this.selectedConfig != null && ModJsonConfigs.listOfModConfigs.containsKey(this.selectedConfig)) {
            ModConfig mc = ModJsonConfigs.listOfModConfigs.get(this.selectedConfig);
    
            if (this.page == 1) {
                // BLACKLIST
                boolean visible = true;
                // The list boxes are emptied on each visit, so text typed for one config is not
                // added to another by a later Enter.
                blacklistRegistryInput.method_1862(visible);
                blacklistRegistryInput.method_1852("");
                blacklistNameInput.method_1862(visible);
                blacklistNameInput.method_1852("");
                
            } else if (this.page == 2) {
                // WHITELIST
                boolean visible = true;
                whitelistRegistryInput.method_1862(visible);
                whitelistRegistryInput.method_1852("");
                whitelistNameInput.method_1862(visible);
                whitelistNameInput.method_1852("");
                
            } else if (this.page == 3) {
                // BACKGROUND
                boolean visible = true;
                // Reloading matters after selectConfigData has switched configs: the sliders still
                // hold the previous config's values, and method_25394 would write those into the
                // new config on the next frame if they were not reset here.
                bgcolorRedSlider.field_22764 = visible;
                bgcolorRedSlider.setValue(class_9848.method_61327(mc.bgcolor));
                bgcolorGreenSlider.field_22764 = visible;
                bgcolorGreenSlider.setValue(class_9848.method_61329(mc.bgcolor));
                bgcolorBlueSlider.field_22764 = visible;
                bgcolorBlueSlider.setValue(class_9848.method_61331(mc.bgcolor));
                bgtransparency.field_22764 = visible;
                bgtransparency.setValue(mc.bgtransparency*255.0);

                bgposxInput.method_1862(visible);
                bgposxInput.method_1852(String.valueOf(mc.bgposx));
                bgposyInput.method_1862(visible);
                bgposyInput.method_1852(String.valueOf(mc.bgposy));
                bgsizexInput.method_1862(visible);
                bgsizexInput.method_1852(String.valueOf(mc.bgsizex));
                bgsizeyInput.method_1862(visible);
                bgsizeyInput.method_1852(String.valueOf(mc.bgsizey));
                bgborderradiusInput.method_1862(visible);
                bgborderradiusInput.method_1852(String.valueOf(mc.bgborderradius));
                
            } else if (this.page == 4) {
                // HP-BAR
                boolean visible = true;
                // Each HP slider is reset from its own stored colour, and the boxes below are
                // refilled in the same pass so the page opens with the stored values.
                hpcolor1RedSlider.field_22764 = visible;
                hpcolor1RedSlider.setValue(class_9848.method_61327(mc.hpcolor1));
                hpcolor1GreenSlider.field_22764 = visible;
                hpcolor1GreenSlider.setValue(class_9848.method_61329(mc.hpcolor1));
                hpcolor1BlueSlider.field_22764 = visible;
                hpcolor1BlueSlider.setValue(class_9848.method_61331(mc.hpcolor1));
                hpcolor2RedSlider.field_22764 = visible;
                hpcolor2RedSlider.setValue(class_9848.method_61327(mc.hpcolor2));
                hpcolor2GreenSlider.field_22764 = visible;
                hpcolor2GreenSlider.setValue(class_9848.method_61329(mc.hpcolor2));
                hpcolor2BlueSlider.field_22764 = visible;
                hpcolor2BlueSlider.setValue(class_9848.method_61331(mc.hpcolor2));
                hpcolor3RedSlider.field_22764 = visible;
                hpcolor3RedSlider.setValue(class_9848.method_61327(mc.hpcolor3));
                hpcolor3GreenSlider.field_22764 = visible;
                hpcolor3GreenSlider.setValue(class_9848.method_61329(mc.hpcolor3));
                hpcolor3BlueSlider.field_22764 = visible;
                hpcolor3BlueSlider.setValue(class_9848.method_61331(mc.hpcolor3));
                hptransparency.field_22764 = visible;
                hptransparency.setValue(mc.hptransparency*255.0);

                hpposxInput.method_1862(visible);
                hpposxInput.method_1852(String.valueOf(mc.hpposx));
                hpposyInput.method_1862(visible);
                hpposyInput.method_1852(String.valueOf(mc.hpposy));
                hpsizexInput.method_1862(visible);
                hpsizexInput.method_1852(String.valueOf(mc.hpsizex));
                hpsizeyInput.method_1862(visible);
                hpsizeyInput.method_1852(String.valueOf(mc.hpsizey));
                hpborderradiusInput.method_1862(visible);
                hpborderradiusInput.method_1852(String.valueOf(mc.hpborderradius));

                temphpcolor1RedSlider.field_22764 = visible;
                temphpcolor1RedSlider.setValue(class_9848.method_61327(mc.temphpcolor1));
                temphpcolor1GreenSlider.field_22764 = visible;
                temphpcolor1GreenSlider.setValue(class_9848.method_61329(mc.temphpcolor1));
                temphpcolor1BlueSlider.field_22764 = visible;
                temphpcolor1BlueSlider.setValue(class_9848.method_61331(mc.temphpcolor1));
                temphpcolor2RedSlider.field_22764 = visible;
                temphpcolor2RedSlider.setValue(class_9848.method_61327(mc.temphpcolor2));
                temphpcolor2GreenSlider.field_22764 = visible;
                temphpcolor2GreenSlider.setValue(class_9848.method_61329(mc.temphpcolor2));
                temphpcolor2BlueSlider.field_22764 = visible;
                temphpcolor2BlueSlider.setValue(class_9848.method_61331(mc.temphpcolor2));
                temphpcolor3RedSlider.field_22764 = visible;
                temphpcolor3RedSlider.setValue(class_9848.method_61327(mc.temphpcolor3));
                temphpcolor3GreenSlider.field_22764 = visible;
                temphpcolor3GreenSlider.setValue(class_9848.method_61329(mc.temphpcolor3));
                temphpcolor3BlueSlider.field_22764 = visible;
                temphpcolor3BlueSlider.setValue(class_9848.method_61331(mc.temphpcolor3));
                temphptransparency.field_22764 = visible;
                temphptransparency.setValue(mc.temphptransparency*255.0);

                hpStartSpeedInput.method_1862(visible);
                hpStartSpeedInput.method_1852(String.valueOf(mc.hpStartSpeed));

                hpDecreaseSpeedInput.method_1862(visible);
                hpDecreaseSpeedInput.method_1852(String.valueOf(mc.hpDecreaseSpeed));
                
            } else if (this.page == 5) {
                // ENTITY NAME
                boolean visible = true;
                namecolor1RedSlider.field_22764 = visible;
                namecolor1RedSlider.setValue(class_9848.method_61327(mc.namecolor));
                namecolor1GreenSlider.field_22764 = visible;
                namecolor1GreenSlider.setValue(class_9848.method_61329(mc.namecolor));
                namecolor1BlueSlider.field_22764 = visible;
                namecolor1BlueSlider.setValue(class_9848.method_61331(mc.namecolor));
                
                nametransparency.field_22764 = visible;
                nametransparency.setValue(mc.nametransparency*255.0);
                
                nameaddBeforeTextInput.method_1862(visible);
                nameaddBeforeTextInput.method_1852(String.valueOf(mc.nameAddBeforeText));
                nameaddAfterTextInput.method_1862(visible);
                nameaddAfterTextInput.method_1852(String.valueOf(mc.nameAddAfterText));
                
                nameTextAlignButton.visible = visible;
                // Here the stored text is used as it is, without the blank-to-left-to-right swap
                // that method_25426 applies. A blank or null label becomes left-to-right on the
                // first press, through textAlign.
                nameTextAlignButton.text = mc.nameTextAlign;
                
                nameposxInput.method_1862(visible);
                nameposxInput.method_1852(String.valueOf(mc.nameposx));
                nameposyInput.method_1862(visible);
                nameposyInput.method_1852(String.valueOf(mc.nameposy));
                namescalexInput.method_1862(visible);
                namescalexInput.method_1852(String.valueOf(mc.namescalex));
                namescaleyInput.method_1862(visible);
                namescaleyInput.method_1852(String.valueOf(mc.namescaley));
                
            } else if (this.page == 6) {
                // MIN-HP TEXT
                boolean visible = true;
                hpmincolor1RedSlider.field_22764 = visible;
                hpmincolor1RedSlider.setValue(class_9848.method_61327(mc.hpmintextcolor));
                hpmincolor1GreenSlider.field_22764 = visible;
                hpmincolor1GreenSlider.setValue(class_9848.method_61329(mc.hpmintextcolor));
                hpmincolor1BlueSlider.field_22764 = visible;
                hpmincolor1BlueSlider.setValue(class_9848.method_61331(mc.hpmintextcolor));

                hpmintransparency.field_22764 = visible;
                hpmintransparency.setValue(mc.hpmintexttransparency*255.0);
                
                hpminaddBeforeTextInput.method_1862(visible);
                hpminaddBeforeTextInput.method_1852(String.valueOf(mc.hpminAddBeforeText));
                hpminaddAfterTextInput.method_1862(visible);
                hpminaddAfterTextInput.method_1852(String.valueOf(mc.hpminAddAfterText));
                
                hpminTextAlignButton.visible = visible;
                // Same direct assignment as for the name button, here from hpminTextAlign.
                hpminTextAlignButton.text = mc.hpminTextAlign;
                
                hpminposxInput.method_1862(visible);
                hpminposxInput.method_1852(String.valueOf(mc.hpmintextposx));
                hpminposyInput.method_1862(visible);
                hpminposyInput.method_1852(String.valueOf(mc.hpmintextposy));
                hpminscalexInput.method_1862(visible);
                hpminscalexInput.method_1852(String.valueOf(mc.hpmintextscalex));
                hpminscaleyInput.method_1862(visible);
                hpminscaleyInput.method_1852(String.valueOf(mc.hpmintextscaley));
                
            } else if (this.page == 7) {
                // MAX-HP TEXT
                boolean visible = true;
                hpmaxcolor1RedSlider.field_22764 = visible;
                hpmaxcolor1RedSlider.setValue(class_9848.method_61327(mc.hpmaxtextcolor));
                hpmaxcolor1GreenSlider.field_22764 = visible;
                hpmaxcolor1GreenSlider.setValue(class_9848.method_61329(mc.hpmaxtextcolor));
                hpmaxcolor1BlueSlider.field_22764 = visible;
                hpmaxcolor1BlueSlider.setValue(class_9848.method_61331(mc.hpmaxtextcolor));

                hpmaxtransparency.field_22764 = visible;
                hpmaxtransparency.setValue(mc.hpmaxtexttransparency*255.0);
                
                hpmaxaddBeforeTextInput.method_1862(visible);
                hpmaxaddBeforeTextInput.method_1852(String.valueOf(mc.hpmaxAddBeforeText));
                hpmaxaddAfterTextInput.method_1862(visible);
                hpmaxaddAfterTextInput.method_1852(String.valueOf(mc.hpmaxAddAfterText));
                
                hpmaxTextAlignButton.visible = visible;
                hpmaxTextAlignButton.text = mc.hpmaxTextAlign;
                
                hpmaxposxInput.method_1862(visible);
                hpmaxposxInput.method_1852(String.valueOf(mc.hpmaxtextposx));
                hpmaxposyInput.method_1862(visible);
                hpmaxposyInput.method_1852(String.valueOf(mc.hpmaxtextposy));
                hpmaxscalexInput.method_1862(visible);
                hpmaxscalexInput.method_1852(String.valueOf(mc.hpmaxtextscalex));
                hpmaxscaleyInput.method_1862(visible);
                hpmaxscaleyInput.method_1852(String.valueOf(mc.hpmaxtextscaley));
                
            } else if (this.page == 8) {
                // HP-IN-PERCENTAGE TEXT
                boolean visible = true;
                hpinpercentagecolor1RedSlider.field_22764 = visible;
                hpinpercentagecolor1RedSlider.setValue(class_9848.method_61327(mc.hpinpercenttextcolor));
                hpinpercentagecolor1GreenSlider.field_22764 = visible;
                hpinpercentagecolor1GreenSlider.setValue(class_9848.method_61329(mc.hpinpercenttextcolor));
                hpinpercentagecolor1BlueSlider.field_22764 = visible;
                hpinpercentagecolor1BlueSlider.setValue(class_9848.method_61331(mc.hpinpercenttextcolor));

                hpinpercentagetransparency.field_22764 = visible;
                hpinpercentagetransparency.setValue(mc.hpinpercenttexttransparency*255.0);
                
                hpinpercentageaddBeforeTextInput.method_1862(visible);
                hpinpercentageaddBeforeTextInput.method_1852(String.valueOf(mc.hpInPercentAddBeforeText));
                hpinpercentageaddAfterTextInput.method_1862(visible);
                hpinpercentageaddAfterTextInput.method_1852(String.valueOf(mc.hpInPercentAddAfterText));
                
                hpinpercentageTextAlignButton.visible = visible;
                hpinpercentageTextAlignButton.text = mc.hpInPercentTextAlign;
                
                hpinpercentageposxInput.method_1862(visible);
                hpinpercentageposxInput.method_1852(String.valueOf(mc.hpinpercenttextposx));
                hpinpercentageposyInput.method_1862(visible);
                hpinpercentageposyInput.method_1852(String.valueOf(mc.hpinpercenttextposy));
                hpinpercentagescalexInput.method_1862(visible);
                hpinpercentagescalexInput.method_1852(String.valueOf(mc.hpinpercenttextscalex));
                hpinpercentagescaleyInput.method_1862(visible);
                hpinpercentagescaleyInput.method_1852(String.valueOf(mc.hpinpercenttextscaley));
                
            }
        }
    }

    /**
     * Records the selected file for saving on close. contains uses File.equals, so the same path
     * is listed once however often the per-frame checks in method_25394 call this.
     */
    public void addToChange() {
        if (!listOfConfigFilesToChange.contains(this.selectedConfig)) {
            listOfConfigFilesToChange.add(this.selectedConfig);
        }
    }

    /**
     * Flips the Yes/No state: the button's selected flag is inverted, stored as ModConfig.inUse
     * and shown as the label. Nothing happens without a loaded selected config.
     */
    private void inUse() {
        if (ModJsonConfigs.listOfModConfigs.containsKey(this.selectedConfig)) {
            this.addToChange();
            this.inUse.selected = !this.inUse.selected;
            ModJsonConfigs.listOfModConfigs.get(this.selectedConfig).inUse = this.inUse.selected;
            this.inUse.text = this.inUse.selected ? "Yes" : "No";
        }
    }

    /**
     * Steps firstShownConfig one place and lays out the strip again. Forward from the last index
     * wraps to 0 and back from 0 wraps to the last index: with four files, forward from 3 gives 0
     * and back from 0 gives 3, and with no files both give 0. Buttons are then placed from
     * firstShownConfig with the same spacing and fit test as method_25426.
     */
    private void rearrange(boolean forward) {
        if (forward) {
            this.firstShownConfig = (this.firstShownConfig < ModJsonConfigs.listOfConfigFiles.size()-1 ? this.firstShownConfig + 1 : 0);
        } else {
            this.firstShownConfig = (this.firstShownConfig > 0 ? this.firstShownConfig - 1 : Math.max(0, ModJsonConfigs.listOfConfigFiles.size()-1));
        }
        int screenWidth = this.field_22789;
        int posx = 0;
        int posy = 0;
        // All buttons are hidden first; the loop below shows them one by one from
        // firstShownConfig.
        for (int i = 0; i < ModJsonConfigs.listOfConfigFiles.size(); i++) {
            // This hides indexes up to the list size, so configbuttons must hold at least that
            // many buttons.
            configbuttons.get(i).visible = false;
        }
        for (int i = this.firstShownConfig; i < ModJsonConfigs.listOfConfigFiles.size(); i++) {
            File file = ModJsonConfigs.listOfConfigFiles.get(i);
            if (file != null && ModJsonConfigs.listOfModConfigs.containsKey(file)) {
                String configname = ModJsonConfigs.listOfModConfigs.get(file).presetName;
                // posx is still 0 for the first entry laid out, so it starts at 20 even when
                // firstShownConfig is past 0.
                if (posx != 0 && i != 0) {
                    posx = (posx + 10) + this.field_22793.method_1727(ModJsonConfigs.listOfModConfigs.get(ModJsonConfigs.listOfConfigFiles.get(i - 1)).presetName);
                } else {
                    posx = 20;
                }
                // Returning at the first button that does not fit hides the same buttons
                // method_25426 hides. That button already reaches past width - 4, and the next one
                // would start at least 10 pixels further right, so it would not fit either.
                if (posx + 20 + this.field_22793.method_1727(configname) > screenWidth - 4) {
                    return;
                }
                configbuttons.get(i).visible = true;
                // Same label, width and handler as in method_25426; the handler again selects the
                // ModConfig's filename, not the captured File itself.
                configbuttons.get(i).data(configname, class_9848.method_71346(1.0F, -1), posx, 8 + posy, 6 + this.field_22793.method_1727(configname), 14, 1, class_9848.method_61324(100, 0, 0, 120), true, true, button -> {
                    this.selectConfigData(ModJsonConfigs.listOfModConfigs.get(file).filename);
                });
            }
        }
    }

    /**
     * Selects a config and shows its general widgets. Nothing happens when file is the same object
     * as selectedConfig, since != compares references; a different File for the same path still
     * counts as a new choice. Page widgets are hidden through page(0) and the strip buttons
     * re-marked, and the general boxes are refilled only when the file is a loaded key.
     */
    public void selectConfigData(File file) {
        if (file != this.selectedConfig) {
            // A screen opened with no loaded config has no page widgets yet, so it is built again
            // for the chosen one first.
            if (this.blacklistRegistryInput == null) {
                this.selectedConfig = file;
                // selectedConfig is set before method_25423 because method_25426 reads it to
                // decide whether to build the page groups.
                this.method_25423(this.field_22787, this.field_22789, this.field_22790);
            }
            // page(0) runs while the old selection is still in place, but page 0 refills nothing,
            // so which config it sees makes no difference.
            this.page(0);
            this.selectedConfig = file;
            if (this.selectedConfig != null) {
                // The loop runs to the size of listOfModConfigs while indexing listOfConfigFiles
                // and configbuttons, so it expects exactly one map entry per listed file.
                for (int i = 0; i < ModJsonConfigs.listOfModConfigs.size(); i++) {
                    configbuttons.get(i).selected = false;
                    if (ModJsonConfigs.listOfModConfigs.containsKey(selectedConfig) && ModJsonConfigs.listOfConfigFiles.get(i) != null && ModJsonConfigs.listOfModConfigs.get(ModJsonConfigs.listOfConfigFiles.get(i)) != null && ModJsonConfigs.listOfModConfigs.get(ModJsonConfigs.listOfConfigFiles.get(i)).filename.equals(selectedConfig)) {
                        configbuttons.get(i).selected = true;
                    }
                }

                if (ModJsonConfigs.listOfModConfigs.containsKey(this.selectedConfig)) {
                    ModConfig mc = ModJsonConfigs.listOfModConfigs.get(this.selectedConfig);

                    // These widgets may have been hidden by deleteCurrentConfig or by a run of
                    // method_25426 with no config, so they are shown again and refilled here.
                    this.inUse.visible = true;
                    this.inUse.text = mc.inUse ? "Yes" : "No";
                    this.inUse.selected = mc.inUse;

                    this.presetNameInput.field_22764 = true;
                    this.presetNameInput.method_1852(mc.presetName);
                    this.maxDistanceInput.field_22764 = true;
                    this.maxDistanceInput.method_1852(String.valueOf(mc.maxDistance));
                    this.posxInput.field_22764 = true;
                    this.posxInput.method_1852(String.valueOf(mc.positionX));
                    this.posyInput.field_22764 = true;
                    this.posyInput.method_1852(String.valueOf(mc.positionY));
                    this.scalexInput.field_22764 = true;
                    this.scalexInput.method_1852(String.valueOf(mc.scaleX));
                    this.scaleyInput.field_22764 = true;
                    this.scaleyInput.method_1852(String.valueOf(mc.scaleY));

                    this.blacklist.visible = true;
                    this.whitelist.visible = true;
                    this.maxDistanceInput.field_22764 = true;
                    this.background.visible = true;
                    this.hpbar.visible = true;
                    this.entityname.visible = true;
                    this.minhptext.visible = true;
                    this.maxhptext.visible = true;
                    this.hpinpercenttext.visible = true;
                }
            }
        }
    }

    /**
     * After handling Enter, passes every key to the base class. On page 1 or 2, each list box that
     * is non-blank and has field_22763 set appends its text to the matching list and flags the
     * file. The box keeps its text, so pressing Enter twice appends the same entry twice;
     * duplicates are not removed.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // 257 = Enter: adds the typed entry to the current list
        if (keyCode == 257) {
            // Without a loaded selected config, and on pages other than 1 and 2, Enter goes
            // straight to the base class.
            if (ModJsonConfigs.listOfModConfigs.containsKey(this.selectedConfig)) {
                ModConfig mc = ModJsonConfigs.listOfModConfigs.get(this.selectedConfig);
                if (page == 1) {
                    if (!this.blacklistRegistryInput.method_1882().isBlank() && this.blacklistRegistryInput.field_22763) {
                        ObjectMapper mapper = new ObjectMapper();
                        // valueToTree turns the String into a Jackson TextNode whose textValue is
                        // the typed text, which is the form method_25394 and method_25402 read
                        // back.
                        JsonNode node = mapper.valueToTree(this.blacklistRegistryInput.method_1882());
                        mc.dontUseOnEntitiesRegistryName.addLast(node);
                        this.addToChange();

                        // The list is rebuilt without null or blank entries, keeping their order,
                        // and the new ArrayList replaces the old one in the ModConfig.
                        ArrayList<JsonNode> newlist = new ArrayList<>();
                        for (JsonNode element : mc.dontUseOnEntitiesRegistryName) {
                            if (element != null && !element.asText().isBlank()) {
                                newlist.add(element);
                            }
                        }
                        mc.dontUseOnEntitiesRegistryName = newlist;
                    }
                    // The name-contains box is checked independently, so if both boxes are
                    // non-blank and both flags are set, a single Enter appends to both lists.
                    if (!this.blacklistNameInput.method_1882().isBlank() && this.blacklistNameInput.field_22763) {
                        ObjectMapper mapper = new ObjectMapper();
                        JsonNode node = mapper.valueToTree(this.blacklistNameInput.method_1882());
                        mc.dontUseOnEntitiesContainsName.addLast(node);
                        this.addToChange();

                        ArrayList<JsonNode> newlist = new ArrayList<>();
                        for (JsonNode element : mc.dontUseOnEntitiesContainsName) {
                            if (element != null && !element.asText().isBlank()) {
                                newlist.add(element);
                            }
                        }
                        mc.dontUseOnEntitiesContainsName = newlist;
                    }
                } else if (page == 2) {
                    // The whitelist boxes follow the same append-and-filter steps, writing to
                    // useOnEntitiesRegistryName and useOnEntitiesContainsName.
                    if (!this.whitelistRegistryInput.method_1882().isBlank() && this.whitelistRegistryInput.field_22763) {
                        ObjectMapper mapper = new ObjectMapper();
                        JsonNode node = mapper.valueToTree(this.whitelistRegistryInput.method_1882());
                        mc.useOnEntitiesRegistryName.addLast(node);
                        this.addToChange();

                        ArrayList<JsonNode> newlist = new ArrayList<>();
                        for (JsonNode element : mc.useOnEntitiesRegistryName) {
                            if (element != null && !element.asText().isBlank()) {
                                newlist.add(element);
                            }
                        }
                        mc.useOnEntitiesRegistryName = newlist;
                    }
                    if (!this.whitelistNameInput.method_1882().isBlank() && this.whitelistNameInput.field_22763) {
                        ObjectMapper mapper = new ObjectMapper();
                        JsonNode node = mapper.valueToTree(this.whitelistNameInput.method_1882());
                        mc.useOnEntitiesContainsName.addLast(node);
                        this.addToChange();

                        ArrayList<JsonNode> newlist = new ArrayList<>();
                        for (JsonNode element : mc.useOnEntitiesContainsName) {
                            if (element != null && !element.asText().isBlank()) {
                                newlist.add(element);
                            }
                        }
                        mc.useOnEntitiesContainsName = newlist;
                    }
                }
            }
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Releases go straight to the base class; no ModButton here is told of a release.
     */
    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return super.method_25406(mouseX, mouseY, button);
    }

    /**
     * Routes the click to each ModButton by hand, refocuses the edit boxes and, on page 1 or 2,
     * removes the list entry whose chip was hit, then hands the click to the base class. The hit
     * test repeats the chip layout of method_25394 number for number, so a change to one must be
     * made in the other or clicks will remove the wrong entry.
     */
    @Override
    public boolean method_25402(double mousex, double mousey, int button) {
        // A strip button is offered the click only if its entry has a ModConfig, the same filter
        // method_25394 uses for drawing.
        for (int i = 0; i < ModJsonConfigs.listOfConfigFiles.size(); i++) {
            File file = ModJsonConfigs.listOfConfigFiles.get(i);
            if (file != null && ModJsonConfigs.listOfModConfigs.containsKey(file)) {
                configbuttons.get(i).clicked(mousex, mousey, button);
            }
        }
        this.back.clicked(mousex, mousey, button);
        this.next.clicked(mousex, mousey, button);
        this.inUse.clicked(mousex, mousey, button);
        this.blacklist.clicked(mousex, mousey, button);
        this.whitelist.clicked(mousex, mousey, button);
        this.background.clicked(mousex, mousey, button);
        this.hpbar.clicked(mousex, mousey, button);
        this.entityname.clicked(mousex, mousey, button);
        this.minhptext.clicked(mousex, mousey, button);
        this.maxhptext.clicked(mousex, mousey, button);
        this.hpinpercenttext.clicked(mousex, mousey, button);

        this.nameTextAlignButton.clicked(mousex, mousey, button);
        this.hpminTextAlignButton.clicked(mousex, mousey, button);
        this.hpmaxTextAlignButton.clicked(mousex, mousey, button);
        this.hpinpercentageTextAlignButton.clicked(mousex, mousey, button);

        this.createNewConfig.clicked(mousex, mousey, button);
        this.deleteCurrentConfig.clicked(mousex, mousey, button);
        
        // only the hovered edit box stays active, all others lose focus
        for (class_4068 renderable : ((IScreen) this).renderables()) {
            // field_22763, which the Enter handler reads, ends up true only on the box under the
            // pointer, so a click outside every box leaves Enter adding nothing.
            if (renderable instanceof class_342 editBox) {
                if (editBox.method_49606()) {
                    editBox.field_22763 = true;
                } else {
                    editBox.field_22763 = false;
                    editBox.method_25365(false);
                }
            }
        }
        // List removal needs a loaded selected config; the focus loop above runs regardless.
        if (ModJsonConfigs.listOfModConfigs.containsKey(this.selectedConfig)) {
            ModConfig mc = ModJsonConfigs.listOfModConfigs.get(this.selectedConfig);

            if (this.page == 1) {
                // Mirrors the draw layout: the label row at 52, chips from 64, starting at x 130.
                int y = 52;
                int yAdd = 12;
                int x = 130;
                int xDefault = x;

                y += yAdd;
                ArrayList<JsonNode> entitiesRegistryName = mc.dontUseOnEntitiesRegistryName;
                for (JsonNode node : entitiesRegistryName) {
                    if (node == null) {
                        continue;
                    }
                    String textvalue = node.textValue() + "";
                    if (textvalue.isBlank()) {
                        continue;
                    }
                    // Chips wrap when x plus the width of the text followed by 5 passes the screen
                    // width; the new row is 15 pixels lower and starts back at 130.
                    if (x + this.field_22793.method_1727(textvalue + "5") > this.field_22789) {
                        x = xDefault;
                        y += 15;
                    }
    
                    // The hit box is the text width plus 5 wide and 14 high, with its right and
                    // bottom edges excluded. A 36-pixel chip at (130, 64) catches x from 130 up to
                    // 171 and y from 64 up to 78.
                    if (isMouseOverArea(mousex, mousey, x, y, this.field_22793.method_1727(textvalue) + 5, 14)) {
                        // Removing inside the for-each must be followed by leaving the loop, since
                        // the ArrayList iterator would throw ConcurrentModificationException on
                        // its next step; this break and the return in the second list both do so.
                        // remove uses equals, so with duplicate texts the first equal entry goes,
                        // which looks the same on screen.
                        mc.dontUseOnEntitiesRegistryName.remove(node);
                        this.addToChange();
                        break;
                    }
                    // The next chip starts 6 pixels past this text's width, the same step used
                    // when drawing.
                    x += this.field_22793.method_1727(textvalue) + 6;
                }

                // Moving down by two steps plus the label step mirrors the draw: with one chip
                // row, the second label sits at 88 and its chips at 100.
                y += yAdd * 2;
                x = xDefault;

                y += yAdd;
                ArrayList<JsonNode> entitiesContainsName = mc.dontUseOnEntitiesContainsName;
                for (JsonNode node : entitiesContainsName) {
                    if (node == null) {
                        continue;
                    }
                    String textvalue = node.textValue() + "";
                    if (textvalue.isBlank()) {
                        continue;
                    }
                    if (x + this.field_22793.method_1727(textvalue + "5") > this.field_22789) {
                        x = xDefault;
                        y += 15;
                    }
    
                    if (isMouseOverArea(mousex, mousey, x, y, this.field_22793.method_1727(textvalue) + 5, 14)) {
                        mc.dontUseOnEntitiesContainsName.remove(node);
                        this.addToChange();
                        return super.method_25402(mousex, mousey, button);
                    }
                    x += this.field_22793.method_1727(textvalue) + 6;
                }
            } else if (this.page == 2) {
                // The page 2 hit test is a copy of page 1's, applied to the whitelist lists.
                int y = 52;
                int yAdd = 12;
                int x = 130;
                int xDefault = x;

                y += yAdd;
                ArrayList<JsonNode> entitiesRegistryName = mc.useOnEntitiesRegistryName;
                for (JsonNode node : entitiesRegistryName) {
                    if (node == null) {
                        continue;
                    }
                    String textvalue = node.textValue() + "";
                    if (textvalue.isBlank()) {
                        continue;
                    }
                    if (x + this.field_22793.method_1727(textvalue + "5") > this.field_22789) {
                        x = xDefault;
                        y += 15;
                    }
    
                    if (isMouseOverArea(mousex, mousey, x, y, this.field_22793.method_1727(textvalue) + 5, 14)) {
                        mc.useOnEntitiesRegistryName.remove(node);
                        this.addToChange();
                        break;
                    }
                    x += this.field_22793.method_1727(textvalue) + 6;
                }

                y += yAdd * 2;
                x = xDefault;

                y += yAdd;
                ArrayList<JsonNode> entitiesContainsName = mc.useOnEntitiesContainsName;
                for (JsonNode node : entitiesContainsName) {
                    if (node == null) {
                        continue;
                    }
                    String textvalue = node.textValue() + "";
                    if (textvalue.isBlank()) {
                        continue;
                    }
                    if (x + this.field_22793.method_1727(textvalue + "5") > this.field_22789) {
                        x = xDefault;
                        y += 15;
                    }
    
                    if (isMouseOverArea(mousex, mousey, x, y, this.field_22793.method_1727(textvalue) + 5, 14)) {
                        mc.useOnEntitiesContainsName.remove(node);
                        this.addToChange();
                        break;
                    }
                    x += this.field_22793.method_1727(textvalue) + 6;
                }
            }
        }
        return super.method_25402(mousex, mousey, button);
    }

    /**
     * Draws the screen and copies the widgets back into the selected ModConfig. The order is: the
     * full-screen fill, the ModButtons, the strip buttons, the general labels and values, the
     * current page's labels and values, and finally the base class. Each value that differs from
     * the stored one is written and the file flagged by addToChange, so edits reach the shared
     * ModConfig while the screen is open and reach disk in method_25419.
     */
    @Override
    public void method_25394(class_332 gui, int mouseX, int mouseY, float delta) {
        // BG OF THE SCREEN
        int screenHeight = this.field_22790;
        int screenWidth = this.field_22789;

        // The fill covers the whole screen. method_25420 is left empty, so this is the only
        // backdrop this class draws.
        gui.method_25294(0,0, screenWidth, screenHeight, class_9848.method_71346(0.75F, 0));

        bg.render(gui, mouseX, mouseY);
        this.back.render(gui, mouseX, mouseY);
        this.next.render(gui, mouseX, mouseY);
        this.inUse.render(gui, mouseX, mouseY);
        this.blacklist.render(gui, mouseX, mouseY);
        this.whitelist.render(gui, mouseX, mouseY);
        this.background.render(gui, mouseX, mouseY);
        this.hpbar.render(gui, mouseX, mouseY);
        this.entityname.render(gui, mouseX, mouseY);
        this.minhptext.render(gui, mouseX, mouseY);
        this.maxhptext.render(gui, mouseX, mouseY);
        this.hpinpercenttext.render(gui, mouseX, mouseY);

        this.nameTextAlignButton.render(gui, mouseX, mouseY);
        this.hpminTextAlignButton.render(gui, mouseX, mouseY);
        this.hpmaxTextAlignButton.render(gui, mouseX, mouseY);
        this.hpinpercentageTextAlignButton.render(gui, mouseX, mouseY);

        this.createNewConfig.render(gui, mouseX, mouseY);
        this.deleteCurrentConfig.render(gui, mouseX, mouseY);
        
        // Only entries with a ModConfig draw their button, the same filter method_25402 uses for
        // clicks.
        for (int i = 0; i < ModJsonConfigs.listOfConfigFiles.size(); i++) {
            File file = ModJsonConfigs.listOfConfigFiles.get(i);
            if (file != null && ModJsonConfigs.listOfModConfigs.containsKey(file)) {
                configbuttons.get(i).render(gui, mouseX, mouseY);
            }
        }
        
        if (this.selectedConfig != null && ModJsonConfigs.listOfModConfigs.containsKey(this.selectedConfig)) {
            ModConfig mc = ModJsonConfigs.listOfModConfigs.get(this.selectedConfig);
    
            int x = 5;
            int y = 52;
            int yAdd = 12;

            gui.method_25303(this.field_22793, "In Use", x, y, class_9848.method_71346(1.0F, -1));
            y += yAdd;
            gui.method_25303(this.field_22793, "Max Distance", x, y, class_9848.method_71346(1.0F, -1));
            y += yAdd;
            gui.method_25303(this.field_22793, "X Position", x, y, class_9848.method_71346(1.0F, -1));
            y += yAdd;
            gui.method_25303(this.field_22793, "Y Position", x, y, class_9848.method_71346(1.0F, -1));
            y += yAdd;
            gui.method_25303(this.field_22793, "X Scale", x, y, class_9848.method_71346(1.0F, -1));
            y += yAdd;
            gui.method_25303(this.field_22793, "Y Scale", x, y, class_9848.method_71346(1.0F, -1));
            // The general values are copied on every frame while a loaded config is selected,
            // whichever page is open.
            if (mc.presetName != this.presetNameInput.method_1882()) {
                mc.presetName = this.presetNameInput.method_1882();
                this.addToChange();
            }
            // NumberUtils.toInt returns 0 for text that is not an int, so an empty box or a lone
            // minus sign stores 0 in maxDistance until a valid number is typed.
            if (mc.maxDistance != NumberUtils.toInt(this.maxDistanceInput.method_1882())) {
                mc.maxDistance = NumberUtils.toInt(this.maxDistanceInput.method_1882());
                this.addToChange();
            }
            if (mc.positionX != NumberUtils.toInt(this.posxInput.method_1882())) {
                mc.positionX = NumberUtils.toInt(this.posxInput.method_1882());
                this.addToChange();
            }
            if (mc.positionY != NumberUtils.toInt(this.posyInput.method_1882())) {
                mc.positionY = NumberUtils.toInt(this.posyInput.method_1882());
                this.addToChange();
            }
            if (mc.scaleX != NumberUtils.toDouble(this.scalexInput.method_1882())) {
                mc.scaleX = NumberUtils.toDouble(this.scalexInput.method_1882());
                this.addToChange();
            }
            if (mc.scaleY != NumberUtils.toDouble(this.scaleyInput.method_1882())) {
                mc.scaleY = NumberUtils.toDouble(this.scaleyInput.method_1882());
                this.addToChange();
            }

            if (this.page == 1) {
                x = 130;
                y = 52;
                yAdd = 12;

                int xDefault = x;

                // Page 1 draws each list as chips under a label at x 130 from y 52; method_25402
                // depends on these exact numbers.
                gui.method_25303(this.field_22793, "Blacklist - Registry Name", x, y, class_9848.method_71346(0.75F, -1));
                y += yAdd;
                ArrayList<JsonNode> dontUseOnEntitiesRegistryName = mc.dontUseOnEntitiesRegistryName;
                for (JsonNode node : dontUseOnEntitiesRegistryName) {
                    if (node == null) {
                        continue;
                    }
                    String textvalue = node.textValue() + "";
                    if (textvalue.isBlank()) {
                        continue;
                    }
                    // Wrap example: on a 427-wide screen, a chip at x 400 whose text plus 5
                    // measures 30 would end at 430, so it moves to x 130, 15 pixels lower.
                    if (x + this.field_22793.method_1727(textvalue + "5") > screenWidth) {
                        x = xDefault;
                        y += 15;
                    }
    
                    // Chip edges are right = x + width of the text followed by 5, and bottom = y +
                    // 14; button starts the text 3 pixels in.
                    this.button(gui, textvalue, class_9848.method_61324(255, 255, 255, 255), x, y, x + this.field_22793.method_1727(textvalue + "5"), y + 14, 1, class_9848.method_61324(255, 0, 0, 0), false);
                    
                    x += this.field_22793.method_1727(textvalue) + 6;
                }

                y += yAdd * 2;
                x = xDefault;

                // The name box is moved to 3 pixels above the second label on each frame, so it
                // follows the registry chips as they wrap: one chip row puts it at 85, two rows at
                // 100.
                this.blacklistNameInput.method_46419(y - 3);

                gui.method_25303(this.field_22793, "Blacklist - Name Contains Text", x, y, class_9848.method_71346(0.75F, -1));
                y += yAdd;
                ArrayList<JsonNode> dontUseOnEntitiesContainsName = mc.dontUseOnEntitiesContainsName;
                for (JsonNode node : dontUseOnEntitiesContainsName) {
                    if (node == null) {
                        continue;
                    }
                    String textvalue = node.textValue() + "";
                    if (textvalue.isBlank()) {
                        continue;
                    }
                    if (x + this.field_22793.method_1727(textvalue + "5") > screenWidth) {
                        x = xDefault;
                        y += 15;
                    }
    
                    this.button(gui, textvalue, class_9848.method_61324(255, 255, 255, 255), x, y, x + this.field_22793.method_1727(textvalue + "5"), y + 14, 1, class_9848.method_61324(255, 0, 0, 0), false);
                    
                    x += this.field_22793.method_1727(textvalue) + 6;
                }
            } else if (this.page == 2) {
                // The whitelist page uses the same layout and the same numbers as the blacklist
                // page.
                x = 130;
                y = 52;
                yAdd = 12;

                int xDefault = x;

                gui.method_25303(this.field_22793, "Whitelist - Registry Name", x, y, class_9848.method_71346(0.75F, -1));
                y += yAdd;
                ArrayList<JsonNode> useOnEntitiesRegistryName = mc.useOnEntitiesRegistryName;
                for (JsonNode node : useOnEntitiesRegistryName) {
                    if (node == null) {
                        continue;
                    }
                    String textvalue = node.textValue() + "";
                    if (textvalue.isBlank()) {
                        continue;
                    }
                    if (x + this.field_22793.method_1727(textvalue + "5") > screenWidth) {
                        x = xDefault;
                        y += 15;
                    }
    
                    this.button(gui, textvalue, class_9848.method_61324(255, 255, 255, 255), x, y, x + this.field_22793.method_1727(textvalue + "5"), y + 14, 1, class_9848.method_61324(255, 0, 0, 0), false);
                    
                    x += this.field_22793.method_1727(textvalue) + 6;
                }

                y += yAdd * 2;
                x = xDefault;

                // As on page 1, the name box's y tracks the end of the registry chips.
                this.whitelistNameInput.method_46419(y - 3);

                gui.method_25303(this.field_22793, "Whitelist - Name Contains Text", x, y, class_9848.method_71346(0.75F, -1));
                y += yAdd;
                ArrayList<JsonNode> useOnEntitiesContainsName = mc.useOnEntitiesContainsName;
                for (JsonNode node : useOnEntitiesContainsName) {
                    if (node == null) {
                        continue;
                    }
                    String textvalue = node.textValue() + "";
                    if (textvalue.isBlank()) {
                        continue;
                    }
                    if (x + this.field_22793.method_1727(textvalue + "5") > screenWidth) {
                        x = xDefault;
                        y += 15;
                    }
    
                    this.button(gui, textvalue, class_9848.method_61324(255, 255, 255, 255), x, y, x + this.field_22793.method_1727(textvalue + "5"), y + 14, 1, class_9848.method_61324(255, 0, 0, 0), false);
                    
                    x += this.field_22793.method_1727(textvalue) + 6;
                }
            } else if (this.page == 3) {
                // BACKGROUND
                x = 150;
                // Page 3 labels run down x 150 from y 51 in 12-pixel steps. The Red, Green and
                // Blue headers at 250, 307 and 360 sit 20, 22 and 20 pixels into the 40-pixel
                // sliders at 230, 285 and 340.
                y = 51;
                yAdd = 12;

                gui.method_25303(this.field_22793, "Background", x, y, class_9848.method_71346(0.5F, -1));

                gui.method_25300(this.field_22793, "Red", 250, y, class_9848.method_61318(0.5F, 1.0F, 0.2F, 0.0F));
                gui.method_25300(this.field_22793, "Green", 307, y, class_9848.method_61318(0.5F, 0.5F, 1.0F, 0.0F));
                gui.method_25300(this.field_22793, "Blue", 360, y, class_9848.method_61318(0.5F, 0.0F, 0.5F, 1.0F));

                y += yAdd;

                gui.method_25303(this.field_22793, "Color", x, y, class_9848.method_71346(1.0F, -1));

                y += yAdd;

                gui.method_25303(this.field_22793, "Transparency", x, y, class_9848.method_71346(1.0F, -1));

                y += yAdd;

                gui.method_25303(this.field_22793, "X Position", x, y, class_9848.method_71346(1.0F, -1));

                y += yAdd;

                gui.method_25303(this.field_22793, "Y Position", x, y, class_9848.method_71346(1.0F, -1));

                y += yAdd;

                gui.method_25303(this.field_22793, "X Size", x, y, class_9848.method_71346(1.0F, -1));

                y += yAdd;

                gui.method_25303(this.field_22793, "Y Size", x, y, class_9848.method_71346(1.0F, -1));

                y += yAdd;

                gui.method_25303(this.field_22793, "Border-Radius", x, y, class_9848.method_71346(1.0F, -1));

                // The colour is rebuilt when any channel slider differs from the stored channel,
                // with the transparency slider's int as the first argument of method_61324.
                // Example: sliders at 200, 100 and 50 with transparency 51 give method_61324(51,
                // 200, 100, 50).
                if (bgcolorRedSlider.getValue() != class_9848.method_61327(mc.bgcolor) || bgcolorGreenSlider.getValue() != class_9848.method_61329(mc.bgcolor) || bgcolorBlueSlider.getValue() != class_9848.method_61331(mc.bgcolor)) {
                    mc.bgcolor = class_9848.method_61324(this.bgtransparency.getValueInt(), this.bgcolorRedSlider.getValueInt(), this.bgcolorGreenSlider.getValueInt(), this.bgcolorBlueSlider.getValueInt());
                    this.addToChange();
                }

                // Transparency is stored as a fraction of 255. Slider 51 stores 0.2f, and since
                // (int)(0.2f * 255.0) is 51, the next frame finds no difference and writes
                // nothing.
                if (bgtransparency.getValueInt() != (int)(mc.bgtransparency*255.0)) {
                    mc.bgtransparency = bgtransparency.getValueInt()/255f;
                    this.addToChange();
                }
                if (mc.bgposx != NumberUtils.toInt(bgposxInput.method_1882())) {
                    mc.bgposx = NumberUtils.toInt(bgposxInput.method_1882());
                    this.addToChange();
                }
                if (mc.bgposy != NumberUtils.toInt(bgposyInput.method_1882())) {
                    mc.bgposy = NumberUtils.toInt(bgposyInput.method_1882());
                    this.addToChange();
                }
                if (mc.bgsizex != NumberUtils.toInt(bgsizexInput.method_1882())) {
                    mc.bgsizex = NumberUtils.toInt(bgsizexInput.method_1882());
                    this.addToChange();
                }
                if (mc.bgsizey != NumberUtils.toInt(bgsizeyInput.method_1882())) {
                    mc.bgsizey = NumberUtils.toInt(bgsizeyInput.method_1882());
                    this.addToChange();
                }
                if (mc.bgborderradius != NumberUtils.toInt(bgborderradiusInput.method_1882())) {
                    mc.bgborderradius = NumberUtils.toInt(bgborderradiusInput.method_1882());
                    this.addToChange();
                }
            } else if (this.page == 4) {
                // HP BAR
                x = 150;
                // Page 4 keeps the x 150 label column. After Border-Radius, a 22-pixel gap opens
                // the second section at 181.
                y = 51;
                yAdd = 12;

                gui.method_25303(this.field_22793, "Hp Bar", x, y, class_9848.method_71346(0.5F, -1));

                gui.method_25300(this.field_22793, "Red", 250, y, class_9848.method_61318(0.5F, 1.0F, 0.2F, 0.0F));
                gui.method_25300(this.field_22793, "Green", 307, y, class_9848.method_61318(0.5F, 0.5F, 1.0F, 0.0F));
                gui.method_25300(this.field_22793, "Blue", 360, y, class_9848.method_61318(0.5F, 0.0F, 0.5F, 1.0F));

                y += yAdd;

                gui.method_25303(this.field_22793, "Color #1", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Color #2", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Color #3", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Transparency", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "X Position", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Y Position", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "X Size", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Y Size", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Border-Radius", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd + 10;
                gui.method_25303(this.field_22793, "Los Hp Bar", x, y, class_9848.method_71346(0.5F, -1));

                gui.method_25300(this.field_22793, "Red", 250, y, class_9848.method_61318(0.5F, 1.0F, 0.2F, 0.0F));
                gui.method_25300(this.field_22793, "Green", 307, y, class_9848.method_61318(0.5F, 0.5F, 1.0F, 0.0F));
                gui.method_25300(this.field_22793, "Blue", 360, y, class_9848.method_61318(0.5F, 0.0F, 0.5F, 1.0F));

                y += yAdd;
                gui.method_25303(this.field_22793, "Color #1", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Color #2", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Color #3", x, y, class_9848.method_71346(1.0F, -1));
                // The extra 1 and 2 pixels put these labels at 230 and 244, beside the widgets at
                // 229 and 242.
                y += yAdd+1;
                gui.method_25303(this.field_22793, "Transparency", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd+2;
                gui.method_25303(this.field_22793, "Decrease Rate", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Starting Speed", x, y, class_9848.method_71346(1.0F, -1));

                // The three bar colours take their first method_61324 argument from
                // hptransparency, and the temporary colours below take it from temphptransparency.
                // A colour is rebuilt only when one of its channel sliders differs, so moving a
                // transparency slider alone updates the stored fraction and leaves the stored
                // colours as they were.
                if (hpcolor1RedSlider.getValue() != class_9848.method_61327(mc.hpcolor1) || hpcolor1GreenSlider.getValue() != class_9848.method_61329(mc.hpcolor1) || hpcolor1BlueSlider.getValue() != class_9848.method_61331(mc.hpcolor1)) {
                    mc.hpcolor1 = class_9848.method_61324(this.hptransparency.getValueInt(), this.hpcolor1RedSlider.getValueInt(), this.hpcolor1GreenSlider.getValueInt(), this.hpcolor1BlueSlider.getValueInt());
                    this.addToChange();
                }
                if (hpcolor2RedSlider.getValue() != class_9848.method_61327(mc.hpcolor2) || hpcolor2GreenSlider.getValue() != class_9848.method_61329(mc.hpcolor2) || hpcolor2BlueSlider.getValue() != class_9848.method_61331(mc.hpcolor2)) {
                    mc.hpcolor2 = class_9848.method_61324(this.hptransparency.getValueInt(), this.hpcolor2RedSlider.getValueInt(), this.hpcolor2GreenSlider.getValueInt(), this.hpcolor2BlueSlider.getValueInt());
                    this.addToChange();
                }
                if (hpcolor3RedSlider.getValue() != class_9848.method_61327(mc.hpcolor3) || hpcolor3GreenSlider.getValue() != class_9848.method_61329(mc.hpcolor3) || hpcolor3BlueSlider.getValue() != class_9848.method_61331(mc.hpcolor3)) {
                    mc.hpcolor3 = class_9848.method_61324(this.hptransparency.getValueInt(), this.hpcolor3RedSlider.getValueInt(), this.hpcolor3GreenSlider.getValueInt(), this.hpcolor3BlueSlider.getValueInt());
                    this.addToChange();
                }
                if (hptransparency.getValueInt() != (int)(mc.hptransparency*255.0)) {
                    mc.hptransparency = hptransparency.getValueInt()/255f;
                    this.addToChange();
                }
                if (mc.hpposx != NumberUtils.toInt(hpposxInput.method_1882())) {
                    mc.hpposx = NumberUtils.toInt(hpposxInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpposy != NumberUtils.toInt(hpposyInput.method_1882())) {
                    mc.hpposy = NumberUtils.toInt(hpposyInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpsizex != NumberUtils.toInt(hpsizexInput.method_1882())) {
                    mc.hpsizex = NumberUtils.toInt(hpsizexInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpsizey != NumberUtils.toInt(hpsizeyInput.method_1882())) {
                    mc.hpsizey = NumberUtils.toInt(hpsizeyInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpborderradius != NumberUtils.toInt(hpborderradiusInput.method_1882())) {
                    mc.hpborderradius = NumberUtils.toInt(hpborderradiusInput.method_1882());
                    this.addToChange();
                }
                if (temphpcolor1RedSlider.getValue() != class_9848.method_61327(mc.temphpcolor1) || temphpcolor1GreenSlider.getValue() != class_9848.method_61329(mc.temphpcolor1) || temphpcolor1BlueSlider.getValue() != class_9848.method_61331(mc.temphpcolor1)) {
                    mc.temphpcolor1 = class_9848.method_61324(this.temphptransparency.getValueInt(), this.temphpcolor1RedSlider.getValueInt(), this.temphpcolor1GreenSlider.getValueInt(), this.temphpcolor1BlueSlider.getValueInt());
                    this.addToChange();
                }
                if (temphpcolor2RedSlider.getValue() != class_9848.method_61327(mc.temphpcolor2) || temphpcolor2GreenSlider.getValue() != class_9848.method_61329(mc.temphpcolor2) || temphpcolor2BlueSlider.getValue() != class_9848.method_61331(mc.temphpcolor2)) {
                    mc.temphpcolor2 = class_9848.method_61324(this.temphptransparency.getValueInt(), this.temphpcolor2RedSlider.getValueInt(), this.temphpcolor2GreenSlider.getValueInt(), this.temphpcolor2BlueSlider.getValueInt());
                    this.addToChange();
                }
                if (temphpcolor3RedSlider.getValue() != class_9848.method_61327(mc.temphpcolor3) || temphpcolor3GreenSlider.getValue() != class_9848.method_61329(mc.temphpcolor3) || temphpcolor3BlueSlider.getValue() != class_9848.method_61331(mc.temphpcolor3)) {
                    mc.temphpcolor3 = class_9848.method_61324(this.temphptransparency.getValueInt(), this.temphpcolor3RedSlider.getValueInt(), this.temphpcolor3GreenSlider.getValueInt(), this.temphpcolor3BlueSlider.getValueInt());
                    this.addToChange();
                }
                if (temphptransparency.getValueInt() != (int)(mc.temphptransparency*255.0)) {
                    mc.temphptransparency = temphptransparency.getValueInt()/255f;
                    this.addToChange();
                }
                // The speeds parse as int, so typing 2.5 stores 0.
                if (mc.hpDecreaseSpeed != NumberUtils.toInt(hpDecreaseSpeedInput.method_1882())) {
                    mc.hpDecreaseSpeed = NumberUtils.toInt(hpDecreaseSpeedInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpStartSpeed != NumberUtils.toInt(hpStartSpeedInput.method_1882())) {
                    mc.hpStartSpeed = NumberUtils.toInt(hpStartSpeedInput.method_1882());
                    this.addToChange();
                }
            } else if (this.page == 5) {
                // ENTITY NAME
                x = 150;
                // Page 5 labels, x 150 from y 51 in 12-pixel steps, line up 3 to 4 pixels below
                // the name widgets built in method_25426.
                y = 51;
                yAdd = 12;

                gui.method_25303(this.field_22793, "Entity Name", x, y, class_9848.method_71346(0.5F, -1));

                gui.method_25300(this.field_22793, "Red", 250, y, class_9848.method_61318(0.5F, 1.0F, 0.2F, 0.0F));
                gui.method_25300(this.field_22793, "Green", 307, y, class_9848.method_61318(0.5F, 0.5F, 1.0F, 0.0F));
                gui.method_25300(this.field_22793, "Blue", 360, y, class_9848.method_61318(0.5F, 0.0F, 0.5F, 1.0F));

                y += yAdd;

                gui.method_25303(this.field_22793, "Color", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Transparency", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Before Text", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "After Text", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Text-Align", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "X Position", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Y Position", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "X Scale", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Y Scale", x, y, class_9848.method_71346(1.0F, -1));

                if (namecolor1RedSlider.getValue() != class_9848.method_61327(mc.namecolor) || namecolor1GreenSlider.getValue() != class_9848.method_61329(mc.namecolor) || namecolor1BlueSlider.getValue() != class_9848.method_61331(mc.namecolor)) {
                    mc.namecolor = class_9848.method_61324(this.nametransparency.getValueInt(), this.namecolor1RedSlider.getValueInt(), this.namecolor1GreenSlider.getValueInt(), this.namecolor1BlueSlider.getValueInt());
                    this.addToChange();
                }
                if (nametransparency.getValueInt() != (int)(mc.nametransparency*255.0)) {
                    mc.nametransparency = nametransparency.getValueInt()/255f;
                    this.addToChange();
                }
                // StringUtils.equals compares contents and treats two nulls as equal, so the text
                // is written back only when it actually differs.
                if (!StringUtils.equals(mc.nameAddBeforeText, nameaddBeforeTextInput.method_1882())) {
                    mc.nameAddBeforeText = nameaddBeforeTextInput.method_1882();
                    this.addToChange();
                }
                if (!StringUtils.equals(mc.nameAddAfterText, nameaddAfterTextInput.method_1882())) {
                    mc.nameAddAfterText = nameaddAfterTextInput.method_1882();
                    this.addToChange();
                }
                if (mc.nameposx != NumberUtils.toInt(nameposxInput.method_1882())) {
                    mc.nameposx = NumberUtils.toInt(nameposxInput.method_1882());
                    this.addToChange();
                }
                if (mc.nameposy != NumberUtils.toInt(nameposyInput.method_1882())) {
                    mc.nameposy = NumberUtils.toInt(nameposyInput.method_1882());
                    this.addToChange();
                }
                if (mc.namescalex != NumberUtils.toDouble(namescalexInput.method_1882())) {
                    mc.namescalex = NumberUtils.toDouble(namescalexInput.method_1882());
                    this.addToChange();
                }
                if (mc.namescaley != NumberUtils.toDouble(namescaleyInput.method_1882())) {
                    mc.namescaley = NumberUtils.toDouble(namescaleyInput.method_1882());
                    this.addToChange();
                }
            } else if (this.page == 6) {
                // MIN-HP TEXT
                x = 150;
                // Pages 6, 7 and 8 repeat page 5's label layout and copy-back steps, each reading
                // its own group's widgets and writing its own ModConfig fields.
                y = 51;
                yAdd = 12;

                gui.method_25303(this.field_22793, "Entity Name", x, y, class_9848.method_71346(0.5F, -1));

                gui.method_25300(this.field_22793, "Red", 250, y, class_9848.method_61318(0.5F, 1.0F, 0.2F, 0.0F));
                gui.method_25300(this.field_22793, "Green", 307, y, class_9848.method_61318(0.5F, 0.5F, 1.0F, 0.0F));
                gui.method_25300(this.field_22793, "Blue", 360, y, class_9848.method_61318(0.5F, 0.0F, 0.5F, 1.0F));

                y += yAdd;

                gui.method_25303(this.field_22793, "Color", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Transparency", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Before Text", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "After Text", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Text-Align", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "X Position", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Y Position", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "X Scale", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Y Scale", x, y, class_9848.method_71346(1.0F, -1));
                if (hpmincolor1RedSlider.getValue() != class_9848.method_61327(mc.hpmintextcolor) || hpmincolor1GreenSlider.getValue() != class_9848.method_61329(mc.hpmintextcolor) || hpmincolor1BlueSlider.getValue() != class_9848.method_61331(mc.hpmintextcolor)) {
                    mc.hpmintextcolor = class_9848.method_61324(this.hpmintransparency.getValueInt(), this.hpmincolor1RedSlider.getValueInt(), this.hpmincolor1GreenSlider.getValueInt(), this.hpmincolor1BlueSlider.getValueInt());
                    this.addToChange();
                }
                if (hpmintransparency.getValueInt() != (int)(mc.hpmintexttransparency*255.0)) {
                    mc.hpmintexttransparency = hpmintransparency.getValueInt()/255f;
                    this.addToChange();
                }
                if (!StringUtils.equals(mc.hpminAddBeforeText, hpminaddBeforeTextInput.method_1882())) {
                    mc.hpminAddBeforeText = hpminaddBeforeTextInput.method_1882();
                    this.addToChange();
                }
                if (!StringUtils.equals(mc.hpminAddAfterText, hpminaddAfterTextInput.method_1882())) {
                    mc.hpminAddAfterText = hpminaddAfterTextInput.method_1882();
                    this.addToChange();
                }
                if (mc.hpmintextposx != NumberUtils.toInt(hpminposxInput.method_1882())) {
                    mc.hpmintextposx = NumberUtils.toInt(hpminposxInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpmintextposy != NumberUtils.toInt(hpminposyInput.method_1882())) {
                    mc.hpmintextposy = NumberUtils.toInt(hpminposyInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpmintextscalex != NumberUtils.toDouble(hpminscalexInput.method_1882())) {
                    mc.hpmintextscalex = NumberUtils.toDouble(hpminscalexInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpmintextscaley != NumberUtils.toDouble(hpminscaleyInput.method_1882())) {
                    mc.hpmintextscaley = NumberUtils.toDouble(hpminscaleyInput.method_1882());
                    this.addToChange();
                }
            } else if (this.page == 7) {
                // MAX-HP TEXT
                x = 150;
                // Same layout as page 6, writing the hpmaxtext fields.
                y = 51;
                yAdd = 12;

                gui.method_25303(this.field_22793, "Entity Name", x, y, class_9848.method_71346(0.5F, -1));

                gui.method_25300(this.field_22793, "Red", 250, y, class_9848.method_61318(0.5F, 1.0F, 0.2F, 0.0F));
                gui.method_25300(this.field_22793, "Green", 307, y, class_9848.method_61318(0.5F, 0.5F, 1.0F, 0.0F));
                gui.method_25300(this.field_22793, "Blue", 360, y, class_9848.method_61318(0.5F, 0.0F, 0.5F, 1.0F));

                y += yAdd;

                gui.method_25303(this.field_22793, "Color", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Transparency", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Before Text", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "After Text", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Text-Align", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "X Position", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Y Position", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "X Scale", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Y Scale", x, y, class_9848.method_71346(1.0F, -1));

                if (hpmaxcolor1RedSlider.getValue() != class_9848.method_61327(mc.hpmaxtextcolor) || hpmaxcolor1GreenSlider.getValue() != class_9848.method_61329(mc.hpmaxtextcolor) || hpmaxcolor1BlueSlider.getValue() != class_9848.method_61331(mc.hpmaxtextcolor)) {
                    mc.hpmaxtextcolor = class_9848.method_61324(this.hpmaxtransparency.getValueInt(), this.hpmaxcolor1RedSlider.getValueInt(), this.hpmaxcolor1GreenSlider.getValueInt(), this.hpmaxcolor1BlueSlider.getValueInt());
                    this.addToChange();
                }
                if (hpmaxtransparency.getValueInt() != (int)(mc.hpmaxtexttransparency*255.0)) {
                    mc.hpmaxtexttransparency = hpmaxtransparency.getValueInt()/255f;
                    this.addToChange();
                }
                if (!StringUtils.equals(mc.hpmaxAddBeforeText, hpmaxaddBeforeTextInput.method_1882())) {
                    mc.hpmaxAddBeforeText = hpmaxaddBeforeTextInput.method_1882();
                    this.addToChange();
                }
                if (!StringUtils.equals(mc.hpmaxAddAfterText, hpmaxaddAfterTextInput.method_1882())) {
                    mc.hpmaxAddAfterText = hpmaxaddAfterTextInput.method_1882();
                    this.addToChange();
                }
                if (mc.hpmaxtextposx != NumberUtils.toInt(hpmaxposxInput.method_1882())) {
                    mc.hpmaxtextposx = NumberUtils.toInt(hpmaxposxInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpmaxtextposy != NumberUtils.toInt(hpmaxposyInput.method_1882())) {
                    mc.hpmaxtextposy = NumberUtils.toInt(hpmaxposyInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpmaxtextscalex != NumberUtils.toDouble(hpmaxscalexInput.method_1882())) {
                    mc.hpmaxtextscalex = NumberUtils.toDouble(hpmaxscalexInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpmaxtextscaley != NumberUtils.toDouble(hpmaxscaleyInput.method_1882())) {
                    mc.hpmaxtextscaley = NumberUtils.toDouble(hpmaxscaleyInput.method_1882());
                    this.addToChange();
                }
            } else if (this.page == 8) {
                // HP-IN-PERCENTAGE TEXT
                x = 150;
                // Same layout again, writing the hpinpercenttext fields.
                y = 51;
                yAdd = 12;

                gui.method_25303(this.field_22793, "Entity Name", x, y, class_9848.method_71346(0.5F, -1));

                gui.method_25300(this.field_22793, "Red", 250, y, class_9848.method_61318(0.5F, 1.0F, 0.2F, 0.0F));
                gui.method_25300(this.field_22793, "Green", 307, y, class_9848.method_61318(0.5F, 0.5F, 1.0F, 0.0F));
                gui.method_25300(this.field_22793, "Blue", 360, y, class_9848.method_61318(0.5F, 0.0F, 0.5F, 1.0F));

                y += yAdd;

                gui.method_25303(this.field_22793, "Color", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Transparency", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Before Text", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "After Text", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Text-Align", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "X Position", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Y Position", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "X Scale", x, y, class_9848.method_71346(1.0F, -1));
                y += yAdd;
                gui.method_25303(this.field_22793, "Y Scale", x, y, class_9848.method_71346(1.0F, -1));

                if (hpinpercentagecolor1RedSlider.getValue() != class_9848.method_61327(mc.hpinpercenttextcolor) || hpinpercentagecolor1GreenSlider.getValue() != class_9848.method_61329(mc.hpinpercenttextcolor) || hpinpercentagecolor1BlueSlider.getValue() != class_9848.method_61331(mc.hpinpercenttextcolor)) {
                    mc.hpinpercenttextcolor = class_9848.method_61324(this.hpinpercentagetransparency.getValueInt(), this.hpinpercentagecolor1RedSlider.getValueInt(), this.hpinpercentagecolor1GreenSlider.getValueInt(), this.hpinpercentagecolor1BlueSlider.getValueInt());
                    this.addToChange();
                }
                if (hpinpercentagetransparency.getValueInt() != (int)(mc.hpinpercenttexttransparency*255.0)) {
                    mc.hpinpercenttexttransparency = hpinpercentagetransparency.getValueInt()/255f;
                    this.addToChange();
                }
                if (!StringUtils.equals(mc.hpInPercentAddBeforeText, hpinpercentageaddBeforeTextInput.method_1882())) {
                    mc.hpInPercentAddBeforeText = hpinpercentageaddBeforeTextInput.method_1882();
                    this.addToChange();
                }
                if (!StringUtils.equals(mc.hpInPercentAddAfterText, hpinpercentageaddAfterTextInput.method_1882())) {
                    mc.hpInPercentAddAfterText = hpinpercentageaddAfterTextInput.method_1882();
                    this.addToChange();
                }
                if (mc.hpinpercenttextposx != NumberUtils.toInt(hpinpercentageposxInput.method_1882())) {
                    mc.hpinpercenttextposx = NumberUtils.toInt(hpinpercentageposxInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpinpercenttextposy != NumberUtils.toInt(hpinpercentageposyInput.method_1882())) {
                    mc.hpinpercenttextposy = NumberUtils.toInt(hpinpercentageposyInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpinpercenttextscalex != NumberUtils.toDouble(hpinpercentagescalexInput.method_1882())) {
                    mc.hpinpercenttextscalex = NumberUtils.toDouble(hpinpercentagescalexInput.method_1882());
                    this.addToChange();
                }
                if (mc.hpinpercenttextscaley != NumberUtils.toDouble(hpinpercentagescaleyInput.method_1882())) {
                    mc.hpinpercenttextscaley = NumberUtils.toDouble(hpinpercentagescaleyInput.method_1882());
                    this.addToChange();
                }
            }
        }
        super.method_25394(gui, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // writes every changed config back to its file
        if (listOfConfigFilesToChange.size() > 0) {
            // A file that fails to write is reported, and the files after it are still written.
            // listOfConfigFilesToChange is static and is not cleared here, so its files are
            // written again on every later close.
            for (File file : listOfConfigFilesToChange) {
                // Each file has its own try, which is what lets later files still be written after
                // one fails.
                try {
                    // Files no longer in listOfModConfigs, such as one removed by
                    // deleteCurrentConfig, are skipped.
                    if (ModJsonConfigs.listOfModConfigs.containsKey(file)) {
                        ModConfig mc = ModJsonConfigs.listOfModConfigs.get(file);
                        String content = mc.createJsonContentInString();
                        FileWriter fw = new FileWriter(String.valueOf(file.toPath()), false);
                        // Autoflush is off. The charset is FileWriter's default, which is UTF-8 from
                        // Java 18 on. close() flushes the content.
                        PrintWriter pw = new PrintWriter(fw, false);
                        // FileWriter with append false replaces the file's contents, and println
                        // adds a line separator after the JSON text.
                        pw.println(content);
                        // PrintWriter never throws IOException from println or close, so the catch
                        // sees failures raised before them, such as FileWriter failing to open the
                        // file.
                        pw.close();
                    }
                } catch (IOException e) {
                    System.out.println("Config '" + file.getName() + "' failed to save!");
                    System.out.println(e);
                }
            }
        }
        // The base close runs after every listed file has been tried, whether or not any write
        // failed.
        super.method_25419();
    }

    /**
     * This draws a chip from (x, y) to (right, bottom), edges and not sizes. Four fills layer an
     * outline, two edge shades and the face, with borderSize shifting the inner edges. The text is
     * centered at x + 3 + half its width, so it starts 3 pixels in: a chip at 130 with 40-pixel
     * text centers it at 153.
     */
    public void button(class_332 gui, String text, int textColor, int x, int y, int right, int bottom, int borderSize, int hoverColor, boolean changeColorOnHover) {
        // Example with borderSize 1 and a chip from (130, 64) to (172, 78): the outline fill
        // covers it all, the second fill runs from (131, 65) to (170, 76), the third from (132,
        // 66) to (171, 77), and the face from (132, 66) to (170, 76). This leaves one-pixel bands
        // of the second fill along the top and left, and of the third along the bottom and right.
        gui.method_25294(x, y, right, bottom, class_9848.method_61324(255, 0,0, 0));
        gui.method_25294(x+1, y+1, right-1-borderSize, bottom-1-borderSize, class_9848.method_71346(1.0F, -1));
        gui.method_25294(x+1+borderSize, y+1+borderSize, right-1, bottom-1, class_9848.method_61324(255, 85, 85, 85));
        gui.method_25294(x+1+borderSize, y+1+borderSize, right-1-borderSize, bottom-1-borderSize, class_9848.method_61324(255, 150, 150, 150));
        // Blank text is skipped, so a chip made only of spaces draws just its frame.
        if (!(text.isBlank())) {
            gui.method_25300(this.field_22793, text, x + 3 + this.field_22793.method_1727(text) / 2, y + 3, textColor);
        }
    }

    /**
     * The ranges are half-open: posX and posY are inside, while posX + sizeX and posY + sizeY are
     * not. With posX 130 and sizeX 41, 170.9 hits and 171 misses.
     */
    public static boolean isMouseOverArea(double mouseX, double mouseY, int posX, int posY, int sizeX, int sizeY) {
        return mouseX >= posX && mouseX < posX + sizeX && mouseY >= posY && mouseY < posY + sizeY;
    }

    /**
     * The empty override means this method draws nothing; the fill at the start of method_25394
     * serves as the backdrop.
     */
    public void method_25420(class_332 gui, int mouseX, int mouseY, float delta) {}

}
