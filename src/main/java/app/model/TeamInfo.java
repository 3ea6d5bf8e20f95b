/*
 * Holds a title, a text value and an integer target for a single entry, with a plain getter and
 * setter for each.
 */
package app.model;

/**
 * Mutable holder. title and value are null and target is 0 until set.
 */
public final class TeamInfo {

    private String title;

    private String value;

    private int target;

    public final String getValue() {
        return this.value;
    }

    public final int getTarget() {
        return this.target;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Any int is accepted, including 0 and negative values.
     */
    public final void setTarget(int target) {
        this.target = target;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
