/*
 * Accepts POST requests at /sms-gate with an SMS body read from JSON, and only logs a fixed notice
 * followed by the message's toString. The method does nothing else.
 */
package com.example.testsmarthome.devices.smsgate;

import com.example.testsmarthome.devices.basedevice.BaseLogger;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sms-gate")
public class SmsGateController extends BaseLogger {

    @PostMapping
    public void sendSms(@RequestBody SmsDto smsDto) {
        log("Send SMS");
        log(smsDto.toString());
    }
}
