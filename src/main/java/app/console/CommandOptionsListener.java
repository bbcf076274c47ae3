package app.console;

import java.util.List;

/**
 * Told when the options the running command offers change; an empty list when the command ends.
 */
public interface CommandOptionsListener {
    void onCommandOptionsChanged(List options);
}
