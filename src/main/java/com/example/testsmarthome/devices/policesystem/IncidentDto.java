package com.example.testsmarthome.devices.policesystem;

/**
 * JSON body of POST /police-departmen: where the incident is and what happened.
 */
public record IncidentDto(String address, String description) {
}
