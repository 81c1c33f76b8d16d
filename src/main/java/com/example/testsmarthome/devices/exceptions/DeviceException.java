/*
 * Unchecked exception the device controllers throw when a request doesn't fit the current state.
 */
package com.example.testsmarthome.devices.exceptions;

public class DeviceException extends RuntimeException {
    public DeviceException() {
        super();
    }

    public DeviceException(String message) {
        super(message);
    }
}
