// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.callback;

/**
 * Stand-in for the Gensee audio callback. The stand-in RtSdk has no audio, so none of these come.
 */
public interface IAudioCallBack {
    void onAudioJoinConfirm(boolean ok);

    void onAudioMicAvailable(boolean available);

    void onAudioMicOpened();

    void onAudioMicClosed();

    void onAudioSpeakerOpened();

    void onAudioSpeakerClosed();

    void onAudioLevel(int level, long userId);
}
