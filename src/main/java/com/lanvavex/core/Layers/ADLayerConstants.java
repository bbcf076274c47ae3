/*
 * Result codes for layer operations: one enum each for adding, renaming and removing a layer, each
 * pairing a success value with the failure reasons that the native layer calls return.
 */
package com.lanvavex.core.Layers;

public class ADLayerConstants {

	public static enum ADNewLayerResultTypes {
		ADAddLayerSucceeded, ADErrorEmptyName, ADErrorIlligalName, ADErrorExistName, ADErrorLayersManagerNA
	}

	public static enum ADRenameLayerResultTypes {
		ADRenameSucceeded, ADErrorEmptyName, ADErrorIlligalName, ADErrorNameTooLong, ADErrorExistName, ADErrorLayersManagerNA
	}

	public static enum ADRemoveLayerResultTypes {
		ADRomeveSucceeded, ADErrorLayerNotExists, ADErrorXrefLayer, ADErrorLayer0, ADErrorAnnotationsLayer, ADErrorSelectedLayer, ADErrorNonEmpty, ADErrorLayersManagerNA
	}
}
