package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melrebex.app.RegisteredUser;
import com.melrebex.sdk.core.common.internal.http.HttpException;
import com.melrebex.sdk.core.common.internal.soap.SoapException;
import com.melrebex.stubs.WalletStubServer;

import org.apache.http.HttpVersion;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The MobCom SOAP transport's error branches: a server error status is an HttpException, a reply
 * without the operation's response element a SoapException. (The operations themselves are tested
 * through the app: AppSdkStartTest, PushSyncTest, MobComServiceTest, MpinLoginTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class MobComSoapTest {

    /**
     * Started in setUp and stopped in tearDown, so it lives for one test.
     */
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
        // The endpoint is an anonymous MobComEndpoint that reads the setting on each getValue
        // call. The timeout setting is a long, narrowed to int for HttpClientWrapper.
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

    @Test
    public void aServerErrorStatusIsAnHttpException() throws Exception {
        SoapRequest request = new SoapRequest(WalletSoapOperations.BASE_URL + "/Nothing",
                SoapEnvelope.fromBody("<NothingRequest xmlns=\"" + WalletSoapOperations.BASE_URL + "\"/>"));
        try {
            // The send runs off the main thread through RegisteredUser.offMain, and the
            // HttpException surfaces from there. fail() is reached only if no exception is thrown.
            RegisteredUser.offMain(client.send(request));
            fail();
        } catch (HttpException expected) {
            assertEquals(500, expected.resultCode);
        }
    }

    @Test
    public void aPlainTextServiceUnavailableIsAnHttpException() throws Exception {
        // The body is plain text, not a SOAP fault, so the checker has only the status line to go
        // on. It must still report 503 as the result code.
        BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 503, "Service Unavailable");
        response.setEntity(new StringEntity("Down for maintenance"));
        try {
            HttpResponseChecker.checkResponse(response);
            fail();
        } catch (HttpException expected) {
            assertEquals(503, expected.resultCode);
        }
    }

    @Test
    public void aReplyWithoutTheResponseElementIsASoapException() throws Exception {
        // The body carries rc 0 but under OtherResponse. getAppInfo's parser must reject it for
        // lacking its own response element, and the empty catch means the exception type alone is
        // the check.
        SoapEnvelope reply = SoapEnvelope.fromBody("<OtherResponse xmlns=\"" + WalletSoapOperations.BASE_URL + "\"><rc>0</rc></OtherResponse>");
        try {
            WalletSoapOperations.getAppInfoOperation.parseResponse(reply);
            fail();
        } catch (SoapException expected) {
        }
    }
}
