// Stand-in for Google Play services' presence on the device (GooglePlayServicesUtil): a device
// that runs the app has Play services, which this host lacks, so the check answers that they are
// there and up to date.
package hosts;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GooglePlayServicesUtil.class)
public class PlayServicesHost {
    @Implementation
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
