/*
 * Three shared one-argument functions, selected by kind. IGNORE_ITEM drops its input and returns
 * a0_2.a. FROM_CURSOR reads the current row of a Cursor into a SearchSuggestion. TO_TEXT takes a
 * SearchSuggestion and returns its text field.
 */
package search.ui;

import android.database.Cursor;

import ao.a0_2;

import app.preferences2.SearchSuggestion;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchCursorMapper extends Lambda implements Function1 {
    public static final SearchCursorMapper IGNORE_ITEM;
    public static final SearchCursorMapper FROM_CURSOR;
    public static final SearchCursorMapper TO_TEXT;
    public final int kind;

    static {
        SearchCursorMapper ignoreItem = new SearchCursorMapper(1, 0);
        IGNORE_ITEM = ignoreItem;
        SearchCursorMapper fromCursor = new SearchCursorMapper(1, 1);
        FROM_CURSOR = fromCursor;
        SearchCursorMapper toText = new SearchCursorMapper(1, 2);
        TO_TEXT = toText;
    }

    public SearchCursorMapper(int i, int i2) {
        // The first argument goes to Lambda as the arity, which is 1 for all three instances.
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return a0_2.a;
            case 1:
                Cursor cursor = (Cursor) obj;
                // Column positions are fixed: strings at indexes 2 and 4 and a long at index 1, so
                // the cursor's projection must keep that layout.
                String string = cursor.getString(2);
                String string2 = cursor.getString(4);
                return new SearchSuggestion(string, string2, cursor.getLong(1));
            default:
                SearchSuggestion searchSuggestion = (SearchSuggestion) obj;
                return searchSuggestion.text;
        }
    }
}
