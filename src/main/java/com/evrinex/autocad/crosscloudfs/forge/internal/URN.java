/*
 * Splits a URN string with one regular expression, once in the constructor, into scheme, namespace
 * id, namespace-specific string and three trailing parts. The getters only return what was stored.
 * A string that does not match leaves every parsed field null, and any exception during parsing is
 * swallowed, so callers must be ready for null. The original string is always kept.
 */
package com.evrinex.autocad.crosscloudfs.forge.internal;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

@Keep
public final class URN {

    private final String urnString;

    private String scheme;
    private String nid;
    private String nss;
    private String compR;
    private String compQ;
    private String fragment;

    public URN(String urnString) {
        Intrinsics.checkNotNullParameter(urnString, "urnString");
        this.urnString = urnString;
        try {
            // Example: urn:ns:a.b:bucket/obj#x gives scheme urn, nid ns, nss a.b, compR bucket,
            // compQ obj and fragment x. The nss group stops at the third colon because it does not
            // accept colons.
            String regex = "([uU][rR][nN]):([\\w\\d\\-\\.]+):([\\w\\/\\.]+):([^\\/]+)*[\\/]*([^\\#]+)*[\\#]*(.*)*";
            // find searches from index 0 and accepts a match that starts anywhere in the string,
            // so any text before the URN is skipped.
            MatchResult match = new Regex(regex).find(urnString, 0);
            if (match != null) {
                // A group that captured nothing is returned as an empty string. As a result,
                // compR, compQ and fragment are empty rather than null when those parts are
                // absent.
                String schemeValue = (String) match.getGroupValues().get(1);
                String nidValue = (String) match.getGroupValues().get(2);
                String nssValue = (String) match.getGroupValues().get(3);
                String compRValue = (String) match.getGroupValues().get(4);
                String compQValue = (String) match.getGroupValues().get(5);
                String fragmentValue = (String) match.getGroupValues().get(6);
                this.scheme = schemeValue;
                if (this.scheme.length() == 0) {
                    throw new Exception("Invalid URN scheme, no 'urn' scheme found");
                }
                this.nid = nidValue;
                this.nss = nssValue;
                this.compR = compRValue;
                this.compQ = compQValue;
                this.fragment = fragmentValue;
            }
        } catch (Exception ignored) {
        }
    }

    public final String getCompQ() {
        return this.compQ;
    }

    public final String getCompR() {
        return this.compR;
    }

    public final String getFragment() {
        return this.fragment;
    }

    public final String getNid() {
        return this.nid;
    }

    public final String getNss() {
        return this.nss;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final String getUrnString() {
        return this.urnString;
    }

}
