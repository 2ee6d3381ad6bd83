/*
 * Stand-in for firebase-functions (not served), the client of a server that can't be had here.
 * A callable is answered by the handler registered under its name (the server stand-ins register
 * theirs); a call runs off the main thread, and a name nobody registered fails its Task.
 */
package com.google.firebase.functions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseFunctions {
    /** The server side of one callable. */
    public interface Handler {
        Object handle(Object data) throws Exception;
    }

    private static FirebaseFunctions instance;

    final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    /** Called by a server stand-in: name is answered by handler from now on. */
    public void register(String name, Handler handler) {
        handlers.put(name, handler);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }
}
