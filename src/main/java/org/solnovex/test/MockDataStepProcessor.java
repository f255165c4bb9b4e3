/*
 * Turns each MockDataStep into a run of generated records for the flow. process builds one
 * ExtractedRecord per count from the step's data map, fills in placeholders by index through
 * setValues, and adds each record to the package context's cache under the step. canProcess limits
 * the processor to MockDataStep, which process then casts without checking again.
 */
package org.solnovex.test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import org.solnovex.core.ExtractedRecord;
import org.solnovex.core.context.FlowPackageContext;
import org.solnovex.core.model.step.FlowGroup;
import org.solnovex.core.model.step.FlowStep;
import org.solnovex.core.processor.FlowProcessor;
import org.solnovex.core.processor.FlowProcessorType;
import org.springframework.stereotype.Component;

@Component
public class MockDataStepProcessor implements FlowProcessor {

    @Override
    public FlowProcessorType getType() {
        return FlowProcessorType.PROCESSOR;
    }

    @Override
    public boolean canProcess(FlowStep step) {
        return step instanceof MockDataStep;
    }

    @Override
    public boolean process(FlowGroup flowGroup, FlowStep step, FlowPackageContext flowPackageContext) {
        final MockDataStep mockDataStep = (MockDataStep) step;

        // With a count of 3 the indexes are 1, 2 and 3; a count of zero adds nothing.
        for (int n = 1; n <= mockDataStep.getRecordCount(); n++) {

            final ExtractedRecord mockRecord = new ExtractedRecord(mockDataStep.getData());
            // The return value is dropped, so only changes that setValues makes in place take
            // effect.
            setValues(mockRecord, n);

            //setting extracted values to PackageContext
            flowPackageContext.addRecordInCache(mockDataStep, mockRecord);
        }
        return false;
    }

    private Object setValues(Object object, int index) {
        if (object instanceof String) {

            String stringValue = (String) object;

            // A value of exactly %n becomes the index as an Integer. A value that contains %n has
            // each occurrence replaced, so "User %n" at index 2 gives "User 2". %LocalDateTime and
            // %LocalDate give the current time or date.
            if (stringValue.equals("%n"))
                return index;
            else if (stringValue.contains("%n"))
                stringValue = stringValue.replace("%n", String.valueOf(index));
            else if (stringValue.equals("%LocalDateTime"))
                return LocalDateTime.now();
            else if (stringValue.equals("%LocalDate"))
                return LocalDate.now();

            return stringValue;
        } else if (object instanceof Map) {
            Map<String, Object> mapObject = (Map<String, Object>) object;

            // Nested maps are copied before they are filled, so each record gets its own and the
            // step's template is left as it is; other value types are returned as they are.
            for (Map.Entry<String, Object> entry : mapObject.entrySet()) {
                final Object value = entry.getValue();
                entry.setValue(setValues(value instanceof Map ? new LinkedHashMap<>((Map<String, Object>) value) : value, index));
            }
            return mapObject;
        }

        return object;
    }

}
