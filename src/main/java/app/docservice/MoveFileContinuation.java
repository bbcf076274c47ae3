/*
 * Keeps the value a suspended DataManagementClient.moveFile call resumes with and its step label.
 * On resume it calls moveFile again, passing itself.
 */
package app.docservice;

import com.evrinex.autocad.services.dm.DataManagementClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MoveFileContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DataManagementClient service;

   public MoveFileContinuation(DataManagementClient client, ContinuationImpl completion) {
      super(completion);
      this.service = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Both arguments are null; this object is the only state that moveFile receives.
      return this.service.moveFile(null, null, this);
   }
}
