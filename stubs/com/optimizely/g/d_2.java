// Stand-in for the feature-flag SDK's resource class under a short name (the SDK isn't served): c_2
// its layouts, e its strings, pointing at the resources built for com.optimizely.resources.
package com.optimizely.g;

import com.optimizely.resources.R;

public final class d_2 {
    public static final class c_2 {
        public static final int activity_edit_info = R.layout.activity_edit_info;
    }

    public static final class e {
        public static final int edit_info_ab_title = R.string.edit_info_ab_title;
    }
}
