package com.dorrinex.dorrinex.modal;

/** One row of a multi-select list: its name and whether it is ticked. */
public class MultipleSelectDataModel {

    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
