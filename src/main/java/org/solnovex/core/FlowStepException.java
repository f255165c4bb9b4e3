package org.solnovex.core;

/**
 * Thrown when a flow step or its setup fails.
 */
public class FlowStepException extends RuntimeException {

    /**
     * Unchecked, so steps can throw it without declaring it.
     */
    public FlowStepException(String message, Throwable cause) {
        super(message, cause);
    }
}
