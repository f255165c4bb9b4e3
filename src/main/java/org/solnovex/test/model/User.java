package org.solnovex.test.model;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A mock user; the id is assigned by the caller, not generated.
 */
@Entity
public class User {

    /**
     * Ids are not generated; saving an existing id replaces that row.
     */
    @Id
    private Long id;
    private String name;
    private String email;

    public Long getId() {
        return id;
    }

    /**
     * Primitive parameter: an id cannot be set back to null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
