// Stand-in for the game's Text (class_2561): a plain replacement so the mod's code can run; not the real game.
package net.minecraft;

public interface class_2561 {
    String getString();

    /** Literal text. */
    static class_2561 method_43470(String text) {
        return () -> text;
    }
}
