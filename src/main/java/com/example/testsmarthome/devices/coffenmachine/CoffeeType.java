/*
 * Drink types accepted by constant name in the prepare path; used only in the log.
 */
package com.example.testsmarthome.devices.coffenmachine;

enum CoffeeType {
    CAPPUCCINO,
    ESPRESSO
}
