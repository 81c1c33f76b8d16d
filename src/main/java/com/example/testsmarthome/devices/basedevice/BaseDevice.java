/*
 * Gives each device a volatile current state, shared across request threads, along with logging.
 */
package com.example.testsmarthome.devices.basedevice;

public abstract class BaseDevice extends BaseLogger {
    protected volatile DeviceState currentState;
}
