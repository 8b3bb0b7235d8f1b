// Stand-in for Google Play services' task under its short name (a sign-in service, not rebuilt here):
// a result, or the exception that took its place.
package com.google.android.gms.e;

public class i<T> {
    private final T result;
    private final Exception error;

    public i(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public <X extends Throwable> T a(Class<X> type) throws X {
        if (error == null) return result;
        if (type.isInstance(error)) throw type.cast(error);
        // Other failures become IllegalStateException here, while Play services' task throws
        // RuntimeExecutionException.
        throw new IllegalStateException(error);
    }
}
