package org.solnovex.test;

import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.AutoConfigurationPackage;
import org.springframework.context.annotation.ComponentScan;

/**
 * Scans every package under org.solnovex so tests load all components, and registers this
 * package for the entities and repositories that Spring Boot looks for.
 */
@SpringBootConfiguration
@AutoConfigurationPackage
@ComponentScan("org.solnovex")
public class MockConfiguration {
}
