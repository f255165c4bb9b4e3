/*
 * Runs MockDataStep through whichever FlowProcessor bean accepts it and reads the records left in
 * the shared context. The tests cover template placeholders filled per record, no records without
 * a count, and copy equality.
 */
package org.solnovex.test;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.solnovex.core.ExtractedRecord;
import org.solnovex.core.context.FlowPackageContext;
import org.solnovex.core.model.step.FlowGroup;
import org.solnovex.core.model.step.FlowStep;
import org.solnovex.core.processor.FlowProcessor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = MockConfiguration.class)
class MockDataStepTest {

    @Autowired
    private List<FlowProcessor> processors;

    private final FlowPackageContext context = new FlowPackageContext();

    /**
     * Takes the first processor whose canProcess accepts the step; orElseThrow fails with
     * NoSuchElementException when none does.
     */
    private boolean run(FlowStep step) {
        return processors.stream().filter(processor -> processor.canProcess(step)).findFirst().orElseThrow()
                .process(new FlowGroup(), step, context);
    }

    @Test
    void emitsRecordsFromTheTemplate() {
        final Map<String, Object> template = new LinkedHashMap<>();
        // A whole-string "%n" becomes the record number as an Integer (1, 2, 3 below), while
        // "id-%n" stays a String, e.g. "id-2" for the second record.
        template.put("n", "%n");
        template.put("code", "id-%n");
        // "%LocalDate" becomes today's date and "%LocalDateTime" a LocalDateTime.
        template.put("day", "%LocalDate");
        template.put("time", "%LocalDateTime");
        // A non-string value is copied into each record unchanged.
        template.put("plain", 7);
        // Nested maps are filled too: "user%n" becomes "user1" to "user3".
        template.put("owner", new LinkedHashMap<>(Map.of("login", "user%n")));
        final MockDataStep step = new MockDataStep().setRecordCount(3).setData(template);

        assertThat(run(step)).isFalse();

        final List<ExtractedRecord> records = context.getRecordsFromCache(step);
        assertThat(records).extracting(record -> record.get("n")).containsExactly(1, 2, 3);
        assertThat(records).extracting(record -> record.get("owner"))
                .containsExactly(Map.of("login", "user1"), Map.of("login", "user2"), Map.of("login", "user3"));
        assertThat(records.get(1)).containsEntry("code", "id-2").containsEntry("day", LocalDate.now())
                .containsEntry("plain", 7);
        assertThat(records.get(1).get("time")).isInstanceOf(LocalDateTime.class);
        // Filling records leaves the step's own template untouched, nested map included.
        assertThat(step.getData()).containsEntry("n", "%n").containsEntry("owner", Map.of("login", "user%n"));
    }

    @Test
    void emitsNothingForZeroCountAndLeavesOtherSteps() {
        // Without setRecordCount, the step emits no records.
        final MockDataStep step = new MockDataStep().setData(new LinkedHashMap<>(Map.of("n", "%n")));

        run(step);

        assertThat(context.getRecordsFromCache(step)).isEmpty();
        // No processor accepts a plain FlowStep, so run would throw for one.
        assertThat(processors).noneMatch(processor -> processor.canProcess(new FlowStep()));
    }

    @Test
    void copiesAreEqualWithTheirOwnData() {
        final MockDataStep step = new MockDataStep().setRecordCount(2).setData(new LinkedHashMap<>(Map.of("n", "%n")));
        final MockDataStep copy = new MockDataStep(step);

        // A copy matches the original in equals and hashCode, yet owns a separate data map.
        assertThat(copy).isEqualTo(step).hasSameHashCodeAs(step);
        copy.getData().put("extra", 1);
        assertThat(step.getData()).doesNotContainKey("extra");
        // The record count takes part in equality.
        assertThat(new MockDataStep(step).setRecordCount(3)).isNotEqualTo(step);
    }
}
