package app.auth2

import com.evrinex.autocad.services.auth.AcadAuth
import com.evrinex.autocad.services.auth.model.AcadSignInResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches a fresh token for the account by a silent sign-in, for the auth headers of a request.
 * The caller's site is given by [site] (0 signed headers, 1 user profile, 2 web service).
 */
class ExchangeTokenTask(
    private val auth: AcadAuth,
    private val userId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val site: Int
) : suspend (CoroutineScope) -> AcadSignInResult {

    override suspend fun invoke(scope: CoroutineScope): AcadSignInResult = auth.silentSignIn(userId)
}
