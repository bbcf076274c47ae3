/*
 * Keeps the state of a suspended DataManagementClient.downloadFile call. It also holds three
 * values saved between steps, typed Object, String and Function2. On resume it calls downloadFile
 * again with itself as the continuation.
 */
package app.docservice;

import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.AcadDMException;
import com.evrinex.autocad.services.dm.DataManagementClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

public final class DownloadContinuation extends ContinuationImpl {
   public Object L$0;
   public String L$1;
   public Function2 L$2;
   public Object result;
   public int label;
   public final DataManagementClient owner;

   public DownloadContinuation(DataManagementClient client, ContinuationImpl completion) {
      super(completion);
      this.owner = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit leaves the step number in the low bits intact.
      this.label |= Integer.MIN_VALUE;
      return this.owner.downloadFile(null, false, null, null, this);
   }
}
