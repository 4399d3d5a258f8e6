package net.braralia.matrixbridge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in game server with the mod, started by stubs/server/start.sh in a run folder, as the README starts it.
 */
class GameServer implements AutoCloseable {
    private final Process process;
    private final PrintWriter console;
    final Lines output = new Lines();

    GameServer(Path runDir) throws IOException {
        Path script = Path.of("..", "stubs", "server", "start.sh").toAbsolutePath().normalize();
        process = new ProcessBuilder("bash", script.toString(), runDir.toString()).redirectErrorStream(true).start();
        console = new PrintWriter(process.getOutputStream(), true, StandardCharsets.UTF_8);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    System.out.println("[game] " + line);
                    output.add(line);
                }
            } catch (IOException ignored) {
                // the process ended
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    void send(String line) {
        console.println(line);
    }

    /** Types "stop" and waits for the process to end; returns its exit code. */
    int stop() throws InterruptedException {
        send("stop");
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        return process.waitFor();
    }

    @Override
    public void close() throws InterruptedException {
        if (process.isAlive()) {
            stop();
        }
    }

    /** Lines printed by a process, to wait on. */
    static class Lines {
        private final List<String> lines = new java.util.ArrayList<>();

        synchronized void add(String line) {
            lines.add(line);
            notifyAll();
        }

        /** Waits until a line contains text, and returns the last such line. */
        String await(String text) throws InterruptedException {
            return await(text, 1);
        }

        /** Waits until as many lines as given contain text, and returns the last of them. */
        synchronized String await(String text, int times) throws InterruptedException {
            long end = System.currentTimeMillis() + 60_000;
            while (count(text) < times) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new AssertionError(times + " x \"" + text + "\" not in:\n" + String.join("\n", lines));
                }
                wait(left);
            }
            return lines.stream().filter(line -> line.contains(text)).reduce((a, b) -> b).orElseThrow();
        }

        synchronized long count(String text) {
            return lines.stream().filter(line -> line.contains(text)).count();
        }
    }
}
