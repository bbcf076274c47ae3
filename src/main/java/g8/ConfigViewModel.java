package g8;

import androidx.lifecycle.ViewModel;

import app.async.ConfigRepository;

/**
 * A ViewModel holding the ConfigRepository it was constructed with.
 */
public final class ConfigViewModel extends ViewModel {
    public final ConfigRepository repository;

    public ConfigViewModel(ConfigRepository repository) {
        this.repository = repository;
    }
}
