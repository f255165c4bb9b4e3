/*
 * Runs against the MongoTemplate from MongoTestMock, which starts with 1,000 accounts and their
 * transactions. The tests check the seeded fields and that MongoMock adds numbered transactions
 * for one account.
 */
package org.solnovex.test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.data.mongodb.core.query.Criteria.where;
import static org.springframework.data.mongodb.core.query.Query.query;

import java.util.List;

import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.mongodb.core.query.Query;

@SpringBootTest(classes = MongoMockConfiguration.class)
class MongoMockTest extends MongoTestMock {

    @Test
    void seedsAccountsWithTransactions() {
        assertThat(getMockMongoTemplate().count(new Query(), "accounts")).isEqualTo(1_000);

        // Account fields carry the account id: id 7 gives "First 7", "Last 7" and an email with 7
        // in it.
        Document account = getMockMongoTemplate().findOne(query(where("id").is(7)), Document.class, "accounts");
        assertThat(account).containsEntry("firstName", "First 7").containsEntry("lastName", "Last 7")
                .containsEntry("email", "some-email7@gmail.com");

        List<Document> transactions = getMockMongoTemplate().findAll(Document.class, "transactions");
        assertThat(transactions).isNotEmpty().allSatisfy(transaction -> {
            // Each seeded transaction points at an account id from 1 to 1,000 and has an amount in
            // [1, 100).
            assertThat(transaction.getInteger("accountId")).isBetween(1, 1_000);
            assertThat(transaction.getDouble("amount")).isGreaterThanOrEqualTo(1).isLessThan(100);
        });
    }

    @Test
    void addsTransactionsForOneAccount() {
        assertThat(getMockMongoTemplate().count(new Query(), "accounts")).isEqualTo(1_000);

        // 1,001 lies outside the seeded account ids, so the query below finds only the four
        // transactions added here, with ids 1 to 4.
        new MongoMock(getMockMongoTemplate()).addTransactions(1_001, 4);

        List<Document> transactions = getMockMongoTemplate()
                .find(query(where("accountId").is(1_001)), Document.class, "transactions");
        assertThat(transactions).extracting(transaction -> transaction.getInteger("id")).containsExactly(1, 2, 3, 4);
    }
}
