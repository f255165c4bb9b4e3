/*
 * Spring Data CRUD repository for User entities keyed by Long ids.
 */
package org.solnovex.test.model;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends CrudRepository<User, Long> {
}
