package storage;

/**
 * One recent search suggestion read from the suggestions cursor: its text, its second line and
 * its row number.
 */
public final class SearchSuggestionRow {
    public final String text;
    public final String subtext;
    public final long id;

    public SearchSuggestionRow(String text, String subtext, long id) {
        this.text = text;
        this.subtext = subtext;
        this.id = id;
    }
}
