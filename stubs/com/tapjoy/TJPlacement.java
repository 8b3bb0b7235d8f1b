// Stand-in for Tapjoy's placement (an ad service, not rebuilt here): content is ready once requested while connected.
package com.tapjoy;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    /**
     * Content is ready at once while connected, while Tapjoy's placement first fetches its content
     * over the network.
     */
    public void requestContent() {
        if (Tapjoy.isConnected()) {
            contentReady = true;
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        } else {
            listener.onRequestFailure(this, new TJError(-1, "Tapjoy is not connected: " + name));
        }
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        contentReady = false;
        listener.onContentShow(this);
        listener.onContentDismiss(this);
    }
}
