/* Stand-in for the vivo ad SDK's error (an ad service, not rebuilt here); no stand-in reports one. */
package com.vivo.mobilead.model;

public class VivoAdError {
}
