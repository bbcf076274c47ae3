/*
 * One no-argument callback with two unrelated behaviours chosen by caseIndex. Case 0 loads a file
 * context, tells the download manager the item changed, and posts a scaled preview decoded from
 * the file's local path. Any other index formats an expected-token error message. The four
 * captured fields mean different things in each case, so the creator must pass arguments in the
 * order that case reads them.
 */
package app.filebrowser;

import androidx.lifecycle.MutableLiveData;

import com.evrinex.autocad.crosscloudfs.core.FileContext;

import app.analytics.ImageUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logging.Logger;
import parsing.ExpectedToken;

public final class FileLoadAction extends Lambda implements Function0 {
    /**
     * 0 selects the file-load path; every other value selects the message path.
     */
    private final int caseIndex;
    final Object $this_apply;
    final Object $viewModel;
    final int $width;
    final int $height;

    public FileLoadAction(Object obj, Object obj2, int width, int height, int index) {
        super(0);
        this.caseIndex = index;
        this.$this_apply = obj;
        this.$viewModel = obj2;
        this.$width = width;
        this.$height = height;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                FileContext fileContext = (FileContext) this.$this_apply;
                // Loading comes first; the local path is read only afterwards, and a null path
                // skips the preview entirely. In that case neither the preview nor the error live
                // data is touched.
                fileContext.load();
                FileDownloadViewModel fileDownloadViewModel = (FileDownloadViewModel) this.$viewModel;
                fileDownloadViewModel.downloadManager.notifyFileChanged(fileDownloadViewModel.item);
                String localPath = fileContext.getLocalPath();
                if (localPath != null) {
                    int width = this.$width;
                    int height = this.$height;
                    try {
                        MutableLiveData previewLiveData = fileDownloadViewModel.previewLiveData;
                        // Both values are posted rather than set, which LiveData allows from any
                        // thread; the null error is posted only after the decode succeeded.
                        previewLiveData.postValue(ImageUtils.decodeScaled(localPath, width, height, null));
                        fileDownloadViewModel.errorEvent.postValue(null);
                    } catch (Throwable throwable) {
                        Logger.tree.error(throwable);
                        FileDownloadViewModel.onLoadFailed(fileDownloadViewModel);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Here $this_apply is the expected token and $viewModel the input text.
                String name = ((ExpectedToken) this.$this_apply).name;
                String text = (String) this.$viewModel;
                int length = this.$height;
                int start = this.$width;
                // $width holds the start and $height the length. The slice ends at start plus
                // length, so start 2 with length 3 gives characters 2 to 4, three in all.
                return "Expected " + name + " but got " + text.subSequence(start, length + start).toString();
        }
    }
}
