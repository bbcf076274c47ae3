/*
 * Keeps the value a suspended DataManagementClient.getFile call resumes with and its step label.
 * On resume it calls getFile again, passing itself.
 */
package app.docservice;

import com.evrinex.autocad.services.dm.DataManagementClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetFileContinuation extends ContinuationImpl {
   public Object result;
   public final DataManagementClient service;
   public int label;

   public GetFileContinuation(DataManagementClient client, ContinuationImpl completion) {
      super(completion);
      this.service = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only the sign bit and keeps the step bits.
      this.label |= Integer.MIN_VALUE;
      return this.service.getFile(null, this);
   }
}
