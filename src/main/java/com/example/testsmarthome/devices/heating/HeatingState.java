/*
 * Heating states; the T constants double as the values the temperature endpoint accepts.
 */
package com.example.testsmarthome.devices.heating;

import com.example.testsmarthome.devices.basedevice.DeviceState;

enum HeatingState implements DeviceState {
    DISABLED,
    T18C,
    T20C,
    T22C,
    T24C,
    ERROR
}
