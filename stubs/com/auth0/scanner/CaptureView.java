// Stand-in for the camera QR-code scanner view: hands each decoded code to its listener while scanning.
package com.auth0.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CaptureView extends View {

    public interface ResultListener {
        void onResult(String result);
    }

    private ResultListener listener;
    private boolean started;
    private boolean paused;

    public CaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startScanning(ResultListener listener) {
        this.listener = listener;
        started = true;
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void stop() {
        started = false;
    }

    /**
     * The camera saw and decoded a code. While scanning, the scanner pauses (one result per scan, as
     * the camera keeps seeing the same code) and hands the text to the listener; while paused or
     * stopped, nothing happens.
     */
    public void decoded(String text) {
        if (started && !paused && listener != null) {
            paused = true;
            listener.onResult(text);
        }
    }
}
