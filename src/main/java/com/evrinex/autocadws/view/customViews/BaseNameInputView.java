package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinex.autocadws.R;

/**
 * A name entry for an operation on a layer: the operation's title, the name field, an error line
 * and the confirm and cancel buttons. Each time it is shown, the field takes the subclass's
 * proposed name and the error is cleared; confirm hands the entered name to the subclass, cancel
 * hides the view and tells the subclass.
 */
public abstract class BaseNameInputView extends LinearLayout {
    public TextView titleView;
    public EditText nameField;
    public TextView errorView;
    public Button confirmButton;
    public Button cancelButton;

    public BaseNameInputView(Context context) {
        this(context, null);
    }

    public BaseNameInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNameInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        inflate(context, R.layout.name_input_view, this);
        titleView = findViewById(R.id.name_input_title);
        nameField = findViewById(R.id.layer_new_name_editText);
        errorView = findViewById(R.id.name_input_error);
        confirmButton = findViewById(R.id.name_input_confirm);
        cancelButton = findViewById(R.id.name_input_cancel);

        titleView.setText(getOperationTitleResId());
        confirmButton.setText(getConfirmButtonTextResId());
        confirmButton.setOnClickListener(v -> submitLayerName(nameField.getText().toString()));
        cancelButton.setOnClickListener(v -> {
            setVisibility(View.GONE);
            cancelEdit();
        });
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && visibility == VISIBLE && nameField != null) {
            errorView.setVisibility(View.GONE);
            nameField.setSelected(false);
            nameField.setText(getInitializeLayerName());
        }
    }

    protected abstract void submitLayerName(String operationValue);

    protected abstract int getConfirmButtonTextResId();

    protected abstract String getInitializeLayerName();

    protected abstract int getOperationTitleResId();

    protected abstract void cancelEdit();
}
