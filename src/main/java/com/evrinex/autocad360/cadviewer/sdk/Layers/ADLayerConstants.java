/*
 * Result codes for the layer manager's add, rename and remove operations; each enum lists its one
 * success value first, then the reasons the request was refused, and ends with
 * ADErrorLayersManagerNA.
 */
package com.evrinex.autocad360.cadviewer.sdk.Layers;

public class ADLayerConstants
{
    public enum ADNewLayerResultTypes
    {
        ADAddLayerSucceeded,
        ADErrorEmptyName,
        ADErrorIlligalName,
        ADErrorExistName,
        ADErrorLayersManagerNA

    }

    public enum ADRenameLayerResultTypes
    {
        ADRenameSucceeded,
        ADErrorEmptyName,
        ADErrorIlligalName,
        ADErrorNameTooLong,
        ADErrorExistName,
        ADErrorLayersManagerNA

    }

    public enum ADRemoveLayerResultTypes
    {
        ADRomeveSucceeded,
        ADErrorLayerNotExists,
        ADErrorXrefLayer,
        ADErrorLayer0,
        ADErrorAnnotationsLayer,
        ADErrorSelectedLayer,
        ADErrorNonEmpty,
        ADErrorLayersManagerNA

    }
}
