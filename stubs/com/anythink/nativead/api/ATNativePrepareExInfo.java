// Stand-in for the TopOn ad SDK (no registry serves it): prepare info for self-rendered native ads.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
