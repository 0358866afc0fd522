package com.talrimex.telenormywallet;

/**
 * The wallet source CardListProvider is built with; it reads nothing from it.
 */
public interface WalletDataSource {
}
