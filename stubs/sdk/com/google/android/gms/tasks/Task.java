// Stand-in for Google Play services' Task: an already finished result or exception; not the real SDK.
package com.google.android.gms.tasks;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            // An exception of another type gives ClassCastException here, where the SDK throws
            // RuntimeExecutionException.
            throw exceptionType.cast(exception);
        }
        return result;
    }
}
