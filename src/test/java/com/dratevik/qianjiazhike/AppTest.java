package com.dratevik.qianjiazhike;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dratevik.qianjiazhike.utils.PrefUtil;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the screen tests: a fresh stand-in server on a free port, with okgo.server pointing at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("okgo.server", server.url());
        // ButterKnife's click debounce is re-armed by a post to the main looper; a test that ends
        // right after a click leaves it off for the next test in this JVM.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        // an answer still on its way would otherwise be delivered on the main looper of the next test
        OkGo.getInstance().cancelAll();
        System.clearProperty("okgo.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads), at most 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The rows the list's adapter reports as inserted from now on, as "start+count". */
    protected static List<String> inserts(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                out.add(start + "+" + count);
            }
        });
        return out;
    }

    /** Adds a member to the server, opens a ticket for it and stores the prefs a login stores. */
    protected StubServer.Member login(String nick) {
        StubServer.Member m = new StubServer.Member();
        m.FullName = nick;
        m.Nick = nick;
        server.addMember(m);
        Context c = RuntimeEnvironment.getApplication();
        PrefUtil.putString(c, "ticket", server.newTicket(m));
        PrefUtil.putInteger(c, "ID", m.ID);
        PrefUtil.putInteger(c, "Integration", m.Integration);
        PrefUtil.putString(c, "imageUrl", m.Avatar);
        PrefUtil.putString(c, "Position", m.Position);
        PrefUtil.putString(c, "nick", m.FullName);
        PrefUtil.putInteger(c, "LoginType", m.UserType);
        PrefUtil.putBoolean(c, "userType", m.IsBrandMember);
        PrefUtil.putString(c, "Company", m.Company);
        return m;
    }
}
