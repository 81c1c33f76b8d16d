/*
 * Adds a GET /state endpoint that logs the call and returns the current state, under each
 * subclass's request prefix.
 */
package com.example.testsmarthome.devices.basedevice;

import org.springframework.web.bind.annotation.GetMapping;

public abstract class BaseDeviceController extends BaseDevice {

    @GetMapping("/state")
    public DeviceState getState() {
        log("state");
        return currentState;
    }
}
