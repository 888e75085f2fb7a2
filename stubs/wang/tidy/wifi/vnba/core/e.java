// Stand-in for the VPN engine's minified name of IVpnService (e; e.a.c = Stub.asInterface,
// a(boolean) = setEnabled): the same binder as IVpnService under its short names.
package wang.tidy.wifi.vnba.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface e extends IInterface {
    boolean a(boolean enabled) throws RemoteException;

    final class a {
        public static e c(IBinder binder) {
            return IVpnService.Stub.asInterface(binder);
        }
    }
}
