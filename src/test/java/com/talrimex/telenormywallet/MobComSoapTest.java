package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melrebex.sdk.core.common.internal.http.HttpException;
import com.melrebex.sdk.core.common.internal.soap.SoapException;
import com.melrebex.stubs.StubState;
import com.melrebex.stubs.WalletStubServer;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The MobCom SOAP operations, sent by SoapHttpTransport to the wallet server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobComSoapTest {

    private WalletStubServer server;
    private MobComClient client;

    @Before
    public void setUp() throws Exception {
        // The address is the app's own setting (MobComEndpoint of the development config); the
        // stand-in is started where that setting points.
        final SettingsStore settings = com.melrebex.sdk.core.impl.Config
                .loadConfig(RuntimeEnvironment.getApplication(), com.melrebex.sdk.core.impl.Config.Environment.DEVELOPMENT)
                .createSettings();
        server = WalletStubServer.startFor(settings.getString("MobComEndpoint"));
        client = new MobComClient(new MobComEndpoint() {
            @Override
            public String getValue() {
                return settings.getString("MobComEndpoint");
            }
        }, new HttpClientWrapper(SSLSocketFactory.getSocketFactory(), (int) settings.getLong("HttpTimeoutMillis")));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** HTTP may not run on the main thread (HttpClientWrapper checks), so calls go to a worker. */
    private static <T> T offMainThread(Callable<T> callable) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(callable).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        } finally {
            worker.shutdown();
        }
    }

    private <P, R> R call(P params, ClientIdentity identity, SoapOperation<OperationRequest<P>, R> operation) throws Exception {
        OperationRequest<P> request = new OperationRequest<P>(params, new RequestContext("en", "melrebex.platform=android"), identity);
        return offMainThread(new CallableRequest<OperationRequest<P>, R>(client, request, operation));
    }

    private byte[] register(String appId, String msisdn) throws Exception {
        RegistrationParams params = new RegistrationParams.Builder()
                .setServiceIds(Arrays.asList("MsSrv", "Mpg"))
                .setMsisdn(msisdn)
                .setNotificationTypeId("fcm")
                .setApplicationTypeId("7")
                .setGsmProvId("1")
                .build();
        RegistrationResult result = call(params, new ClientIdentity(appId, new byte[]{1, 2, 3}, null, "push-token", "2.13.0"),
                WalletSoapOperations.registrationOperation);
        assertEquals(0, result.size);
        return result.payload;
    }

    @Test
    public void appInfoComesFromTheStandInAfterRegistration() throws Exception {
        byte[] sessionKey = register("app-1", "381601234567");

        GetAppInfoResult info = call(new GetAppInfoParams(), new ClientIdentity("app-1", null, sessionKey, "push-token", "2.13.0"),
                WalletSoapOperations.getAppInfoOperation);

        assertEquals(0, info.size);
        assertEquals("381601234567", info.msisdn);
        assertEquals(Integer.valueOf(7), info.appTypeId);
    }

    @Test
    public void oldVersionGetsTheUnsupportedVersionCode() throws Exception {
        byte[] sessionKey = register("app-2", "381601234567");
        server.state().minVersion = "3.0";

        GetAppInfoResult info = call(new GetAppInfoParams(), new ClientIdentity("app-2", null, sessionKey, "push-token", "2.13.0"),
                WalletSoapOperations.getAppInfoOperation);

        assertEquals(StubState.RC_UNSUPPORTED_VERSION, info.size);
    }

    @Test
    public void aReplacedSessionKeyGetsTheSessionKeyCode() throws Exception {
        byte[] first = register("app-3", "381601234567");
        byte[] second = register("app-3", "381601234567");
        assertTrue(!Arrays.equals(first, second));

        GetAppInfoResult info = call(new GetAppInfoParams(), new ClientIdentity("app-3", null, first, "push-token", "2.13.0"),
                WalletSoapOperations.getAppInfoOperation);

        assertEquals(StubState.RC_SESSION_KEY, info.size);
    }

    @Test
    public void messagesTheServerQueuedAreListedAndRead() throws Exception {
        byte[] sessionKey = register("app-4", "381601234567");
        StubState.App app = server.state().apps.get("app-4");
        server.state().queueMessage(app, "Mpg", "<paymentStatus>done</paymentStatus>", "c-1");
        ClientIdentity identity = new ClientIdentity("app-4", null, sessionKey, "push-token", "2.13.0");

        ListMsgsResult list = call(new ListMsgsParams(), identity, WalletSoapOperations.listMsgsOperation);
        assertEquals(1, list.messages.size());
        assertEquals("Mpg", list.messages.get(0).label);

        GetMsgResult message = call(new StringConfig.ConfigBuilder().setValue(list.messages.get(0).name).build(), identity,
                WalletSoapOperations.getMsgOperation);
        assertEquals("Mpg", message.serviceId);
        assertEquals("c-1", message.correlationId);
        assertEquals("paymentStatus", message.msgBody.getFirstChild().getLocalName());
    }

    @Test
    public void theNewPushAddressIsKept() throws Exception {
        byte[] sessionKey = register("app-5", "381601234567");

        UpdAppNotifAddrResult result = call(new UpdAppNotifAddrParams.Builder().setNotificationAddress("new-token").setNotificationTypeId("fcm").build(),
                new ClientIdentity("app-5", null, sessionKey, "push-token", "2.13.0"), WalletSoapOperations.updAppNotifAddrOperation);

        assertEquals(0, result.size);
        assertEquals("new-token", server.state().apps.get("app-5").notificationAddress);
    }

    @Test
    public void aServerErrorStatusIsAnHttpException() throws Exception {
        SoapRequest request = new SoapRequest(WalletSoapOperations.BASE_URL + "/Nothing",
                SoapEnvelope.fromBody("<NothingRequest xmlns=\"" + WalletSoapOperations.BASE_URL + "\"/>"));
        try {
            offMainThread(client.send(request));
            fail();
        } catch (HttpException expected) {
            assertEquals(500, expected.resultCode);
        }
    }

    @Test
    public void aReplyWithoutTheResponseElementIsASoapException() throws Exception {
        SoapEnvelope reply = SoapEnvelope.fromBody("<OtherResponse xmlns=\"" + WalletSoapOperations.BASE_URL + "\"><rc>0</rc></OtherResponse>");
        try {
            WalletSoapOperations.getAppInfoOperation.parseResponse(reply);
            fail();
        } catch (SoapException expected) {
        }
    }
}
