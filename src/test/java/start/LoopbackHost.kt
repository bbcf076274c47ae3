package start

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import java.io.Closeable
import java.io.File
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import hosts.PlayBillingHost
import loopback.box.BoxApiServer
import loopback.dropbox.DropboxApiServer
import loopback.gdrive.DriveV3Server
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.TempDirectory
import loopback.onedrive.GraphDriveServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.ServicesServer

/**
 * What the app finds on a device, here on this machine: the maker's web services (servers.ServicesServer,
 * started in-process on loopback and named by the acad.endpoint setting) over https with a
 * certificate for localhost that this host trusts, the web sign-in's client id, a browser, and the
 * storages' services that the app finds through a setting (stubs/loopback: OneDrive, Google Drive,
 * Dropbox and Box with their sign-in pages).
 * What a device has before any app starts (the certificate trusted, external storage) the runner
 * sets up through [setUpDevice].
 */
object LoopbackHost {
    /** The certificate for localhost, one for the whole run: each test's sandbox loads this class anew. */
    private val localhost = System.getProperty(CERTIFICATE)?.let { HeldCertificate.decode(it) }
        ?: HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
            .also { System.setProperty(CERTIFICATE, it.certificatePem() + it.privateKeyPkcs8Pem()) }
    private const val CERTIFICATE = "loopback.certificate"

    /** The services the last start began (the account's drawings among them), its Google Drive, OneDrive, Dropbox and Box. */
    lateinit var services: ServicesServer
    lateinit var drive: DriveV3Server
    lateinit var oneDrive: GraphDriveServer
    lateinit var dropbox: DropboxApiServer
    lateinit var box: BoxApiServer

    /** Starts the services and the storages and points the app at them; close what it returns when done. */
    fun start(application: Application): Closeable {
        // The default TLS context too, made on the host's TLS provider, which Robolectric installs as
        // the Application starts (a context made before it would not work beside it).
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(localhost.certificate).build()
        SSLContext.setDefault(trust.sslContext())
        HttpsURLConnection.setDefaultSSLSocketFactory(trust.sslSocketFactory())
        System.setProperty("acad.oxygen.clientId", "acad-mobile")
        installBrowser(application)
        // The store lists the app's subscription: its monthly and yearly base plans.
        PlayBillingHost.list("autocad_web_1month", "P1M", 9_990_000L, "P1Y", 89_990_000L)
        services = ServicesServer.start(HandshakeCertificates.Builder().heldCertificate(localhost).build().sslContext())
        val services = services
        oneDrive = GraphDriveServer().also { System.setProperty(GraphDriveServer.URL_SETTING, it.url()) }
        val oneDrive = oneDrive
        drive = DriveV3Server().also { System.setProperty(DriveV3Server.URL_SETTING, it.url()) }
        val drive = drive
        dropbox = DropboxApiServer().also { System.setProperty(DropboxApiServer.URL_SETTING, it.url()) }
        val dropbox = dropbox
        box = BoxApiServer(HandshakeCertificates.Builder().heldCertificate(localhost).build().sslContext())
            .also { System.setProperty(BoxApiServer.URL_SETTING, it.url()) }
        val box = box
        return Closeable {
            services.close()
            oneDrive.close()
            drive.close()
            dropbox.close()
            box.close()
        }
    }

    /** The device's own parts, set up before the Application starts: the trusted certificates and external storage. */
    @JvmStatic
    fun setUpDevice() {
        trustLocalhost()
        if (RuntimeEnvironment.getTempDirectory() == null) RuntimeEnvironment.setTempDirectory(TempDirectory("device"))
        ShadowEnvironment.addExternalDir("sdcard")
    }

    /** The host's trust store holds the loopback certificate, as a device holds an installed one. */
    private fun trustLocalhost() {
        val store = KeyStore.getInstance("PKCS12")
        store.load(null, null)
        store.setCertificateEntry("localhost", localhost.certificate)
        val file = File.createTempFile("trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.path)
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    /** A browser that handles http and https links, as AppAuth looks for one. */
    fun installBrowser(application: Application) {
        val pm = shadowOf(application.packageManager)
        val component = ComponentName("com.android.chrome", "com.android.chrome.Main")
        pm.installPackage(PackageInfo().apply {
            packageName = component.packageName
            versionName = "100"
            signatures = arrayOf(Signature(byteArrayOf(1, 2, 3)))
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }
}
