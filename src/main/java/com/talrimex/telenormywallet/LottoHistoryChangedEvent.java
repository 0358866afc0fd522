/*
 * Loader event that carries one history id; toString prints that id under the label mId.
 */
package com.talrimex.telenormywallet;

public final class LottoHistoryChangedEvent implements LoaderEvent
{
    public final int lottoHistoryId;

    public LottoHistoryChangedEvent(final int id)
    {
        lottoHistoryId = id;
    }

    @Override
    public String toString()
    {
        return "LottoHistoryChangedEvent [mId=" + lottoHistoryId + "]";
    }
}
