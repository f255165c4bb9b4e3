/*
 * Boots MockHttpConfiguration beside a class that defines its own RestTemplate. It checks that
 * this is the only template in the context and that the mock server answers requests sent through
 * it.
 */
package org.solnovex.test;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

@SpringBootTest(classes = {OwnRestTemplateTest.OwnRestTemplate.class, MockHttpConfiguration.class})
class OwnRestTemplateTest {

    /**
     * Not a @Configuration, so contexts that scan org.solnovex do not pick it up.
     */
    static class OwnRestTemplate {
        @Bean
        RestTemplate ownRestTemplate() {
            return new RestTemplate();
        }
    }

    @Autowired
    private ApplicationContext context;

    @Test
    void bindsTheMockServerToTheTestsRestTemplate() {
        // Exactly one RestTemplate exists, so MockHttpConfiguration added none here.
        assertThat(context.getBeanNamesForType(RestTemplate.class)).containsExactly("ownRestTemplate");

        // Lookup by type works only because a single RestTemplate exists; the shared assertion
        // then shows the server is bound to it.
        MockHttpConfigurationTest.assertAnswered(context.getBean(MockRestServiceServer.class),
                context.getBean(RestTemplate.class));
    }
}
