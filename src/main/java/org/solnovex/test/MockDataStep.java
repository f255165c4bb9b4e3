/*
 * A flow step that carries a record count and a template map of field values, which
 * MockDataStepProcessor turns into that many records. The copy constructor and the fluent setters
 * build steps, and equals and hashCode extend the superclass's versions with both fields.
 */
package org.solnovex.test;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.solnovex.core.model.step.FlowStep;

public class MockDataStep extends FlowStep {

    /**
     * Defaults to zero, so a step with no count set yields no records.
     */
    private Integer recordCount = 0;
    private Map<String, Object> data = new LinkedHashMap<>();

    public MockDataStep() {
        super();
    }

    public MockDataStep(MockDataStep step) {
        super(step);
        this.recordCount = step.recordCount;
        // The copy is shallow, so nested maps and other values stay shared with the source step.
        this.data = new LinkedHashMap<>(step.data);
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public MockDataStep setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
        return this;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public MockDataStep setData(Map<String, Object> data) {
        // Keeps the given map itself, so later changes the caller makes to it show in the step.
        this.data = data;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final MockDataStep that = (MockDataStep) o;

        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(recordCount, that.recordCount)
                .append(data, that.data)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(recordCount)
                .append(data)
                .toHashCode();
    }
}
