/*
 * Test configuration for an embedded MongoDB on localhost port 27117. mockMongo prepares a mongod
 * process that the caller must start and stop, and mockMongoTemplate opens a client to the same
 * address on the "mock" database. Both beans are prototypes, so each injection point gets a new
 * executable or template. Each client is kept and closed by closeClients at shutdown.
 */
package org.solnovex.test;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;

import de.flapdoodle.embed.mongo.MongodExecutable;
import de.flapdoodle.embed.mongo.MongodStarter;
import de.flapdoodle.embed.mongo.config.ImmutableMongodConfig;
import de.flapdoodle.embed.mongo.config.MongodConfig;
import de.flapdoodle.embed.mongo.config.Net;
import de.flapdoodle.embed.mongo.distribution.Version;
import de.flapdoodle.embed.process.runtime.Network;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PreDestroy;

import org.solnovex.core.FlowStepException;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Scope;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.test.context.TestPropertySource;

@TestPropertySource(properties = "spring.mongodb.embedded.version=4.0.21")
@SpringBootConfiguration
@ComponentScan("org.solnovex")
public class MongoMockConfiguration {

    /**
     * Gains one client for each template injected, so that all of them can be closed together.
     */
    private final List<MongoClient> clients = new ArrayList<>();

    @Bean
    @Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
    public MongodExecutable mockMongo() {
        try {
            final String ip = "localhost";
            final int port = 27117;

            ImmutableMongodConfig mongodConfig = MongodConfig
                    .builder()
                    .version(Version.Main.PRODUCTION)
                    .net(new Net(ip, port, Network.localhostIsIPv6()))
                    .build();

            MongodStarter starter = MongodStarter.getDefaultInstance();
            // prepare only sets up the process; nothing runs until start is called on the returned
            // executable.
            return starter.prepare(mongodConfig);
        } catch (IOException e) {
            // Wraps the checked IOException in FlowStepException, so the bean method needs no
            // throws clause.
            throw new FlowStepException("Mock Mongo Database Server configuration error", e);
        }
    }

    @Bean
    @Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
    public MongoTemplate mockMongoTemplate() {

        // The host and port must match those in mockMongo, or the client will not reach the
        // embedded server.
        final MongoClient client = MongoClients.create(String.format("mongodb://%s:%d", "localhost", 27117));
        clients.add(client);
        return new MongoTemplate(client, "mock");
    }

    /**
     * Closes the clients of all templates made here when the context shuts down.
     */
    @PreDestroy
    public void closeClients() {
        clients.forEach(MongoClient::close);
    }
}
