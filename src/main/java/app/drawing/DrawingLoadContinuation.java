/*
 * Holds the suspended state of DrawingViewModel.loadDrawingFile. The fields give room for the view
 * model, paths, file name, File and Context across a suspension, and invokeSuspend resumes the
 * load by calling loadDrawingFile again with this same object.
 */
package app.drawing;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DrawingLoadContinuation extends ContinuationImpl {

   public DrawingViewModel viewModel;
   public String filePath;
   public String localPath;
   public String fileName;
   public File file;
   public Context context;
   public Object result;
   public int state;

   public final DrawingViewModel outerViewModel;

   public DrawingLoadContinuation(DrawingViewModel outerViewModel, ContinuationImpl completion) {
      super(completion);
      this.outerViewModel = outerViewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit is Kotlin's resumption marker, letting loadDrawingFile tell a resumed call on
      // this continuation from a fresh one.
      this.state |= Integer.MIN_VALUE;
      return this.outerViewModel.loadDrawingFile(this);
   }
}
