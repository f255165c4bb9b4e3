package org.solnovex.core.processor;

import org.solnovex.core.context.FlowPackageContext;
import org.solnovex.core.model.step.FlowGroup;
import org.solnovex.core.model.step.FlowStep;

/**
 * Runs the flow steps it can process; the engine finds processors among beans via canProcess.
 */
public interface FlowProcessor {

    FlowProcessorType getType();

    /**
     * Callers take the first processor returning true, so overlapping processors make bean order
     * matter.
     */
    boolean canProcess(FlowStep step);

    boolean process(FlowGroup flowGroup, FlowStep step, FlowPackageContext flowPackageContext);
}
