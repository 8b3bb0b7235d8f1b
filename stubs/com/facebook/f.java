// Stand-in for Facebook's callback interface under its short name (a sign-in service, not rebuilt here).
package com.facebook;

public interface f<T> {
    void a(T result);

    void a();

    void a(h error);
}
