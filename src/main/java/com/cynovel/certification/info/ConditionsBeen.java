/*
 * Holds one label and value pair of strings, which are set and read only through the plain getters
 * and setters below.
 */
package com.cynovel.certification.info;

public class ConditionsBeen {
    private String Label;
    private String Value;

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

}
