/*
 * Checks, in a JPA test slice, that H2Mock saves numbered mock users through UserRepository, that
 * a count of zero saves none, and that repeating a count leaves the row total unchanged.
 */
package org.solnovex.test;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.solnovex.test.model.UserRepository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.orm.jpa.DataJpaTest;
import org.springframework.test.context.ContextConfiguration;

@DataJpaTest
@ContextConfiguration(classes = MockConfiguration.class)
class H2MockTest {

    @Autowired
    private UserRepository userRepository;

    @Test
    void addsUsersWithTheirIds() {
        final H2Mock h2Mock = new H2Mock(userRepository);

        h2Mock.addMockUsers(0);
        assertThat(userRepository.count()).isZero();

        h2Mock.addMockUsers(3);
        // The second call reuses the same caller-assigned ids, so its saves replace rows and the
        // total stays 3.
        h2Mock.addMockUsers(3);
        assertThat(userRepository.count()).isEqualTo(3);
        // The stored name and email both carry the user's id number.
        assertThat(userRepository.findById(2L)).hasValueSatisfying(user -> {
            assertThat(user.getName()).isEqualTo("User name 2");
            assertThat(user.getEmail()).isEqualTo("some-email2@gmail.com");
        });
    }
}
