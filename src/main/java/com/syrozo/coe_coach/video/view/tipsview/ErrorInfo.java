/*
 * Error kinds with two constants, Normal and UnConnectInternet.
 */
package com.syrozo.coe_coach.video.view.tipsview;

public enum ErrorInfo {
    Normal,
    UnConnectInternet
}
