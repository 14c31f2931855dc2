/*
 * Tests User on two points, checked against an in-memory MongoDB server: role codes turn into
 * authority names, and saved documents use snake_case field names.
 */
package com.lanrafen.users.documents;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lanrafen.users.defines.RoleType;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import org.bson.Document;
import org.junit.jupiter.api.Test;
import org.springframework.data.mongodb.core.MongoTemplate;

class UserTest {
    @Test
    void roleMapsToAuthority() {
        User user = new User();
        // Without setting a role, ROLE_USER is expected, the name for code 0.
        assertEquals("ROLE_USER", user.getDefaultAuthority().get(0).getAuthority());
        user.setUserRole(RoleType.Admin.toInt());
        assertEquals("ROLE_ADMIN", user.getDefaultAuthority().get(0).getAuthority());
        // Code 99 lies past the two enum constants, so the lookup is expected to throw.
        user.setUserRole(99);
        assertThrows(RuntimeException.class, user::getDefaultAuthority);
    }

    @Test
    void savesUnderFieldNames() {
        MongoServer server = new MongoServer(new MemoryBackend());
        try (MongoClient client = MongoClients.create(server.bindAndGetConnectionString())) {
            MongoTemplate template = new MongoTemplate(client, "users");
            User user = new User();
            user.setFullName("Ann Lee");
            user.setClazzId("c1");
            user.setEmail("ann@example.com");
            template.save(user);

            // Reads the raw BSON document to check stored names, bypassing the object mapping.
            Document raw = template.getCollection("tab_user").find().first();
            assertEquals("Ann Lee", raw.get("full_name"));
            assertEquals("c1", raw.get("clazz_id"));
            // The test never sets deleted, yet it is expected to be stored as false.
            assertEquals(false, raw.get("deleted"));
            assertEquals("ann@example.com", template.findAll(User.class).get(0).getEmail());
        } finally {
            // Stops the in-memory server even if an assertion fails.
            server.shutdown();
        }
    }
}
