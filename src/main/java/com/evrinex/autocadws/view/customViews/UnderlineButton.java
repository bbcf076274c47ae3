package com.evrinex.autocadws.view.customViews;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose text is underlined: the label of {@link ExportTypeButton}.
 */
public class UnderlineButton extends Button {

    public UnderlineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
