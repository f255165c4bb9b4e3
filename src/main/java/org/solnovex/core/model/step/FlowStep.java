package org.solnovex.core.model.step;

/**
 * Base of every flow step; steps of the same class are equal unless a subclass compares more.
 */
public class FlowStep {

    public FlowStep() {
    }

    /**
     * Copies nothing; subclasses copy their own fields.
     */
    public FlowStep(FlowStep step) {
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass());
    }

    @Override
    public int hashCode() {
        // Matches equals: equal steps share their class's hash.
        return getClass().hashCode();
    }
}
