package net.braralia.matrixbridge.config.exceptions;

/**
 * Thrown when the config folder or file cannot be made, written, read or parsed.
 */
public class ConfigInitException extends Exception {
    public ConfigInitException(String message) {
        super(message);
    }
}
