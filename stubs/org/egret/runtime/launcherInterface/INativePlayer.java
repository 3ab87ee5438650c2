/* Stand-in for the Egret runtime's player interface (a game engine, not rebuilt here). */
package org.egret.runtime.launcherInterface;

public interface INativePlayer {
    /** What the script calls by the name the app registers it under. */
    interface INativeInterface {
        void callback(String message);
    }
}
