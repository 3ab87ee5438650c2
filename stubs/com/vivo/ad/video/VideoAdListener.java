/* Stand-in for the vivo ad SDK's video listener (an ad service, not rebuilt here). */
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String reason);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoError(String reason);

    void onVideoClose(int position);

    void onVideoCloseAfterComplete();

    void onFrequency();

    void onRequestLimit();

    void onNetError(String reason);
}
