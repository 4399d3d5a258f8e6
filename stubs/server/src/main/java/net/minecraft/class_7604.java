// Stand-in for the game's SentMessage (class_7604): a plain replacement so the mod's code can run; not the real game.
package net.minecraft;

/** A sent chat message; method_45039() is its content. */
public record class_7604(class_2561 method_45039) {
}
