// Stand-in for the game's DamageSource (class_1282): a plain replacement so the mod's code can run; not the real game.
package net.minecraft;

public class class_1282 {
    private final String cause;

    public class_1282(String cause) {
        this.cause = cause;
    }

    /** The death message for the killed entity. */
    public class_2561 method_5506(class_1309 killed) {
        return class_2561.method_43470(killed.method_5476().getString() + " died from " + cause);
    }
}
