// Stand-in for Fabric Loader's ModInitializer: a plain replacement so the mod's code can run; not the real Fabric Loader.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
