/*
 * DialogAction variant carrying a SaveTrigger, stored with no null check.
 */
package app.cloud2;

public final class ModelState extends DialogAction {
    public final SaveTrigger model;

    public ModelState(SaveTrigger saveTrigger) {
        this.model = saveTrigger;
    }
}
