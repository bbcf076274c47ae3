/*
 * Holds the picker's navigation state: folderStack tracks the folders being browsed, and events
 * and flags for the screens are handed to the k0_2 fields. The constructor launches a
 * BackgroundTask on the main dispatcher at once. openFolder replaces the stack's top and then
 * refreshes moveEnabled, which compares that top with currentFolder.
 */
package filepicker;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.k0_2;

import app.cloud2.CloudFileManager;
import app.cloud2.CoroutinesDispatcherProvider;
import cloud.ForgeProjectEvent;
import app.cloud2.ItemDataState;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import app.analytics.ValueFlagEvent;
import coroutines.ContinuationFactory;
import app.filebrowser.PreviewMode;
import app.ui3.CloudItemUtils;
import kotlin.jvm.internal.Intrinsics;
import app.action.BackgroundTask;

import java.util.Stack;

public final class FilePickerViewModel extends ViewModel {
    public static final FilePickerViewModelCompanion Companion = new FilePickerViewModelCompanion();
    /**
     * When null, updateMoveEnabled enables moving for any folder; when set, moving is enabled only
     * while the stack top has a different uid.
     */
    public CloudStorageItem currentFolder;
    public final CloudFileManager fileRepository;
    public final k0_2 folderEvents;
    public final CoroutinesDispatcherProvider coroutineDispatcher;
    /**
     * Its top is what updateMoveEnabled compares with currentFolder; openFolder needs at least one
     * entry on it.
     */
    public final Stack<CloudStorageItem> folderStack;
    public final k0_2 itemSelectedEvents;
    public final k0_2 sourceEvents;
    public boolean loading;
    public final k0_2 sourcesEvents;
    public final k0_2<Boolean> moveEnabled;
    public PreviewMode previewMode;
    public final k0_2 errorEvents;
    public final k0_2<FilePickerNavigation> navigationEvents;
    public final k0_2<FilePickerViewState> viewEvents;
    /** The storage items listed when the picker opens. */
    public final k0_2 items;
    /** Whether the picker picks a folder (PreviewMode.FOLDER_PICKER) rather than a file. */
    public final k0_2<Boolean> isFolderPicker = new k0_2<>();
    /** The picker's title for its mode; null keeps the default title. */
    public final k0_2<Integer> title = new k0_2<>();
    /** True while the picker shows its root (the sources) rather than a folder. */
    public boolean showingRoot;

    public FilePickerViewModel(CloudFileManager cloudFileManager, CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
        Intrinsics.checkNotNullParameter(cloudFileManager, "fileRepository");
        Intrinsics.checkNotNullParameter(coroutinesDispatcherProvider, "coroutineDispatcher");
        this.fileRepository = cloudFileManager;
        this.coroutineDispatcher = coroutinesDispatcherProvider;
        this.folderEvents = new k0_2();
        this.sourceEvents = new k0_2();
        this.moveEnabled = new k0_2();
        this.errorEvents = new k0_2();
        this.folderStack = new Stack();
        this.itemSelectedEvents = new k0_2();
        this.sourcesEvents = new k0_2();
        this.navigationEvents = new k0_2<>();
        this.viewEvents = new k0_2<>();
        this.items = new k0_2();
        // The launch comes last, so every field, including those initialised at their
        // declarations, is already set when the task starts.
        ContinuationFactory.launch(ViewModelKt.getViewModelScope(this), coroutinesDispatcherProvider.main, 0, new BackgroundTask(this, null, 23), 2);
    }

    public final void openFolder(CloudStorageItem cloudStorageItem) {
        FilePickerViewModel filePickerViewModel = this;
        k0_2 folderEvents = filePickerViewModel.folderEvents;
        // When isForgeProject is true the folder is not entered: only a ForgeProjectEvent is sent,
        // and the stack and moveEnabled stay as they are.
        if (CloudItemUtils.isForgeProject(cloudStorageItem)) {
            folderEvents.m(new ValueFlagEvent(new ForgeProjectEvent()));
            return;
        }
        Stack stack = filePickerViewModel.folderStack;
        // Replaces the top instead of adding, so the depth stays the same: with [source] on the
        // stack, opening folder A leaves [A]; pop throws EmptyStackException if nothing was pushed
        // first.
        stack.pop();
        stack.push(cloudStorageItem);
        filePickerViewModel.updateMoveEnabled();
        folderEvents.m(new ValueFlagEvent(new ItemDataState(cloudStorageItem)));
    }

    public final void updateMoveEnabled() {
        CloudStorageItem cloudStorageItem = this.currentFolder;
        // True when currentFolder is null or when the top's uid differs from currentFolder's uid
        // as tested by !=; peek throws EmptyStackException on an empty stack.
        this.moveEnabled.m(Boolean.valueOf(cloudStorageItem == null || ((CloudStorageItem) this.folderStack.peek()).getUid() != cloudStorageItem.getUid()));
    }

    /**
     * Adding a source needs a signed-in account: the picker asks for the sign-in, which starts it
     * over (Login).
     */
    public final void signIn(FragmentManagerProxy fragmentManager, Fragment owner) {
        this.navigationEvents.m(Login.INSTANCE);
    }
}
