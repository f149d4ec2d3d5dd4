// Stand-in for the TopOn ad SDK (no registry serves it): a network's download confirmation, which
// placeholder ads never ask for.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
