/*
 * Writes fake data into MongoDB through a MongoTemplate. addAccounts saves numbered accounts to
 * "accounts", and addTransactions saves transactions with random amounts to "transactions", keyed
 * by accountId. Each method returns this, so calls can be chained, as in accounts followed by
 * transactions for the same count.
 */
package org.solnovex.test;

import com.mongodb.BasicDBObjectBuilder;
import com.mongodb.DBObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.Random;

import org.springframework.data.mongodb.core.MongoTemplate;

public class MongoMock {

    private final MongoTemplate mongoTemplate;

    public MongoMock(MongoTemplate mongoTemplate) {
        this.mongoTemplate = mongoTemplate;
    }

    public MongoMock addAccounts(int recordsCount) {

        for (int n = 1; n <= recordsCount; n++) {
            final DBObject mockAccount = BasicDBObjectBuilder.start()
                    .add("id", n)
                    .add("firstName", "First " + n)
                    .add("lastName", "Last " + n)
                    .add("email", String.format("some-email%d@gmail.com", n))
                    .get();
            mongoTemplate.save(mockAccount, "accounts");
        }
        return this;
    }

    public MongoMock addTransactions(int accountCount) {

        final Random random = new SecureRandom();

        for (int accountId = 1; accountId <= accountCount; accountId++) {

            // nextInt(20) gives 0 to 19 transactions per account, so some accounts get none.
            final int transactionsCount = random.nextInt(20);

            addTransactions(accountId, transactionsCount);
        }

        return this;
    }

    public MongoMock addTransactions(int accountId, int recordsCount) {

        final Random random = new SecureRandom();
        final double rangeMin = 1;
        final double rangeMax = 100;

        // Transaction ids restart at 1 for every account, so only id together with accountId picks
        // out one transaction.
        for (int n = 1; n <= recordsCount; n++) {

            // Scales nextDouble's range of [0, 1) to [1, 100); for example, 0.5 gives 1 + 99 × 0.5
            // = 50.5.
            final double amount = rangeMin + (rangeMax - rangeMin) * random.nextDouble();

            final DBObject mockTransaction = BasicDBObjectBuilder.start()
                    .add("id", n)
                    .add("accountId", accountId)
                    .add("insertDate", LocalDateTime.now())
                    .add("amount", amount)
                    .get();

            mongoTemplate.save(mockTransaction, "transactions");
        }

        return this;
    }
}
