package com.talrimex.telenormywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melrebex.sdk.core.service.umg.UmgServiceException;
import com.melrebex.stubs.PaymentsArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/**
 * Paying a merchant by its QR code (QrPaymentService over the app's MobCom client, as CorePackage
 * builds it with the UMG service id) for the logged-in user of the app Robolectric started: the
 * server's refusals surface with their codes and start no payment. (A known code's payment, waiting
 * for approval, is MerchantPaymentFromGatewayTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class QrMerchantPaymentTest {

    private CardEngineRig rig;
    private QrPaymentService qr;

    @Before
    public void setUp() throws Exception {
        rig = new CardEngineRig();
        SettingsStore settings = ServiceLocator.get("AppSettings");
        // Built as the app builds it, with the service id read from AppSettings' "UmgServiceId".
        qr = new QrPaymentService(rig.mobCom, new UmgConfigImpl.Builder().serviceId(settings.getString("UmgServiceId")).build());
        // Only "QR-SHOP-1" is a known code on the server. Any other code is refused.
        rig.server.state().payments.merchants.put("QR-SHOP-1",
                new PaymentsArea.Merchant("Till 1", new BigDecimal("12.50"), "EUR", "Order 42"));
    }

    @After
    public void tearDown() {
        rig.stop();
    }

    private SessionConfig pay(String appTrxId, String qrString) throws Exception {
        // The app's transaction id goes in as the request's name and the QR string as its label.
        // The tag is always "T1".
        NamedRequest request = new NamedRequest.Builder().setName(appTrxId).setLabel(qrString).setTag("T1").build();
        return rig.offMainThread(() -> qr.initiate(request, null));
    }

    @Test
    public void anUnknownCodeIsRefusedWithTheServersResult() throws Exception {
        try {
            pay("trx-1", "QR-NOBODY");
            fail();
        } catch (UmgServiceException expected) {
            assertEquals(PaymentsArea.RC_UNKNOWN_QR, expected.mResultCode);
        }
        // A refusal must leave no payment process on the server.
        assertEquals(0, rig.server.state().payments.processes.size());
    }

    @Test
    public void theSameTransactionIdStartsNoSecondPayment() throws Exception {
        // The first call with "trx-1" succeeds and starts one process.
        pay("trx-1", "QR-SHOP-1");
        try {
            pay("trx-1", "QR-SHOP-1");
            fail();
        } catch (UmgServiceException expected) {
            assertEquals(PaymentsArea.RC_DUPLICATE, expected.mResultCode);
        }
        // Still one process, because the refused repeat started nothing.
        assertEquals(1, rig.server.state().payments.processes.size());
    }
}
