// The play-services IAuthManagerService proxy under a short name: b is the interface descriptor,
// and b(data, code) makes the binder call and returns the reply (its exception already checked).
package xg;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class d_2 implements b_2 {
    public final IBinder a;
    /** the interface descriptor */
    public final String b;

    public d_2(IBinder remote, String descriptor) {
        this.a = remote;
        this.b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.a;
    }

    /** transactAndReadException */
    public Parcel b(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException exception) {
            reply.recycle();
            throw exception;
        } finally {
            data.recycle();
        }
    }
}
