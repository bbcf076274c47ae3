/*
 * Keeps the state of a suspended DataManagementClient.listFolder call: the value it resumes with
 * and a step label. On resume it calls listFolder again, passing itself.
 */
package app.docservice;

import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.AcadDMException;
import com.evrinex.autocad.services.dm.DataManagementClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
   public Object result;
   public final DataManagementClient service;
   public int label;

   public ListContinuation(DataManagementClient client, ContinuationImpl completion) {
      super(completion);
      this.service = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The arguments are null and false, so this object carries the state back into listFolder.
      return this.service.listFolder(null, false, this);
   }
}
