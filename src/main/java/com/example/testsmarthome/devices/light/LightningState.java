/*
 * Light states, stored in the shared device state field.
 */
package com.example.testsmarthome.devices.light;

import com.example.testsmarthome.devices.basedevice.DeviceState;

public enum LightningState implements DeviceState {
    ERROR,
    ENABLED,
    DISABLED
}
