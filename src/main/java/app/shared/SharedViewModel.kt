package app.shared

import androidx.lifecycle.ViewModel

/**
 * The view model the file manager shares with its activity (activityViewModels), so the screens
 * hosted by one activity see one instance.
 */
class SharedViewModel : ViewModel()
