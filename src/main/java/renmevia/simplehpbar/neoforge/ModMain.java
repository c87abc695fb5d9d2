/*
 * Loads the JSON configs once when the mod is constructed on the client, registers a key mapping
 * that opens the settings screen, and draws a health bar over living entities. keyPressed reads
 * the mapping that registerKeybind stores in KeyHandler, so it relies on registration having run
 * first. renderEntities picks one config per entity state and hands it to renderLivingEntity. That
 * method filters the entity by the config's lists, then draws the background, the live bar, a
 * trailing "lost HP" strip and four text labels. The trail's width and timing live in tempHp
 * across frames, keyed by the entity's UUID.
 */
package renmevia.simplehpbar.neoforge;

import renmevia.simplehpbar.common.KeyHandler;
import renmevia.simplehpbar.common.config.ModConfig;
import renmevia.simplehpbar.common.config.ModJsonConfigs;
import renmevia.simplehpbar.common.gui.HpbarSettingsScreen;
import renmevia.simplehpbar.common.helper.EntityData;
import renmevia.simplehpbar.common.helper.GuiHelper;
import renmevia.simplehpbar.common.helper.Side;
import renmevia.simplehpbar.common.interfaces.IEntity;

import com.fasterxml.jackson.databind.JsonNode;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.util.ARGB;
import net.minecraft.util.TriState;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.apache.commons.lang3.StringUtils;

@Mod(value = ModMain.MODID, dist = Dist.CLIENT)
public final class ModMain {

    public static final String MODID = "simplehpbar";

    /**
     * Per-entity trail state for the lost-HP strip. An entry is added the first time an entity's
     * bar is drawn and removed once its trail width falls to zero. It is read and written only
     * from renderLivingEntity.
     */
    public static final Map<UUID, EntityData> tempHp = new HashMap<>();

    public ModMain(IEventBus modEventBus) {
        // Configs are loaded here so they exist before any entity is rendered.
        ModJsonConfigs.loadOrCreateConfig();
    }

    /**
     * Subscribes on the mod bus, where the key mapping registration event is posted.
     */
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void registerKeybind(RegisterKeyMappingsEvent event){
            // The assignment inside the call does two things: it stores the mapping in KeyHandler
            // for keyPressed to poll, and it registers the same object with the event.
            event.register(KeyHandler.openSettingsWindow = new KeyMapping("simplehpbar.key.settings_screen", 72, KeyHandler.KEY_CATEGORY));
        }
    }

    /**
     * Subscribes on the game bus, which carries per-frame events such as key input.
     */
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
    public static class ClientForgeEvents {

        @SubscribeEvent
        public static void keyPressed(InputEvent.Key event) {
            // Checked on every key event, so each key event that arrives while the mapping is held
            // sets a new settings screen.
            if(KeyHandler.openSettingsWindow.isDown()) {
                Minecraft.getInstance().setScreen(new HpbarSettingsScreen());
            }
        }

        /**
         * Called by EntityRendererMixin before an entity is rendered. The render state must
         * implement IEntity or the cast fails. Invisible states and non-living entities get no bar.
         */
        public static void renderEntities(PoseStack posestack, EntityRenderState state) {
            // The pattern binding gives a typed LivingEntity only when the stored entity is one. A
            // null entity or any non-living entity falls through and draws nothing.
            if (!state.isInvisible && ((IEntity) state).entity() instanceof LivingEntity livingentity) {
                // A one-element array is used because a lambda can only capture effectively final
                // locals, while its element can still be changed from inside forEach.
                final boolean[] mobWasRendered = {false};

                // Non-main configs are tried first, in the map's iteration order. The main config
                // is used only as a fallback when none of them drew.
                ModJsonConfigs.listOfModConfigs.values().forEach(mc -> {
                    // distanceToSqr gives the squared distance, so maxDistance is compared in
                    // squared blocks. For example, a value of 1024 admits entities closer than 32
                    // blocks.
                    if (mc.filename != ModJsonConfigs.mainConfigFile && mc != null && !mobWasRendered[0] && !mc.mainConfig && mc.inUse && livingentity.distanceToSqr(Minecraft.getInstance().player) < mc.maxDistance && !livingentity.isVehicle() && !livingentity.isInvisible()) {
                        // The result is stored before it is tested. Once one config draws, the
                        // !mobWasRendered[0] check stops every later config. The return only ends
                        // the lambda call for the current element.
                        if (mobWasRendered[0] = renderLivingEntity(mc, livingentity, posestack, state))
                            return;
                    }
                });
                // Fallback: the config registered under mainConfigFile. It must also carry
                // mainConfig, be in use and pass the same distance and visibility checks.
                ModConfig mc = ModJsonConfigs.listOfModConfigs.get(ModJsonConfigs.mainConfigFile);
                if (mc != null && !mobWasRendered[0] && mc.mainConfig && mc.inUse && livingentity.distanceToSqr(Minecraft.getInstance().player) < mc.maxDistance && !livingentity.isVehicle() && !livingentity.isInvisible())
                    mobWasRendered[0] = renderLivingEntity(mc, livingentity, posestack, state);
            }
        }

        /**
         * Returns true only when a bar was drawn. Returns false when the entity is rejected by a
         * blacklist or by the whitelist rules, and in that case nothing is pushed or drawn. Every
         * pushPose below is matched by a popPose before the method returns.
         */
        public static boolean renderLivingEntity(ModConfig modConfig, LivingEntity livingentity, PoseStack posestack, EntityRenderState state) {
            // Health strictly between 0 and 1 is raised to 1, so a nearly dead entity still shows
            // 1 HP and a bar at least one HP wide. For example, 0.3 becomes 1.0. Negative health
            // clamps to 0.
            float currenthealth = Math.max(0.0F, livingentity.getHealth() < 1.0F && livingentity.getHealth() > 0.0F ? 1.0F : livingentity.getHealth());
            float maxhealth = Math.max(0.0F, livingentity.getMaxHealth());
            // Keeps the ratio current/max at or below 1, so the live bar never grows wider than
            // HPSIZEX. For example, rounding 0.3 up to 1 against a max of 0.5 raises max to 1.
            if (currenthealth > maxhealth) maxhealth = currenthealth;

            //Entities Whitelist and Blacklist
            ArrayList<JsonNode> blacklistRegistryNames = modConfig.dontUseOnEntitiesRegistryName;
            ArrayList<JsonNode> blacklistNames = modConfig.dontUseOnEntitiesContainsName;
            ArrayList<JsonNode> whitelistRegistryNames = modConfig.useOnEntitiesRegistryName;
            ArrayList<JsonNode> whitelistNames = modConfig.useOnEntitiesContainsName;
            TriState nameInWhitelist = TriState.DEFAULT;
            TriState registryNameInWhitelist = TriState.DEFAULT;

            // Substring test on the registry id. An entry "zombie" hides both "minecraft:zombie"
            // and "minecraft:zombie_villager". Null or blank entries are skipped. Both blacklists
            // run before the whitelists, so a blacklist match always wins.
            for(JsonNode blacklistName : blacklistNames) {
                if(blacklistName != null && !StringUtils.isBlank(blacklistName.asText()) && livingentity.getType().builtInRegistryHolder().key().location().toString().contains(blacklistName.asText())){
                    return false;
                }
            }

            // Exact match on the full registry id string, for example "minecraft:zombie".
            for(JsonNode blacklistRegistryName : blacklistRegistryNames) {
                if(blacklistRegistryName != null && !StringUtils.isBlank(blacklistRegistryName.asText()) && livingentity.getType().builtInRegistryHolder().key().location().toString().equals(blacklistRegistryName.asText())){
                    return false;
                }
            }

            // Each whitelist ends in one of three states. DEFAULT means the list is not in effect:
            // it is empty or holds a single blank entry. FALSE means the list is in effect but
            // nothing matched. TRUE means an entry matched.
            name_check:
            {
                if (whitelistNames.size() > 0 ) {
                    // Only a list whose single entry is blank counts as unused. In a longer list,
                    // blank entries are simply skipped and the list stays in effect.
                    if (whitelistNames.size() == 1 && StringUtils.isBlank(whitelistNames.get(0).asText())) {
                        nameInWhitelist = TriState.DEFAULT;
                        break name_check;
                    }

                    // Starts as FALSE so that a list in effect with no matching entry rejects the
                    // entity unless the registry list matches.
                    nameInWhitelist = TriState.FALSE;
                    for(JsonNode whitelistName : whitelistNames) {
                        if(whitelistName != null && !StringUtils.isBlank(whitelistName.asText()) && livingentity.getType().builtInRegistryHolder().key().location().toString().contains(whitelistName.asText())){
                            nameInWhitelist = TriState.TRUE;
                            break name_check;
                        }
                    }
                }
            }

            registry_check:
            {
                // Same three-state evaluation as the name list, but each entry must equal the
                // whole registry id.
                if (whitelistRegistryNames.size() > 0 && registryNameInWhitelist != TriState.TRUE) {
                    if (whitelistRegistryNames.size() == 1 && StringUtils.isBlank(whitelistRegistryNames.get(0).asText())) {
                        registryNameInWhitelist = TriState.DEFAULT;
                        break registry_check;
                    }

                    registryNameInWhitelist = TriState.FALSE;
                    for(JsonNode whitelistRegistryName : whitelistRegistryNames) {
                        if(whitelistRegistryName != null && !StringUtils.isBlank(whitelistRegistryName.asText()) && livingentity.getType().builtInRegistryHolder().key().location().toString().equals(whitelistRegistryName.asText())){
                           registryNameInWhitelist = TriState.TRUE;
                           break registry_check;
                        }
                    }
                }
            }

            // Taken together with the three rules below: the entity is drawn when either list
            // matches, or when neither list is in effect. Example: name list ["zombie"], registry
            // list empty, entity "minecraft:skeleton" gives FALSE and DEFAULT, so it is not drawn.
            boolean canRender = nameInWhitelist == TriState.TRUE || registryNameInWhitelist == TriState.TRUE;

            if(nameInWhitelist == TriState.DEFAULT && registryNameInWhitelist == TriState.FALSE)
                canRender = false;

            if(nameInWhitelist == TriState.FALSE && registryNameInWhitelist == TriState.DEFAULT)
                canRender = false;

            if(nameInWhitelist == TriState.DEFAULT && registryNameInWhitelist == TriState.DEFAULT)
                canRender = true;


            if(canRender) {
                //BG Settings
                int POSX = modConfig.positionX;
                int POSY = modConfig.positionY;
                double SCALEX = modConfig.scaleX;
                double SCALEY = modConfig.scaleY;
                int BGCOLOR = modConfig.bgcolor;
                double BGTRANSPARENCY = modConfig.bgtransparency;
                int BGPOSX = modConfig.bgposx;
                int BGPOSY = modConfig.bgposy;
                int BGSIZEX = modConfig.bgsizex;
                int BGSIZEY = modConfig.bgsizey;
                int BGBORDERRADIUS = modConfig.bgborderradius;

                //HP Settings
                int HPCOLOR1 = modConfig.hpcolor1;
                int HPCOLOR2 = modConfig.hpcolor2;
                int HPCOLOR3 = modConfig.hpcolor3;
                double HPTRANSPARENCY = modConfig.hptransparency;
                int HPPOSX = modConfig.hpposx;
                int HPPOSY = modConfig.hpposy;
                int HPSIZEX = modConfig.hpsizex;
                int HPSIZEY = modConfig.hpsizey;
                int HPBORDERRADIUS = modConfig.hpborderradius;

                //HP Substraction Settings
                int TEMPHPCOLOR1 = modConfig.temphpcolor1;
                int TEMPHPCOLOR2 = modConfig.temphpcolor2;
                int TEMPHPCOLOR3 = modConfig.temphpcolor3;
                double TEMPHPTRANSPARENCY = modConfig.temphptransparency;
                int HPSTARTSPEED = modConfig.hpStartSpeed;
                int HPDECREASESPEED = modConfig.hpDecreaseSpeed;

                //NAME TEXT
                String NAME_ADD_BEFORE_TEXT = modConfig.nameAddBeforeText;
                String NAME_ADD_AFTER_TEXT = modConfig.nameAddAfterText;
                String NAMETEXTALIGN = modConfig.nameTextAlign;
                int NAMECOLOR = modConfig.namecolor;
                double NAMETRANSPARENCY = modConfig.nametransparency;
                int NAMEPOSX = modConfig.nameposx;
                int NAMEPOSY = modConfig.nameposy;
                double NAMESCALEX = modConfig.namescalex;
                double NAMESCALEY = modConfig.namescaley;

                //MIN HP TEXT
                String HPMIN_ADD_BEFORE_TEXT = modConfig.hpminAddBeforeText;
                String HPMIN_ADD_AFTER_TEXT = modConfig.hpminAddAfterText;
                String HPMINTEXTALIGN = modConfig.hpminTextAlign;
                String HPMINDECIMALFORMAT = modConfig.hpmindecimalFormat;
                int HPMINTEXTCOLOR = modConfig.hpmintextcolor;
                double HPMINTEXTTRANSPARENCY = modConfig.hpmintexttransparency;
                int HPMINTEXTPOSX = modConfig.hpmintextposx;
                int HPMINTEXTPOSY = modConfig.hpmintextposy;
                double HPMINTEXTSCALEX = modConfig.hpmintextscalex;
                double HPMINTEXTSCALEY = modConfig.hpmintextscaley;

                //MAX HP TEXT
                String HPMAX_ADD_BEFORE_TEXT = modConfig.hpmaxAddBeforeText;
                String HPMAX_ADD_AFTER_TEXT = modConfig.hpmaxAddAfterText;
                String HPMAXTEXTALIGN = modConfig.hpmaxTextAlign;
                String HPMAXDECIMALFORMAT = modConfig.hpmaxdecimalFormat;
                int HPMAXTEXTCOLOR = modConfig.hpmaxtextcolor;
                double HPMAXTEXTTRANSPARENCY = modConfig.hpmaxtexttransparency;
                int HPMAXTEXTPOSX = modConfig.hpmaxtextposx;
                int HPMAXTEXTPOSY = modConfig.hpmaxtextposy;
                double HPMAXTEXTSCALEX = modConfig.hpmaxtextscalex;
                double HPMAXTEXTSCALEY = modConfig.hpmaxtextscaley;

                //HP IN PERCENT TEXT
                String HPINPERCENT_ADD_BEFORE_TEXT = modConfig.hpInPercentAddBeforeText;
                String HPINPERCENT_ADD_AFTER_TEXT = modConfig.hpInPercentAddAfterText;
                String HPINPERCENTTEXTALIGN = modConfig.hpInPercentTextAlign;
                String HPINPERCENTDECIMALFORMAT = modConfig.hpinpercentdecimalFormat;
                int HPINPERCENTTEXTCOLOR = modConfig.hpinpercenttextcolor;
                double HPINPERCENTTEXTTRANSPARENCY = modConfig.hpinpercenttexttransparency;
                int HPINPERCENTTEXTPOSX = modConfig.hpinpercenttextposx;
                int HPINPERCENTTEXTPOSY = modConfig.hpinpercenttextposy;
                double HPINPERCENTTEXTSCALEX = modConfig.hpinpercenttextscalex;
                double HPINPERCENTTEXTSCALEY = modConfig.hpinpercenttextscaley;

                // Anchors the bar 1.2 blocks above the top of the entity's bounding box.
                float entityHeight = livingentity.getBbHeight() + 1.2F;
                posestack.pushPose();
                posestack.translate(0.0D, entityHeight, 0.0D);
                // Rotates the pose to the camera orientation so the flat bar faces the viewer.
                posestack.mulPose(Minecraft.getInstance().getEntityRenderDispatcher().cameraOrientation());
                // Scales one drawing unit to 1/40 of a block. The negative Y flips the axis so
                // that GUI-style coordinates, where y grows downward, run down the screen.
                posestack.scale(0.025F, -0.025F, 0.025F);
                Font font = Minecraft.getInstance().font;

                // Pixels per health point. Example: HPSIZEX 100 and max health 20 give 5, so 7 HP
                // draws a bar 35 wide.
                float widthMultiplier = HPSIZEX / maxhealth;
                int currentHpWidth = (int) Math.max(0, Math.floor((currenthealth * widthMultiplier)));

                //init pose translation and scale
                posestack.translate(POSX, POSY, 0.0F);
                posestack.scale((float) SCALEX, (float) SCALEY, 1);
                // The background gets its own pushed pose at z -0.4, so the bars drawn later at z
                // +0.4 sit in front of it.
                posestack.pushPose();
                posestack.translate(0.0F, 0.0F, -0.4F);

                //BG Creating

                if(BGBORDERRADIUS == 0)
                    GuiHelper.fill(posestack, BGPOSX, BGPOSY, BGPOSX + BGSIZEX, BGPOSY + BGSIZEY, ARGB.color((float) BGTRANSPARENCY, BGCOLOR));
                else{
                    // With rounded corners, the centre rectangle is inset by the radius on both
                    // sides, and bresenhamCorners fills the two ends.
                    GuiHelper.fill(posestack, BGPOSX + BGBORDERRADIUS, BGPOSY, BGPOSX + BGSIZEX - BGBORDERRADIUS, BGPOSY + BGSIZEY, ARGB.color((float) BGTRANSPARENCY, BGCOLOR));
                    GuiHelper.bresenhamCorners(Side.BOTH, posestack, BGSIZEX, BGSIZEY, BGPOSX, BGPOSY, BGBORDERRADIUS - 1, ARGB.color((float) BGTRANSPARENCY, BGCOLOR));
                }

                // Restores z to 0 before the bars are drawn.
                posestack.popPose();

                //HP Substraction Creating Part 1
                if(!ModMain.tempHp.containsKey(livingentity.getUUID())) {
                    // First sighting of this entity: the trail starts at the current width, with
                    // its start tick 20 ticks after the entity's current tickCount.
                    ModMain.tempHp.put(livingentity.getUUID(), new EntityData(currentHpWidth, livingentity.tickCount + 20, HPDECREASESPEED));
                }

                //HP Creating and Substraction Creating Part 2
                int temporaryCurrentHpWidth = currentHpWidth;
                // Always true at this point, because the entry was just put if it was absent.
                if(ModMain.tempHp.containsKey(livingentity.getUUID())) {
                    //HP Substraction Logic
                    EntityData entityData = ModMain.tempHp.get(livingentity.getUUID());
                    // The trail moves only when its width differs from the live width. The step
                    // runs once per render call, not once per game tick.
                    if(entityData.currentHpWidth != currentHpWidth){
                        //Decrease Lost Hp only if wait conditions done
                        if(entityData.startTick < livingentity.tickCount || entityData.currentHpWidth < temporaryCurrentHpWidth){
                            // The trail runs out only with an empty bar; otherwise it moves toward it.
                            if(entityData.currentHpWidth - HPDECREASESPEED < 0 && currentHpWidth == 0){
                                entityData.currentHpWidth = 0;
                            } else if(entityData.currentHpWidth < temporaryCurrentHpWidth) {
                                // Growth is capped at the full bar width. Example: full width 100,
                                // trail 98, speed 4 gives 100.
                                if (entityData.currentHpWidth + HPDECREASESPEED > Math.floor(maxhealth * widthMultiplier)) {
                                    entityData.currentHpWidth = (int) Math.floor(maxhealth * widthMultiplier);
                                } else if(entityData.currentHpWidth + HPDECREASESPEED > currentHpWidth) {
                                    // Growth is also capped at the live width. Example: trail 30,
                                    // live 35, speed 4 gives 34, then 38 exceeds 35, so the trail
                                    // becomes 35.
                                    entityData.currentHpWidth = Math.max(0, currentHpWidth);
                                } else
                                    entityData.currentHpWidth = Math.max(0, (entityData.currentHpWidth + HPDECREASESPEED));
                            } else {
                                // Shrinking stops at the live width. Example: trail 50, live 35,
                                // speed 4 gives 46, 42, 38, then 34 would pass 35, so the trail
                                // becomes 35.
                                if (entityData.currentHpWidth - HPDECREASESPEED < currentHpWidth) {
                                    entityData.currentHpWidth = Math.max(0, currentHpWidth);
                                } else
                                    entityData.currentHpWidth = Math.max(0, (entityData.currentHpWidth - HPDECREASESPEED));
                            }
                        }
                    } else {
                        // While the widths agree, startTick keeps being pushed HPSTARTSPEED ticks
                        // ahead. After a hit, the trail therefore holds still for up to
                        // HPSTARTSPEED ticks before it slides. Example: equal at tick 100 with
                        // HPSTARTSPEED 10 gives 110, so the trail waits until tickCount passes
                        // 110.
                        entityData.startTick = livingentity.tickCount + HPSTARTSPEED;
                    }
                    //Current HP Creating Logic if HP Got Decreased
                    if(entityData.currentHpWidth < temporaryCurrentHpWidth) {
                        // While health rises, the live bar is drawn only as wide as the trail, so
                        // the healed part fills in gradually instead of jumping.
                        temporaryCurrentHpWidth = entityData.currentHpWidth;
                    }
                }


                // The small addition lifts exact ratios just above their value. Example: 10 of 20
                // HP gives 0.50005, which takes the upper gradient and shows HPCOLOR2 almost
                // exactly.
                float hpInPercent = (currenthealth + 0.001F) / maxhealth;
                // Maps each half of the range onto 0..1. Examples: 0.75 becomes 0.5 and 0.25
                // becomes 0.5.
                float secondaryHpInPercent = hpInPercent >= 0.5 ? (hpInPercent - 0.5F) * 2F : hpInPercent * 2F;

                int hpred = ARGB.red(HPCOLOR1);
                int hpgreen = ARGB.green(HPCOLOR1);
                int hpblue = ARGB.blue(HPCOLOR1);

                // The upper half blends from HPCOLOR2 at 50% to HPCOLOR3 at 100%. The lower half
                // blends from HPCOLOR1 at 0 to HPCOLOR2 at 50%. min - (min - max) * t is a linear
                // blend. Example: a red of 200 in HPCOLOR2 and 0 in HPCOLOR3 at 75% health gives
                // 200 - 200 * 0.5 = 100.
                if(hpInPercent >= 0.5){
                    int maxred = ARGB.red(HPCOLOR3);
                    int maxgreen = ARGB.green(HPCOLOR3);
                    int maxblue = ARGB.blue(HPCOLOR3);
                    int minred = ARGB.red(HPCOLOR2);
                    int mingreen = ARGB.green(HPCOLOR2);
                    int minblue = ARGB.blue(HPCOLOR2);
                    hpred = maxred != minred && hpInPercent != 1F ? (int) (minred - ((minred - maxred) * (secondaryHpInPercent))) : maxred;
                    hpgreen = maxgreen != mingreen && hpInPercent != 1F ? (int) (mingreen - ((mingreen - maxgreen) * (secondaryHpInPercent))) : maxgreen;
                    hpblue = maxblue != minblue && hpInPercent != 1F ? (int) (minblue - ((minblue - maxblue) * (secondaryHpInPercent))) : maxblue;
                } else {
                    int maxred = ARGB.red(HPCOLOR2);
                    int maxgreen = ARGB.green(HPCOLOR2);
                    int maxblue = ARGB.blue(HPCOLOR2);
                    int minred = ARGB.red(HPCOLOR1);
                    int mingreen = ARGB.green(HPCOLOR1);
                    int minblue = ARGB.blue(HPCOLOR1);
                    hpred = maxred != minred && hpInPercent != 0.5F ? (int) (minred - ((minred - maxred) * (secondaryHpInPercent))) : maxred;
                    hpgreen = maxgreen != mingreen && hpInPercent != 0.5F ? (int) (mingreen - ((mingreen - maxgreen) * (secondaryHpInPercent))) : maxgreen;
                    hpblue = maxblue != minblue && hpInPercent != 0.5F ? (int) (minblue - ((minblue - maxblue) * (secondaryHpInPercent))) : maxblue;
                }

                // Transparency in 0..1 is scaled to an alpha of 0..255. Example: 0.5 gives 127
                // after truncation.
                int currentHpColor = ARGB.color((int) (HPTRANSPARENCY * 255), hpred, hpgreen, hpblue);

                //Current HP Creating
                posestack.pushPose();
                // Placed in front of the background, which was drawn at z -0.4.
                posestack.translate(0.0F, 0.0F, 0.4F);
                // Square ends are used when the radius is zero or the entity has no health left.
                if(HPBORDERRADIUS == 0 || currenthealth <= 0) {
                    GuiHelper.fill(posestack, HPPOSX, HPPOSY, HPPOSX + temporaryCurrentHpWidth, HPPOSY + HPSIZEY, currentHpColor);
                } else {
                    // The corner radius is clamped to the bar width, so a very short bar cannot
                    // get corners wider than itself.
                    int borderradius = temporaryCurrentHpWidth < HPBORDERRADIUS ? temporaryCurrentHpWidth : HPBORDERRADIUS;
                    // The centre strip is drawn only when the bar can hold two full corners.
                    // Otherwise only the corners are drawn, with a radius two smaller. Example:
                    // radius 3 and width 4 gives 1.
                    if(temporaryCurrentHpWidth >= HPBORDERRADIUS * 2) {
                        GuiHelper.fill(posestack, HPPOSX + HPBORDERRADIUS, HPPOSY, HPPOSX + temporaryCurrentHpWidth - HPBORDERRADIUS, HPPOSY + HPSIZEY, currentHpColor);
                        GuiHelper.bresenhamCorners(Side.BOTH, posestack, temporaryCurrentHpWidth, HPSIZEY, HPPOSX, HPPOSY, borderradius - 1, currentHpColor);
                    } else {
                        GuiHelper.bresenhamCorners(Side.BOTH, posestack, temporaryCurrentHpWidth, HPSIZEY, HPPOSX, HPPOSY, borderradius - 2, currentHpColor);
                    }
                }
                posestack.popPose();

                //HP Substraction Creating Part 3
                if(ModMain.tempHp.containsKey(livingentity.getUUID())) {
                    //Lost Hp Creating
                    EntityData entityData = ModMain.tempHp.get(livingentity.getUUID());

                    // Full bar width in pixels. Example: 20 max HP at 5 px per HP gives 100.
                    int maxHpWidth = (int) Math.floor(maxhealth * widthMultiplier);

                    // The trail's colour follows the trail's own width ratio, using the same
                    // two-half gradient with TEMPHPCOLOR1 to TEMPHPCOLOR3.
                    float losthpInPercent = (entityData.currentHpWidth + 0.001F) / maxHpWidth;
                    float lostsecondaryHpInPercent = losthpInPercent >= 0.5 ? (losthpInPercent - 0.5F) * 2F : losthpInPercent * 2F;

                    int losthpred = ARGB.red(TEMPHPCOLOR1);
                    int losthpgreen = ARGB.green(TEMPHPCOLOR1);
                    int losthpblue = ARGB.blue(TEMPHPCOLOR1);

                    if(losthpInPercent >= 0.5){
                        int maxred = ARGB.red(TEMPHPCOLOR3);
                        int maxgreen = ARGB.green(TEMPHPCOLOR3);
                        int maxblue = ARGB.blue(TEMPHPCOLOR3);
                        int minred = ARGB.red(TEMPHPCOLOR2);
                        int mingreen = ARGB.green(TEMPHPCOLOR2);
                        int minblue = ARGB.blue(TEMPHPCOLOR2);
                        losthpred = maxred != minred && losthpInPercent != 1F ? (int) (minred - ((minred - maxred) * (lostsecondaryHpInPercent))) : maxred;
                        losthpgreen = maxgreen != mingreen && losthpInPercent != 1F ? (int) (mingreen - ((mingreen - maxgreen) * (lostsecondaryHpInPercent))) : maxgreen;
                        losthpblue = maxblue != minblue && losthpInPercent != 1F ? (int) (minblue - ((minblue - maxblue) * (lostsecondaryHpInPercent))) : maxblue;
                    } else {
                        int maxred = ARGB.red(TEMPHPCOLOR2);
                        int maxgreen = ARGB.green(TEMPHPCOLOR2);
                        int maxblue = ARGB.blue(TEMPHPCOLOR2);
                        int minred = ARGB.red(TEMPHPCOLOR1);
                        int mingreen = ARGB.green(TEMPHPCOLOR1);
                        int minblue = ARGB.blue(TEMPHPCOLOR1);
                        losthpred = maxred != minred && losthpInPercent != 0.5F ? (int) (minred - ((minred - maxred) * (lostsecondaryHpInPercent))) : maxred;
                        losthpgreen = maxgreen != mingreen && losthpInPercent != 0.5F ? (int) (mingreen - ((mingreen - maxgreen) * (lostsecondaryHpInPercent))) : maxgreen;
                        losthpblue = maxblue != minblue && losthpInPercent != 0.5F ? (int) (minblue - ((minblue - maxblue) * (lostsecondaryHpInPercent))) : maxblue;
                    }

                    // Uses the same 0..1 to 0..255 alpha scaling as the live bar.
                    int lostcurrentHpColor = ARGB.color((int) (TEMPHPTRANSPARENCY * 255), losthpred, losthpgreen, losthpblue);

                    posestack.pushPose();
                    // The flat strip runs from the end of the live bar to the end of the trail.
                    // When the trail is longer, the strip is lifted to the live bar's depth.
                    // Otherwise it stays at z 0, between the background and the bar.
                    if (HPBORDERRADIUS == 0 || entityData.currentHpWidth == currentHpWidth) {
                        if (entityData.currentHpWidth > currentHpWidth) {
                            posestack.translate(0.0F, 0.0F, 0.4F);
                        }
                        GuiHelper.fill(posestack, HPPOSX + temporaryCurrentHpWidth, HPPOSY, HPPOSX + entityData.currentHpWidth, HPPOSY + HPSIZEY, lostcurrentHpColor);
                    } else {
                        // When the trail is wider than the radius, a flat strip joins the live bar
                        // to a right-side rounded end. Otherwise only the right corners of the
                        // short gap are drawn.
                        if(HPBORDERRADIUS < entityData.currentHpWidth) {
                            int borderRadius = HPBORDERRADIUS > temporaryCurrentHpWidth ? temporaryCurrentHpWidth : HPBORDERRADIUS;
                            int borderRadius2 = HPBORDERRADIUS > entityData.currentHpWidth ? temporaryCurrentHpWidth : HPBORDERRADIUS;
                            GuiHelper.fill(posestack, HPPOSX + temporaryCurrentHpWidth - borderRadius, HPPOSY, HPPOSX + entityData.currentHpWidth - borderRadius2 - 1, HPPOSY + HPSIZEY, lostcurrentHpColor);
                            GuiHelper.bresenhamCorners(Side.RIGHT, posestack, entityData.currentHpWidth - temporaryCurrentHpWidth, HPSIZEY, HPPOSX + temporaryCurrentHpWidth, HPPOSY, HPBORDERRADIUS, lostcurrentHpColor);
                        } else {
                            // The radius is clamped to the gap between the trail and the live bar.
                            // A positive radius is then reduced by two before it is used.
                            int borderRadius = entityData.currentHpWidth - temporaryCurrentHpWidth < HPBORDERRADIUS ? entityData.currentHpWidth - temporaryCurrentHpWidth : HPBORDERRADIUS;
                            if(borderRadius > 0)
                                borderRadius -= 2;
                            GuiHelper.bresenhamCorners(Side.RIGHT, posestack, entityData.currentHpWidth - temporaryCurrentHpWidth, HPSIZEY, HPPOSX + temporaryCurrentHpWidth, HPPOSY, HPBORDERRADIUS + (borderRadius == 0 ? 0 : -1), lostcurrentHpColor);
                        }
                    }
                    posestack.popPose();

                    //clear entity data from map once the lost hp bar width reaches zero
                    if (entityData.currentHpWidth <= 0 && ModMain.tempHp.containsKey(livingentity.getUUID())) {
                        // Dropping the entry means the next frame that draws this entity seeds a
                        // fresh trail at that frame's live width.
                        ModMain.tempHp.remove(livingentity.getUUID());
                    }
                }

                //Custom Name Displaying
                posestack.pushPose();
                // Text is placed at z +1, in front of both bars. Each label pushes its own pose,
                // so its scale does not carry over to the next label.
                posestack.translate(0.0F, 0.0F, 1.0F);
                posestack.scale((float) NAMESCALEX, (float) NAMESCALEY, 1);
                // The configured prefix and suffix wrap the entity's display name.
                String nameText = NAME_ADD_BEFORE_TEXT + livingentity.getName().getString() + NAME_ADD_AFTER_TEXT;
                int nameTextWidth = font.width(NAME_ADD_BEFORE_TEXT + livingentity.getName().getString() + NAME_ADD_AFTER_TEXT);
                int nameTempPosX = NAMEPOSX;
                // "right-to-left" ends the text at the position, "left-to-right" starts it there,
                // and any other value centres it. Example: width 40 at position 0 gives -40, 0 or
                // -20.
                if("right-to-left".contentEquals(NAMETEXTALIGN)){
                    nameTempPosX = NAMEPOSX - nameTextWidth;
                } else if ("left-to-right".contentEquals(NAMETEXTALIGN)){
                    nameTempPosX = NAMEPOSX;
                } else {
                    nameTempPosX = NAMEPOSX - (nameTextWidth / 2);
                }
                GuiHelper.drawString(posestack, font, nameText, nameTempPosX, NAMEPOSY, ARGB.color((float) NAMETRANSPARENCY, NAMECOLOR), false);
                posestack.popPose();

                //Min HP Displaying
                posestack.pushPose();
                posestack.translate(0.0F, 0.0F, 1.0F);
                posestack.scale((float) HPMINTEXTSCALEX, (float) HPMINTEXTSCALEY, 1);

                // Whole values print with no decimals. Any other value uses the config's format
                // string. Example: 7.0 prints "7"; 7.5 with "%.1f" prints "7.5".
                String hpmin = Math.floor(currenthealth) - currenthealth == 0 ? String.format("%.0f", currenthealth) : String.format(HPMINDECIMALFORMAT, currenthealth);
                String hpminText = HPMIN_ADD_BEFORE_TEXT + hpmin + HPMIN_ADD_AFTER_TEXT;
                int hpminTextWidth = font.width(HPMIN_ADD_BEFORE_TEXT + hpmin + HPMIN_ADD_AFTER_TEXT);

                int hpminTempPosX = HPMINTEXTPOSX;

                // Same alignment rule as the name label, applied to the current-HP text.
                if("right-to-left".equals(HPMINTEXTALIGN)){
                    hpminTempPosX = HPMINTEXTPOSX - hpminTextWidth;
                } else if ("left-to-right".equals(HPMINTEXTALIGN)){
                    hpminTempPosX = HPMINTEXTPOSX;
                } else {
                    hpminTempPosX = HPMINTEXTPOSX - (hpminTextWidth / 2);
                }
                GuiHelper.drawString(posestack, font, hpminText, hpminTempPosX, HPMINTEXTPOSY, ARGB.color((float) HPMINTEXTTRANSPARENCY, HPMINTEXTCOLOR), false);
                posestack.popPose();

                //Max HP Displaying
                posestack.pushPose();
                posestack.translate(0.0F, 0.0F, 1.0F);
                posestack.scale((float) HPMAXTEXTSCALEX, (float) HPMAXTEXTSCALEY, 1);

                // Same whole-number rule as the current-HP label, applied to the max health after
                // it was raised to at least the current health.
                String hpmax = Math.floor(maxhealth) - maxhealth == 0 ? String.format("%.0f", maxhealth) : String.format(HPMAXDECIMALFORMAT, maxhealth);
                String hpmaxText = HPMAX_ADD_BEFORE_TEXT + hpmax + HPMAX_ADD_AFTER_TEXT;
                int hpmaxTextWidth = font.width(HPMAX_ADD_BEFORE_TEXT + hpmax + HPMAX_ADD_AFTER_TEXT);

                int hpmaxTempPosX = HPMAXTEXTPOSX;

                // Same alignment rule, applied to the max-HP text.
                if("right-to-left".equals(HPMAXTEXTALIGN)){
                    hpmaxTempPosX = HPMAXTEXTPOSX - hpmaxTextWidth;
                } else if ("left-to-right".equals(HPMAXTEXTALIGN)){
                    hpmaxTempPosX = HPMAXTEXTPOSX;
                } else {
                    hpmaxTempPosX = HPMAXTEXTPOSX - (hpmaxTextWidth / 2);
                }
                GuiHelper.drawString(posestack, font, hpmaxText, hpmaxTempPosX, HPMAXTEXTPOSY, ARGB.color((float) HPMAXTEXTTRANSPARENCY, HPMAXTEXTCOLOR), false);
                posestack.popPose();

                //HP In Percent Displaying
                posestack.pushPose();
                posestack.translate(0.0F, 0.0F, 1.0F);
                posestack.scale((float) HPINPERCENTTEXTSCALEX, (float) HPINPERCENTTEXTSCALEY, 1);

                // The percentage text follows the same whole-number rule on the 0..100 value, taken
                // without the colour nudge so that full and half health print whole.
                String hpinpercent = Math.floor(currenthealth * 100F / maxhealth) - (currenthealth * 100F / maxhealth) == 0 ? String.format("%.0f", currenthealth * 100F / maxhealth) : String.format(HPINPERCENTDECIMALFORMAT, currenthealth * 100F / maxhealth);
                String hpInPercentText = HPINPERCENT_ADD_BEFORE_TEXT + hpinpercent + HPINPERCENT_ADD_AFTER_TEXT;
                int hpInPercentTextWidth = font.width(HPINPERCENT_ADD_BEFORE_TEXT + hpinpercent + HPINPERCENT_ADD_AFTER_TEXT);

                int hpInPercentTempPosX = HPINPERCENTTEXTPOSX;

                // Same alignment rule, applied to the percentage text.
                if("right-to-left".equals(HPINPERCENTTEXTALIGN)){
                    hpInPercentTempPosX = HPINPERCENTTEXTPOSX - hpInPercentTextWidth;
                } else if ("left-to-right".equals(HPINPERCENTTEXTALIGN)){
                    hpInPercentTempPosX = HPINPERCENTTEXTPOSX;
                } else {
                    hpInPercentTempPosX = HPINPERCENTTEXTPOSX - (hpInPercentTextWidth / 2);
                }
                GuiHelper.drawString(posestack, font, hpInPercentText, hpInPercentTempPosX, HPINPERCENTTEXTPOSY, ARGB.color((float) HPINPERCENTTEXTTRANSPARENCY, HPINPERCENTTEXTCOLOR), false);
                posestack.popPose();

                // Matches the push made before the first translate, leaving the stack as the renderer
                // handed it over.
                posestack.popPose();
                // Only a drawn bar clears the name tag. When no config draws, the state's name tag
                // is left as it was.
                state.nameTag = Component.empty();
                // Returning true makes renderEntities skip every remaining config for this entity.
                return true;
            }
            return false;
        }
    }
}
