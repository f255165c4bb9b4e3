package org.solnovex.test;

import org.springframework.boot.SpringBootConfiguration;
import org.springframework.context.annotation.ComponentScan;

/**
 * Scans every package under org.solnovex so tests load all components.
 */
@SpringBootConfiguration
@ComponentScan("org.solnovex")
public class MockConfiguration {
}
