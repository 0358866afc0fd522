/*
 * Pairs a result code with a mutable list of card metadata, which is null until setItems is
 * called.
 */
package com.talrimex.telenormywallet;

import java.util.List;

public class ItemsResponse extends BaseCode{

    public ItemsResponse(int result) {
        super(result);

    }

    public List<MpiCardMetadata> getItems() {
        return items;
    }

    public void setItems(List<MpiCardMetadata> items) {
        this.items = items;
    }

    public List<MpiCardMetadata> items;

}
