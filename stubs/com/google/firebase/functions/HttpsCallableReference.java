/*
 * Part of the stand-in for firebase-functions (not served).
 */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        FirebaseFunctions.Handler handler = functions.handlers.get(name);
        if (handler == null) {
            // The Task fails with an IllegalStateException, where the SDK fails it with a
            // FirebaseFunctionsException.
            return Tasks.forException(new IllegalStateException("NOT_FOUND: no callable named " + name));
        }
        return Tasks.call(functions.executor, () -> new HttpsCallableResult(handler.handle(data)));
    }
}
