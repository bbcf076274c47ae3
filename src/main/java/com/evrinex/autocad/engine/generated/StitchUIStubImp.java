package com.evrinex.autocad.engine.generated;

import java.util.List;

import kotlin.Unit;

import po.d_2;

/**
 * Every method takes a handle first. Here the error callbacks share the success callback's type,
 * and showSelectFileDialog returns a String directly instead of taking callbacks.
 */
public interface StitchUIStubImp {
   void closeDialog(long handle, List<KeyValuePairArgs> customParams);

   void getAutodeskUserToken(long handle, List<String> scopes, d_2<String, Unit> success, d_2<String, Unit> error);

   void getDensity(long handle, d_2<DensityResult, Unit> success, d_2<String, Unit> error);

   void getLocale(long handle, d_2<LocaleResult, Unit> success, d_2<String, Unit> error);

   void getOxygenAccessToken(long handle, d_2<OxygenTokenInfo, Unit> success, d_2<String, Unit> error);

   void getRegion(long handle, d_2<RegionResult, Unit> success, d_2<String, Unit> error);

   void setDialogSize(long handle, int height, int width);

   String showSelectFileDialog(long handle, SelectFileArgs args);

   void showStitchDialog(long handle, StitchParamsInfo stitchParamsInfo, d_2<List<KeyValuePairArgs>, Unit> success, d_2<String, Unit> error);
}
