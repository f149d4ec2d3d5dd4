// Stand-in for the TopOn ad SDK (no registry serves it): receives the test-mode device description.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String deviceInfo);
}
