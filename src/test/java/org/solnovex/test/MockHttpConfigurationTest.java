/*
 * Checks that the MockRestServiceServer bean from MockHttpConfiguration answers calls made through
 * the RestTemplate bean. assertAnswered is shared with OwnRestTemplateTest and takes any server
 * and template pair.
 */
package org.solnovex.test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

@SpringBootTest(classes = MockHttpConfiguration.class)
class MockHttpConfigurationTest {

    @Autowired
    private RestTemplate restTemplate;

    @Autowired
    private MockRestServiceServer mockRestServiceServer;

    static void assertAnswered(MockRestServiceServer server, RestTemplate restTemplate) {
        // expect defaults to one matching request, so a request to another URL, or a second
        // request, fails inside the template call.
        server.expect(requestTo("http://localhost/accounts/1"))
                .andRespond(withSuccess("{\"id\":1}", MediaType.APPLICATION_JSON));

        assertThat(restTemplate.getForObject("http://localhost/accounts/1", String.class)).isEqualTo("{\"id\":1}");
        // verify fails if the expected request was never made.
        server.verify();
    }

    @Test
    void answersRequestsThroughTheRestTemplate() {
        assertAnswered(mockRestServiceServer, restTemplate);
    }
}
