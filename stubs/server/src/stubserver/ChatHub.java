/*
 * Stand-in for the app's servers: the SignalR hub ("/chat") of the backend replacement, for the Java client
 * com.microsoft.signalr 1.0.0 with the JSON hub protocol over a WebSocket (Java-WebSocket) on a second loopback port.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.HandshakeState;
import org.java_websocket.exceptions.InvalidHandshakeException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.HandshakeBuilder;
import org.java_websocket.handshake.Handshakedata;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The hub. The client's negotiate on the API port (StubServer, POST /chat/negotiate) answers {"url": this hub}; the
 * signalr 1.0.0 client then negotiates again at that url (POST {url}/negotiate, answered here by {@link NegotiateDraft})
 * and opens the WebSocket at {url}?id=connectionId. "build" with a viewid joins the connection to that viewid;
 * {@link #pushLater} sends "ReceiveMessage" to the connections of a viewid, or keeps it until one joins.
 */
class ChatHub extends WebSocketServer {
    private static final String RS = "\u001e";

    private final Map<String, Set<WebSocket>> groups = new HashMap<>();
    private final Map<String, String> pending = new HashMap<>();
    private final Set<WebSocket> ready = Collections.synchronizedSet(new HashSet<>());
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stubserver-hub");
        t.setDaemon(true);
        return t;
    });

    ChatHub() {
        super(new InetSocketAddress("127.0.0.1", 0), Collections.singletonList(new NegotiateDraft()));
        setDaemon(true);
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("hub did not start");
        }
        // the client drops a connection after 30 s without a message from the server
        timer.scheduleAtFixedRate(() -> {
            for (WebSocket c : ready.toArray(new WebSocket[0])) {
                send(c, "{\"type\":6}" + RS);
            }
        }, 10, 10, TimeUnit.SECONDS);
    }

    String url() {
        return "http://127.0.0.1:" + getPort() + "/chat";
    }

    /** Sends "ReceiveMessage" with the one string argument to the connections that joined viewid, after 300 ms. */
    void pushLater(String viewid, String argument) {
        JsonArray args = new JsonArray();
        args.add(argument);
        JsonObject m = StubServer.obj("type", 1, "target", "ReceiveMessage", "arguments", args);
        String frame = m + RS;
        timer.schedule(() -> deliver(viewid, frame), 300, TimeUnit.MILLISECONDS);
    }

    private synchronized void deliver(String viewid, String frame) {
        Set<WebSocket> conns = groups.get(viewid);
        if (conns == null || conns.isEmpty()) {
            pending.put(viewid, frame); // sent when a connection joins viewid
            return;
        }
        for (WebSocket c : conns) {
            send(c, frame);
        }
    }

    private synchronized void join(WebSocket conn, String viewid) {
        groups.computeIfAbsent(viewid, k -> new HashSet<>()).add(conn);
        String frame = pending.remove(viewid);
        if (frame != null) {
            send(conn, frame);
        }
    }

    private static void send(WebSocket c, String text) {
        if (c.isOpen()) {
            c.send(text);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (handshake.getResourceDescriptor().contains("/negotiate")) {
            // the negotiate answer has been written: close once it is flushed
            ((WebSocketImpl) conn).flushAndClose(1000, "negotiated", false);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        for (String record : message.split(RS)) {
            if (record.trim().isEmpty()) {
                continue;
            }
            JsonObject m = JsonParser.parseString(record).getAsJsonObject();
            if (!ready.contains(conn)) {
                // handshake {"protocol":"json","version":1}
                if ("json".equals(StubServer.str(m, "protocol"))) {
                    ready.add(conn);
                    send(conn, "{}" + RS);
                } else {
                    send(conn, "{\"error\":\"Only the json protocol is supported.\"}" + RS);
                    conn.close();
                }
                continue;
            }
            int type = m.get("type").getAsInt();
            if (type == 1) {
                JsonArray args = m.getAsJsonArray("arguments");
                if ("build".equalsIgnoreCase(StubServer.str(m, "target")) && args != null && args.size() > 0) {
                    join(conn, args.get(0).getAsString());
                }
                if (m.has("invocationId")) {
                    send(conn, StubServer.obj("type", 3, "invocationId", m.get("invocationId"), "result", null) + RS);
                }
            } else if (type == 7) {
                conn.close();
            }
            // type 6 (ping): nothing to do
        }
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        ready.remove(conn);
        for (Set<WebSocket> s : groups.values()) {
            s.remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            ex.printStackTrace();
            started.countDown();
        }
    }

    /**
     * RFC 6455 plus one plain HTTP request: the client's POST .../negotiate, answered 200 with a connectionId and the
     * WebSockets transport ("Connection: close"; ChatHub.onOpen then closes the socket). Java-WebSocket only parses GET
     * requests and writes status 101, so the request line is read as GET and the answer is written here.
     */
    static class NegotiateDraft extends Draft_6455 {
        private boolean negotiate;

        @Override
        public Draft copyInstance() {
            return new NegotiateDraft();
        }

        @Override
        public Handshakedata translateHandshake(ByteBuffer buf) throws InvalidHandshakeException {
            ByteBuffer in = buf.duplicate();
            byte[] head = new byte[Math.min(5, in.remaining())];
            in.get(head);
            negotiate = "POST ".equals(new String(head, StandardCharsets.ISO_8859_1));
            if (!negotiate) {
                return super.translateHandshake(buf);
            }
            ByteBuffer asGet = ByteBuffer.allocate(in.remaining() + 4);
            asGet.put("GET ".getBytes(StandardCharsets.ISO_8859_1)).put(in).flip();
            Handshakedata h = super.translateHandshake(asGet);
            buf.position(buf.position() + asGet.position() + 1); // consumed: "POST " is one byte longer than "GET "
            return h;
        }

        @Override
        public HandshakeState acceptHandshakeAsServer(ClientHandshake handshake) throws InvalidHandshakeException {
            if (negotiate) {
                return handshake.getResourceDescriptor().contains("/negotiate") ? HandshakeState.MATCHED : HandshakeState.NOT_MATCHED;
            }
            return super.acceptHandshakeAsServer(handshake);
        }

        @Override
        public HandshakeBuilder postProcessHandshakeResponseAsServer(ClientHandshake request, ServerHandshakeBuilder response)
                throws InvalidHandshakeException {
            return negotiate ? response : super.postProcessHandshakeResponseAsServer(request, response);
        }

        @Override
        public List<ByteBuffer> createHandshake(Handshakedata handshakedata) {
            if (!negotiate) {
                return super.createHandshake(handshakedata);
            }
            JsonObject transport = new JsonObject();
            transport.addProperty("transport", "WebSockets");
            JsonArray formats = new JsonArray();
            formats.add("Text");
            formats.add("Binary");
            transport.add("transferFormats", formats);
            JsonArray transports = new JsonArray();
            transports.add(transport);
            byte[] body = StubServer.obj("connectionId", UUID.randomUUID().toString(), "availableTransports", transports)
                    .toString().getBytes(StandardCharsets.UTF_8);
            String head = "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n";
            return Arrays.asList(ByteBuffer.wrap(head.getBytes(StandardCharsets.ISO_8859_1)), ByteBuffer.wrap(body));
        }
    }
}
