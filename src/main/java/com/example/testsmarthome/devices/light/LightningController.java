/*
 * Exposes a light under /light-controller that switches between ENABLED and DISABLED with no state
 * check, delay or lock. Repeating turn-on or turn-off only logs again and leaves the state as it
 * is.
 */
package com.example.testsmarthome.devices.light;

import com.example.testsmarthome.devices.basedevice.BaseDeviceController;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/light-controller")
public class LightningController extends BaseDeviceController {

    public LightningController() {
        this.currentState = LightningState.DISABLED;
    }

    @GetMapping("/turn-on")
    public void turnOn() {
        log("turn on");
        currentState = LightningState.ENABLED;
    }

    @GetMapping("/turn-off")
    public void turnOff() {
        log("turn off");
        currentState = LightningState.DISABLED;
    }
}
