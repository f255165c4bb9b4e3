package org.solnovex.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One record of field values in key order; it holds its own copy of the map it is built from.
 */
public class ExtractedRecord extends LinkedHashMap<String, Object> {

    /**
     * A null map throws NullPointerException; entries keep that map's iteration order.
     */
    public ExtractedRecord(Map<String, Object> values) {
        super(values);
    }
}
