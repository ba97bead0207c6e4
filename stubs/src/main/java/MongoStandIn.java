/*
 * Stand-in for MongoDB, which can't be installed here: mongo-java-server keeps the data in memory
 * and speaks MongoDB's wire protocol on 127.0.0.1:27017, the service's default connection.
 */
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {

    public static void main(String[] args) throws InterruptedException {
        // Unlike MongoDB, no data survives a restart.
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", 27017);
        System.out.println("MongoDB stand-in listening on 127.0.0.1:27017");
        Thread.currentThread().join();
    }
}
