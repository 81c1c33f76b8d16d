package com.example.testsmarthome.devices.smsgate;

/**
 * JSON body of POST /sms-gate: the recipient's phone number and the text.
 */
public record SmsDto(String phoneNumber, String message) {
}
