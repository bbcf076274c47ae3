// The play-services IAuthManagerService interface under a short name.
package xg;

import android.os.IInterface;

public interface b_2 extends IInterface {
}
