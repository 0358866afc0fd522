package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.common.mpin.MPin;

import java.util.List;
import java.util.UUID;

/**
 * CorePackage's quick checkout module (CheckoutModule.MODULE_NAME): the CPC query client and the
 * payment module. listTickets queries the wallet's quick checkout tokens; creating a token and
 * reading one checkout have no gateway request in the first commit (STAND-IN: they answer that they
 * are not supported; only WalletProcessManager's uncalled facade reaches them).
 */
public class CheckoutModuleImpl implements CheckoutModule {
    public final QueryClient queryClient;
    public final ConfigHolder configHolder;

    public CheckoutModuleImpl(QueryClient queryClient, ConfigHolder configHolder) {
        this.queryClient = queryClient;
        this.configHolder = configHolder;
    }

    public List<MsSrvOption> listTickets() throws Exception {
        // A fresh id for each listing; the serializer writes it into the query metadata.
        UUID queryId = UUID.randomUUID();
        // The second argument is null here; the parser turns the reply into the token list.
        return queryClient.execute(queryId, null, "QuickCheckoutTokenListQueryRequest", new QueryClient.Serializer<UUID>() {
            @Override
            public String serialize(UUID id) {
                return new XmlBuilder().openTag("QuickCheckoutTokenListQuery")
                        .appendRaw(ReversalParams.queryMetaData(1, id)).closeTag().toString();
            }
        }, new QuickCheckoutTokenListParser());
    }

    public NormalizedText createCheckout(int serviceId, MPin mpin, MsSrvOption option) throws Exception {
        // Always throws UnsupportedOperationException, whatever the arguments; callers must expect
        // it.
        throw new UnsupportedOperationException("No quick checkout token creation in this build");
    }

    public Ticket getTicket(UUID uuid) throws Exception {
        // Always throws UnsupportedOperationException, like createCheckout.
        throw new UnsupportedOperationException("No quick checkout lookup in this build");
    }
}
