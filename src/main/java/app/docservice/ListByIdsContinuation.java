/*
 * Keeps the value a suspended DataManagementClient.listByIds call resumes with and its step label.
 * On resume it calls listByIds again, passing itself.
 */
package app.docservice;

import com.evrinex.autocad.services.dm.DataManagementClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListByIdsContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DataManagementClient service;

   public ListByIdsContinuation(DataManagementClient client, ContinuationImpl completion) {
      super(completion);
      this.service = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the step bits.
      this.label |= Integer.MIN_VALUE;
      return this.service.listByIds(null, null, this);
   }
}
