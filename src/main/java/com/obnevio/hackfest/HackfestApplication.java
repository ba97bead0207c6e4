/*
 * Starts the Spring Boot application, which scans this package and its subpackages for components.
 */
package com.obnevio.hackfest;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class HackfestApplication {

	public static void main(String[] args) {
		SpringApplication.run(HackfestApplication.class, args);
	}
}
