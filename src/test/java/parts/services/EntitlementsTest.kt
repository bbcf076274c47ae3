/*
 * Runs one free account through the trial flow of EntitlementsService, against a local
 * ServicesServer restarted for each test. The service is built from the endpoint, an HTTP client
 * carrying the new account's token, and a Gson that parses the service's date strings. Before
 * redeeming, it must report a FREE grant and offer exactly one trial. After activation it must
 * report an AUTOCAD_LT grant, list that trial as redeemed and offer none. Activating the same
 * product again must fail with a 409 carried by the exception's cause.
 */
package parts.services

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.automation.Automation
import com.evrinex.autocad.services.automation.data.TrialDomain
import com.evrinex.autocad.services.common.Environment
import com.evrinex.autocad.services.entitlements.AcadEntitlementsException
import com.evrinex.autocad.services.entitlements.EntitlementsService
import com.evrinex.autocad.services.entitlements.model.SubscriptionType
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import servers.ServicesServer
import start.HostRunner

/** Trials: a free user redeems the trial once and is then on it; a second redeem is refused. */
@RunWith(HostRunner::class)
class EntitlementsTest {
    private lateinit var server: ServicesServer

    @Before
    fun setUp() {
        server = ServicesServer.start()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun freeUserRedeemsTheTrialOnceAndIsThenOnIt() = runBlocking {
        val user = Automation(Environment.PRODUCTION).createAccount("lt", "pw", "L", "T", TrialDomain.FREE)
        // the service's dates, as AcadServices' Gson reads them
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSSZ").create()
        val service = EntitlementsService(Environment.PRODUCTION.acadEndpoint, client(user.accessToken), gson)
        assertEquals(SubscriptionType.FREE, service.getSubscriptionStatus().grantType)
        // single() fails the test if the free account is offered no trial or more than one.
        val offered = service.getTrials().availableTrials.single()

        val onTrial = service.activateTrial(offered.productId)
        assertEquals(SubscriptionType.AUTOCAD_LT, onTrial.grantType)
        // expiryDate.after(startDate) checks that the trial has a positive length, which needs
        // both dates parsed with the format above.
        assertTrue(onTrial.isTrial && onTrial.expiryDate.after(onTrial.startDate))
        val trials = service.getTrials()
        assertEquals(0, trials.availableTrials.size)
        // The redeemed entry wraps the same trial that was offered, compared with equals.
        assertEquals(offered, trials.redeemedTrials.single().trial)
        assertEquals(SubscriptionType.AUTOCAD_LT, service.getSubscriptionStatus().grantType)

        try {
            service.activateTrial(offered.productId)
            fail("expected ActivateTrialException")
        } catch (e: AcadEntitlementsException.ActivateTrialException) {
            assertEquals(409, (e.cause as AcadServicesException.HttpException).statusCode)
        }
    }
}
