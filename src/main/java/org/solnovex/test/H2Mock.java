/*
 * Seeds a user repository with numbered test users: addMockUsers(k) saves k users with ids 1 to k
 * and a name and email built from each id. A count of zero or less saves nothing.
 */
package org.solnovex.test;

import org.solnovex.test.model.User;
import org.solnovex.test.model.UserRepository;

public class H2Mock {

    private final UserRepository userRepository;

    public H2Mock(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public void addMockUsers(int recordsCount) {
        for (int n = 1; n <= recordsCount; n++) {
            User user = new User();
            user.setId(n);
            user.setName("User name " + n);
            user.setEmail(String.format("some-email%d@gmail.com", n));
            userRepository.save(user);
        }
    }
}
