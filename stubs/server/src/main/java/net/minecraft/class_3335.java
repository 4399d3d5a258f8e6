// Stand-in for the game's Whitelist (class_3335): a plain replacement so the mod's code can run; not the real game.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_3335 {
    private final Map<UUID, class_3340> entries = new LinkedHashMap<>();

    /** Whether the profile is on the whitelist. */
    public synchronized boolean method_14653(GameProfile profile) {
        return entries.containsKey(profile.getId());
    }

    /** Adds an entry. */
    public synchronized void method_14633(class_3340 entry) {
        entries.put(entry.profile().getId(), entry);
    }

    /** The names on the whitelist. */
    public synchronized String[] method_14636() {
        return entries.values().stream().map(e -> e.profile().getName()).toArray(String[]::new);
    }
}
