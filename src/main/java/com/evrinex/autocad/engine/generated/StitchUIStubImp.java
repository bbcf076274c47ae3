/*
 * Declares per-handle operations for the stitch dialog that mirror StitchUI's public methods. Each
 * takes a long handle first, and errors are reported through a one-argument String callback
 * instead of a status and result pair.
 */
package com.evrinex.autocad.engine.generated;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface StitchUIStubImp {
   void closeDialog(long handle, List<KeyValuePairArgs> customParams);

   void getAutodeskUserToken(long handle, List<String> scopes, Function1<String, Unit> success, Function1<String, Unit> error);

   void getDensity(long handle, Function1<DensityResult, Unit> success, Function1<String, Unit> error);

   void getLocale(long handle, Function1<LocaleResult, Unit> success, Function1<String, Unit> error);

   void getOxygenAccessToken(long handle, Function1<OxygenTokenInfo, Unit> success, Function1<String, Unit> error);

   void getRegion(long handle, Function1<RegionResult, Unit> success, Function1<String, Unit> error);

   void setDialogSize(long handle, int height, int width);

   /**
    * Unlike StitchUI.showSelectFileDialog, this returns its String result directly instead of
    * taking success and error callbacks.
    */
   String showSelectFileDialog(long handle, SelectFileArgs args);

   void showStitchDialog(long handle, StitchParamsInfo stitchParamsInfo, Function1<List<KeyValuePairArgs>, Unit> success, Function1<String, Unit> error);
}
