// Stand-in for the game's Decoration (class_7465): a plain replacement so the mod's code can run; not the real game.
package net.minecraft;

/** A chat decoration; comp_788() is its translation key. */
public record class_7465(String comp_788) {
}
