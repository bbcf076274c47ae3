/*
 * Holds five strings used to set up the core and leaves them unchanged for later reading. Each
 * setter returns this, so values can be set in one chained expression. Any value never set reads
 * back as null.
 */
package com.evrinex.autocad360.cadviewer.sdk;

public class ADCoreConfigurations {
    private String mXmlConfigFile;
    private String mXmlResourcesFile;
    private String mXmlLocalizationFile;
    private String mXmlEntitlementsFile;
    private String mXmlXslContainer;

    /**
     * Each setter overwrites the earlier value, so in a chain the last call for a field wins, and
     * passing null clears it.
     */
    public ADCoreConfigurations setXmlConfigFile(String mXmlConfigFile) {

        this.mXmlConfigFile = mXmlConfigFile;
        return this;
    }

    public ADCoreConfigurations setXmlResourcesFile(String mXmlResourcesFile) {
        this.mXmlResourcesFile = mXmlResourcesFile;
        return this;
    }

    public ADCoreConfigurations setXmlLocalizationFile(String mXmlLocalizationFile) {
        this.mXmlLocalizationFile = mXmlLocalizationFile;
        return this;
    }

    public ADCoreConfigurations setXmlEntitlementsFile(String mXmlEntitlementsFile) {
        this.mXmlEntitlementsFile = mXmlEntitlementsFile;
        return this;
    }

    public ADCoreConfigurations setXmlXslContainer(String mXmlXslContainer) {
        this.mXmlXslContainer = mXmlXslContainer;
        return this;
    }

    /**
     * Getters return exactly what was stored; nothing checks that a string names an existing file.
     */
    public String getXmlConfigFile() {
        return mXmlConfigFile;
    }

    public String getXmlResourcesFile() {
        return mXmlResourcesFile;
    }

    public String getXmlLocalizationFile() {
        return mXmlLocalizationFile;
    }

    public String getXmlEntitlementsFile() {
        return mXmlEntitlementsFile;
    }

    public String getXmlXslContainer() {
        return mXmlXslContainer;
    }
}
