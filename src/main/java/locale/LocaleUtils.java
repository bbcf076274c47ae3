package locale;

import android.content.Context;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The locale that web pages are asked to show, taken from the app's resources configuration.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * The first locale of the context's configuration as a language tag, for example "en-US", or
     * only its language ("en") when languageOnly is set.
     */
    public static String getLocaleTag(Context context, boolean languageOnly) {
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        Locale locale = locales.isEmpty() ? Locale.getDefault() : locales.get(0);
        return languageOnly ? locale.getLanguage() : locale.toLanguageTag();
    }
}
