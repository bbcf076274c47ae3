package app.cloud.ui;

import androidx.fragment.app.Fragment;

/**
 * The cloud account screen. Its only caller (the view-model lazy of app.dalrelix.SwitchLambda)
 * reads the fragment's default view-model factory when the owner has none.
 */
public class CloudAccountFragment extends Fragment {
}
