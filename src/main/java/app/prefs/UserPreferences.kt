package app.prefs

import android.content.Context

/**
 * The user's own preferences; ActionLambda kind 8 opens their private "autocad_user" file from
 * [context].
 */
class UserPreferences(val context: Context)
