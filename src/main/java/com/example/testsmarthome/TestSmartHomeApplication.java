/*
 * Starts the Spring Boot application, which scans this package and its subpackages for the device
 * REST controllers.
 */
package com.example.testsmarthome;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class TestSmartHomeApplication {

    public static void main(String[] args) {
        SpringApplication.run(TestSmartHomeApplication.class, args);
    }
}
