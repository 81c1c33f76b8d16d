/*
 * Gives subclasses a log method that writes warn-level lines prefixed with the runtime class's
 * simple name.
 */
package com.example.testsmarthome.devices.basedevice;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseLogger {

    /**
     * The logger is named after BaseLogger rather than the subclass, so the message prefix is what
     * identifies the device.
     */
    Logger logger = LoggerFactory.getLogger(BaseLogger.class);

    protected final void log(String message) {
        logger.warn(this.getClass().getSimpleName() + " - " + message);
    }

}
