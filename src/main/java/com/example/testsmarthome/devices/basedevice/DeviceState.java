/*
 * Marker type that lets each device's own state enum be stored in the shared state field.
 */
package com.example.testsmarthome.devices.basedevice;

public interface DeviceState {

}
