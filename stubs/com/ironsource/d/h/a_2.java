// Stand-in for IronSource's banner listener under its short name (an ad service, not rebuilt here): loaded, load failed, and four
// more that the project leaves empty.
package com.ironsource.d.h;

import com.ironsource.d.e.c_2;

public interface a_2 {
    void a();

    void a(c_2 error);

    void b();

    void c();

    void d();

    void e();
}
