// Stand-in for the game's UserCache (class_3312), here the sign-in/profile service: a plain replacement so the mod's code can run; not the real game.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.UUID;

public class class_3312 {
    /** The offline profile of a valid player name, else empty. */
    public Optional<GameProfile> method_14515(String name) {
        if (!name.matches("\\w{3,16}")) {
            return Optional.empty();
        }
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        return Optional.of(new GameProfile(id, name));
    }
}
