/*
 * Exposes a heating unit under /heating-controller whose state is DISABLED or a target
 * temperature. Both endpoints log first, refuse only when the state is ERROR, wait one second and
 * then store the new state. Unlike the coffee machine, these methods take no lock.
 */
package com.example.testsmarthome.devices.heating;

import com.example.testsmarthome.devices.basedevice.BaseDeviceController;
import com.example.testsmarthome.devices.exceptions.DeviceException;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/heating-controller")
public class HeatingController extends BaseDeviceController {

    public HeatingController() {
        currentState = HeatingState.DISABLED;
    }

    @GetMapping("/turn-off")
    public void turnOff() throws InterruptedException {
        log("turn off");
        if (currentState == HeatingState.ERROR) {
            throw new DeviceException();
        }
        Thread.sleep(1000);
        currentState = HeatingState.DISABLED;
    }

    @GetMapping("/temperature/{temp}")
    public void setTemperature(@PathVariable("temp") HeatingState state) throws InterruptedException {
        log("set temperature " + state);
        if (currentState == HeatingState.ERROR) {
            throw new DeviceException();
        }
        if (state == HeatingState.DISABLED) {
            throw new DeviceException();
        }
        Thread.sleep(1000);
        currentState = state;
    }

}
