/*
 * Test helper that counts shapes in the markup section through a native call and checks whether
 * exactly one shape was added.
 */
package com.evrinex.autocad360.cadviewer.sdk.TestUtils;

import com.evrinex.autocad360.cadviewer.sdk.Document.ADDocumentContext;

public class TestPreviewUtil {
    public static boolean validateShapeCreated(int initialNumberOfShapes, ADDocumentContext documentContext) {
        // True only for a gain of exactly one: from 3 shapes, 4 gives true and 5 gives false.
        return initialNumberOfShapes + 1 == getNumberOfShapesInTheMarkupSection(documentContext);
    }

    public static int getNumberOfShapesInTheMarkupSection(ADDocumentContext documentContext) {
        return jniGetNumberOfShapesInTheMarkupSection(documentContext);
    }

    // Native
    private static native int jniGetNumberOfShapesInTheMarkupSection(ADDocumentContext documentContext);
}
