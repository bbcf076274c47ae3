/*
 * Delivers one payload to the service held by a ServiceClient. taskType 0 sends a user attribute,
 * 1 sends a logged event, and any other value sends a conditional property. A null service makes
 * run log an error and drop the payload. Otherwise dispatch receives the service, the payload (or
 * null when clearPayload is true) and handler, and afterDispatch follows.
 */
package app.delegate;

import parcelable.ParcelableBase;

public final class TaskRunnable implements Runnable {
    public final AppDetails handler;
    public final boolean clearPayload;
    public final ParcelableBase payload;
    public final ServiceClient target;
    /**
     * Chooses the branch in run; the ConditionalProperty constructor fixes it at 2.
     */
    public final int taskType;

    public TaskRunnable(ServiceClient target, AppDetails handler, boolean clearPayload, ParcelableBase payload, int taskType) {
        super();
        this.taskType = taskType;
        this.handler = handler;
        this.clearPayload = clearPayload;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each branch casts payload to the type its taskType implies, so a mismatched payload
        // throws ClassCastException.
        switch (taskType) {
            case 0:
                ServiceClient target = this.target;
                RemoteService service = target.service;
                if (service == null) {
                    target.logger().error.log("Discarding data. Failed to set user property");
                    return;
                }
                // The cast happens only when clearPayload is false.
                target.dispatch(service, this.clearPayload ? null : (UserAttributeParcel)this.payload, this.handler);
                // afterDispatch runs only after a dispatch, never when the payload was discarded.
                target.afterDispatch();
                return;

            case 1:
                // Unlike the other branches, this cast runs before the service and clearPayload
                // checks.
                LoggedEvent event = (LoggedEvent) this.payload;
                ServiceClient target1 = this.target;
                RemoteService service1 = target1.service;
                if (service1 == null) {
                    target1.logger().error.log("Discarding data. Failed to send event to service");
                    return;
                }
                target1.dispatch(service1, this.clearPayload ? null : event, this.handler);
                target1.afterDispatch();
                return;

            default:
                ServiceClient target2 = this.target;
                RemoteService service2 = target2.service;
                if (service2 == null) {
                    target2.logger().error.log("Discarding data. Failed to send conditional user property to service");
                    return;
                }
                target2.dispatch(service2, this.clearPayload ? null : (ConditionalProperty)this.payload, this.handler);
                target2.afterDispatch();
                return;
        }
    }

    /**
     * taskType is fixed at 2, so run takes the default, conditional-property branch.
     */
    public TaskRunnable(ServiceClient target, AppDetails handler, boolean clearPayload, ConditionalProperty payload, ConditionalProperty original) {
        this.taskType = 2;
        this.handler = handler;
        this.clearPayload = clearPayload;
        this.payload = payload;
        this.target = target;
    }
}
