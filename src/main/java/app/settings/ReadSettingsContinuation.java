/*
 * Keeps the suspended state of SettingsClient.getSettings. Resuming stores the result, flags the
 * label and calls getSettings again with this object, so it continues where it suspended. A
 * GetSettingsException from that call propagates out of invokeSuspend.
 */
package app.settings;

import com.evrinex.autocad.services.settings.AcadSettingsException;
import com.evrinex.autocad.services.settings.SettingsClient;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadSettingsContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final SettingsClient settings;

  public ReadSettingsContinuation(SettingsClient settings, ContinuationImpl completion) {
    super(completion);
    this.settings = settings;
  }

  @Override
  public final Object invokeSuspend(Object result) throws AcadSettingsException.GetSettingsException {
    this.result = result;
    // sign bit marks this continuation as being resumed
    this.label |= Integer.MIN_VALUE;
    return this.settings.getSettings(this);
  }
}
