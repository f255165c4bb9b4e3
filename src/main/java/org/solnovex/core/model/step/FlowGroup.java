package org.solnovex.core.model.step;

/**
 * A group of flow steps that a processor runs in.
 */
public class FlowGroup {
}
