/*
 * Keeps the state of a suspended DataManagementClient.pollDownloadUrl call. Besides the resumed
 * value and step label, it holds five object values and one long saved between steps. On resume it
 * calls pollDownloadUrl again with itself as the continuation.
 */
package app.docservice;

import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.AcadDMException;
import com.evrinex.autocad.services.dm.DataManagementClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.functions.Function2;

import app.checks.v_2;
import app.checks.w_2;

public final class PollContinuation extends ContinuationImpl {
   public DataManagementClient L$0;
   public String L$1;
   public Function2 L$2;
   public v_2 L$3;
   public w_2 L$4;
   public long J$0;
   public Object result;
   public int label;
   public final DataManagementClient owner;

   public PollContinuation(DataManagementClient client, ContinuationImpl completion) {
      super(completion);
      this.owner = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the step number in the low bits is
      // kept.
      this.label |= Integer.MIN_VALUE;
      return this.owner.pollDownloadUrl(null, null, this);
   }
}
