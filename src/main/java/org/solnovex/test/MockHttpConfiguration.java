/*
 * Test configuration that supplies a RestTemplate when the context has none, and a
 * MockRestServiceServer bound to that template. Calls made through the template are then answered
 * by the expectations set on the server.
 */
package org.solnovex.test;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

@SpringBootConfiguration
@ComponentScan("org.solnovex.test")
public class MockHttpConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public RestTemplate getDefaultRestTemplate() {
        return new RestTemplate();
    }

    @Bean
    public MockRestServiceServer mockRestServiceServer(@Autowired RestTemplate restTemplate) {
        return MockRestServiceServer.createServer(restTemplate);
    }

}
