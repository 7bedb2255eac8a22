package com.dalsatro.android;

import android.content.Context;

import c.b.g0;

import com.bumptech.glide.Registry;

import g.d.a.k.c_2;
import g.d.a.o.l.g_2;
import g.d.a.q.a_2;

import java.io.InputStream;

@c_2
public class MyAppGlideModule extends a_2 {
    /**
     * The parent's setup runs first, and the registration below comes after it.
     */
    @Override
    public void b(@g0 Context context, @g0 g.d.a.c_2 glide, @g0 Registry registry) {
        super.b(context, glide, registry);
        registry.y(g_2.class,InputStream.class,
                new g.d.a.n.a.c_2.a_2(e.a.a.b.e.c_2.c()));
    }
}
