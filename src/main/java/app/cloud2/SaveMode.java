package app.cloud2;

/**
 * What started a save of the drawing, as the save analytics name it (Close Drawing, Open External
 * Drawing, Save Button, Send A Copy Button, Plot to PDF).
 */
public enum SaveMode {
    CLOSE,
    OPEN_EXTERNAL,
    SAVE_BUTTON,
    SEND_COPY,
    PLOT
}
