/*
 * Converts between UserSettings, the app's typed settings model, and SettingsRaw, the raw form of
 * the settings. Going to raw, enums become strings through toString(). Coming back, strings are
 * matched against each enum's getValue(). A round trip therefore keeps an enum only when its
 * toString() equals its getValue(). The nested trace settings are always converted. The
 * activity-insights settings are optional and stay null in either direction.
 */
package com.evrinex.autocad.services.settings;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.evrinex.autocad.services.settings.internal.data.ActivityInsightsSettingsRaw;
import com.evrinex.autocad.services.settings.internal.data.SettingsRaw;
import com.evrinex.autocad.services.settings.internal.data.TraceSettingsRaw;
import com.evrinex.autocad.services.settings.model.ActivityInsightsSettings;
import com.evrinex.autocad.services.settings.model.ThemeType;
import com.evrinex.autocad.services.settings.model.TraceSettings;
import com.evrinex.autocad.services.settings.model.UserSettings;
import com.evrinex.autocad.services.settings.model.VisibleStatusBarButtonType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExtensionsKt {
	@Keep
	public static final SettingsRaw toSettingsRaw(UserSettings userSettings) {
		Intrinsics.checkNotNullParameter(userSettings, "<this>");
		boolean migrated = userSettings.getMigrated();
		// The theme is stored as its toString() text. toUserSettings compares that text with
		// ThemeType.getValue().
		String theme = userSettings.getAppTheme().toString();
		int zoomwheel = userSettings.getZoomwheel();
		int osmode = userSettings.getOsmode();
		int autosnap = userSettings.getAutosnap();
		long polarang = userSettings.getPolarang();
		int findIncludeOptions = userSettings.getFindIncludeOptions();
		int findMatchOptions = userSettings.getFindMatchOptions();
		List<VisibleStatusBarButtonType> visibleStatusBarButtons = userSettings.getVisibleStatusBarButtons();
		// The list is pre-sized to the button count. collectionSizeOrDefault falls back to 10 when
		// the source is not a Collection.
		ArrayList buttonNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(visibleStatusBarButtons, 10));
		Iterator<VisibleStatusBarButtonType> it = visibleStatusBarButtons.iterator();
		while (it.hasNext()) {
			// Order and duplicates are kept, so each button yields exactly one string at the same
			// position.
			buttonNames.add(((VisibleStatusBarButtonType) it.next()).toString());
		}
		boolean surveyBannerCSAT2022Rated = userSettings.getSurveyBannerCSAT2022Rated();
		int surveyBannerCSAT2022RejectedCount = userSettings.getSurveyBannerCSAT2022RejectedCount();
		String surveyBannerCSAT2022LastRejectedTimestamp = userSettings.getSurveyBannerCSAT2022LastRejectedTimestamp();
		TraceSettings traceSettings = userSettings.getTraceSettings();
		// Trace settings are required: a null value throws here with "<this>" in the message.
		Intrinsics.checkNotNullParameter(traceSettings, "<this>");
		TraceSettingsRaw traceSettingsRaw = new TraceSettingsRaw(
			traceSettings.getTraceFadeCtl(), 
			traceSettings.getTracePaperCtl(),
			traceSettings.getMarkupPaperDisplay(), 
			traceSettings.getMarkupPaperTransparency()
		);
		ActivityInsightsSettings activityInsightsSettings = userSettings.getActivityInsightsSettings();
		// The arguments are positional, so their order must match the SettingsRaw constructor
		// parameter for parameter.
		return new SettingsRaw(
			migrated,
			theme,
			zoomwheel,
			osmode, 
			autosnap,
			polarang,
			findIncludeOptions,
			findMatchOptions, 
			buttonNames, 
			surveyBannerCSAT2022Rated,
			surveyBannerCSAT2022RejectedCount, 
			surveyBannerCSAT2022LastRejectedTimestamp,
			traceSettingsRaw,
			activityInsightsSettings != null ? new ActivityInsightsSettingsRaw(activityInsightsSettings.getActivityInsightsViewedLogging(), activityInsightsSettings.getActivityInsightsSupport()) : null,
			userSettings.getShowDarwinQuestionnaires(), 
			userSettings.getShowDarwinTips(), 
			userSettings.getCrossPlatformDialogShown(),
			userSettings.getEduWelcomeDialogShown()
		);
	}

	@Keep
	public static final UserSettings toUserSettings(SettingsRaw settingsRaw) {
		Intrinsics.checkNotNullParameter(settingsRaw, "<this>");
		boolean migrated = settingsRaw.getMigrated();
		// The raw theme string is matched exactly, including case, against each ThemeType value.
		String appTheme = settingsRaw.getAppTheme();
		// Unknown theme values fall back to LIGHT.
		ThemeType matchedTheme = null;
		for (ThemeType candidate : ThemeType.values()) {
			if (Intrinsics.areEqual(candidate.getValue(), appTheme)) {
				matchedTheme = candidate;
				break;
			}
		}
		// A missing or unrecognized theme string yields LIGHT instead of failing.
		if(matchedTheme == null) {
			matchedTheme = ThemeType.LIGHT;
		}
		ThemeType themeType = matchedTheme;
		int zoomwheel = settingsRaw.getZoomwheel();
		int osmode = settingsRaw.getOsmode();
		int autosnap = settingsRaw.getAutosnap();
		long polarang = settingsRaw.getPolarang();
		int findIncludeOptions = settingsRaw.getFindIncludeOptions();
		int findMatchOptions = settingsRaw.getFindMatchOptions();
		List<String> visibleStatusBarButtons = settingsRaw.getVisibleStatusBarButtons();
		// There is no pre-sizing here because unrecognized entries are dropped. The result can be
		// shorter than the input: two stored strings where only one matches a button value give a
		// one-element list.
		ArrayList buttonTypes = new ArrayList();
		Iterator<String> it = visibleStatusBarButtons.iterator();
		while(it.hasNext()) {
			String value = it.next();
			// Unknown button values are skipped.
			VisibleStatusBarButtonType buttonType = null;
			// Each entry is compared with every button type's getValue(). A string that appears
			// twice yields the same type twice.
			for (VisibleStatusBarButtonType candidate : VisibleStatusBarButtonType.values()) {
				if (Intrinsics.areEqual(candidate.getValue(), value)) {
					buttonType = candidate;
					break;
				}
			}
			if(buttonType != null) {
				buttonTypes.add(buttonType);
			}
		}
		boolean surveyBannerCSAT2022Rated = settingsRaw.getSurveyBannerCSAT2022Rated();
		int surveyBannerCSAT2022RejectedCount = settingsRaw.getSurveyBannerCSAT2022RejectedCount();
		String surveyBannerCSAT2022LastRejectedTimestamp = settingsRaw.getSurveyBannerCSAT2022LastRejectedTimestamp();
		TraceSettingsRaw traceSettingsRaw = settingsRaw.getTraceSettingsRaw();
		// Raw trace settings are required as well: a null value throws before any TraceSettings is
		// built.
		Intrinsics.checkNotNullParameter(traceSettingsRaw, "<this>");
		// The four raw fields map one-to-one, in order, onto the TraceSettings constructor.
		TraceSettings traceSettings = new TraceSettings(
			traceSettingsRaw.getTRACEFADECTL(), 
			traceSettingsRaw.getTRACEPAPERCTL(),
			traceSettingsRaw.getMARKUPPAPERDISPLAY(), 
			traceSettingsRaw.getMARKUPPAPERTRANSPARENCY()
		);
		ActivityInsightsSettingsRaw activityInsightsSettingsRaw = settingsRaw.getActivityInsightsSettingsRaw();
		// Positional arguments again must match the UserSettings constructor order.
		return new UserSettings(
			migrated, 
			themeType,
			zoomwheel,
			osmode,
			autosnap, 
			polarang,
			findIncludeOptions,
			findMatchOptions, 
			buttonTypes,
			surveyBannerCSAT2022Rated, 
			surveyBannerCSAT2022RejectedCount, 
			surveyBannerCSAT2022LastRejectedTimestamp, 
			traceSettings, 
			activityInsightsSettingsRaw != null ? new ActivityInsightsSettings(activityInsightsSettingsRaw.getACTIVITYINSIGHTSVIEWEDLOGGING(), activityInsightsSettingsRaw.getACTIVITYINSIGHTSSUPPORT()) : null, 
			settingsRaw.getShowDarwinQuestionnaires(), 
			settingsRaw.getShowDarwinTips(),
			settingsRaw.getCrossPlatformDialogShown(),
			settingsRaw.getEduWelcomeDialogShown()
		);
	}
}
