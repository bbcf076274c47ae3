/*
 * Watchdog thread, started by its constructor, that waits up to timeoutMillis on a one-count
 * latch. If the wait times out or is interrupted, it calls onTimeout on the companion and sets
 * expired; the companion is held weakly, so a collected one gets no call.
 */
package app.timeout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class WeakTimeoutWatchdog extends Thread {
	public final WeakReference owner;
   public final long timeoutMillis;
   public final CountDownLatch latch;
   public boolean expired;
   public WeakTimeoutWatchdog(ProviderCompanion receiver, long timeoutMs) {
      owner = new WeakReference(receiver);
      timeoutMillis = timeoutMs;
      latch = new CountDownLatch(1);
      expired = false;
      this.start();
   }
   @Override
   public final void run() {
	   Reference reference = this.owner;

		ProviderCompanion companion;
		try {
			// Counting the latch down before the timeout makes await return true, and the thread
			// ends without calling onTimeout.
			if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
				companion = (ProviderCompanion)reference.get();
				if (companion != null) {
					companion.onTimeout();
					this.expired = true;
					return;
				}
			}
		} catch (InterruptedException interruptedException) {
			ProviderCompanion interruptedCompanion = (ProviderCompanion)reference.get();
			if (interruptedCompanion != null) {
				interruptedCompanion.onTimeout();
				this.expired = true;
			}
		}

	}
}
