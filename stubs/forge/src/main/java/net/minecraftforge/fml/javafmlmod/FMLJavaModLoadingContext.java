package net.minecraftforge.fml.javafmlmod;

/** Stand-in for what Forge hands a mod's constructor. */
public class FMLJavaModLoadingContext {
}
