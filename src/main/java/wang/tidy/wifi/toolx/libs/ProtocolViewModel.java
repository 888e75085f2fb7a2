package wang.tidy.wifi.toolx.libs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The chosen protocol: 1 Auto, 2 IKEv2, 3 TCP, 4 UDP (Auto at first). The value is one for the
 * whole process, so the main screen's mode (ConnectViewModel.getModeLive) shows the same choice.
 */
public final class ProtocolViewModel extends ViewModel {
    /**
     * Static, so every ProtocolViewModel shares this one value for the whole process.
     */
    static final MutableLiveData<Integer> protocol = new MutableLiveData<>(1);

    public LiveData<Integer> getProtocolData() {
        return protocol;
    }

    public void setProtocol(int mode) {
        // setValue must run on the main thread; from another thread it throws.
        protocol.setValue(mode);
    }
}
