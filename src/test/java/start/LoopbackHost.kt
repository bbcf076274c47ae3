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
import loopback.dropbox.DropboxApiServer
import loopback.gdrive.DriveV3Server
import loopback.onedrive.GraphDriveServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.robolectric.Shadows.shadowOf
import servers.ServicesServer

/**
 * What the app finds on a device, here on this machine: the maker's web services (servers.ServicesServer,
 * started in-process on loopback and named by the acad.endpoint setting) over https with a
 * certificate for localhost that this host trusts, the web sign-in's client id, a browser, and the
 * storages' services that the app finds through a setting (stubs/loopback: OneDrive, Google Drive,
 * Dropbox with its sign-in pages).
 */
object LoopbackHost {
    private val localhost = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()

    /** The services the last start began (the account's drawings among them), its Google Drive, OneDrive and Dropbox. */
    lateinit var services: ServicesServer
    lateinit var drive: DriveV3Server
    lateinit var oneDrive: GraphDriveServer
    lateinit var dropbox: DropboxApiServer

    /** Starts the services and the storages and points the app at them; close what it returns when done. */
    fun start(application: Application): Closeable {
        trustLocalhost()
        System.setProperty("acad.oxygen.clientId", "acad-mobile")
        installBrowser(application)
        services = ServicesServer.start(HandshakeCertificates.Builder().heldCertificate(localhost).build().sslContext())
        val services = services
        oneDrive = GraphDriveServer().also { System.setProperty(GraphDriveServer.URL_SETTING, it.url()) }
        val oneDrive = oneDrive
        drive = DriveV3Server().also { System.setProperty(DriveV3Server.URL_SETTING, it.url()) }
        val drive = drive
        dropbox = DropboxApiServer().also { System.setProperty(DropboxApiServer.URL_SETTING, it.url()) }
        val dropbox = dropbox
        return Closeable {
            services.close()
            oneDrive.close()
            drive.close()
            dropbox.close()
        }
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
        val trust = HandshakeCertificates.Builder().addTrustedCertificate(localhost.certificate).build()
        SSLContext.setDefault(trust.sslContext())
        HttpsURLConnection.setDefaultSSLSocketFactory(trust.sslSocketFactory())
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
