/*
 * Accepts POST incident reports at /police-departmen, deserialized from the JSON body, and only
 * writes two log lines: a fixed notice and the incident's toString. It keeps no state.
 */
package com.example.testsmarthome.devices.policesystem;

import com.example.testsmarthome.devices.basedevice.BaseLogger;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/police-departmen")
public class PoliceSystemController extends BaseLogger {

    @PostMapping
    public void callToPolice(@RequestBody IncidentDto incidentDto) {
        log("Calling to police");
        log(incidentDto.toString());
    }
}
