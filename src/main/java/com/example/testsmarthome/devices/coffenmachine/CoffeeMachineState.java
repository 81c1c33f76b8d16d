/*
 * Coffee machine states, stored in the shared device state field.
 */
package com.example.testsmarthome.devices.coffenmachine;

import com.example.testsmarthome.devices.basedevice.DeviceState;

enum CoffeeMachineState implements DeviceState {
    DISABLED,
    READY,
    ON_WORK,
    ERROR
}
