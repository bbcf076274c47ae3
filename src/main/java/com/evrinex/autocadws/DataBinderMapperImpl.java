/*
 * Registers whats_new_dialog in a one-entry layout table and reports the base-adapters mapper as
 * the only dependent mapper.
 */
package com.evrinex.autocadws;

import android.databinding.c_2;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c_2 {
   private static final SparseIntArray layoutIds = new SparseIntArray(1);

   static {
      layoutIds.put(R.layout.whats_new_dialog, 1);
   }

   @Override
   public final List<c_2> a() {
      // Sized 1 because exactly one mapper is added.
      ArrayList<c_2> result = new ArrayList<>(1);
      result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
   }
}
