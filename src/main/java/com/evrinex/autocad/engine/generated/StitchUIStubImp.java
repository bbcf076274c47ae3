package com.evrinex.autocad.engine.generated;

import java.util.List;

import po.d_2;

/**
 * Every method takes a handle first. Here the error callbacks share the success callback's type,
 * and showSelectFileDialog returns a String directly instead of taking callbacks.
 */
public interface StitchUIStubImp {
   void closeDialog(long handle, List<KeyValuePairArgs> customParams);

   void getAutodeskUserToken(long handle, List<String> scopes, d_2 success, d_2 error);

   void getDensity(long handle, d_2 success, d_2 error);

   void getLocale(long handle, d_2 success, d_2 error);

   void getOxygenAccessToken(long handle, d_2 success, d_2 error);

   void getRegion(long handle, d_2 success, d_2 error);

   void setDialogSize(long handle, int height, int width);

   String showSelectFileDialog(long handle, SelectFileArgs args);

   void showStitchDialog(long handle, StitchParamsInfo stitchParamsInfo, d_2 success, d_2 error);
}
