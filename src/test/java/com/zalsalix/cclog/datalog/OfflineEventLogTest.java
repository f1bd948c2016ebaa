/*
 * Checks the event log against a local HttpServer that records each request and answers with a
 * status the test can change. setUp clears the cached database instance by reflection and puts the
 * report in offline mode, so each test starts from its own empty table. Tests post events, drain
 * the shared IO thread, and then check either the stored rows or the recorded requests. The send
 * step builds the SendDataTask service, calls onHandleIntent directly, and drains the IO thread
 * again before anything is asserted.
 */
package com.zalsalix.cclog.datalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.zalsalix.cclog.common.ExtKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/**
 * In offline mode events are stored in the Room table, and SendDataTask posts them all to the
 * data-collection host in one {"content":[...]} body and clears them once the host answers 200.
 * In online mode each event is posted to the same host at once and nothing is stored.
 * The host is reached through the JVM's http proxy setting, pointed at a listener in the test.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineEventLogTest {

    /**
     * Bound to a free loopback port in setUp. That port becomes the JVM's http proxy, so the app's
     * requests land here whatever host they name.
     */
    private HttpServer server;
    /**
     * Each entry holds the method and path, a newline, then the body; tests split on the first
     * newline to get the two parts. The handler runs on the server's thread, so both writers and
     * readers lock on the list.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Volatile because a test sets it on its own thread while the handler reads it on the server's
     * thread; 500 makes the host refuse.
     */
    private volatile int status = 200;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            synchronized (requests) {
                // Only the path is kept, not the query, so the asserted line has the form "POST
                // /datacollect/v1/dataBuryingPoint.do".
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                        + "\n" + read(exchange.getRequestBody()));
            }
            // The same JSON body goes back whatever the status, so a success and a refusal differ
            // only in the status code.
            byte[] body = "{\"returnNo\":\"0000\",\"returnInfo\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            // The body length is given up front, so the response carries a fixed Content-Length.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Routes plain-http traffic through the listener. tearDown clears both properties so later
        // tests in the same JVM are not sent here.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

        // Nulls CivaDataBase's static mINSTANCE so a database instance held from an earlier test
        // is not kept for this one.
        Field instance = CivaDataBase.class.getDeclaredField("mINSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);

        app = RuntimeEnvironment.getApplication();
        // Offline is the starting mode; the online test switches it on the same report object.
        CivaDataReport.INSTANCE.initCivaData(app, SendModel.Offline);
    }

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // read returns -1 at end of stream, which the > 0 check also treats as the end.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Waits until the cclog IO thread has run every task queued so far. */
    private static void drainIoThread() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ExtKt.ioThread(() -> {
            latch.countDown();
            return Unit.INSTANCE;
        });
        // The 20-second bound makes a stuck IO thread fail the test instead of hanging it.
        assertTrue(latch.await(20, TimeUnit.SECONDS));
    }

    private List<CivaData> storedRows() throws InterruptedException {
        // Carries the query result from the IO thread back to the test thread.
        AtomicReference<List<CivaData>> rows = new AtomicReference<>();
        // The query is queued on the IO thread; drainIoThread then waits for it, so rows is set
        // before it is read.
        ExtKt.ioThread(() -> {
            rows.set(CivaDataBase.Companion.getCivaDatabase(app).civaDao().getAllData());
            return Unit.INSTANCE;
        });
        drainIoThread();
        return rows.get();
    }

    private void postThreeEventsAndOneIncomplete() throws InterruptedException {
        // Three complete events and one with an empty event id. The tests expect three rows, so
        // the empty id is not stored. The third call uses the form that also takes a relation type
        // and id.
        CivaDataReport.INSTANCE.postData("s1", "70100002", "tab");
        CivaDataReport.INSTANCE.postData("s2", "70100012", "source");
        CivaDataReport.INSTANCE.postData("s3", "70100020", "mine", "task", "t9");
        CivaDataReport.INSTANCE.postData("s4", "", "no event id");
        drainIoThread();
    }

    private void runSendTask() throws InterruptedException {
        // Robolectric builds and creates the service, and onHandleIntent is called with a null
        // intent instead of starting the service.
        SendDataTask task = Robolectric.buildService(SendDataTask.class).create().get();
        task.onHandleIntent(null);
        drainIoThread();
    }

    @Test
    public void offlineEventsAreStoredThenSentTogetherAndCleared() throws Exception {
        postThreeEventsAndOneIncomplete();

        List<CivaData> rows = storedRows();
        // Three rows, because the event with an empty id was dropped. No request has been made
        // yet, since offline mode only stores.
        assertEquals(3, rows.size());
        assertTrue(requests.isEmpty());

        runSendTask();

        // A single request carries all three stored events.
        assertEquals(1, requests.size());
        String[] request = requests.get(0).split("\n", 2);
        assertEquals("POST /datacollect/v1/dataBuryingPoint.do", request[0]);
        JsonArray content = new JsonParser().parse(request[1]).getAsJsonObject().getAsJsonArray("content");
        assertEquals(3, content.size());
        List<String> events = new ArrayList<>();
        for (int i = 0; i < content.size(); i++) {
            JsonObject item = content.get(i).getAsJsonObject();
            events.add(item.get("eventId").getAsString());
        }
        // containsAll is used because the test makes no claim about order.
        assertTrue(events.containsAll(java.util.Arrays.asList("70100002", "70100012", "70100020")));
        // The table is empty once the host has answered 200.
        assertEquals(0, storedRows().size());
    }

    @Test
    public void aValueWithQuotesIsSentAsItWas() throws Exception {
        CivaDataReport.INSTANCE.postData("s1", "70100012", "Unit 1 \"Hello\"");
        drainIoThread();

        runSendTask();

        assertEquals(1, requests.size());
        JsonObject item = new JsonParser().parse(requests.get(0).split("\n", 2)[1]).getAsJsonObject()
                .getAsJsonArray("content").get(0).getAsJsonObject();
        // The value with quotes comes back unchanged after the body is parsed as JSON, so the
        // quotes were escaped on the way out.
        assertEquals("Unit 1 \"Hello\"", item.get("attachedValue").getAsString());
        assertEquals("s1", item.get("studentId").getAsString());
        assertEquals(0, storedRows().size());
    }

    @Test
    public void anEventIsSentLaterWithItsStoredTimeAndRelation() throws Exception {
        CivaDataReport.INSTANCE.postData("s3", "70100020", "mine", "task", "t9");
        // The stored row's time is read before the wait so it can be compared with what is sent.
        CivaData row = storedRows().get(0);
        // More than a second passes, so a time taken at send would differ from the stored one at
        // least in its seconds.
        Thread.sleep(1100);

        runSendTask();

        JsonObject item = new JsonParser().parse(requests.get(0).split("\n", 2)[1]).getAsJsonObject()
                .getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals("task", item.get("relationType").getAsString());
        assertEquals("t9", item.get("relationId").getAsString());
        assertEquals(String.valueOf(row.getCreateYmd()), item.get("createYmd").getAsString());
        // createHms is compared as six zero-padded digits; for example 93005 becomes "093005".
        assertEquals(String.format("%06d", row.getCreateHms()), item.get("createHms").getAsString());
    }

    @Test
    public void anOnlineEventIsSentAtOnceToTheDataReport() throws Exception {
        CivaDataReport.INSTANCE.initCivaData(app, SendModel.Online);
        CivaDataReport.INSTANCE.postData("s1", "70100002", "tab");
        drainIoThread();

        // In online mode the post reaches the host without any send task.
        assertEquals(1, requests.size());
        assertEquals("POST /datacollect/v1/dataBuryingPoint.do", requests.get(0).split("\n", 2)[0]);
        assertEquals(0, storedRows().size());
    }

    @Test
    public void eventsStayStoredWhenTheHostRefusesThem() throws Exception {
        postThreeEventsAndOneIncomplete();
        // The status is changed after the posts and before the send, so only the send sees 500.
        status = 500;

        runSendTask();

        assertEquals(1, requests.size());
        // The send still made its one request, but all three rows remain after the refusal.
        assertEquals(3, storedRows().size());
    }
}
