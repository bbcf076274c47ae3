/*
 * Keeps the state of a suspended DataManagementClient.uploadLocalFile call. Besides the resumed
 * value and step label, it holds a client, an Object, a Progress2Lambda and a File saved between
 * steps. On resume it calls uploadLocalFile again, passing itself.
 */
package app.docservice;

import com.evrinex.autocad.crosscloudfs.acaddm.Progress2Lambda;
import com.evrinex.autocad.crosscloudfs.acaddm.services.dm.AcadDMException;
import com.evrinex.autocad.services.dm.DataManagementClient;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadFileContinuation extends ContinuationImpl {
   public DataManagementClient L$0;
   public Object L$1;
   public Progress2Lambda L$2;
   public File L$3;
   public Object result;
   public int label;
   public final DataManagementClient owner;

   public UploadFileContinuation(DataManagementClient client, ContinuationImpl completion) {
      super(completion);
      this.owner = client;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // All seven arguments are null; state comes back only through this object's fields.
      return this.owner.uploadLocalFile(null, null, null, null, null, null, null, this);
   }
}
