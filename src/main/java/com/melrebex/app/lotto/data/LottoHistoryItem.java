/*
 * Immutable record of one history row, assembled with LottoHistoryItemBuilder and filled by
 * LottoHistoryRepository from stored DTOs. The private constructor copies the builder's values
 * into public final fields. Game type, sheets and purchase time are passed through checkNotNull,
 * while id, weeks and play count are 0 when unset.
 */
package com.melrebex.app.lotto.data;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class LottoHistoryItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final class LottoHistoryItemBuilder {
        private int id;
        private GameType gameType;
        private int weeks;
        private List<LottoSheet> sheets;
        private Date purchaseTime;
        private int numPlayed;

        public LottoHistoryItem build() {
            return new LottoHistoryItem(this);
        }

        public LottoHistoryItemBuilder setGameType(GameType gameType) {
            this.gameType = gameType;
            return this;
        }

        public LottoHistoryItemBuilder setId(int id) {
            this.id = id;
            return this;
        }

        public LottoHistoryItemBuilder setNumPlayed(int numPlayed) {
            this.numPlayed = numPlayed;
            return this;
        }

        public LottoHistoryItemBuilder setPurchaseTime(Date purchaseTime) {
            this.purchaseTime = purchaseTime;
            return this;
        }

        public LottoHistoryItemBuilder setSheets(List<LottoSheet> sheets) {
            this.sheets = sheets;
            return this;
        }

        public LottoHistoryItemBuilder setWeeks(int weeks) {
            this.weeks = weeks;
            return this;
        }
    }

    /**
     * Row id; saveItem ignores it and returns the id of the matched or created row instead.
     */
    public final int mId;
    public final GameType mGameType;
    public final int mWeeks;
    public final List<LottoSheet> mSheets;
    public final Date mPurchaseTime;
    public final int mNumPlayed;

    /**
     * Sheets are stored as the given list, not wrapped as Lotto wraps them, so later changes to
     * that list show through.
     */
    private LottoHistoryItem(LottoHistoryItemBuilder builder) {
        mId = builder.id;
        mGameType = MelrebexUtils.checkNotNull(builder.gameType);
        mWeeks = builder.weeks;
        mSheets = MelrebexUtils.checkNotNull(builder.sheets);
        mPurchaseTime = MelrebexUtils.checkNotNull(builder.purchaseTime);
        mNumPlayed = builder.numPlayed;
    }

}
