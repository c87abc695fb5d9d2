/*
 * Loads the JSON configs, checks a key binding at the end of every client tick to open
 * HpbarSettingsScreen, and draws a configurable health bar with text lines above living entities.
 * renderEntities picks one ModConfig per entity: in-use non-main configs are tried in
 * listOfModConfigs order until one draws, and the main config is used only when none of them drew.
 * renderLivingEntity filters the entity through its block and allow lists, then draws a
 * background, the bar, a trailing bar and four texts, each inside its own
 * method_22903/method_22909 pair on the passed stack. The static tempHp map keeps the trailing
 * width and its start tick per entity UUID between calls, so the trail moves a step per call
 * instead of jumping.
 */
package renmevia.simplehpbar.fabric;

import renmevia.simplehpbar.common.KeyHandler;
import renmevia.simplehpbar.common.config.ModConfig;
import renmevia.simplehpbar.common.config.ModJsonConfigs;
import renmevia.simplehpbar.common.gui.HpbarSettingsScreen;
import renmevia.simplehpbar.common.helper.EntityData;
import renmevia.simplehpbar.common.helper.GuiHelper;
import renmevia.simplehpbar.common.helper.Side;
import renmevia.simplehpbar.common.interfaces.IEntity;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_10017;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_9848;
import net.minecraft.class_9851;

import org.apache.commons.lang3.StringUtils;

public class ClientInit implements ClientModInitializer
{
    
    /**
     * Trail state per entity, keyed by method_5667. An entry is created on the first draw of an
     * entity and removed only when its stored width reaches 0 or less. Entries are keyed by entity
     * alone, so every config that draws the same entity reads and writes the same entry, with
     * widths in that config's hpsizex units.
     */
    public static final Map<UUID, EntityData> tempHp = new HashMap<>();
    
    @Override
    public void onInitializeClient() {
        // Runs first so listOfModConfigs is filled before the render methods read it.
        ModJsonConfigs.loadOrCreateConfig();
        // keyPressed reads KeyHandler.openSettingsWindow, which the next statement assigns during
        // this same initialization.
        ClientTickEvents.END_CLIENT_TICK.register(client -> keyPressed());
        KeyHandler.openSettingsWindow = KeyBindingHelper
                .registerKeyBinding(new class_304("simplehpbar.key.settings_screen", 72,
                        KeyHandler.KEY_CATEGORY));
    }
    
    public static void keyPressed()
    {
        // Checked once at the end of every client tick; each time method_1434 returns true, a new
        // HpbarSettingsScreen instance is passed to method_1507.
        if (KeyHandler.openSettingsWindow.method_1434())
        {
            class_310.method_1551().method_1507(new HpbarSettingsScreen());
        }
    }
    
    public static void renderEntities(class_4587 stack, class_10017 state) {
        // Nothing is drawn while field_53333 is set.
        if (!state.field_53333) {
            class_1297 entity = ((IEntity) state).entity();

            // Entities that are not class_1309 get no bar at all.
            if (entity instanceof class_1309 livingentity) {
                // A one-element array because a lambda can only capture effectively final locals,
                // yet the flag must change inside it and be read after forEach.
                final boolean[] mobWasRendered = { false };
                // Configs are tried in the map's iteration order, and the first one whose
                // renderLivingEntity returns true wins; a config whose lists exclude the entity
                // returns false and lets the next one try.
                ModJsonConfigs.listOfModConfigs.values().forEach(config -> 
                {
                    if (config.filename != ModJsonConfigs.mainConfigFile) {
                        if (config != null && !mobWasRendered[0]) 
                        {
                            if (!config.mainConfig)
                            {
                                if (config.inUse) 
                                {
                                    // Same distance and entity checks as for the main config
                                    // below. Keep both in step.
                                    if (entity.method_5858(class_310.method_1551().field_1724) < config.maxDistance && !livingentity.method_5782() && !livingentity.method_5767()) {
                                        mobWasRendered[0] = renderLivingEntity(config, state, livingentity, stack);
                                        // This return only ends the current lambda call. forEach
                                        // keeps going, but later configs are skipped by the flag
                                        // check above.
                                        if (mobWasRendered[0])
                                        {
                                            //return every time it is rendered
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });

                // Fallback: the config stored under mainConfigFile is used only when no other
                // config drew, and only if it is marked mainConfig and inUse.
                ModConfig mc = ModJsonConfigs.listOfModConfigs.get(ModJsonConfigs.mainConfigFile);
                if (mc != null && !mobWasRendered[0])
                {
                    if (mc.mainConfig)
                    {
                        if (mc.inUse) {
                            if (entity.method_5858(class_310.method_1551().field_1724) < mc.maxDistance
                                    && !livingentity.method_5782()
                                    && !livingentity.method_5767()) {
                                mobWasRendered[0] = renderLivingEntity(mc, state, livingentity, stack);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Draws one bar set for livingentity with the settings of mc. Returns false without drawing
     * when the block or allow lists exclude the entity, and true after drawing; renderEntities
     * uses that result to stop trying other configs.
     */
    public static boolean renderLivingEntity(ModConfig mc, class_10017 state,
            class_1309 livingentity, class_4587 posestack)
    {

        // A value strictly between 0 and 1 is shown as 1 so a nearly dead entity still has a
        // visible bar and reads "1"; negatives become 0. Example: 0.3 gives 1.0, 7.5 stays 7.5.
        float currenthealth = Math.max(0,
                livingentity.method_6032() < 1.0f && livingentity.method_6032() > 0 ? 1.0f : livingentity.method_6032());
        float maxhealth = Math.max(0, livingentity.method_6063());
        // Keeps the ratio at most 1, so the bar never grows past hpsizex. Example: 25 of 20
        // becomes 25 of 25.
        if (currenthealth > maxhealth) {
            maxhealth = currenthealth;
        }

        // The "name" lists and the "registry name" lists are all matched against the same string
        // from method_5864().method_40124().method_40237().method_29177().toString(); the name
        // lists use contains, the registry lists use equals.
        ArrayList<JsonNode> blacklistRegistryNames = mc.dontUseOnEntitiesRegistryName;
        ArrayList<JsonNode> blacklistNames = mc.dontUseOnEntitiesContainsName;
        ArrayList<JsonNode> whitelistRegistryNames = mc.useOnEntitiesRegistryName;
        ArrayList<JsonNode> whitelistNames = mc.useOnEntitiesContainsName;
        // field_52396 = no whitelist, field_52395 = not whitelisted, field_52394 = whitelisted
        class_9851 nameInWhitelist = class_9851.field_52396;
        class_9851 registryNameInWhitelist = class_9851.field_52396;

        //check for blacklisted entity name
        for (JsonNode node : blacklistNames)
        {
            // Null and blank entries are skipped, so an empty entry never matches every entity
            // through contains.
            if (node != null && !StringUtils.isBlank(node.asText()))
            {
                // Substring match: an entry "zombie" blocks every entity whose string contains
                // "zombie".
                if (livingentity.method_5864().method_40124().method_40237().method_29177().toString().contains(node.asText()))
                {
                    return false;
                }
            }
        }
        //check for blacklisted entity registry name
        for (JsonNode node : blacklistRegistryNames)
        {
            if (node != null && !StringUtils.isBlank(node.asText()))
            {
                // Exact match only; a partial string here blocks nothing.
                if (livingentity.method_5864().method_40124().method_40237().method_29177().toString().equals(node.asText()))
                {
                    return false;
                }
            }
        }
        //check if entity name is whitelisted
        if (whitelistNames.size() > 0)
        {
            // A list holding a single blank entry counts as no list at all (field_52396), same as
            // an empty list.
            if (whitelistNames.size() == 1 && StringUtils.isBlank(whitelistNames.get(0).asText())) 
            {
                nameInWhitelist = class_9851.field_52396;
            } 
            else
            {
                // With a real list the entity starts as not listed and becomes listed on the first
                // substring match.
                nameInWhitelist = class_9851.field_52395;
                for (JsonNode node : whitelistNames) 
                {
                    if (node != null && !StringUtils.isBlank(node.asText()))
                    {
                        if (livingentity.method_5864().method_40124().method_40237().method_29177().toString().contains(node.asText()))
                        {
                            nameInWhitelist = class_9851.field_52394;
                            break;
                        }
                    }
                }
            }
        }
        // Same three-state scheme as the name list above, but with exact matches.
        if (whitelistRegistryNames.size() > 0 && registryNameInWhitelist != class_9851.field_52394)
        {
            if (whitelistRegistryNames.size() == 1
                    && StringUtils.isBlank(whitelistRegistryNames.get(0).asText()))
            {
                registryNameInWhitelist = class_9851.field_52396;
            } else {
                registryNameInWhitelist = class_9851.field_52395;
                for (JsonNode node : whitelistRegistryNames)
                {
                    if (node != null && !StringUtils.isBlank(node.asText()))
                    {
                        if (livingentity.method_5864().method_40124().method_40237().method_29177().toString().equals(node.asText()))
                        {
                            registryNameInWhitelist = class_9851.field_52394;
                            break;
                        }
                    }
                }
            }
        }
        // Outcome: drawn when either allow list matches, or when both lists are unset. When one
        // list is set without a match and the other is unset, or both are set without a match,
        // nothing is drawn.
        boolean canRender = nameInWhitelist == class_9851.field_52394
                || registryNameInWhitelist == class_9851.field_52394;

        // if one of them is none then dont check the other if it is whitelisted.
        // default = both none (render everything)
        if (nameInWhitelist == class_9851.field_52396 && registryNameInWhitelist == class_9851.field_52395)
        {
            canRender = false;
        }
        if (nameInWhitelist == class_9851.field_52395 && registryNameInWhitelist == class_9851.field_52396)
        {
            canRender = false;
        }
        if (nameInWhitelist == class_9851.field_52396 && registryNameInWhitelist == class_9851.field_52396)
        {
            canRender = true;
        }


        // Lists rule this entity out for this config; renderEntities may still try another config.
        if (!canRender) return false;

        // All config values are copied into locals once here; nothing below reads mc again.
        int positionX = mc.positionX;
        int positionY = mc.positionY;
        double scaleX = mc.scaleX;
        double scaleY = mc.scaleY;
        int bgcolor = mc.bgcolor;
        double bgtransparency = mc.bgtransparency;
        int bgposx = mc.bgposx;
        int bgposy = mc.bgposy;
        int bgsizex = mc.bgsizex;
        int bgsizey = mc.bgsizey;
        int bgborderradius = mc.bgborderradius;
        int hpcolor1 = mc.hpcolor1;
        int hpcolor2 = mc.hpcolor2;
        int hpcolor3 = mc.hpcolor3;
        double hptransparency = mc.hptransparency;
        int hpposx = mc.hpposx;
        int hpposy = mc.hpposy;
        int hpsizex = mc.hpsizex;
        int hpsizey = mc.hpsizey;
        int hpborderradius = mc.hpborderradius;
        int temphpcolor1 = mc.temphpcolor1;
        int temphpcolor2 = mc.temphpcolor2;
        int temphpcolor3 = mc.temphpcolor3;
        double temphptransparency = mc.temphptransparency;
        int hpStartSpeed = mc.hpStartSpeed;
        int hpDecreaseSpeed = mc.hpDecreaseSpeed;
        
        String nameAddBeforeText = mc.nameAddBeforeText;
        String nameAddAfterText = mc.nameAddAfterText;
        String nameTextAlign = mc.nameTextAlign;
        int namecolor = mc.namecolor;
        double nametransparency = mc.nametransparency;
        int nameposx = mc.nameposx;
        int nameposy = mc.nameposy;
        double namescalex = mc.namescalex;
        double namescaley = mc.namescaley;
        
        String hpminAddBeforeText = mc.hpminAddBeforeText;
        String hpminAddAfterText = mc.hpminAddAfterText;
        String hpminTextAlign = mc.hpminTextAlign;
        String hpmindecimalformat = mc.hpmindecimalFormat;
        int hpmintextcolor = mc.hpmintextcolor;
        double hpmintexttransparency = mc.hpmintexttransparency;
        int hpmintextposx = mc.hpmintextposx;
        int hpmintextposy = mc.hpmintextposy;
        double hpmintextscalex = mc.hpmintextscalex;
        double hpmintextscaley = mc.hpmintextscaley;
        
        String hpmaxAddBeforeText = mc.hpmaxAddBeforeText;
        String hpmaxAddAfterText = mc.hpmaxAddAfterText;
        String hpmaxTextAlign = mc.hpmaxTextAlign;
        String hpmaxdecimalformat = mc.hpmaxdecimalFormat;
        int hpmaxtextcolor = mc.hpmaxtextcolor;
        double hpmaxtexttransparency = mc.hpmaxtexttransparency;
        int hpmaxtextposx = mc.hpmaxtextposx;
        int hpmaxtextposy = mc.hpmaxtextposy;
        double hpmaxtextscalex = mc.hpmaxtextscalex;
        double hpmaxtextscaley = mc.hpmaxtextscaley;
        
        String hpInPercentAddBeforeText = mc.hpInPercentAddBeforeText;
        String hpInPercentAddAfterText = mc.hpInPercentAddAfterText;
        String hpInPercentTextAlign = mc.hpInPercentTextAlign;
        String hpinpercentdecimalformat = mc.hpinpercentdecimalFormat;
        int hpinpercenttextcolor = mc.hpinpercenttextcolor;
        double hpinpercenttexttransparency = mc.hpinpercenttexttransparency;
        int hpinpercenttextposx = mc.hpinpercenttextposx;
        int hpinpercenttextposy = mc.hpinpercenttextposy;
        double hpinpercenttextscalex = mc.hpinpercenttextscalex;
        double hpinpercenttextscaley = mc.hpinpercenttextscaley;
        
        
        // The stack is moved up by method_17682 plus 1.2. Example: 1.95 gives 3.15.
        float heightOffset = livingentity.method_17682() + 1.2f;
        // This method_22903 stays open through all drawing and is matched by the last method_22909
        // before the return.
        posestack.method_22903();
        posestack.method_22904(0.0, heightOffset, 0.0);
        posestack.method_22907(class_310.method_1551().method_1561().method_24197());
        // The second factor is negative, so on that axis every later offset runs the other way
        // from the first and third.
        posestack.method_22905(0.025F, -0.025F, 0.025F);
        class_327 font = class_310.method_1551().field_1772;
        // Pixels per health point. Example: hpsizex 100 and maxhealth 20 give 5, so 13.7 health
        // gives floor(68.5) = 68. When maxhealth is 0, currenthealth is 0 too, the product is NaN,
        // Math.max keeps NaN, and the int cast yields 0.
        float widthMultiplier = hpsizex / maxhealth;
        int currentHpWidth = (int) Math.max(0, Math.floor(currenthealth * widthMultiplier));
        // Offsets and scales here apply to every part drawn below, since all of them sit inside
        // the outer pair.
        posestack.method_46416(positionX, positionY, 0.0F);
        posestack.method_22905((float) scaleX, (float) scaleY, 1.0f);
        // background
        posestack.method_22903();
        // Each layer has its own third offset: -0.4 for the background, 0.4 for the bar, 1 for the
        // texts.
        posestack.method_46416(0, 0, -0.4f);
        if (bgborderradius == 0) {
            GuiHelper.fill(posestack, bgposx, bgposy, bgposx + bgsizex, bgposy + bgsizey,
                    class_9848.method_71346((float) bgtransparency, bgcolor));
        } else {
            // With a radius the middle fill is narrowed by the radius on both ends and the corners
            // are drawn separately with radius minus 1. Example: bgsizex 60, radius 4 fills from
            // bgposx+4 to bgposx+56.
            GuiHelper.fill(posestack, bgposx + bgborderradius, bgposy, bgposx + bgsizex - bgborderradius,
                    bgposy + bgsizey, class_9848.method_71346((float) bgtransparency, bgcolor));
            GuiHelper.bresenhamCorners(Side.BOTH, posestack, bgsizex, bgsizey, bgposx, bgposy,
                    bgborderradius - 1, class_9848.method_71346((float) bgtransparency, bgcolor));
        }
        posestack.method_22909();
        // assign temp hp value if no value is assigned, this value changes to the
        // current health of the entity when it is damaged or healed
        if (!tempHp.containsKey(livingentity.method_5667())) {
            // A new entry starts from the current bar width, so no trail shows on the first draw.
            tempHp.put(livingentity.method_5667(), new EntityData(currentHpWidth, livingentity.field_6012 + 20, hpDecreaseSpeed));
        }
        // The width actually drawn for the bar; lowered below to the trail width when the trail is
        // shorter, as happens while healing.
        int temporaryCurrentHpWidth = currentHpWidth;
        if (tempHp.containsKey(livingentity.method_5667())) {
            EntityData data = tempHp.get(livingentity.method_5667());
            // health could have been healed or damaged, set the temp hp to health from
            // tempHp hashmap instead
            if (data.currentHpWidth != currentHpWidth) {
                // decrease currentHpWidth after set amount of ticks to currentHpWidth
                if (data.startTick < livingentity.field_6012
                        || data.currentHpWidth < temporaryCurrentHpWidth) {// (tempHp changes if reduced
                                                                           // under currentHpWidth else
                                                                           // keep it)
                    // The trail runs out only with an empty bar; otherwise it moves toward it.
                    if (data.currentHpWidth - hpDecreaseSpeed < 0 && currentHpWidth == 0) {
                        data.currentHpWidth = 0;
                    } else if (data.currentHpWidth < temporaryCurrentHpWidth) {
                        // Healing: the trail grows by hpDecreaseSpeed per call, capped at the full
                        // bar width and at the current width. Example: trail 40, current 60, speed
                        // 3 gives 43, then 46, until it snaps to 60.
                        if (data.currentHpWidth + hpDecreaseSpeed > Math.floor(maxhealth * widthMultiplier)) {
                            data.currentHpWidth = (int) Math.floor(maxhealth * widthMultiplier);
                        } else if (data.currentHpWidth + hpDecreaseSpeed > currentHpWidth) {
                            data.currentHpWidth = Math.max(0, currentHpWidth);
                        } else {
                            data.currentHpWidth = Math.max(0, data.currentHpWidth + hpDecreaseSpeed);
                        }
                    } else if (data.currentHpWidth - hpDecreaseSpeed < currentHpWidth) {
                        data.currentHpWidth = Math.max(0, currentHpWidth);
                    } else {
                        data.currentHpWidth = Math.max(0, data.currentHpWidth - hpDecreaseSpeed);
                    }
                }
            } else {
                // reset the start tick while the width is unchanged, so decreasing only
                // starts hpStartSpeed ticks after a change
                data.startTick = livingentity.field_6012 + hpStartSpeed;
            }
            // While the trail is below the bar (healing), the bar is drawn no wider than the
            // trail, so the bar itself shows the growth.
            if (data.currentHpWidth < temporaryCurrentHpWidth) {
                temporaryCurrentHpWidth = data.currentHpWidth;
            }
        }
        // HEALTH BAR
        float hpInPercent = (currenthealth + 0.001f) / maxhealth;
        // Colour scale: below half health it blends hpcolor1 into hpcolor2, from half up it blends
        // hpcolor2 into hpcolor3. The 0.001 nudge keeps exactly half on the upper branch. Example:
        // 5 of 20 gives 0.25005, secondary 0.5001; a red channel going from 255 to 0 becomes 255 -
        // 255 * 0.5001 = 127.47, cast to 127.
        float secondaryHpInPercent = (hpInPercent >= 0.5) ? (hpInPercent - 0.5f) * 2f : hpInPercent * 2;
        int hpred = class_9848.method_61327(hpcolor1);
        int hpgreen = class_9848.method_61329(hpcolor1);
        int hpblue = class_9848.method_61331(hpcolor1);
        if (hpInPercent >= 0.5) {
            int maxred = class_9848.method_61327(hpcolor3);
            int maxgreen = class_9848.method_61329(hpcolor3);
            int maxblue = class_9848.method_61331(hpcolor3);
            int minred = class_9848.method_61327(hpcolor2);
            int mingreen = class_9848.method_61329(hpcolor2);
            int minblue = class_9848.method_61331(hpcolor2);
            // Each channel is min - (min - max) * secondary, which gives min at secondary 0 and
            // max at 1; when both ends are equal the end value is used directly.
            hpred = (maxred != minred && hpInPercent != 1) ? (int) (minred - ((minred - maxred) * secondaryHpInPercent))
                    : maxred;
            hpgreen = (maxgreen != mingreen && hpInPercent != 1)
                    ? (int) (mingreen - ((mingreen - maxgreen) * secondaryHpInPercent))
                    : maxgreen;
            hpblue = (maxblue != minblue && hpInPercent != 1) ? (int) (minblue - ((minblue - maxblue) * secondaryHpInPercent))
                    : maxblue;
        } else {
            int maxred = class_9848.method_61327(hpcolor2);
            int maxgreen = class_9848.method_61329(hpcolor2);
            int maxblue = class_9848.method_61331(hpcolor2);
            int minred = class_9848.method_61327(hpcolor1);
            int mingreen = class_9848.method_61329(hpcolor1);
            int minblue = class_9848.method_61331(hpcolor1);
            hpred = (maxred != minred && hpInPercent != 0.5)
                    ? (int) (minred - ((minred - maxred) * secondaryHpInPercent))
                    : maxred;
            hpgreen = (maxgreen != mingreen && hpInPercent != 0.5)
                    ? (int) (mingreen - ((mingreen - maxgreen) * secondaryHpInPercent))
                    : maxgreen;
            hpblue = (maxblue != minblue && hpInPercent != 0.5)
                    ? (int) (minblue - ((minblue - maxblue) * secondaryHpInPercent))
                    : maxblue;
        }
        // Transparency 0..1 is scaled to 0..255 and truncated. Example: 0.5 gives 127.
        int currentHpColor = class_9848.method_61324((int) (hptransparency * 255), hpred, hpgreen, hpblue);
        posestack.method_22903();
        posestack.method_46416(0, 0, 0.4f);
        // Rounded ends are drawn only when a radius is set and health is above 0; otherwise a
        // plain rectangle is drawn.
        if (hpborderradius != 0 && !(currenthealth <= 0)) {
            // The radius is cut to the drawn width so a short bar is not given larger corners than
            // it is wide.
            int borderradius = temporaryCurrentHpWidth < hpborderradius ? temporaryCurrentHpWidth
                    : hpborderradius;
            // Wide enough for two full corners: fill the middle, then draw both ends. Example:
            // radius 4, width 20 fills from +4 to +16. A narrower bar, such as width 6, gets only
            // corners, with radius minus 2.
            if (temporaryCurrentHpWidth >= hpborderradius * 2) {
                GuiHelper.fill(posestack, hpposx + hpborderradius, hpposy,
                        hpposx + temporaryCurrentHpWidth - hpborderradius, hpposy + hpsizey, currentHpColor);
                GuiHelper.bresenhamCorners(Side.BOTH, posestack, temporaryCurrentHpWidth, hpsizey, hpposx, hpposy,
                        borderradius - 1, currentHpColor);
            } else {
                GuiHelper.bresenhamCorners(Side.BOTH, posestack, temporaryCurrentHpWidth, hpsizey, hpposx, hpposy,
                        borderradius - 2, currentHpColor);
            }
        } else {
            GuiHelper.fill(posestack, hpposx, hpposy, hpposx + temporaryCurrentHpWidth, hpposy + hpsizey,
                    currentHpColor);
        }
        posestack.method_22909();
        // TEMPORARY HEALTH (losing health/"losthp")
        if (tempHp.containsKey(livingentity.method_5667())) {

            EntityData data = tempHp.get(livingentity.method_5667());


            // Full bar width, used to place the trail on the same colour scale. Example: 20 * 5 =
            // 100, so a trail of 60 gives about 0.6.
            int maxHpWidth = (int) Math.floor(maxhealth * widthMultiplier);
            // Same two-step blend as the bar colour, using temphpcolor1 to temphpcolor3 and the
            // trail's share of the full width.
            float losthpInPercent = (data.currentHpWidth + 0.001f) / maxHpWidth;
            float lostsecondaryHpInPercent = (losthpInPercent >= 0.5) ? (losthpInPercent - 0.5f) * 2f : losthpInPercent * 2;
            int losthpred = class_9848.method_61327(temphpcolor1);
            int losthpgreen = class_9848.method_61329(temphpcolor1);
            int losthpblue = class_9848.method_61331(temphpcolor1);
            if (losthpInPercent >= 0.5) {
                int maxred = class_9848.method_61327(temphpcolor3);
                int maxgreen = class_9848.method_61329(temphpcolor3);
                int maxblue = class_9848.method_61331(temphpcolor3);
                int minred = class_9848.method_61327(temphpcolor2);
                int mingreen = class_9848.method_61329(temphpcolor2);
                int minblue = class_9848.method_61331(temphpcolor2);
                losthpred = (maxred != minred && losthpInPercent != 1) ? (int) (minred - ((minred - maxred) * lostsecondaryHpInPercent))
                        : maxred;
                losthpgreen = (maxgreen != mingreen && losthpInPercent != 1)
                        ? (int) (mingreen - ((mingreen - maxgreen) * lostsecondaryHpInPercent)) : maxgreen;
                losthpblue = (maxblue != minblue && losthpInPercent != 1)
                        ? (int) (minblue - ((minblue - maxblue) * lostsecondaryHpInPercent)) : maxblue;
            } else {
                int maxred = class_9848.method_61327(temphpcolor2);
                int maxgreen = class_9848.method_61329(temphpcolor2);
                int maxblue = class_9848.method_61331(temphpcolor2);
                int minred = class_9848.method_61327(temphpcolor1);
                int mingreen = class_9848.method_61329(temphpcolor1);
                int minblue = class_9848.method_61331(temphpcolor1);
                losthpred = (maxred != minred && losthpInPercent != 0.5)
                        ? (int) (minred - ((minred - maxred) * lostsecondaryHpInPercent)) : maxred;
                losthpgreen = (maxgreen != mingreen && losthpInPercent != 0.5)
                        ? (int) (mingreen - ((mingreen - maxgreen) * lostsecondaryHpInPercent)) : maxgreen;
                losthpblue = (maxblue != minblue && losthpInPercent != 0.5)
                        ? (int) (minblue - ((minblue - maxblue) * lostsecondaryHpInPercent)) : maxblue;
            }
            int lostcurrentHpColor = class_9848.method_61324((int) (temphptransparency * 255), losthpred, losthpgreen, losthpblue);

            posestack.method_22903();
            // Rounded trail, only while it differs from the bar; its right end gets corners
            // through Side.RIGHT, drawn from the end of the drawn bar over the width trail minus
            // bar.
            if (hpborderradius != 0 && data.currentHpWidth != currentHpWidth)
            {
                if (hpborderradius < data.currentHpWidth) {
                    int borderRadius = hpborderradius > temporaryCurrentHpWidth ? temporaryCurrentHpWidth
                            : hpborderradius;
                    int borderRadius2 = hpborderradius > data.currentHpWidth ? temporaryCurrentHpWidth
                            : hpborderradius;
                    GuiHelper.fill(posestack, hpposx + temporaryCurrentHpWidth - borderRadius, hpposy,
                            hpposx + data.currentHpWidth - borderRadius2 - 1, hpposy + hpsizey, lostcurrentHpColor);
                    GuiHelper.bresenhamCorners(Side.RIGHT, posestack, data.currentHpWidth - temporaryCurrentHpWidth, hpsizey,
                            hpposx + temporaryCurrentHpWidth, hpposy, hpborderradius, lostcurrentHpColor);
                } else {
                    // Trail no wider than the radius: only corners are drawn, with the radius cut
                    // to the gap and reduced by 1 when that gap is not 0.
                    int borderRadius = (data.currentHpWidth - temporaryCurrentHpWidth) < hpborderradius ? (data.currentHpWidth - temporaryCurrentHpWidth)
                            : hpborderradius;
                    if (borderRadius > 0) {
                        borderRadius -= 2;
                    }
                    GuiHelper.bresenhamCorners(Side.RIGHT, posestack, data.currentHpWidth - temporaryCurrentHpWidth, hpsizey,
                            hpposx + temporaryCurrentHpWidth, hpposy, hpborderradius + (borderRadius == 0 ? 0 : -1), lostcurrentHpColor);
                }
            } else {
                // Raised to the bar's 0.4 only while shrinking. While healing,
                // temporaryCurrentHpWidth equals the trail width, so the fill below spans no width
                // and the growth shows in the main bar.
                if (data.currentHpWidth > currentHpWidth) {
                    posestack.method_46416(0, 0, 0.4f);
                }
                GuiHelper.fill(posestack, hpposx + temporaryCurrentHpWidth, hpposy, hpposx + data.currentHpWidth,
                        hpposy + hpsizey, lostcurrentHpColor);
            }

            posestack.method_22909();

            // remove tempHP entry if its width is 0 or less, so that a new tempHP can be made.
            if (data.currentHpWidth <= 0) {
                if (tempHp.containsKey(livingentity.method_5667())) {
                    // Removing the entry lets the next call create a fresh one from the current
                    // width.
                    tempHp.remove(livingentity.method_5667());
                }
            }
        }
        // ENTITY NAME TEXT (TOP)
        posestack.method_22903();
        // Texts sit at offset 1, in front of both bars, and each scales only inside its own pair.
        posestack.method_46416(0, 0, 1);
        posestack.method_22905((float) namescalex, (float) namescaley, 1.0f);
        
        String nameText = nameAddBeforeText + livingentity.method_5477().getString() + nameAddAfterText;
        
        // The width is measured on the full string with the before and after texts, so alignment
        // covers them too.
        int nameTextWidth = font
                .method_1727(nameAddBeforeText + livingentity.method_5477().getString() + nameAddAfterText);
        
        int nameTempPosX = nameposx;
        
        // Alignment: "right-to-left" ends the text at nameposx, "left-to-right" starts it there,
        // any other value centres it. Example: width 41 at x 0 starts at -41, 0 or -20.
        if ("right-to-left".contentEquals(nameTextAlign)) {
            nameTempPosX = nameposx - nameTextWidth;
        }
        else if ("left-to-right".contentEquals(nameTextAlign))
        {
            nameTempPosX = nameposx;
        }
        else //if center aligned
        {
            // Integer division, so odd widths shift half a pixel left. Example: 41 / 2 = 20.
            nameTempPosX = nameposx - nameTextWidth / 2;
        }
        
        GuiHelper.drawString(posestack, font, nameText,
                nameTempPosX, nameposy,
                class_9848.method_71346((float) nametransparency, namecolor), false);
        posestack.method_22909();
        
        // HEALTH TEXT (MIN)
        posestack.method_22903();
        posestack.method_46416(0, 0, 1);
        posestack.method_22905((float) hpmintextscalex, (float) hpmintextscaley, 1.0f);
        
        // Whole numbers always print without decimals; only fractional values use the configured
        // format. Example: 8.0 prints "8", 7.5 with "%.1f" prints "7.5". Values between 0 and 1
        // were raised to 1 above, so they print "1".
        String hpmin = (Math.floor(currenthealth) - currenthealth == 0)
                ? String.format("%.0f", currenthealth)
                : String.format(hpmindecimalformat, currenthealth);
        
        String hpminText = hpminAddBeforeText + hpmin + hpminAddAfterText;
        
        int hpminTextWidth = 
                font.method_1727(hpminAddBeforeText + hpmin + hpminAddAfterText);
        
        int hpminTempPosX = hpmintextposx;
        if ("right-to-left".equals(hpminTextAlign)) {
            hpminTempPosX = hpmintextposx - hpminTextWidth;
        }
        else if ("left-to-right".equals(hpminTextAlign))
        {
            hpminTempPosX = hpmintextposx;
        }
        else //if center aligned
        {
            hpminTempPosX = hpmintextposx - hpminTextWidth / 2;
        }
        
        GuiHelper.drawString(posestack, font, hpminText,
                hpminTempPosX, hpmintextposy,
                class_9848.method_71346((float) hpmintexttransparency, hpmintextcolor), false);
        
        posestack.method_22909();
        // HEALTH TEXT (MAX)
        posestack.method_22903();
        posestack.method_46416(0, 0, 1);
        posestack.method_22905((float) hpmaxtextscalex, (float) hpmaxtextscaley, 1.0f);
        
        // Same whole-number rule for the maximum, which may have been raised to the current value
        // above.
        String hpmax = (Math.floor(maxhealth) - maxhealth == 0)
                ? String.format("%.0f", maxhealth)
                : String.format(hpmaxdecimalformat, maxhealth);
        
        String hpmaxText = hpmaxAddBeforeText + hpmax + hpmaxAddAfterText;
        
        int hpmaxTextWidth = 
                font.method_1727(hpmaxAddBeforeText + hpmax + hpmaxAddAfterText);
        
        int hpmaxTempPosX = hpmaxtextposx;
        
        if ("right-to-left".equals(hpmaxTextAlign)) {
            hpmaxTempPosX = hpmaxtextposx - hpmaxTextWidth;
        }
        else if ("left-to-right".equals(hpmaxTextAlign))
        {
            hpmaxTempPosX = hpmaxtextposx;
        }
        else //if center aligned
        {
            hpmaxTempPosX = hpmaxtextposx - hpmaxTextWidth / 2;
        }
        
        GuiHelper.drawString(posestack, font, hpmaxText,
                hpmaxTempPosX, hpmaxtextposy,
                class_9848.method_71346((float) hpmaxtexttransparency, hpmaxtextcolor), false);
        posestack.method_22909();
        // ENTITY HEALTH IN PERCENT TEXT
        posestack.method_22903();
        posestack.method_46416(0, 0, 1);
        posestack.method_22905((float) hpinpercenttextscalex, (float) hpinpercenttextscaley, 1.0f);
        
        // Same whole-number rule on the 0..100 value, taken without the 0.001 colour nudge.
        // Example: 10 of 20 gives 50, so it prints "50" whatever the configured format.
        String hpinpercent = (Math.floor(currenthealth * 100 / maxhealth) - (currenthealth * 100 / maxhealth) == 0)
                ? String.format("%.0f", currenthealth * 100 / maxhealth)
                : String.format(hpinpercentdecimalformat, currenthealth * 100 / maxhealth);
                
        String hpInPercentText = hpInPercentAddBeforeText + hpinpercent + hpInPercentAddAfterText;
        
        int hpInPercentTextWidth = 
                font.method_1727(hpInPercentAddBeforeText + hpinpercent + hpInPercentAddAfterText);
        
        int hpInPercentTempPosX = hpinpercenttextposx;
        
        // Same three alignment choices as the name text.
        if ("right-to-left".equals(hpInPercentTextAlign)) {
            hpInPercentTempPosX = hpinpercenttextposx - hpInPercentTextWidth;
        }
        else if ("left-to-right".equals(hpInPercentTextAlign))
        {
            hpInPercentTempPosX = hpinpercenttextposx;
        }
        else //if center aligned
        {
            hpInPercentTempPosX = hpinpercenttextposx - hpInPercentTextWidth / 2;
        }
        
        
        GuiHelper.drawString(posestack, font, hpInPercentText,
                hpInPercentTempPosX, hpinpercenttextposy,
                class_9848.method_71346((float) hpinpercenttexttransparency, hpinpercenttextcolor), false);
        // The first method_22909 closes the percent text. The second closes the one opened
        // before the first translate.
        posestack.method_22909();
        posestack.method_22909();
        // Set only on the drawing path; when the lists exclude the entity the method returns
        // before this.
        state.field_53337 = class_2561.method_43473();
        // True makes renderEntities skip the remaining configs and the main config for this
        // entity.
        return true;
    }
}
