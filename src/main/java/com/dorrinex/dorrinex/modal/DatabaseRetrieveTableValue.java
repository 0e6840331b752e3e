/*
 * Immutable pair filled by Database.getAllIds from the code and name columns; the id stays text,
 * so a code like "0100" keeps its leading zero.
 */
package com.dorrinex.dorrinex.modal;

/** One master-table row: its code and its name. */
public class DatabaseRetrieveTableValue {

    private final String valueId;
    private final String valueName;

    public DatabaseRetrieveTableValue(String valueId, String valueName) {
        this.valueId = valueId;
        this.valueName = valueName;
    }

    public String getValueId() {
        return valueId;
    }

    public String getValueName() {
        return valueName;
    }
}
