/*
 * Builds a MobCom client by hand against a WalletStubServer started for each test, registers the
 * device, and wraps the client in GesModuleImpl over GesService to drive the entity store. The
 * service id comes from the development settings' GeneralEntityStoreServiceId and is read each
 * time describe() is called. The single test walks one entity through save, listing by category,
 * reading, a second save that replaces its data and raises its data version, and delete. After the
 * delete, reading the entity fails with the server's no-entity result code. Every store call runs
 * through RegisteredUser.offMain.
 */
package com.talrimex.telenormywallet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.melrebex.app.RegisteredUser;
import com.melrebex.sdk.core.impl.Config;
import com.melrebex.sdk.core.service.mobcom.MobComException;
import com.melrebex.stubs.EntityStoreArea;
import com.melrebex.stubs.PushClientStandIn;
import com.melrebex.stubs.WalletStubServer;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

/**
 * The "GESModule" CorePackage registers (GesModuleImpl over GesService, the general entity store on
 * MobCom) against the wallet server stand-in: an entity stored is listed and read back, a second
 * store of it replaces its data, and a removed one is gone (the server's error code surfaces).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class EntityStoreTest {

    private WalletStubServer server;
    private MobComServiceImpl mobCom;
    private Repository store;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The development settings supply the sender id, timeouts and type ids used to build the
        // client configuration below.
        final SettingsStore settings = Config.loadConfig(app, Config.Environment.DEVELOPMENT).createSettings();
        // A free port, so tests running side by side don't meet; the client is pointed at it.
        server = WalletStubServer.start();
        ProcessingInfo clientConfig = new ClientConfigImpl.Builder()
                .language("en")
                .senderId(settings.getString("SenderId"))
                .sessionKeyTimeoutMillis(settings.getLong("SessionKeyTimeoutMillis"))
                .userAgent("melrebex.platform=android")
                .notificationTypeId(settings.getString("NotificationTypeId"))
                .applicationTypeId(settings.getLong("ApplicationTypeId"))
                .build();
        // The endpoint asks the server for its URL on each call, so the client follows whatever
        // port this test's server was started on.
        MobComClient http = new MobComClient(new MobComEndpoint() {
            @Override
            public String getValue() {
                return server.mobComUrl();
            }
        }, new HttpClientWrapper(SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis")));
        mobCom = new MobComServiceImpl(new DeviceInfoImpl(), new FilePersistence(app), clientConfig, http, null, new PushClientStandIn(), app);
        // Registration goes through offMain and completes before setUp returns, so each test
        // starts as a registered device.
        RegisteredUser.offMain(() -> mobCom.sendRegistration("1", "22001", "fcm", Arrays.asList("MsSrv", "Mpg"), "381601234567", null, null, null));
        // As CorePackage wires it when GeneralEntityStoreServiceId is set.
        store = new GesModuleImpl(new GesService(mobCom, new Describable() {
            @Override
            public String describe() {
                return settings.getString("GeneralEntityStoreServiceId", null);
            }
        }));
    }

    @After
    public void tearDown() {
        // Stops the per-test server, so the next test starts a fresh one.
        server.stop();
    }

    private static Entity ticket(UUID id, String data) {
        // The entity data is the UTF-8 bytes of the given text, and every ticket has the category
        // ticket.
        return Entity.builder().id(id).category("ticket").data(data.getBytes(StandardCharsets.UTF_8)).build();
    }

    @Test
    public void anEntityStoredIsListedReadBackReplacedAndRemoved() throws Exception {
        final UUID id = UUID.randomUUID();
        // save returns nothing, so the lambda returns null to fit offMain, which returns a value.
        RegisteredUser.offMain(() -> { store.save(ticket(id, "first")); return null; });

        assertEquals(Collections.singletonList(id), RegisteredUser.offMain(() -> store.listIds("ticket")));
        // A category with no entities gives an empty list, not null.
        assertEquals(Collections.emptyList(), RegisteredUser.offMain(() -> store.listIds("vignette")));
        Entity read = RegisteredUser.offMain(() -> store.find(id));
        assertEquals("ticket", read.getCategory());
        assertArrayEquals("first".getBytes(StandardCharsets.UTF_8), read.getData());
        // A first save gives data version 1.
        assertEquals(Integer.valueOf(1), read.dataVersion);

        RegisteredUser.offMain(() -> { store.save(ticket(id, "second")); return null; });
        // The second save used the same id, so findByName on the category returns that one entity
        // with the new data and version 2.
        Entity replaced = RegisteredUser.offMain(() -> store.findByName("ticket")).get(0);
        assertArrayEquals("second".getBytes(StandardCharsets.UTF_8), replaced.getData());
        assertEquals(Integer.valueOf(2), replaced.dataVersion);

        RegisteredUser.offMain(() -> { store.delete(id); return null; });
        assertEquals(Collections.emptyList(), RegisteredUser.offMain(() -> store.listIds("ticket")));
        try {
            RegisteredUser.offMain(() -> store.find(id));
            fail();
        } catch (MobComException expected) {
            // The exception carries the server's result code, which must equal the stub area's
            // no-entity constant.
            assertEquals(EntityStoreArea.RC_NO_ENTITY, expected.mResultCode);
        }
    }
}
