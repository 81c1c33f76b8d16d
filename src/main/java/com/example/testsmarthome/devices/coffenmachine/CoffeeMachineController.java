/*
 * Exposes a coffee machine under /coffee-machine as a small state machine: turn-on moves DISABLED
 * to READY, turn-off moves READY back, and prepare passes from READY through ON_WORK to READY
 * again. Each transition checks the state under the instance lock and throws DeviceException on a
 * mismatch, and the sleeps stand in for device delays.
 */
package com.example.testsmarthome.devices.coffenmachine;

import com.example.testsmarthome.devices.basedevice.BaseDeviceController;
import com.example.testsmarthome.devices.exceptions.DeviceException;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/coffee-machine")
public class CoffeeMachineController extends BaseDeviceController {

    public CoffeeMachineController() {
        this.currentState = CoffeeMachineState.DISABLED;
    }

    @GetMapping("/turn-on")
    public synchronized void turnOn() throws InterruptedException {
        if (currentState != CoffeeMachineState.DISABLED) {
            throw new DeviceException();
        }
        log("turn on");
        Thread.sleep(10_000);
        this.currentState = CoffeeMachineState.READY;
    }

    @GetMapping("/turn-off")
    public synchronized void turnOff() throws InterruptedException {
        if (currentState != CoffeeMachineState.READY) {
            throw new DeviceException();
        }
        log("turn off");
        Thread.sleep(1000);
        this.currentState = CoffeeMachineState.DISABLED;
    }

    @GetMapping("/prepare/{type}")
    public void prepareCoffee(@PathVariable("type") CoffeeType coffeeType) throws InterruptedException {
        // Only the check and the switch to ON_WORK are locked, so a second prepare during the
        // one-second brew sees ON_WORK and fails instead of waiting.
        synchronized (this) {
            if (currentState != CoffeeMachineState.READY) {
                throw new DeviceException();
            }
            log("prepare " + coffeeType);
            this.currentState = CoffeeMachineState.ON_WORK;
        }
        Thread.sleep(1000);
        // This write happens after the lock is released; the volatile field makes it visible to
        // other threads.
        this.currentState = CoffeeMachineState.READY;
    }
}
