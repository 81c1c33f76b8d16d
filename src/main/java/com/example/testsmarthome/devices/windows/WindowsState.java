/*
 * Window states; the controller moves only between OPENED and CLOSED.
 */
package com.example.testsmarthome.devices.windows;

import com.example.testsmarthome.devices.basedevice.DeviceState;

enum WindowsState implements DeviceState {
    OPENED,
    CLOSED,
    ERROR
}
