/*
 * Turns the VPN engine's state callbacks into one status LiveData for the screens, and drives
 * connects. The constructor picks up the server that ServerManager already holds and subscribes to
 * VpnState, and onCleared undoes both. scheduleRetry starts the engine with the server in
 * serverLive and the protocol held in ProtocolViewModel. It also arms a main-thread timeout whose
 * failed flag decides whether the next non-connected state reads as failed or as off.
 */
package wang.tidy.wifi.toolx.libs;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Locale;
import java.util.Objects;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import wang.tidy.wifi.linkbox.data.model.Server;
import wang.tidy.wifi.vnba.core.VpnState;
import wang.tidy.wifi.vnba.core.VpnUtils;

/**
 * The VPN connection as the screens see it, kept in the shared "HONEYMIT" store. statusLive follows
 * the engine: 1 off, 2 connecting, 3 failed (not connected within 30 s), 4 connected. A connect
 * (scheduleRetry) starts the engine on the chosen server; a disconnect (onIdleTimeout) asks the
 * screen holding the engine's binder to stop it through reconnectFlow.
 */
public final class ConnectViewModel extends AndroidViewModel implements VpnState.StateListener {
    /**
     * The time, in milliseconds, between starting the engine and the timeout that stops it.
     */
    static final long CONNECT_TIMEOUT = 30 * 1000L;

    private final MutableLiveData<Integer> statusLive = new MutableLiveData<>();
    private final MutableLiveData<Server> serverLive = new MutableLiveData<>();
    /**
     * With no replay and one buffer slot that drops the oldest, tryEmit never suspends or fails,
     * but an event sent while nothing collects is lost.
     */
    private final MutableSharedFlow<Boolean> reconnectFlow =
            SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /**
     * The timeout runs on the main thread, which is also where LiveData.setValue must be called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startTime;
    private long connectedAt;
    /**
     * Set only by the connect timeout, and read when the engine reports a state other than
     * connecting or connected.
     */
    private boolean failed;

    public ConnectViewModel(Application application) {
        super(application);
        if (ServerManager.INSTANCE.getCurrentServer() != null) {
            serverLive.setValue(ServerManager.INSTANCE.getCurrentServer());
        }
        VpnState.addStateListener(this);
    }

    @Override
    public void updateState(String state) {
        if (VpnState.CONNECTING.equals(state)) {
            setStatus(Server.STATUS_VPN_WAIT);
        } else if (VpnState.CONNECTED.equals(state)) {
            // Cancels the pending timeout so it cannot stop a tunnel that came up in time.
            handler.removeCallbacksAndMessages(null);
            connectedAt = System.currentTimeMillis();
            setStatus(Server.STATUS_VPN_SUCCESS);
        } else {
            handler.removeCallbacksAndMessages(null);
            // Any other state ends the attempt: after a timeout the stop shows as failed,
            // otherwise (a user disconnect or a drop) as off.
            setStatus(failed ? Server.STATUS_VPN_FAIL : Server.STATUS_VPN_DEFAULT);
        }
    }

    private void setStatus(int status) {
        // A value equal to the current one is skipped, so observers are not notified again when
        // the engine repeats a state.
        if (!Objects.equals(statusLive.getValue(), status)) {
            statusLive.setValue(status);
        }
    }

    public LiveData<Integer> getStatusLive() {
        return statusLive;
    }

    public LiveData<Server> getServerLive() {
        return serverLive;
    }

    public LiveData<Integer> getModeLive() {
        return ProtocolViewModel.protocol;
    }

    public Flow<Boolean> getReconnectFlow() {
        return reconnectFlow;
    }

    public void connectServer(Server server) {
        // The server is stored in ServerManager as well, so a new view model starts from it.
        ServerManager.INSTANCE.setCurrentServer(server);
        serverLive.setValue(server);
    }

    /** Connects to the current server; gives up (status 3) when not connected within 30 s. */
    public void scheduleRetry() {
        Server server = serverLive.getValue();
        if (server == null) {
            return;
        }
        // Cleared first so an earlier timeout's mark cannot turn this attempt's later state into
        // failed.
        failed = false;
        startTime = System.currentTimeMillis();
        VpnUtils.start(getApplication(), server.getIp(), server.getPort(), ProtocolViewModel.protocol.getValue());
        handler.postDelayed(() -> {
            // Set before the stop, so the state that the stop produces is reported as failed.
            failed = true;
            VpnUtils.stop(getApplication());
        }, CONNECT_TIMEOUT);
    }

    /** Disconnects: the screen bound to the engine stops it. */
    public void onIdleTimeout() {
        // Cleared so the stop requested here shows as off, not failed.
        failed = false;
        reconnectFlow.tryEmit(true);
    }

    public boolean isConnecting() {
        return Objects.equals(statusLive.getValue(), Server.STATUS_VPN_WAIT);
    }

    public boolean isConnected() {
        return Objects.equals(statusLive.getValue(), Server.STATUS_VPN_SUCCESS);
    }

    public boolean isOutsideChina() {
        // The match ignores case, so "cn" also counts as China, and an empty country counts as
        // outside.
        return !"CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    public long getStartTime() {
        return startTime;
    }

    public long getConnectedAt() {
        return connectedAt;
    }

    @Override
    protected void onCleared() {
        // Drops a pending timeout so it cannot stop the engine after the screens are gone.
        handler.removeCallbacksAndMessages(null);
        VpnState.removeStateListener(this);
    }
}
