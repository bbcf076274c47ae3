package com.evrinex.sdk.model.entities;

public class ExportEntity {

    /**
     * Identifies the drawing version to export. These are long here, while DownloadFileEntity uses
     * int for the same ids.
     */
    public long primary;
    public long versionId;

    public String message;

    // Output format
    public String format;

    // Output layout
    public String layout;

    // Area to be exported
    public String plotArea;

    // bounding box object specifying plotting area limit points
    public double leftDisplay;
    public double topDisplay;
    public double widthDisplay;
    public double heightDisplay;

    // Print scale
    public double scale;

    // Output size
    public int fittopaper;
    // Predefined paper size
    public String papersize;
    // Paper units
    public String paperunits;

    // Print style table
    public String ctbstyle;

    // Output orientation
    public String orientation;

    // PDF plot type
    public String plotType;
    public boolean isExternal;
    public String sendTo;
    public String externalPath;
}
