package app.auth2

import com.evrinex.autocad.services.auth.AcadAuth

// Signs in silently; the second option of silentSignIn keeps its default value.
suspend fun silentSignIn(auth: AcadAuth, userId: String) = auth.silentSignIn(userId)
