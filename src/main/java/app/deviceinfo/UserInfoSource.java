/*
 * Supplies a facet's data map in one of two modes set by the constructor. The map-taking
 * constructor sets kind 0, and collectData then returns that map as is, under the value "device".
 * The no-argument constructor sets kind 1 and starts an empty UserInfo list. In that mode each
 * collectData call builds a fresh map that holds every UserInfo's collected data under user_info,
 * plus those AuthState group identifiers that are non-empty.
 */
package app.deviceinfo;

import app.auth.AuthState;
import app.userinfo.UserInfo;

import facets.Facet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Facet data source: kind 0 serves a fixed device map, kind 1 builds the user map.
 */
public final class UserInfoSource extends Facet {
    public final Object entries;
    public final int kind;

    public UserInfoSource(LinkedHashMap linkedHashMap) {
        this.kind = 0;
        this.entries = linkedHashMap;
    }

    @Override
    public final Map collectData(Facet consumer) {
        switch (this.kind) {
            case 0:
                // The stored map itself is returned, so callers and this source hold the same
                // instance.
                return (LinkedHashMap) this.entries;
            default:
                HashMap map = new HashMap();
                ArrayList arrayList = new ArrayList();
                Iterator it = ((ArrayList) this.entries).iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    Object next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    // Each UserInfo collects its data with itself as the consumer argument, and
                    // the results keep the list's order.
                    arrayList.add(((UserInfo) next).collectData((UserInfo) next));
                }
                map.put("user_info", arrayList);
                // Empty AuthState values are left out of the map rather than added as empty
                // strings.
                if (AuthState.groupHubId.length() > 0) {
                    map.put("user_hub_id", AuthState.groupHubId);
                }
                if (AuthState.groupHubUrn.length() > 0) {
                    map.put("user_hub_urn", AuthState.groupHubUrn);
                }
                if (AuthState.groupProjectId.length() > 0) {
                    map.put("user_project_id", AuthState.groupProjectId);
                }
                if (AuthState.groupProjectUrn.length() > 0) {
                    map.put("user_project_urn", AuthState.groupProjectUrn);
                }
                return map;
        }
    }

    @Override
    public final String getValue() {
        // Any kind other than 0 counts as the user source, and only the two constructors set kind.
        switch (this.kind) {
            case 0:
                return "device";
            default:
                return "user";
        }
    }

    public UserInfoSource() {
        this.kind = 1;
        this.entries = new ArrayList();
    }
}
