/*
 * Checked exception carrying only a message, thrown by configuration calls.
 */
package com.sylatix.terminalsdk.exception;

public class ConfigurationException extends Exception {

    public ConfigurationException(String message) {
        super(message);
    }
}
