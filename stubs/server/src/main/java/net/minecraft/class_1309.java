// Stand-in for the game's LivingEntity (class_1309): a plain replacement so the mod's code can run; not the real game.
package net.minecraft;

public abstract class class_1309 {
    /** The entity's name. */
    public abstract class_2561 method_5476();
}
