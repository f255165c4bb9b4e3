/*
 * Kinds of flow processor, as reported by FlowProcessor.getType.
 */
package org.solnovex.core.processor;

public enum FlowProcessorType {
    PROCESSOR
}
