// Stand-in for the game's MinecraftServer: a plain replacement so the mod's code can run; not the real game.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1282;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3312;
import net.minecraft.class_3324;
import net.minecraft.class_7604;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs a console loop rather than a game: a daemon thread reads stdin lines, splits each into at
 * most three words and queues them through execute, while run takes and runs queued tasks one at a
 * time until stop or end of input; unlike the game's server, it never ticks or loads worlds, and
 * join, chat, die and leave act on players named in console text.
 */
public class MinecraftServer {
    private static final Logger LOGGER = LoggerFactory.getLogger("Server");
    private static final String USAGE = "Usage: join <name> | chat <name> <text> | die <name> <cause> | leave <name> | list | whitelist | stop";
    private final class_3324 playerManager = new class_3324();
    private final class_3312 userCache = new class_3312();
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private boolean running = true;

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3312 method_3793() {
        return userCache;
    }

    /** Runs a task on the server's thread, as the game's server does between ticks. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Starts, runs the console from stdin until "stop" or its end, then stops. */
    public void run() throws InterruptedException {
        LOGGER.info("Starting server");
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        LOGGER.info("Done! Commands: join, chat, die, leave, list, whitelist, stop");
        Thread console = new Thread(this::readConsole, "Console");
        console.setDaemon(true);
        console.start();
        while (running) {
            tasks.take().run();
        }
        LOGGER.info("Stopping server");
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }

    /** Hands each console line to the server's thread. */
    private void readConsole() {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try {
            String line;
            while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
                if (!line.isBlank()) {
                    String[] args = line.trim().split("\\s+", 3);
                    execute(() -> command(args));
                }
            }
        } catch (IOException e) {
            LOGGER.error("Console: {}", e.toString());
        }
        execute(() -> running = false);
    }

    private void command(String[] args) {
        class_3222 player = args.length > 1 ? playerManager.getPlayer(args[1]) : null;
        switch (args[0] + "/" + args.length) {
            case "list/1" -> LOGGER.info("There are {} players online: {}", playerManager.method_14580().length,
                    String.join(", ", playerManager.method_14580()));
            case "whitelist/1" -> LOGGER.info("Whitelisted players: {}", String.join(", ", playerManager.method_14590().method_14636()));
            case "join/2" -> join(args[1]);
            case "leave/2", "chat/3", "die/3" -> {
                if (player == null) {
                    LOGGER.info("No player {} is online", args[1]);
                } else if (args[0].equals("leave")) {
                    playerManager.remove(player);
                } else if (args[0].equals("chat")) {
                    playerManager.broadcastChat(new class_7604(class_2561.method_43470(args[2])),
                            new class_2556.class_7602(class_2556.CHAT, player.method_5476()));
                } else {
                    player.onDeath(new class_1282(args[2]));
                }
            }
            default -> LOGGER.info(USAGE);
        }
    }

    private void join(String name) {
        if (playerManager.getPlayer(name) != null) {
            LOGGER.info("{} is already online", name);
            return;
        }
        userCache.method_14515(name).ifPresentOrElse(
                profile -> playerManager.onPlayerConnect(new class_3222(this, profile)),
                () -> LOGGER.info("Invalid player name: {}", name));
    }
}
