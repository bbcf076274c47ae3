/*
 * Checks a proposed file name against rules in a fixed order and returns the first failure as a
 * ValidationResult, or VALID. The rules are: the name is blank, it is longer than 200 chars, or it
 * contains a reserved character. Only for the four listed providers, a character outside the Basic
 * Multilingual Plane also fails. The reserved-character regex is compiled once, lazily, through
 * InvalidCharPattern.
 */
package app.analytics;

import app.cloud2.AccountCredentials;
import app.cloud2.ProviderTypes;

import java.util.List;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class FileNameValidator {
    public static final List knownProviders;
    public static final Lazy specialCharPattern;

    public static final ValidationResult validate(String name, String provider) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(provider, "provider");

        if (StringsKt.isBlank(name)) {
            return ValidationResult.ERROR_IS_BLANK;
        }
        // Length counts UTF-16 units, so 200 units is the most allowed, and each emoji uses two.
        if (name.length() > 200) {
            return ValidationResult.ERROR_TOO_LONG;
        }
        if (((Pattern) specialCharPattern.getValue()).matcher(name).find()) {
            return ValidationResult.ERROR_CONTAIN_SPECIAL_CHAR;
        }

        // The provider match is exact and case-sensitive; any other provider skips the emoji
        // check.
        if (!FileNameValidator.knownProviders.contains(provider)) {
            return ValidationResult.VALID;
        }

        int location;
        boolean hasEmoji = false;
        // A quick first pass stops at the first surrogate or other-symbol char. It only decides
        // whether the exact check runs, so "a©b" triggers it but is still VALID, because © is
        // below 65536.
        for (location = 0; location < name.length(); location++) {
            // 19 = SURROGATE, 28 = OTHER_SYMBOL
            switch (Character.getType(name.charAt(location))) {
                case 19:
                case 28:
                    hasEmoji = true;
                    break;
            }

            if (hasEmoji) {
                break;
            }
        }

        if (!hasEmoji) {
            return ValidationResult.VALID;
        }

        // Any supplementary code point, that is a valid surrogate pair, rejects the name. An
        // unpaired surrogate decodes to a value of 65535 or less and passes.
        int[] chars = name.codePoints().toArray();
        Intrinsics.checkNotNullExpressionValue(chars, "toArray(...)");

        location = 0;
        while (location < chars.length) {
            int codePoint = chars[location];
            if (codePoint > 65535) {
                return ValidationResult.ERROR_CONTAIN_EMOJI;
            }
            location++;
        }

        return ValidationResult.VALID;
    }

    static {
        ProviderTypes providerTypes = AccountCredentials.Companion;
        knownProviders = CollectionsKt.listOf(new String[]{"ACAD360", "Dropbox", "OneDrive", "Box"});
        specialCharPattern = LazyKt.lazy(InvalidCharPattern.INSTANCE);
    }
}
