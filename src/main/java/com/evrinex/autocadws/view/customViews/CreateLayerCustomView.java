/*
 * Shows a name-entry view for creating a drawing layer, driven by the hooks its base class calls.
 * getInitializeLayerName supplies the suggested name, submitLayerName asks the listener's layers
 * manager to add the layer and maps the result to an error message, and cancelEdit forwards a
 * dismissal. All work goes through the listener set by setCreateLayerEventListener, so it must be
 * set before the view is used. Without a listener, submitting only logs a warning and the
 * suggested name falls back to a fixed default.
 */
package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evrinex.autocad360.cadviewer.sdk.Layers.ADLayerConstants;
import com.evrinex.autocad360.cadviewer.sdk.Layers.ADLayersManager;
import com.evrinex.autocadws.R;
import com.evrinex.sdk.Printer.Printer;

/**
 * View providing operations on Layers.
 */
public class CreateLayerCustomView extends BaseNameInputView {
    /**
     * Interface callback to control create layer state.
     */
    public interface CreateLayerListener {
        /**
         * Method to handle the result of an operation performed on a Layer.
         *
         * @param status The result of the operation performed.
         * @param value  The value resulted from the operation.
         */
        void onNameResult(boolean status, String value);

        /**
         * Method to handle the dismiss of the view without make an operation performed.
         */
        void onCancelled();

        /**
         * Method to handle the control of the view state.
         *
         * @return Layer Manager used to retrieve information from layers.
         */
        ADLayersManager getLayersManager();
    }

    /**
     * Single receiver of results and the only source of the layers manager; null until
     * setCreateLayerEventListener is called.
     */
    private CreateLayerListener listener;

    public CreateLayerCustomView(Context context) {
        super(context);
    }

    public CreateLayerCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreateLayerCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCreateLayerEventListener(CreateLayerListener listener) {
        this.listener = listener;
    }

    @Override
    protected final void submitLayerName(String operationValue) {
        if (listener != null) {
            if (listener.getLayersManager() != null) {
                // The entered name goes to the manager unchanged, and the manager decides whether
                // it is empty, already taken or has illegal characters.
                ADLayerConstants.ADNewLayerResultTypes result = listener.getLayersManager().addNewLayer(operationValue);
                // Stays null only on success, which is how the branch below tells success from
                // failure.
                Integer errorStringId = null;
                switch (result) {
                    case ADAddLayerSucceeded:
                        // On success the view hides itself, and the caller is still told through
                        // onNameResult below.
                        CreateLayerCustomView.this.setVisibility(View.GONE);
                        break;
                    case ADErrorEmptyName:
                        errorStringId = R.string.labelRenameLayerNoCharacters;
                        break;
                    case ADErrorExistName:
                        errorStringId = R.string.labelRenameLayerNameExists;
                        break;
                    case ADErrorIlligalName:
                        errorStringId = R.string.labelRenameInvalidCharacters;
                        break;
                    default:
                        errorStringId = R.string.labelRenameLayerGeneralError;
                        break;
                }
                if (errorStringId != null) {
                    errorView.setText(errorStringId);
                    errorView.setVisibility(View.VISIBLE);
                    // Marks the name field selected so its selected-state styling shows alongside
                    // the error text.
                    findViewById(R.id.layer_new_name_editText).setSelected(true);
                    listener.onNameResult(false, operationValue);
                } else {
                    listener.onNameResult(true, operationValue);
                }
            } else {
                // Without a manager nothing is added and the listener gets no result.
                Printer.w("Layout manager is null, cannot rename layer");
            }
        } else {
            Printer.w("Listener is null, cannot rename layer");
        }
    }

    @Override
    protected int getConfirmButtonTextResId() {
        return R.string.btnNewLayer;
    }

    @Override
    protected String getInitializeLayerName() {
        if (listener != null) {
            // With a listener the suggested name comes from the layers manager; without one the
            // fixed name below is used.
            return listener.getLayersManager().getAvailableLayerName();
        }
        return "Layer 1";
    }

    @Override
    protected int getOperationTitleResId() {
        return R.string.newLayerTitle;
    }

    @Override
    protected final void cancelEdit() {
        // Without a listener the cancel is ignored.
        if (listener != null) {
            listener.onCancelled();
        }
    }
}
