/*
 * Serves as the base for the API tests. It boots the full Spring application with MockMvc, points
 * its MongoDB connection at one in-memory mongo-java-server, and drops the database before every
 * test so each test starts empty. Subclasses build JSON requests with json and pull single values
 * from responses with read.
 */
package com.obnevio.hackfest;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Runs the whole application against an in-memory mongo-java-server on a free port, emptied
 * before each test.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTest {

    private static final MongoServer MONGO = new MongoServer(new MemoryBackend());
    /**
     * Static, so the server binds to a free port once, when the class loads, and every Spring
     * context reuses the same URI; the /hackfest suffix names the database.
     */
    private static final String MONGO_URI = MONGO.bindAndGetConnectionString() + "/hackfest";

    @DynamicPropertySource
    static void mongoUri(DynamicPropertyRegistry registry) {
        registry.add("spring.data.mongodb.uri", () -> MONGO_URI);
    }

    @Autowired
    protected MockMvc mvc;

    @Autowired
    private MongoTemplate mongoTemplate;

    @BeforeEach
    void emptyDatabase() {
        // Dropping the whole database clears every collection, so tests can reuse ids such as b1,
        // w1 or e1 without clashing.
        mongoTemplate.getDb().drop();
    }

    protected static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String body) {
        return request.contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /** Sends the request and reads one value from its JSON answer. */
    protected <T> T read(MockHttpServletRequestBuilder request, String path) throws Exception {
        // The response status isn't checked here: the body is parsed whatever the code, and
        // JsonPath throws if the path is absent.
        return JsonPath.read(mvc.perform(request).andReturn().getResponse().getContentAsString(), path);
    }
}
