// Stand-in for the input connection that emoji span deletion batches its edit in (InputConnection's
// beginBatchEdit/endBatchEdit) under a given name.
package app.shared;

public interface EditingConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
