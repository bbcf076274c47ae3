package app.filebrowser;

import android.os.Bundle;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocadws.R;
import com.evrinex.autocadws.legacy.analytics.AnalyticsEnums;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;

import app.analytics.ValueFlagEvent;
import app.cloud2.ArgsEvent;
import app.result.Result;
import app.ui3.CloudItemUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Creates a new drawing named name in folder from the template of the chosen unit system: the
 * template is copied to the drawing's path in the folder's local copy, and the editor is asked (an
 * ArgsEvent on selectedCloudSource) to open it there and create it on the storage. A folder without
 * a local copy, a file already at that path or a failed copy gets the general error.
 */
public final class AcadDMProviderCompanion extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemActionViewModel viewModel;
    public final CloudStorageItem folder;
    public final MeasurementSystem measurementSystem;
    public final String name;
    private int label;

    public AcadDMProviderCompanion(ItemActionViewModel viewModel, CloudStorageItem folder, MeasurementSystem measurementSystem, String name, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.folder = folder;
        this.measurementSystem = measurementSystem;
        this.name = name;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AcadDMProviderCompanion(this.viewModel, this.folder, this.measurementSystem, this.name, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AcadDMProviderCompanion) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                String templateName = this.measurementSystem == MeasurementSystem.METRIC ? "acadiso.dwt" : "acadimperial.dwt";
                LinkedHashMap properties = new LinkedHashMap();
                properties.put("Source", CloudItemUtils.getProviderLabel(this.folder, this.viewModel.accountManager));
                properties.put("Template Options", templateName);
                this.viewModel.analyticsManager.reportUserAction(AnalyticsEnums.component.createNewDrawing, R.string.event_key_user_action_create, AnalyticsEnums.UIObject.button, AnalyticsEnums.gestures.click, properties);
                this.label = 1;
                result = this.viewModel.fileRepository.getLocalFolder(this.folder, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (!(result instanceof Result.Success)) {
            this.viewModel.selectedItem.postValue(new ValueFlagEvent(Integer.valueOf(R.string.error_general)));
            return Unit.INSTANCE;
        }
        File directory = new File((String) ((Result.Success) result).getValue());
        directory.mkdirs();
        // ".dwg" is added unless the name already ends with it (in any case).
        String drawingName = this.name.toLowerCase().endsWith(".dwg") ? this.name : this.name + ".dwg";
        String templateName = this.measurementSystem == MeasurementSystem.METRIC ? "acadiso.dwt" : "acadimperial.dwt";
        File drawing = new File(directory, drawingName);
        // The new drawing starts as a copy of its template; a file already at its path stops the
        // creation, as a failed copy does.
        try (InputStream template = this.viewModel.context.getAssets().open("drawingTemplates" + File.separator + templateName)) {
            if (!drawing.createNewFile()) {
                this.viewModel.selectedItem.postValue(new ValueFlagEvent(Integer.valueOf(R.string.error_general)));
                return Unit.INSTANCE;
            }
            Files.copy(template, drawing.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            drawing.delete();
            this.viewModel.selectedItem.postValue(new ValueFlagEvent(Integer.valueOf(R.string.error_general)));
            return Unit.INSTANCE;
        }
        Bundle args = new Bundle();
        args.putString("NEW_DRAWING_PATH", drawing.getAbsolutePath());
        args.putString("NEW_DRAWING_NAME", drawingName);
        args.putString("NEW_DRAWING_TEMPLATE_NAME", templateName);
        args.putParcelable("PARENT_EXTRA", this.folder);
        this.viewModel.selectedCloudSource.postValue(new ValueFlagEvent(new ArgsEvent(args)));
        return Unit.INSTANCE;
    }
}
