/* Stand-in for the vivo ad SDK's log switch (an ad service, not rebuilt here). */
package com.vivo.mobilead.util;

public class VOpenLog {
    public static boolean enabled;

    public static void setEnableLog(boolean enable) {
        enabled = enable;
    }
}
