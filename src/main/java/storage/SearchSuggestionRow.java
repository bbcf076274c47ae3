package storage;

/**
 * One recent search read from the suggestions cursor (the two-line projection): the query text,
 * its second line and the date it was saved.
 */
public final class SearchSuggestionRow {
    public final String text;
    public final String secondLine;
    public final long date;

    public SearchSuggestionRow(String text, String secondLine, long date) {
        this.text = text;
        this.secondLine = secondLine;
        this.date = date;
    }
}
