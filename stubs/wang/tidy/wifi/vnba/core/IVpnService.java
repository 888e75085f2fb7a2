// Stand-in for the VPN engine's AIDL interface wang.tidy.wifi.vnba.core.IVpnService (the tunnel
// engine is not in the project): the binder OpenVPNService hands to the screens that bind it.
// setEnabled(false) stops the stand-in engine, setEnabled(true) starts it again on the last server.
package wang.tidy.wifi.vnba.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IVpnService extends IInterface {
    boolean setEnabled(boolean enabled) throws RemoteException;

    abstract class Stub extends Binder implements IVpnService {
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Remote binders give null; generated AIDL proxies them.
         */
        public static IVpnService asInterface(IBinder binder) {
            return binder instanceof IVpnService ? (IVpnService) binder : null;
        }
    }
}
