/*
 * Exposes windows under /windows-controller that alternate strictly between CLOSED and OPENED.
 * Both methods are synchronized, so the state check, the one-second wait and the update happen as
 * one step. A request that finds the other state, such as opening windows that are already open,
 * gets a DeviceException.
 */
package com.example.testsmarthome.devices.windows;

import com.example.testsmarthome.devices.basedevice.BaseDeviceController;
import com.example.testsmarthome.devices.exceptions.DeviceException;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/windows-controller")
public class WindowsController extends BaseDeviceController {

    public WindowsController() {
        this.currentState = WindowsState.CLOSED;
    }

    @GetMapping("/open")
    public synchronized void openWindows() throws InterruptedException {
        log("open");
        // The log line comes before the check, so refused requests still appear in the log.
        if (currentState != WindowsState.CLOSED) {
            throw new DeviceException();
        }
        Thread.sleep(1000);
        this.currentState = WindowsState.OPENED;
    }

    @GetMapping("/close")
    public synchronized void closeWindows() throws InterruptedException {
        log("close");
        if (currentState != WindowsState.OPENED) {
            throw new DeviceException();
        }
        Thread.sleep(1000);
        this.currentState = WindowsState.CLOSED;
    }
}
