/*
 * Value holder for two nullable path strings; equality, hashing and text output are all derived
 * from both fields.
 */
package app.drawing;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class PlotDrawingInfo {

    /**
     * Both fields are public and mutable, so changing one after the object is used as a hash key
     * changes its hashCode.
     */
    public String plotDrawingDevicePath;
    public String plotDwgUploadPath;

    /**
     * The same instance is equal at once; otherwise both paths must match, with two nulls counting
     * as a match, and any non-PlotDrawingInfo is unequal.
     */
    @Override
    public final boolean equals(Object obj) {

        Boolean boolean_;

        if (this != obj) {

            if (obj instanceof PlotDrawingInfo) {

                PlotDrawingInfo plotDrawingInfo = (PlotDrawingInfo) obj;

                boolean_ = Intrinsics.areEqual(this.plotDrawingDevicePath, plotDrawingInfo.plotDrawingDevicePath);
                if (boolean_) {

                    boolean_ = Intrinsics.areEqual(this.plotDwgUploadPath, plotDrawingInfo.plotDwgUploadPath);

                    if (!boolean_)
                        return false;
                }
                else
                    return false;

                return true;
            }
            else
                boolean_ = false;
        }
        else
            boolean_ = true;

        return boolean_;
    }

    @Override
    public final int hashCode() {

        String hashCode = this.plotDrawingDevicePath;
        int fromInt = 0;
        // Computed as 31 times the device-path hash plus the upload-path hash, with nulls counting
        // as 0; with both paths null the result is 0.
        int hashCode2 = (hashCode == null ? 0 : hashCode.hashCode()) * 31;
        hashCode = this.plotDwgUploadPath;
        if (hashCode != null)
            fromInt = hashCode.hashCode();
        return hashCode2 + fromInt;
    }

    @Override
    public final String toString() {

        // Produces PlotDrawingInfo(plotDrawingDevicePath=..., plotDwgUploadPath=...); an unset
        // device path prints as null.
        StringBuilder sb = new StringBuilder("PlotDrawingInfo(plotDrawingDevicePath=");
        sb.append(this.plotDrawingDevicePath).append(", plotDwgUploadPath=");
        return StringHelpers.appendStringAndChar(sb, this.plotDwgUploadPath, ')');
    }
}
