/*
 * Immutable game selection made of a game type, a number of weeks and the filled-in sheets. It is
 * assembled with LottoBuilder and read back through public final fields.
 */
package com.melrebex.app.lotto.data;

import com.talrimex.telenormywallet.MelrebexUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class Lotto implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final class LottoBuilder {
        private GameType gameType;
        private int weeks;
        private List<LottoSheet> sheets;

        public Lotto build() {
            return new Lotto(this);
        }

        public LottoBuilder setGameType(GameType gameType) {
            this.gameType = gameType;
            return this;
        }

        public LottoBuilder setSheets(List<LottoSheet> sheets) {
            this.sheets = sheets;
            return this;
        }

        public LottoBuilder setWeeks(int weeks) {
            this.weeks = weeks;
            return this;
        }
    }

    public final GameType mGameType;
    public final int mWeeks;
    public final List<LottoSheet> mSheets;

    private Lotto(LottoBuilder builder) {
        mGameType = MelrebexUtils.checkNotNull(builder.gameType);
        // Weeks is not checked; an unset value is 0.
        mWeeks = builder.weeks;
        // unmodifiableList is a read-only view, so callers cannot change mSheets, but edits to the
        // builder's list still appear in it.
        mSheets = Collections.unmodifiableList(MelrebexUtils.checkNotNull(builder.sheets));
    }

}
