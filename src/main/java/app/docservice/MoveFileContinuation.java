package app.docservice;

import com.evrinex.autocad.services.dm.DataManagementClient;

import ho.c_2;

/**
 * Resume point for DataManagementClient.moveFile.
 */
public final class MoveFileContinuation extends c_2 {
   public Object result;
   public int label;
   public final DataManagementClient service;

   public MoveFileContinuation(DataManagementClient client, c_2 completion) {
      super(completion);
      this.service = client;
   }

   /**
    * The sign bit set in label marks re-entry, so moveFile resumes from this object's state.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.service.moveFile(null, null, this);
   }
}
