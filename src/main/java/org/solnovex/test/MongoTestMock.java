/*
 * Base for JUnit tests that use the embedded MongoDB. Before each test it starts the injected
 * mongod and fills it with 1,000 accounts and their transactions, and after each test it stops the
 * server. The null checks skip both steps when no executable was injected.
 */
package org.solnovex.test;

import de.flapdoodle.embed.mongo.MongodExecutable;

import java.io.IOException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;

public class MongoTestMock {

    @Autowired
    private MongodExecutable mockMongo;

    @Autowired
    private MongoTemplate mockMongoTemplate;

    @BeforeEach
    public void init() throws IOException {
        if (mockMongo != null) {
            mockMongo.start();

            new MongoMock(mockMongoTemplate)
                    .addAccounts(1_000)
                    .addTransactions(1_000);
        }
    }

    @AfterEach
    public void deInit() {
        if (mockMongo != null)
            mockMongo.stop();
    }

    public MongodExecutable getMockMongo() {
        return mockMongo;
    }

    public MongoTemplate getMockMongoTemplate() {
        return mockMongoTemplate;
    }
}
