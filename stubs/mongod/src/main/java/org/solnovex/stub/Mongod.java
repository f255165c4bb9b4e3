package org.solnovex.stub;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.Document;

import io.netty.channel.Channel;

/**
 * Stand-in for the MongoDB server (mongod), for tests only: flapdoodle's embedded Mongo runs it in
 * place of the real server, and mongo-java-server's in-memory backend does the database work.
 * Reads --port and --bind_ip, ignores the other options, and exits on the shutdown command.
 */
public final class Mongod {

    public static void main(String[] args) {
        String host = "localhost";
        int port = 27017;
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--bind_ip")) {
                host = args[i + 1];
            }
        }

        MongoServer server = new MongoServer(new MemoryBackend() {
            @Override
            public Document handleCommand(Channel channel, String databaseName, String command, Document query) {
                // Exits on shutdown sent to any database; real mongod takes it only on admin.
                if (command.equalsIgnoreCase("shutdown")) {
                    // Like mongod, ends the process without answering.
                    System.exit(0);
                }
                return super.handleCommand(channel, databaseName, command, query);
            }
        });
        server.bind(host, port);

        System.out.println("MongoDB starting : pid=" + ProcessHandle.current().pid() + " port=" + port);
        System.out.println("waiting for connections on port " + port);
    }
}
