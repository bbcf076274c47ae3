// Stand-in for a view model holding an on/off state, under a given name.
package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ToggleViewModel extends ViewModel {
    public final MutableLiveData<Boolean> state = new MutableLiveData<>();
}
