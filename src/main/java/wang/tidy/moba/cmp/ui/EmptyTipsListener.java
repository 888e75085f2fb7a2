/*
 * No-op TipsListener; TipsDialogFragment starts with one, so button clicks never meet a null
 * listener.
 */
package wang.tidy.moba.cmp.ui;

import wang.tidy.wifi.toolx.libs.TipsListener;

public final class EmptyTipsListener implements TipsListener {
    @Override
    public void onEntry() {
    }

    @Override
    public void onExit() {
    }

    @Override
    public void onRetry() {
    }
}
