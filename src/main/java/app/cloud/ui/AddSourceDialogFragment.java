package app.cloud.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.evrinex.autocadws.R;

import app.cloud2.AccountCredentials;
import app.main.CloudSourceKind;
import app.main.FileManagerFragment;

/**
 * Lists the cloud sources the user can connect. A picked source is connected through the file
 * manager's view model, with the ORIGIN argument as where the request started.
 */
public final class AddSourceDialogFragment extends DialogFragment {
    /** The sources that connectSource can connect, in the order they are listed. */
    static final AccountCredentials[] SOURCES = {
            AccountCredentials.ADSK_DRIVE, AccountCredentials.FORGE, AccountCredentials.ONEDRIVE,
            AccountCredentials.BOX, AccountCredentials.DROPBBOX, AccountCredentials.GDRIVE
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CloudSourceKind origin = (CloudSourceKind) requireArguments().getParcelable("ORIGIN");
        String[] names = new String[SOURCES.length];
        for (int i = 0; i < SOURCES.length; i++) {
            names[i] = SOURCES[i].displayName();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.file_picker_add_source)
                .setItems(names, (dialog, which) -> {
                    CloudSourcesViewModel viewModel = ((FileManagerFragment) requireParentFragment()).viewModel;
                    viewModel.connectSource((AppCompatActivity) requireActivity(), SOURCES[which], origin);
                })
                .create();
    }
}
