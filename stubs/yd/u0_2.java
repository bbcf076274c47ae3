// Stand-in for the Dropbox SDK's SearchMatchV2 under its renamed name: a is the matched entry, read
// from the real com.dropbox.core.v2.files.SearchMatchV2.
package yd;

import com.dropbox.core.v2.files.SearchMatchV2;

import java.util.ArrayList;
import java.util.List;

public final class u0_2 {
    public final k0_2 a;

    public u0_2(SearchMatchV2 match) {
        this.a = new k0_2(match.getMetadata());
    }

    public static List<u0_2> of(List<SearchMatchV2> matches) {
        List<u0_2> list = new ArrayList<>();
        for (SearchMatchV2 match : matches) {
            list.add(new u0_2(match));
        }
        return list;
    }
}
