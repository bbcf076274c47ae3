/*
 * Depending on its mode, this task either drops an idle connection to the measurement service or
 * logs a warning about a stalled queue. The disconnect path runs the service's worker-thread check
 * before it reads the connection state.
 */
package app.delegate;

public final class InactivityTask extends ServiceTask {
 public final MeasurementService service;
 public final int mode;

 public InactivityTask(MeasurementService service, AppMeasurementReceiverHost appHost, int mode) {
  super(appHost);
  this.mode = mode;
  this.service = service;
 }

 /** Mode 0 disconnects an idle service; any other mode warns about tasks waiting in the queue. */
 @Override
 public final void run() {
  switch (mode) {
   case 0:
    MeasurementService inactivityService = this.service;
    inactivityService.checkOnWorkerThread();
    // An already disconnected service returns early, so nothing is logged and disconnect is not
    // called again.
    if (!inactivityService.isConnected()) {
     return;
    }
    inactivityService.getLog().verbose.log("Inactivity, disconnecting from the service");
    inactivityService.disconnect();
    break;
   default:
    this.service.getLog().warning.log("Tasks have been queued for a long time");
    break;
  }
 }
}
