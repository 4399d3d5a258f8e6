// Stand-in for the game's MessageType (class_2556): a plain replacement so the mod's code can run; not the real game.
package net.minecraft;

/** A message type; comp_792() is its chat decoration. */
public record class_2556(class_7465 comp_792) {
    public static final class_2556 CHAT = new class_2556(new class_7465("chat.type.text"));

    /** The parameters of a sent message: its type and the sender's name. */
    public record class_7602(class_2556 comp_919, class_2561 comp_920) {
    }
}
