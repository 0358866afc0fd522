package com.melrebex.app.lotto.data.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LottoDbTest {

    @Test
    public void createsTheSinglePurchaseRowWithTheSchema() throws Exception {
        LottoDb db = new LottoDb(RuntimeEnvironment.getApplication());
        try {
            assertEquals(1, db.getDao(CurrentPurchaseDto.class).countOf());
            assertEquals(0, db.getDao(LottoHistoryItemDto.class).countOf());
        } finally {
            db.close();
        }
    }
}
