/*
 * Collects extracted records per flow step. addRecordInCache appends to that step's list, and
 * getRecordsFromCache returns the step's records in the order they were added.
 */
package org.solnovex.core.context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.solnovex.core.ExtractedRecord;
import org.solnovex.core.model.step.FlowStep;

/**
 * Keeps the records of each step in the order they were added.
 */
public class FlowPackageContext {

    /**
     * Keyed by identity, not equals, because FlowStep counts every step of one class as equal; two
     * such steps still get separate lists.
     */
    private final Map<FlowStep, List<ExtractedRecord>> recordCache = new IdentityHashMap<>();

    public void addRecordInCache(FlowStep step, ExtractedRecord record) {
        recordCache.computeIfAbsent(step, s -> new ArrayList<>()).add(record);
    }

    public List<ExtractedRecord> getRecordsFromCache(FlowStep step) {
        return recordCache.getOrDefault(step, Collections.emptyList());
    }
}
