/*
 * Single-line text field for a unit-entry toolbar that adds its own context menu, a postfix string
 * painted after the text, and a hand-drawn cursor. The menu offers copy and clear, and offers
 * paste only when every clipboard character is in the valid-character array. Paste and clear set
 * flags on the owning UnitEditToolbar before calling setText, so those flags are in place while
 * the text change runs. onDraw lets EditText draw first, then paints the postfix at
 * getTextEndingPosition and a cursor line at the caret.
 */
package com.evrinex.autocadws.platform.app.drawing.toolbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.widget.EditText;

import com.evrinex.autocadws.platform.services.AndroidPlatformServices;
import com.evrinex.autocadws.platform.services.graphics.AndroidGraphicsServices;

import java.util.Arrays;

public class UnitEditToolbarEditText extends EditText implements MenuItem.OnMenuItemClickListener {

    private static final int MENUITEM_ID_COPY               = 0;
    private static final int MENUITEM_ID_PASTE              = 1;
    private static final int MENUITEM_ID_CLEAR              = 2;

    private static final String MENUITEM_TITLE_COPY         = "copyAll";
    private static final String MENUITEM_TITLE_PASTE        = "paste";
    private static final String MENUITEM_TITLE_CLEAR        = "clear";

    private UnitEditToolbar _unitEditToolbar;
    /**
     * Searched with Arrays.binarySearch, so it must be sorted ascending and set before a context
     * menu is built while the clipboard holds text.
     */
    private char[] _validChars;
    String _postfixChar;
    /**
     * POSTFIX_LEFT_MARGIN_DP converted to pixels and rounded; with a factor of 1.5, 2 dp becomes 3
     * px.
     */
    private int _postfixLeftMarginPx;

    Paint _textPaint;
    Paint _cursorPaint;
    private int _cursorHeightPx;
    private static final int POSTFIX_LEFT_MARGIN_DP = 2;
    private static final int CURSOR_HEIGHT_DP = 15;

    public UnitEditToolbarEditText(Context context) {
        super(context);
        init();
    }

    public UnitEditToolbarEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UnitEditToolbarEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        _unitEditToolbar = null;
        _validChars = null;

        _postfixLeftMarginPx = Math.round(POSTFIX_LEFT_MARGIN_DP * AndroidGraphicsServices.dpToPixelsFactor());

        _postfixChar = "";

        _cursorHeightPx = Math.round(CURSOR_HEIGHT_DP * AndroidGraphicsServices.dpToPixelsFactor());

        initPaints();
    }

    private void initPaints()
    {
        _textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _textPaint.setColor(Color.BLACK);

        _cursorPaint = new Paint();
        _cursorPaint.setColor(Color.BLACK);
        _cursorPaint.setStrokeWidth(1);
    }

    public void setUnitEditToolbar(UnitEditToolbar unitEditToolbar)
    {
        _unitEditToolbar = unitEditToolbar;
    }

    public void setValidChars(char[] validChars)
    {
        _validChars = validChars;
    }

    public void setPostfixChar(String val) { _postfixChar = val; }
    public void clearPostfixChar() { _postfixChar = ""; }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        // Starts from an empty menu with no header, so only the items added below appear; each
        // item id is also its order value, giving copy, paste, clear.
        menu.clear();
        menu.clearHeader();

        MenuItem item = menu.add(0, MENUITEM_ID_COPY, MENUITEM_ID_COPY, AndroidPlatformServices.localize(MENUITEM_TITLE_COPY));
        item.setOnMenuItemClickListener(this);

        @SuppressWarnings("deprecation")
        ClipboardManager cbm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cbm.hasText())
        {
            // Paste is added only if every clipboard character is found in _validChars; an empty
            // clipboard string passes because the loop never runs.
            boolean pasteTextValid = true;

            CharSequence pasteText = cbm.getText();
            for (int i = 0; i < pasteText.length(); ++i)
                if (Arrays.binarySearch(_validChars, pasteText.charAt(i)) < 0)
                {
                    pasteTextValid = false;
                    break;
                }

            if (pasteTextValid)
            {
                item = menu.add(0, MENUITEM_ID_PASTE, MENUITEM_ID_PASTE, AndroidPlatformServices.localize(MENUITEM_TITLE_PASTE));
                item.setOnMenuItemClickListener(this);
            }
        }

        item = menu.add(0, MENUITEM_ID_CLEAR, MENUITEM_ID_CLEAR, AndroidPlatformServices.localize(MENUITEM_TITLE_CLEAR));
        item.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        @SuppressWarnings("deprecation")
        ClipboardManager cbm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        switch (item.getItemId())
        {
        case MENUITEM_ID_COPY:
            // Copies the whole text, not only the selection.
            cbm.setText(getText());
            break;

        case MENUITEM_ID_PASTE:
            // The flag is set before setText so it is already in place while the text change runs.
            if (_unitEditToolbar != null)
                _unitEditToolbar.setShouldProcessInput(true);
            setText(cbm.getText());
            break;

        case MENUITEM_ID_CLEAR:
            if (_unitEditToolbar != null)
            {
                _unitEditToolbar.setShouldProcessInput(true);
                // Default value on clear is switched off only around this setText, so a menu clear
                // leaves the field empty; afterwards it is set to true whatever its earlier value
                // was.
                _unitEditToolbar.setDefaultValueOnClear(false);
            }
            setText("");
            if (_unitEditToolbar != null)
                _unitEditToolbar.setDefaultValueOnClear(true);
            break;

        default:
            break;
        }

        // Every item id, known or not, reports the click as handled.
        return true;
    }

    public int getTextEndingPosition() {
        // Sum of left padding, rounded width of the current text and the postfix margin; e.g.
        // padding 10, width 40.4 and margin 3 give 53.
        int textWidth = Math.round(getPaint().measureText(getText().toString()));
        return getPaddingLeft() + textWidth + _postfixLeftMarginPx;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawPostfixChar(canvas);

        drawCursor(canvas);
    }

    private void drawPostfixChar(Canvas canvas) {
        if (_postfixChar.length() > 0) {
            // Size is copied from the field on every draw so the postfix keeps matching the text;
            // x comes from getTextEndingPosition and y is the text baseline.
            _textPaint.setTextSize(this.getTextSize());
            _textPaint.setTextAlign(Paint.Align.LEFT);
            int xPos = getTextEndingPosition();
            int yPos = getBaseline();
            canvas.drawText(_postfixChar, xPos, yPos, _textPaint);
        }
    }

    private void drawCursor(Canvas canvas)
    {
        if (shouldDrawCursor())
        {
            // Caret x is left padding plus the width of the text before the selection start,
            // measured with the field's own paint.
            int cursorIndex = getSelectionStart();
            CharSequence textBeforeCursor = getText().subSequence(0, cursorIndex);
            float textWidth = getPaint().measureText(textBeforeCursor.toString());
            int cursorXPos = Math.round(getPaddingLeft() + textWidth);

            // Drawn only when the millisecond part of the clock is above 500, so the line appears
            // only on draws in the later half of a second; it runs from the baseline upward by
            // _cursorHeightPx.
            if (System.currentTimeMillis() % 1000 > 500) {
                int cursorYTopPos = getBaseline();
                int cursorYBottomPos = cursorYTopPos - _cursorHeightPx;
                canvas.drawLine(cursorXPos, cursorYTopPos, cursorXPos, cursorYBottomPos, _cursorPaint);
            }
        }
    }

    private boolean shouldDrawCursor()
    {
        // Below Honeycomb no cursor is drawn; otherwise one is drawn only for an empty selection
        // on a focused field.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB)
            return false;

        if (getSelectionStart() != getSelectionEnd())
            return false;

        return isFocused();
    }
}
