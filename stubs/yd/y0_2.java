// Stand-in for the Dropbox SDK's package-private SearchV2Arg under its renamed name (see ud.a_2).
package yd;

import com.dropbox.core.v2.files.SearchMatchFieldOptions;
import com.dropbox.core.v2.files.SearchOptions;

public final class y0_2 {
    public final String query;
    public final SearchOptions options;
    public final SearchMatchFieldOptions matchFieldOptions;
    public final Boolean includeHighlights;

    public y0_2(String query, SearchOptions options, SearchMatchFieldOptions matchFieldOptions, Boolean includeHighlights) {
        this.query = query;
        this.options = options;
        this.matchFieldOptions = matchFieldOptions;
        this.includeHighlights = includeHighlights;
    }
}
